package com.garvelia.common.addtext.template

import com.garvelia.common.addtext.AddTextBridge
import com.garvelia.common.addtext.BaseTextPropertiesFragment
import com.garvelia.common.addtext.TextProperties

/**
 * Holds the text style last chosen from the quick styles or the favourite templates, and applies
 * it to the text being edited.
 */
object CacheHelper {
    val defaultTextProperties = TextProperties(hintText = "")

    /**
     * Copies the style fields of defaultTextProperties onto the current text and redraws it; does
     * nothing while no text sticker is being edited.
     */
    fun applyDefaultToCurrent() {
        val current = AddTextBridge.currentProperties ?: return
        TextTemplateStyle(0L, "", 0L, defaultTextProperties).applyTo(current)
        BaseTextPropertiesFragment.commitAddText()
    }
}
