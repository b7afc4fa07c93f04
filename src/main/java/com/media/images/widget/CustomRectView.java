/*
 * Stacks rectangles vertically, each followed by a red divider bar, and lets the user toggle a
 * rectangle and drag its divider to set its height between 50dp and 300dp. setRects must be called
 * before the view is measured or drawn, because onMeasure and onDraw read the arrays it creates.
 * onPress toggles the touched rectangle and arms it, onDrag changes the armed height, and onDraw
 * rebuilds every Rect from the heights on each pass.
 */
package com.media.images.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomRectView extends View {

    public Rect[] rects;               // 矩形数组
    public int[] heights;              // 每个矩形的当前高度
    public boolean[] checked;          // 每个矩形是否被按下
    public Paint paint;                // 画矩形的画笔
    public Paint dividerPaint;         // 画分割线的画笔
    public int dividerHeight;          // 分割线的高度
    /**
     * The Y of the previous touch, from the press or from the last drag step; it is the start
     * point of the next height change.
     */
    public float lastY;                // 记录上次触摸点的 Y 坐标
    public int minHeight;              // 最小高度
    public int maxHeight;              // 最大高度
    /**
     * -1 when no rectangle is armed; otherwise the index of the checked rectangle whose divider
     * can be dragged.
     */
    public int draggingIndex = -1;     // 当前拖动的矩形索引

    public CustomRectView(Context context) {
        super(context);
        init();
    }

    public CustomRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 将 dp 转换为像素
     * @param dp 需要转换的 dp 值
     * @return 转换后的像素值
     */
    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel; for example, 4dp at density 2.75 gives 11px.
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * 初始化所有所需的变量
     */
    public final void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.RED);  // 设置分割线颜色为红色
        dividerHeight = dpToPx(4);
        minHeight = dpToPx(50);
        maxHeight = dpToPx(300);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int top = getPaddingTop();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();

        // 遍历每个矩形并绘制
        for (int i = 0; i < rects.length; i++) {
            int height = heights[i];
            int bottom = top + height;

            // 设置 Rect 的区域
            rects[i].set(left, top, right, bottom);

            // 根据 checked 状态设置颜色
            paint.setColor(checked[i] ? Color.BLUE : Color.GRAY);

            // 画矩形
            canvas.drawRect(rects[i], paint);

            // 在矩形下面画一条横线作为分割线
            if (i < rects.length - 1) { // 最后一个矩形不需要分割线
                int startX = (int) (getWidth() * 0.1f); // 从宽度的10%开始
                int endX = (int) (getWidth() * 0.9f);    // 到宽度的90%结束
                int dividerTop = bottom;                 // 分割线的顶部
                int dividerBottom = bottom + dividerHeight; // 分割线的底部

                // 绘制分割线
                canvas.drawRect(startX, dividerTop, endX, dividerBottom, dividerPaint);
            }

            top = bottom + dividerHeight;  // 更新下一个矩形的顶部位置，包括分隔线高度
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度取测量规格中的尺寸
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalHeight = 0;

        // 计算总高度
        for (int height : heights) {
            totalHeight += height + dividerHeight; // 累加高度和分隔线
        }

        // Same sum as onDraw, but without padding: heights {100, 150} with an 8px divider give
        // 100+8+150+8-8 = 258. The width simply takes the spec's size.
        setMeasuredDimension(width, totalHeight - dividerHeight); // 减去最后一个分隔线高度
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onPress(y);
                break;
            case MotionEvent.ACTION_UP:
                draggingIndex = -1; // 重置拖动索引
                break;
            case MotionEvent.ACTION_MOVE:
                onDrag(y);
                break;
        }

        // Returning false for an ACTION_DOWN that armed nothing means the view receives no more
        // events from that gesture.
        return draggingIndex != -1; // 返回是否在拖动
    }

    /**
     * 处理矩形的按下事件
     * @param y 当前按下的 Y 坐标
     */
    public final void onPress(float y) {
        for (int i = 0; i < rects.length; i++) {
            // Tests a zero-height span at y against the rect, which is true when top <= y <=
            // bottom. Touches on a divider gap hit no rect, and the first match wins.
            if (rects[i].contains(rects[i].left, (int) y, rects[i].right, (int) y)) {
                // 切换选中状态
                checked[i] = !checked[i];
                if (checked[i]) {
                    // 只有在按下时才记录拖动索引
                    draggingIndex = i;
                    lastY = y;
                } else {
                    draggingIndex = -1; // 未按下，重置拖动索引
                }
                invalidate(); // 触发重绘
                break;
            }
        }
    }

    /**
     * 处理拖动事件
     * @param y 当前触摸的 Y 坐标
     */
    public final void onDrag(float y) {
        if (draggingIndex != -1) {
            // 仅在按下的矩形支持拖动
            int currentBottom = rects[draggingIndex].bottom;
            int dividerBottom = currentBottom + dividerHeight;

            // 检查触摸点是否在分隔线之间
            if (y >= currentBottom && y <= dividerBottom) {
                // 计算 Y 轴的变化量
                float deltaY = y - Math.max(currentBottom, Math.min(lastY, dividerBottom));

                // 计算新的高度并确保在最小和最大范围内
                int newHeight = heights[draggingIndex] + (int) deltaY;
                // The height is kept within minHeight..maxHeight; the int cast of deltaY truncates
                // toward zero.
                heights[draggingIndex] = Math.max(minHeight, Math.min(newHeight, maxHeight));

                lastY = y; // 更新上次触摸点的 Y 坐标

                requestLayout(); // 请求重新布局
                invalidate(); // 触发重绘
            }
        }
    }

    /**
     * 设置矩形数组
     * @param rects 要绘制的矩形数组
     */
    public void setRects(Rect[] rects) {
        this.rects = rects;
        // Heights are taken from the given rects once; after that, each draw overwrites those
        // Rects.
        this.heights = new int[rects.length];
        this.checked = new boolean[rects.length];

        for (int i = 0; i < rects.length; i++) {
            heights[i] = rects[i].height();  // 初始化矩形的高度
            checked[i] = false;             // 初始状态都为未按下
        }

        requestLayout();  // 请求重新布局
        invalidate();     // 触发重绘
    }
}
