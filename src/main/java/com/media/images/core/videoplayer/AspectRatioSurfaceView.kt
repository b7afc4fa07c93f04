/*
 * Sizes a SurfaceView to fit a video's aspect ratio inside the space its parent offers. Calling
 * setVideoSize stores the dimensions and triggers a new layout pass, which onMeasure then uses.
 */
package com.media.images.core.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

class AspectRatioSurfaceView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : SurfaceView(context, attributeSet) {

    private var videoWidth = 0
    private var videoHeight = 0

    fun setVideoSize(width: Int, height: Int) {
        this.videoWidth = width
        this.videoHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // Until setVideoSize supplies two non-zero sizes, the view takes the full offered size
        // unchanged.
        if (videoWidth == 0 || videoHeight == 0) {
            setMeasuredDimension(width, height)
            return
        }

        val aspectRatio = videoWidth.toFloat() / videoHeight
        val widthRatio = width.toFloat() / height

        val finalWidth: Int
        val finalHeight: Int

        // A video wider than the space fills the width, otherwise the height: a 1920x1080 video in
        // 1080x1920 gives 1.777 > 0.5625, so 1080x607.
        if (aspectRatio > widthRatio) {
            finalWidth = width
            finalHeight = (width / aspectRatio).toInt()
        } else {
            finalWidth = (height * aspectRatio).toInt()
            finalHeight = height
        }

        setMeasuredDimension(finalWidth, finalHeight)
    }
}
