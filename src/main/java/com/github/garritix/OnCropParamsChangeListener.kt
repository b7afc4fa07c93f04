package com.github.garritix

/**
 * Told the crop rectangle, each edge as a fraction (0..1) of the crop view's width or height.
 */
fun interface OnCropParamsChangeListener {
    fun onCropParamsChanged(left: Float, top: Float, right: Float, bottom: Float)
}
