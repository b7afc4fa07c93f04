/*
 * Immutable value holding four integer settings and an optional GifDropLevel, with data-class
 * equality.
 */
package com.garvelia.gif.feature

import com.github.calranix.gif.GifDropLevel

data class CustomState(
    val compressLevel: Int,
    val lossy: Int,
    val colors: Int,
    val resolution: Int,
    val dropLevel: GifDropLevel?,
)
