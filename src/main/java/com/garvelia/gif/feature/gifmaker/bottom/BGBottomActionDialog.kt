/*
 * Shows the background colour panel: a ColorPickerLayout preselected with the config's
 * backgroundColor, and a title bar whose done button goes to a ClickDispatcher with code 7.
 * Colours picked in the layout, or delivered back through onColorReceived, are wrapped as a
 * ColorItem and passed to activity.setCanvasBackgroundColor.
 */
package com.garvelia.gif.feature.gifmaker.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.garvelia.common.color.ColorItem
import com.garvelia.common.color.ColorPickerLayout
import com.garvelia.common.color.ColorSource
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.gifmaker.actions.BottomHeightHelper
import com.garvelia.gif.feature.gifmaker.actions.help.AbsColorPickLayoutListenerImpl
import com.garvelia.gif.feature.gifmaker.actions.help.ReceiveColorFromActivity
import com.garvelia.gif.feature.gifmaker.widget.BottomActionTitleView
import unnamed.ClickDispatcher

class BGBottomActionDialog(
    container: ViewGroup,
    val activity: GifMakerActivity
) : BottomViewDialog(container), ReceiveColorFromActivity {
    val bottomHeightHelper = BottomHeightHelper(activity)

    override fun getContentHeight(): Int {
        return bottomHeightHelper.expandedHeight
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): LinearLayout {
        val view = inflater.inflate(R.layout.gif_maker_bg, container, false)
        var id = R.id.color_picker_layout
        val colorPicker = ViewBindings.findChildViewById<ColorPickerLayout>(view, id)
        if (colorPicker != null) {
            id = R.id.bottom_action_title_view
            val bottomActionTitleView = ViewBindings.findChildViewById<BottomActionTitleView>(view, id)
            if (bottomActionTitleView != null) {
                val root = view as LinearLayout
                // colorPickerLayoutListener is a property initialised during construction. It is
                // ready here because createContentView only runs later, from show().
                colorPicker.listener = colorPickerLayoutListener
                colorPicker.setSelectColor(activity.gifMakerHolder.config.backgroundColor)
                bottomActionTitleView.setOnDoneClickListener(ClickDispatcher(7, this))
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onColorReceived(color: Int, lastRequestType: Int) {
        // A colour arriving from the activity is applied only when its request type equals this
        // listener's layoutIndex. Other request types are ignored, and an accepted colour is
        // tagged as coming from the picker.
        if (lastRequestType == colorPickerLayoutListener.layoutIndex){
            colorPickerLayoutListener.onColorPicked(color, ColorSource.PICKER)
        }
    }

    /**
     * Constructed with the activity passed twice and 5001. Each picked colour becomes a ColorItem
     * with its source and goes straight to the canvas background.
     */
    val colorPickerLayoutListener = object : AbsColorPickLayoutListenerImpl(activity, activity, 5001){
        override fun onColorPicked(color: Int, colorSource: ColorSource) {
            val colorItem = ColorItem(color, colorSource)
            this@BGBottomActionDialog.activity.setCanvasBackgroundColor(colorItem)
        }
    }
}
