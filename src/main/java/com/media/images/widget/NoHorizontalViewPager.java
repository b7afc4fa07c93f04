/*
 * A ViewPager whose swiping stays off until enableSwipe is called. swipeEnabled gates both touch
 * interception and the pager's own touch handling, and disableSwipe turns it off again.
 */
package com.media.images.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoHorizontalViewPager extends ViewPager {

    public NoHorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean swipeEnabled = false;

    // 禁用滑动
    public void disableSwipe() {
        swipeEnabled = false;
    }

    // 启用滑动
    public void enableSwipe() {
        swipeEnabled = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 根据标志来决定是否拦截事件
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Not intercepting lets child views keep receiving the gesture.
            return false; // 禁用滑动时不拦截任何事件
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // Claims touches that reach the pager so they go no further, without passing them to
            // ViewPager's paging.
            return true; // 禁用滑动时消费触摸事件但不滑动
        }
    }

    public NoHorizontalViewPager(Context context) {
        super(context);
    }
}
