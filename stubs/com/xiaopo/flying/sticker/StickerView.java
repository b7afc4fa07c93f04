/*
 * Stand-in for the sticker view library com.xiaopo.flying:sticker (StickerView), which Maven
 * Central does not serve. The watermark screen places text and image stickers with it, and the
 * GIF watermark is drawn from the same stickers; this is a small working version with the members
 * the code calls.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Shows stickers over its children; touching a sticker selects it and dragging moves it. */
public class StickerView extends FrameLayout {

    /** Told about sticker operations; every method is optional. */
    public interface OnStickerOperationListener {
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private Sticker handlingSticker;
    /**
     * The listener is stored but never called here, because the interface declares no methods; the
     * library reports sticker events through it, such as a sticker being added, clicked, deleted,
     * dragged or zoomed.
     */
    private OnStickerOperationListener listener;
    private float downX;
    private float downY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.WHITE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The sticker keeps the matrix it already has, which puts a new sticker at the view's top
     * left; the library places a newly added sticker at the centre of the view and scales it to
     * fit.
     */
    public StickerView addSticker(Sticker sticker) {
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
        return this;
    }

    public boolean remove(Sticker sticker) {
        boolean removed = stickers.remove(sticker);
        if (handlingSticker == sticker) handlingSticker = null;
        invalidate();
        return removed;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getHandlingSticker() {
        return handlingSticker;
    }

    public void setHandlingSticker(Sticker sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        Sticker sticker = handlingSticker;
        if (sticker != null && sticker.isVisible()) {
            float[] corners = {0, 0, sticker.getWidth(), 0, sticker.getWidth(), sticker.getHeight(), 0, sticker.getHeight()};
            sticker.getMatrix().mapPoints(corners);
            for (int i = 0; i < 8; i += 2) {
                int j = (i + 2) % 8;
                canvas.drawLine(corners[i], corners[i + 1], corners[j], corners[j + 1], borderPaint);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getAction() == MotionEvent.ACTION_DOWN && findSticker(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handlingSticker = findSticker(event.getX(), event.getY());
                if (handlingSticker == null) return false;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(handlingSticker.getMatrix());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker != null) {
                    Matrix moved = new Matrix(downMatrix);
                    moved.postTranslate(event.getX() - downX, event.getY() - downY);
                    handlingSticker.setMatrix(moved);
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker.isVisible() && sticker.contains(x, y)) return sticker;
        }
        return null;
    }
}
