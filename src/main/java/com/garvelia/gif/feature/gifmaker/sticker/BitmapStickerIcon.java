/*
 * A drawable sticker used as an icon with a fixed gravity. It forwards touch down, move and up
 * events to an optional listener and ignores them when none is set.
 */
package com.garvelia.gif.feature.gifmaker.sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.garvelia.gif.feature.gifmaker.sticker.event.StickerIconEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BitmapStickerIcon extends DrawableSticker implements StickerIconEvent {

    public final int gravity;
    public float iconX;
    public float iconY;
    /**
     * May stay null; each event method checks for null before calling it.
     */
    public StickerIconEvent eventListener;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        // The current time becomes the id, and the frame range runs from 0 to Integer.MAX_VALUE,
        // so every non-negative frame index falls inside it.
        super(System.currentTimeMillis(), 0, Integer.MAX_VALUE, "", drawable);
        this.gravity = gravity;
    }

    @Override
    public final void onActionDown(StickerView stickerView, MotionEvent event) {
        if (eventListener != null) {
            eventListener.onActionDown(stickerView, event);
        }
    }

    @Override
    public final void onActionMove(StickerView stickerView, MotionEvent event) {
        if (eventListener != null) {
            eventListener.onActionMove(stickerView, event);
        }
    }

    @Override
    public final void onActionUp(StickerView stickerView, MotionEvent event) {
        if (eventListener != null) {
            eventListener.onActionUp(stickerView, event);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Gravity {
    }
}
