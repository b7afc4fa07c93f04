package com.github.daldeno.dialog

/**
 * One colour of the Material palette, as the colour grid hands it out (ARGB).
 */
data class MaterialColor(val color: Int)
