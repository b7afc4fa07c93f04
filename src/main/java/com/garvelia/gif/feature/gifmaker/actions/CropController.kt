package com.garvelia.gif.feature.gifmaker.actions

import android.widget.FrameLayout
import com.github.croper.CropLayoutView
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.GifMakerHolder
import unnamed.GifMakerViewSupplier
import unnamed.MultiActionLambda

class CropController(
    val activity: GifMakerActivity,
    val holder: GifMakerHolder,
    val topContainer: FrameLayout,
    val bottomContainer: FrameLayout,
    val targetSize: Int,
    val resultHandler: MultiActionLambda,
    val cropCallback: GifMakerViewSupplier
) {
    var cropLayoutView: CropLayoutView? = null

    /**
     * Edges are given in the order left, top, right, bottom.
     */
    fun applyCropRect(left: Float, top: Float, right: Float, bottom: Float) {
        // The rect is set before it is read back, so the reported size uses the new edges.
        holder.config.cropParams.set(left, top, right, bottom)
        val config = holder.config
        val bounds = config.cropParams
        val resolution = config.maxResolution
        // Report the new crop size together with the output resolution
        resultHandler.invoke(bounds.width(), bounds.height(), resolution)
    }

    /** The crop frame follows the locked crop ratio of the current canvas. */
    fun initCropLayout() {
        onCanvasChanged()
    }

    /** The canvas changed size: fit the locked crop ratio to it again and redraw the frame. */
    fun onCanvasChanged() {
        val view = cropLayoutView ?: return
        val ratio = holder.config.cropRatio
        if (ratio.x > 0 && ratio.y > 0) {
            view.setAspectRatio(ratio.x, ratio.y)
        }
        view.invalidate()
    }

    companion object
}
