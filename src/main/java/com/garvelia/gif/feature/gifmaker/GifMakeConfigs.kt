/*
 * Holds the settings of one GIF draft as a serializable data class: frame rate, play direction,
 * background color, crop and canvas geometry, frame names, stickers and keyframe lists keyed by
 * Long. The RectF and Point fields go through their own serializers, since kotlinx.serialization
 * cannot encode these Android types directly.
 */
package com.garvelia.gif.feature.gifmaker

import android.graphics.Point
import android.graphics.RectF
import com.lorretec.media.Resolution
import com.garvelia.common.color.ColorItem
import com.garvelia.common.color.ColorSource
import com.garvelia.common.crop.AspectRatios
import com.garvelia.gif.feature.gifmaker.model.PlayDirection
import com.garvelia.gif.feature.gifmaker.serialize.PointSerializer
import com.garvelia.gif.feature.gifmaker.serialize.RectFSerializer
import com.garvelia.gif.feature.gifmaker.sticker.MatrixKeyframe
import com.garvelia.gif.feature.gifmaker.sticker.state.StickerState
import kotlinx.serialization.Serializable

/**
 * Only draftId must be given; every other field has a default, so an older saved draft lacking
 * newer fields still decodes. cropParams defaults to the rectangle spanning 0 to 1 on both axes.
 */
@Serializable
data class GifMakeConfigs(
    val draftId: String,
    var speedFPS: Float = 2f,
    var playDirection: PlayDirection = PlayDirection.FORWARD,
    var backgroundColor: ColorItem = ColorItem(0, ColorSource.NONE),

    @Serializable(with = RectFSerializer::class)
    val cropParams: RectF = RectF(0f, 0f, 1f, 1f),

    @Serializable(with = PointSerializer::class)
    var cropRatio: Point = AspectRatios.zeroRatio(),

    @Serializable(with = PointSerializer::class)
    var canvasAspect: Point = AspectRatios.zeroRatio(),

    var canvasViewSize: Resolution? = null,
    var maxResolution: Resolution? = null,
    var frameNames: List<String> = listOf(),
    var stickers: List<StickerState> = listOf(),
    var keyframes: Map<Long, List<MatrixKeyframe>> = mapOf(),
) {
    // True once both the canvas view size and the maximum resolution are known.
    fun hasResolutions(): Boolean = canvasViewSize != null && maxResolution != null
}
