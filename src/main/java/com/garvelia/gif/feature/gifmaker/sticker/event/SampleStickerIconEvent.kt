package com.garvelia.gif.feature.gifmaker.sticker.event

import android.view.MotionEvent
import com.garvelia.gif.feature.gifmaker.sticker.StickerView

/**
 * Subclasses can override only onActionMove; down and up are final no-ops.
 */
abstract class SampleStickerIconEvent : StickerIconEvent {
    final override fun onActionUp(stickerView: StickerView, event: MotionEvent) {}
    override fun onActionMove(stickerView: StickerView, event: MotionEvent) {}
    final override fun onActionDown(stickerView: StickerView, event: MotionEvent) {}
}
