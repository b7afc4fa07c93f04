package com.lorretec.ime

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import com.lorretec.LogUtils
import kotlin.math.abs

/**
 * An invisible full-height popup that resizes with the soft keyboard, so the keyboard's height can
 * be measured; heightListener gets (height, orientation) on each layout. Show it at anchorView.
 */
class KeyboardHeightPopupObserver(
    @JvmField val activity: Activity,
    @JvmField val heightListener: ((Int, Int) -> Unit)?
) : PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener {
    @JvmField
    val popupView: View = View(activity)

    @JvmField
    var heightOffset: Int = 0

    val anchorView: View = activity.window.decorView

    /** The view whose layout is watched, and the listener on it (cleared once removed). */
    val parentView: View get() = popupView
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = this

    init {
        contentView = popupView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        popupView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        if (!popupView.isAttachedToWindow) return
        val screenSize = Point()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getSize(screenSize)
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        // A negative reading is a bar offset: it is kept and added to later readings.
        var keyboardHeight = screenSize.y - rect.bottom
        LogUtils.log("KeyboardHeightPopupObserver screenSize.y - rect.bottom --> $keyboardHeight")
        if (keyboardHeight < 0) {
            heightOffset = abs(keyboardHeight)
            keyboardHeight = 0
        } else {
            keyboardHeight += heightOffset
        }
        heightListener?.invoke(keyboardHeight, activity.resources.configuration.orientation)
    }
}
