/*
 * Stand-in for the sticker view library com.xiaopo.flying:sticker (StickerView), which Maven
 * Central does not serve. The watermark screen places text and image stickers with it, and the
 * GIF watermark is drawn from the same stickers; this is a small working version with the members
 * the code calls.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** An image sticker. */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;
    private final Rect bounds;
    private int width;
    private int height;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        width = Math.max(drawable.getIntrinsicWidth(), 1);
        height = Math.max(drawable.getIntrinsicHeight(), 1);
        bounds = new Rect(0, 0, width, height);
    }

    /** Where the drawable is drawn inside the sticker. */
    public Rect getBounds() {
        return bounds;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible()) return;
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
