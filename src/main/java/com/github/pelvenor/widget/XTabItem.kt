/*
 * Pairs an optional tab icon with its text label for XTabAdapter.
 */
package com.github.pelvenor.widget

import android.graphics.drawable.Drawable

data class XTabItem(
    val icon: Drawable?,
    val text: String
)
