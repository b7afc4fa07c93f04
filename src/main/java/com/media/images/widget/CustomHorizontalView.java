package com.media.images.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of text items, each itemWidth wide to start; each item after the first also adds a
 * divider view, and dragging a divider moves width between the items beside it.
 */
public class CustomHorizontalView extends ViewGroup {

    public List<TextView> textViews;  // 存储所有的TextView
    public List<View> dividers;       // 存储所有的分割线
    public int dividerWidth;          // 分割线宽度
    /**
     * -1 means nothing selected; indexOf also yields -1 for a view not in the list.
     */
    public int selectedIndex = -1;    // 存储被选中的TextView的索引
    public int maxHeight;             // 控件的最大高度
    public int itemWidth = 200;

    public CustomHorizontalView(Context context) {
        super(context);
        init();
    }

    public CustomHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public final void init() {
        textViews = new ArrayList<>();
        dividers = new ArrayList<>();
        // 8dp in pixels, e.g. density 2.75 gives 22px.
        dividerWidth = (int) (8 * getResources().getDisplayMetrics().density);  // 设置分割线宽度
        // 80% of screen height, truncated, e.g. 2400px gives 1920.
        maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.8); // 设置最大高度为屏幕的80%

        // 设置ViewGroup的背景色
        setBackgroundColor(Color.WHITE);
    }

    // 添加TextView内容，每次调用时调整所有TextView的宽度
    public void addItem(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setPadding(20, 20, 20, 20);  // 设置内边距
        textView.setBackgroundColor(Color.LTGRAY);  // 设置TextView背景色
        textView.setGravity(Gravity.CENTER);  // 居中显示文本
        textView.setOnClickListener(this::onItemClick);  // 设置点击事件

        textViews.add(textView);
        // Each item starts itemWidth wide; dragging a divider then changes these widths.
        addView(textView, new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));

        // 除第一个TextView外，为每个TextView创建一个分割线
        if (textViews.size() > 1) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Color.RED);  // 设置分割线颜色
            divider.setOnTouchListener(this::onDividerTouch);  // 设置触摸事件监听器
            dividers.add(divider);
            addView(divider);  // 将分割线添加到布局
        }

        requestLayout();  // 请求重新布局
    }

    // TextView点击事件处理
    public final void onItemClick(View view) {
        selectedIndex = textViews.indexOf(view);
        highlightSelected();
    }

    // 分割线的触摸事件处理
    public final boolean onDividerTouch(View v, MotionEvent event) {
        // Always the last index, so dragging any divider resizes the last two items.
        int dividerIndex = textViews.size() - 1;  // 只处理最后一个分割线与最后一个TextView之间的拖动

        resizeDivider(event, dividerIndex);
        return true;  // 表示事件已被消耗
    }

    // 调整分割线两侧TextView的大小
    public final void resizeDivider(MotionEvent event, int dividerIndex) {
        // Only ACTION_MOVE resizes; other actions are still consumed by onDividerTouch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 获取当前触摸的位置, measured from the divider's centre, the junction
                int newX = (int) event.getX() - dividerWidth / 2;

                // 调整左侧和右侧TextView的大小
                TextView leftTextView = textViews.get(dividerIndex - 1);
                TextView rightTextView = textViews.get(dividerIndex);

                // newX comes from getX, which is relative to the touched divider, not to this
                // ViewGroup, so it is how far the junction moves.
                ViewGroup.LayoutParams leftParams = leftTextView.getLayoutParams();
                leftParams.width += newX;
                leftTextView.setLayoutParams(leftParams);

                ViewGroup.LayoutParams rightParams = rightTextView.getLayoutParams();
                rightParams.width -= newX;
                rightTextView.setLayoutParams(rightParams);

                // 重新请求布局，确保View重新布局
                requestLayout();
                break;
        }
    }

    // 高亮显示选中的TextView
    public final void highlightSelected() {
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            if (i == selectedIndex) {
                textView.setBackgroundColor(Color.GREEN);  // 选中状态高亮显示
            } else {
                textView.setBackgroundColor(Color.LTGRAY);  // 未选中状态
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // Items are placed side by side at their measured widths, e.g. the third starts at
            // 400 while both before it keep the default 200.
            if (child instanceof TextView) {
                // 先布局TextView
                child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), b - t);
                childLeft += child.getMeasuredWidth();
            } else {
                // 布局分割线，以两个TextView的交界处为中心
                if (child != null) {
                    // With a 22px divider it spans 11px on either side of the junction before the last laid item,
                    // which is the child just before the divider.
                    int junction = getChildAt(i - 1).getLeft();
                    int dividerLeft = (junction - dividerWidth / 2);  // 计算分割线左侧位置
                    child.layout(dividerLeft, 0, junction + dividerWidth / 2, b - t);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxChildHeight = 0;
        int totalWidth = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);  // 让子View自行计算大小

            // Width counts items only, since dividers overlap them; three undragged items give
            // 600px whatever the measure spec allows.
            if (child instanceof TextView) {
                // 宽度：每个 TextView 初始定宽 200px
                totalWidth += child.getMeasuredWidth();
                // 高度：取所有 child 中最大的 height
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            }
        }

        // 设置最终的宽度和高度
        setMeasuredDimension(totalWidth, maxChildHeight);
    }

}
