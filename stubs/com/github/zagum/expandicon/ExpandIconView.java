/*
 * Stand-in for com.github.zagum:expandicon (ExpandIconView), a small animated "expand/collapse"
 * chevron, which Maven Central does not serve. The GIF maker only places it in its layout; this
 * view draws the chevron pointing down (collapsed).
 */
package com.github.zagum.expandicon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ExpandIconView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExpandIconView(Context context) {
        this(context, null);
    }

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float tip = h * 0.7f;
        float ends = h * 0.3f;
        canvas.drawLine(w * 0.2f, ends, w * 0.5f, tip, paint);
        canvas.drawLine(w * 0.5f, tip, w * 0.8f, ends, paint);
    }
}
