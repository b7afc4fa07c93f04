/*
 * Callback that receives the chosen aspect ratio as its width and height parts.
 */
package com.garvelia.common.crop

interface OnAspectRatioChangedListener {
    fun onAspectRatioChanged(x: Int, y: Int)
}
