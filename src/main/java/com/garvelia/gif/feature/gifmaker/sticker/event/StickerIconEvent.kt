/*
 * Implementers receive the StickerView and its MotionEvent for each touch phase;
 * SampleStickerIconEvent leaves all three as empty bodies.
 */
package com.garvelia.gif.feature.gifmaker.sticker.event

import android.view.MotionEvent
import com.garvelia.gif.feature.gifmaker.sticker.StickerView

/***
 * Callback for the events ACTION_DOWN, ACTION_MOVE and ACTION_UP
 */
interface StickerIconEvent {
    fun onActionDown(stickerView: StickerView, event: MotionEvent)
    fun onActionMove(stickerView: StickerView, event: MotionEvent)
    fun onActionUp(stickerView: StickerView, event: MotionEvent)
}
