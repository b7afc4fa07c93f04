/*
 * Opens a ColorPickerV2Dialog through the activity's support fragment manager, starting from the
 * layout's color. The choice comes back through a PaletteColorPickerListener bound to the same
 * layout.
 */
package com.garvelia.gif.feature.gifmaker.actions.help

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jaredrummler.android.colorpicker.v2.ColorPickerV2Dialog
import com.garvelia.common.color.ColorPickerLayout

object PaletteClickHelper {

    fun showColorDialog(layout: ColorPickerLayout, activity: FragmentActivity){
        // Same rule as the material picker: a transparent selection opens the dialog on black.
        val initialColor = layout.getSelectColor().color.let {
            if(it == Color.TRANSPARENT) Color.BLACK else it
        }
        val builder = ColorPickerV2Dialog.Builder()
        builder.showAlphaSlider = false
        builder.color = initialColor

        val dialog = ColorPickerV2Dialog()
        // The builder's values are copied by hand into a Bundle under "id", "color", "alpha" and
        // "dialogTitle", and the bundle becomes the dialog's arguments.
        val bundle = Bundle()
        bundle.putInt("id", 0)
        // builder.color was just set from a non-null Int, so the black fallback does not apply here.
        bundle.putInt("color", builder.color ?: Color.BLACK)
        bundle.putBoolean("alpha", builder.showAlphaSlider)
        bundle.putInt("dialogTitle", 0)
        dialog.arguments = bundle
        dialog.colorPickerDialogListener = PaletteColorPickerListener(layout)
        // The dialog is added under the fragment tag "color_picker".
        dialog.show(activity.supportFragmentManager, "color_picker")
    }
}
