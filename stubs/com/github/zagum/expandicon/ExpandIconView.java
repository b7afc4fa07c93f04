// Stand-in for com.github.zagum:Android-ExpandIcon (ExpandIconView), which is not on Maven Central.
// A small working view with the members the code calls: a chevron that points down (STATE_MORE) or
// up (STATE_LESS), set directly or flipped, optionally animated.
package com.github.zagum.expandicon;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ExpandIconView extends View {
    public static final int STATE_MORE = 0;
    public static final int STATE_LESS = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int state = STATE_MORE;
    /** 0 draws the chevron pointing down, 1 pointing up. */
    private float fraction = 0f;
    private ValueAnimator animator;

    public ExpandIconView(Context context) {
        this(context, null);
    }

    public ExpandIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF757575);
        paint.setStrokeWidth(4f * getResources().getDisplayMetrics().density / 2f);
    }

    public int getState() {
        return state;
    }

    /** Sets STATE_MORE or STATE_LESS; other values are ignored. */
    public void setState(int state, boolean animate) {
        if (state != STATE_MORE && state != STATE_LESS) return;
        this.state = state;
        float target = state == STATE_LESS ? 1f : 0f;
        if (animator != null) animator.cancel();
        if (animate) {
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(150L);
            animator.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            fraction = target;
            invalidate();
        }
    }

    /** Flips between the two states with an animation. */
    public void switchState() {
        setState(state == STATE_MORE ? STATE_LESS : STATE_MORE, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // The tip moves from below the centre (pointing down) to above it (pointing up).
        float tipY = top + h * (0.7f - 0.4f * fraction);
        float sideY = top + h * (0.3f + 0.4f * fraction);
        path.reset();
        path.moveTo(left + w * 0.2f, sideY);
        path.lineTo(left + w * 0.5f, tipY);
        path.lineTo(left + w * 0.8f, sideY);
        canvas.drawPath(path, paint);
    }
}
