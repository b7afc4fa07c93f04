/*
 * Shows the history-colors dialog for a ColorPickerLayout and writes the picked color straight
 * back to that layout, tagged as HISTORY.
 */
package com.garvelia.gif.feature.gifmaker.actions.help

import androidx.fragment.app.FragmentActivity
import com.garvelia.common.color.ColorPickerLayout
import com.garvelia.common.color.ColorSource
import com.garvelia.common.color.HistoryColorsDialogHelper
import com.garvelia.gif.feature.GifMakerManager

class ColorPickCoordinator(
    val activity: FragmentActivity,
    val requestCode: Int,
    val callback: (Int, ColorSource) -> Unit){

    /**
     * The dialog starts from the layout's selected color and lists recent colors from
     * GifMakerManager.
     */
    fun pickHistoryColor(layout: ColorPickerLayout){
        HistoryColorsDialogHelper.showHistoryColorsDialog(
            context = activity,
            historyColors = GifMakerManager.recentColors.toList(),
            currentColor = layout.getSelectColor().color,
            onColorPicked = { color ->
                layout.onColorChange(color, ColorSource.HISTORY)
            })
    }
}
