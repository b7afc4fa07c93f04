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
        holder.config.getCropRect().set(left, top, right, bottom)
        val config = holder.config
        val bounds = config.getCropRect()
        val resolution = config.getOutputResolution()
        // Report the new crop size together with the output resolution
        resultHandler.onCropSizeChanged(bounds.width(), bounds.height(), resolution)
    }

    companion object
}
