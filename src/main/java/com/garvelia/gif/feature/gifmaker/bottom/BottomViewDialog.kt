/*
 * Base for panels that slide up from the bottom of a container. show() inflates the subclass view,
 * adds it with bottom gravity, animates it in, then notifies listener and calls onShow. dismiss()
 * slides the view back down over 250 ms. contentView marks whether a panel is showing.
 */
package com.garvelia.gif.feature.gifmaker.bottom

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import unnamed.BottomPanelRemoveRunnable

abstract class BottomViewDialog(val container: ViewGroup) {
    var contentView: View? = null
    var listener: OnBottomPanelStateChangeListener? = null
    open fun getContentHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun show(){
        // A second show while contentView is set returns at once, so only one view is added.
        if (isShowing()) return
        val inflater = LayoutInflater.from(container.context)
        contentView = createContentView(inflater, container)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            getContentHeight(),
            Gravity.BOTTOM
        )
        val view = contentView!!
        container.addView(view, params)
        val targetHeight = getContentHeight()
        // WRAP_CONTENT (-2) and MATCH_PARENT (-1) fail this test. A fixed height such as 300
        // starts the view 300 px below its place and slides it to 0.
        if (targetHeight > 0){
            view.translationY = targetHeight.toFloat()
            view.animate()
                .translationY(0f)
                .setDuration(250)
                .start()
        }else{
            // Height is only known after layout, so the slide-in waits for the next frame
            view.post(BottomPanelRemoveRunnable(this, view, 0))
        }
        listener?.onShown(this)
        onShow()
    }

    fun dismiss(){
        val view = contentView ?: return
        // The slide distance is the fixed layout height when positive, otherwise the measured
        // height; for example, a WRAP_CONTENT panel uses view.height.
        val currentHeight = (view.layoutParams as? FrameLayout.LayoutParams)?.height?.takeIf { it > 0 }?:view.height
        view.animate()
            .translationY(currentHeight.toFloat())
            .setDuration(250)
            .withEndAction(BottomPanelRemoveRunnable(this, view, 1))
            .start()
    }

    fun isShowing(): Boolean{
        return contentView != null
    }

    open fun onShow(){}

    open fun onHide(){}

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup): LinearLayout

}
