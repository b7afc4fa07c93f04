/*
 * A ScrollView that treats a touch released close to where it went down as a click, calling
 * performClick, which logs and then runs the normal click handling. Larger movements go to the
 * usual scrolling.
 */
package com.garvelia.gif.feature.gifmaker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView
import com.lorretec.LogUtils
import kotlin.math.abs

class ClickableScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录按下时的坐标
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_UP -> {
                // 计算移动距离
                val deltaX = abs(ev.x - downX)
                val deltaY = abs(ev.y - downY)

                // 如果移动距离小于 touchSlop，认为是点击事件
                if (deltaX < touchSlop && deltaY < touchSlop) {
                    performClick()
                    return true // 手动处理点击事件
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun performClick(): Boolean {
        // 调用父类的 performClick() 方法以确保点击事件正常执行
        LogUtils.debug("ClickableScrollView: performClick() triggered")
        return super.performClick()
    }

}
