/*
 * Stand-in for the crop-frame view library com.github.croper (not served by Maven Central):
 * told the crop rectangle, as fractions (0..1) of the view, each time the user changes it.
 */
package com.github.croper

fun interface OnCropParamsChangeListener {
    fun onCropParamsChanged(left: Float, top: Float, right: Float, bottom: Float)
}
