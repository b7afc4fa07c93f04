/*
 * Handles a color picked for the text shadow. It stores the color in the current text properties
 * and adds it to the recent colors. It then marks the color in the fragment's picker without
 * firing callbacks and commits the text.
 */
package com.garvelia.common.addtext

import androidx.fragment.app.FragmentActivity
import com.garvelia.common.color.ColorItem
import com.garvelia.common.color.ColorSource
import com.garvelia.gif.feature.GifMakerManager
import com.garvelia.gif.feature.gifmaker.actions.help.AbsColorPickLayoutListenerImpl

class ShadowColorPickListener(
    private val fragment: TextShadowFragment,
    activity: FragmentActivity
) : AbsColorPickLayoutListenerImpl(activity, AddTextBridge, 6301) {


    override fun onColorPicked(color: Int, source: ColorSource) {
        val colorItem = ColorItem(color, source)
        // When no text properties exist nothing is stored here, but the recent color, the picker
        // selection and the commit still happen.
        AddTextBridge.currentProperties?.textShadowColor = colorItem
        GifMakerManager.addRecentColor(color, source)
        fragment.colorPicker?.setSelectedWithoutNotify(colorItem)
        BaseTextPropertiesFragment.commitAddText()
    }
}
