/*
 * Stand-in for the sticker view library com.xiaopo.flying:sticker (StickerView), which Maven
 * Central does not serve. The watermark screen places text and image stickers with it, and the
 * GIF watermark is drawn from the same stickers; this is a small working version with the members
 * the code calls.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/** A drawable item placed on the sticker view by a matrix. */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private boolean visible = true;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The sticker's centre in its own (unmapped) coordinates. */
    public void getCenterPoint(PointF point) {
        point.set(getWidth() / 2f, getHeight() / 2f);
    }

    /** True when the view point (x, y) lies on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
