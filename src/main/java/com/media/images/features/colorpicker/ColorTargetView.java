/*
 * Draws a crosshair target made of two thin lines, a translucent outer ring and a solid inner
 * ring, colored white over dark picked colors and gray over light ones. The view never moves
 * itself: on each drag step it computes a new left/top from the finger's raw screen movement and
 * hands it to an OnColorTargetMoveListener, and it only moves if that listener repositions it. The
 * owner calls setColor with the sampled color, which only changes the contrast choice and triggers
 * a redraw.
 */
package com.media.images.features.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import androidx.core.graphics.ColorUtils;

import com.lorretec.utils.UiUtil;

public class ColorTargetView extends View {

    /**
     * Screen coordinates of the previous touch event, used as the reference for the next move
     * delta and reset to 0 on up or cancel.
     */
    public int lastRawX, lastRawY;

    public OnColorTargetMoveListener moveListener;
    public Paint paint;

    /**
     * Color under the target; it is never drawn itself, only used to choose the contrasting line
     * color.
     */
    public int color;
    public int defaultColor;

    /**
     * Stroke widths in pixels, set in init from dp values: 8dp inner ring, 4dp outer ring, 0.5dp
     * crosshair lines.
     */
    public int centerRingWidth;

    public int outerRingWidth;

    public int lineWidth;


    public ColorTargetView(Context context) {
        super(context);
        init();
    }

    public ColorTargetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorTargetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ColorTargetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Called by all four constructors, so every creation path ends with the same defaults and one
     * anti-aliased Paint that each onDraw reuses.
     */
    public final void init() {
        defaultColor = Color.GRAY;
        color = Color.GRAY;

        // 中心外圈环宽度
        centerRingWidth = UiUtil.dpToPx(getContext(), 8);
        // 外圈环宽度
        outerRingWidth = UiUtil.dpToPx(getContext(), 4);

        lineWidth = UiUtil.dpToPx(getContext(), 0.5f);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private int getDrawColor() {
        return isDarkColor(color) ? Color.WHITE : Color.GRAY;
    }

    /**
     * ColorUtils luminance runs from 0 for black to 1 for white; below 0.5 counts as dark, e.g.
     * pure blue is about 0.07 and gets white lines.
     */
    public boolean isDarkColor(int color) {
        return ColorUtils.calculateLuminance(color) < 0.5;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();

        final int drawColor = getDrawColor();

        paint.setColor(drawColor);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);

        // Lines stop at the middle of the inner ring's stroke; e.g. with outer 8px and inner 16px
        // they start 16px in from each edge, so the crosshair spans the whole ring interior.
        float wOff = outerRingWidth + centerRingWidth / 2f;
        canvas.drawLine(0 + wOff, height / 2f, width - wOff, height / 2f, paint);

        float wOff2 = outerRingWidth + centerRingWidth / 2f;
        canvas.drawLine(width / 2f, 0 + wOff2, width / 2f, height - wOff2, paint);

        // Alpha 80 of 255 makes the outer ring about 31% opaque.
        int drawColorAlpha = ColorUtils.setAlphaComponent(drawColor, 80);

        // Radii derive from width only. The outer stroke is centered half its width in from the
        // edge so it just touches the bounds; e.g. width 100, outer 8 gives radius 46, stroke from
        // 42 to 50.
        float radius = width / 2f - outerRingWidth / 2f;
        paint.setColor(drawColorAlpha);
        paint.setStrokeWidth(outerRingWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(width / 2f, height / 2f, radius, paint);

        // Same example with inner 16: radius 100/2 - 8 - 8 = 34, stroke from 26 to 42, meeting the
        // outer ring exactly at 42.
        float centerRadius = width / 2f - outerRingWidth - centerRingWidth / 2f;
        paint.setColor(drawColor);
        paint.setStrokeWidth(centerRingWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(width / 2f, height / 2f, centerRadius, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every action returns true, so the target keeps receiving the whole gesture.
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Raw coordinates are used because the view itself moves during the drag, so
                // view-relative ones would shift under the finger. E.g. last raw (300, 500), now
                // (310, 495), getLeft 100, getTop 200 give left 110, top 195.
                int left = (int) ev.getRawX() - lastRawX + getLeft();
                int top = (int) ev.getRawY() - lastRawY + getTop();

                if (moveListener != null) {
                    moveListener.onTargetMoved(this, left, top);
                }

                // Resetting the reference after each move keeps every delta incremental, so
                // earlier movement is never added twice.
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                lastRawX = lastRawY = 0;
                return true;
            }
            default: {
                return true;
            }
        }
    }

    /**
     * invalidate schedules onDraw so the line color follows the new value.
     */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setOnColorTargetMoveListener(OnColorTargetMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public interface OnColorTargetMoveListener {
        void onTargetMoved(ColorTargetView view, int left, int top);
    }
}
