/*
 * Serializable snapshot of a text sticker: the shared StickerState fields plus its TextProperties,
 * tagged "text" so polymorphic decoding picks this subclass.
 */
package com.garvelia.gif.feature.gifmaker.sticker.state

import com.garvelia.common.addtext.TextProperties
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("text")
class AdvanceTextStickerState(
    override val id: Long,
    override val indexStart: Int,
    override val indexEnd: Int,
    override val matrix: List<Float>,
    override val isFlippedHorizontally: Boolean,
    override val isFlippedVertically: Boolean,

    val textProperties: TextProperties
) : StickerState()
