/*
 * Declares a bottom-sheet dialog that adds no behavior to BottomSheetDialog.
 */
package com.garvelia.gif.feature.compress

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialog

class GifCompressInfoDialog(context: Context) : BottomSheetDialog(context)
