/*
 * Specializes ContentTransfer to Bitmap content without adding any members.
 */
package com.lorretec.storage

import android.graphics.Bitmap

import com.lorretec.ContentTransfer

class BitmapContentTransfer : ContentTransfer<Bitmap>()
