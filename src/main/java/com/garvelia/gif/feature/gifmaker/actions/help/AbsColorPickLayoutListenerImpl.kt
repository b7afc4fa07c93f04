/*
 * Routes the three color-source buttons of a ColorPickerLayout to their dialogs. Each dialog
 * reports the chosen color back through layout.onColorChange, tagged with its own ColorSource.
 * Apply and cancel go to the AddTextConnector instead. onColorPicked is left to subclasses.
 */
package com.garvelia.gif.feature.gifmaker.actions.help

import androidx.fragment.app.FragmentActivity
import com.garvelia.common.addtext.AddTextConnector
import com.garvelia.common.color.ColorPickerLayout
import com.garvelia.common.color.ColorSource
import com.garvelia.common.color.HistoryColorsDialogHelper
import com.garvelia.gif.feature.GifMakerManager

abstract class AbsColorPickLayoutListenerImpl(
    val activity: FragmentActivity,
    val connector: AddTextConnector,
    val layoutIndex: Int
) :OnColorPickLayoutListener {

    override fun onMaterialPick(layout: ColorPickerLayout) {
        MaterialDesignClickHelper.showMaterialPicker(layout, context = activity)
    }

    override fun onHistoryPick(layout: ColorPickerLayout) {
        // The dialog lists a toList snapshot of GifMakerManager.recentColors and preselects the
        // layout's current color.
        HistoryColorsDialogHelper.showHistoryColorsDialog(
            context = activity,
            historyColors = GifMakerManager.recentColors.toList(),
            currentColor = layout.getSelectColor().color,
            onColorPicked = { color ->
                layout.onColorChange(color, ColorSource.HISTORY)
            })
    }

    override fun onPalettePick(layout: ColorPickerLayout) {
        PaletteClickHelper.showColorDialog(layout, activity = activity)
    }

    override fun onApply(layout: ColorPickerLayout) {
        // Apply only switches the connector to the tab at layoutIndex; the layout argument is not
        // read.
        connector.setActiveTab(layoutIndex)
    }

    override fun onCancel() {
        connector.dismissEditing()
    }
}
