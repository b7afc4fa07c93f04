/*
 * Sealed serializable base for sticker snapshots; each subclass must override these six fields and
 * adds its own content.
 */
package com.garvelia.gif.feature.gifmaker.sticker.state

import kotlinx.serialization.Serializable

@Serializable
sealed class StickerState {

    abstract val id: Long
    abstract val indexStart: Int
    abstract val indexEnd: Int
    abstract val matrix: List<Float>
    abstract val isFlippedHorizontally: Boolean
    abstract val isFlippedVertically: Boolean
}
