/*
 * Feeds a picker result into the dialog. With action 0 the param must be a MaterialColor: its
 * color is stored, updatePreview runs, and the color preview view is set to the stored color. Any
 * other action reads the param as a nullable Int alpha and only refreshes the preview.
 */
package unnamed

import com.github.daldeno.dialog.MaterialColor
import com.github.daldeno.dialog.MaterialColorPickerBottomDialog

/**
 * Callback for MaterialColorPickerBottomDialog; [action] 0 handles a picked color,
 * any other value handles a picked alpha.
 */
class ColorPickerCallback2(
    private val dialog: MaterialColorPickerBottomDialog,
    private val action: Int) : Function1<Any?, kotlin.Unit> {
    override fun invoke(param: Any?): kotlin.Unit {
        when (action) {
            0 -> {
                val selectedColor = param as MaterialColor
                dialog.color = selectedColor.color
                dialog.updatePreview()
                dialog.binding.colorPreview.setColor(dialog.color)
            }
            else -> {
                val alphaValue = param as Int?
                dialog.alpha = alphaValue
                dialog.updatePreview()
            }
        }
        return kotlin.Unit
    }
}
