/*
 * Serializable image-sticker snapshot that keeps only an image path string, not the drawable; the
 * serial name "drawable" selects this subclass on decode.
 */
package com.garvelia.gif.feature.gifmaker.sticker.state

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("drawable")
class DrawableStickerState(
    override val id: Long,
    override val indexStart: Int,
    override val indexEnd: Int,
    override val matrix: List<Float>,
    override val isFlippedHorizontally: Boolean,
    override val isFlippedVertically: Boolean,
    val imagePath: String
) : StickerState()
