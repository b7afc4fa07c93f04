/*
 * A bottom-sheet dialog lets the user pick a color from a grid and, optionally, an opacity from a
 * slider. The RGB part is kept in color and the opacity in alpha as a percentage from 0 to 100.
 * getColor recombines them for both the preview and the confirm callback. initialColor and
 * showAlphaSlider are read only in onCreate, so set them before the dialog is shown. Confirm
 * passes the combined ARGB value to listener and then dismisses; cancel only dismisses.
 */
package com.github.daldeno.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.github.daldeno.databinding.DialogMaterialColorPickerBinding

class MaterialColorPickerBottomDialog(context: Context) : BaseBottomDialog(context) {

    private lateinit var binding: DialogMaterialColorPickerBinding

    var listener: ((Int) -> Unit)? = null

    /**
     * 初始颜色
     * 非空时有效
     */
    var initialColor: Int? = null

    /**
     * 是否展示透明度滑动器
     */
    var showAlphaSlider = false

    private var color = 0 // 颜色
    private var alpha = 100 // 透明度

    override fun getPeekHeightRatio(): Float {
        return 0.62f
    }

    /**
     * The percentage is scaled to 0..255 and truncated, so alpha 50 gives (0.5 * 255).toInt() =
     * 127; with the slider hidden the result is always fully opaque, whatever alpha holds.
     */
    private fun getColor(): Int {
        return Color.argb(
            if (showAlphaSlider) (alpha / 100f * 255).toInt() else 255,
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    private fun updatePreview() {
        binding.previewView.setColor(getColor())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches no longer close the sheet, so only the cancel and
        // confirm buttons end it.
        setCancelable(false)

        binding = DialogMaterialColorPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.layoutAlphaSlider.visibility = if (showAlphaSlider) View.VISIBLE else View.GONE

        // ===============================
        // Click Listeners
        // ===============================

        binding.ivCancel.setOnClickListener {
            it.playClickAnim {
                dismiss()
            }
        }
        binding.ivConfirm.setOnClickListener {
            it.playClickAnim {
                // The value passed on includes the slider opacity; with no listener set, confirm
                // just dismisses.
                listener?.invoke(getColor())
                dismiss()
            }
        }

        // ===============================
        // Callbacks
        // ===============================

        // 颜色选择回调
        binding.colorGridView.setOnColorSelectedListener { selectedColor ->
            color = selectedColor
            updatePreview()
        }

        // 透明度变化回调
        binding.alphaSlider.onValueChangeListener = { progress ->
            alpha = progress
            updatePreview()
        }

        // ===============================
        // Data Init
        // ===============================

        // 初始化预览
        initialColor?.let { iniColorArgb ->
            alpha = (Color.alpha(iniColorArgb) / 255f * 100).toInt()

            // The initial color is split into its opacity percentage and an opaque RGB value, e.g.
            // 0x80FF0000 gives alpha (128 / 255 * 100).toInt() = 50 and color 0xFFFF0000.
            color = Color.rgb(
                Color.red(iniColorArgb),
                Color.green(iniColorArgb),
                Color.blue(iniColorArgb)
            )

            binding.colorGridView.setSelectedColor(iniColorArgb)
        }

        // The preview is drawn even without an initial color; the defaults color 0 and alpha 100
        // then give opaque black.
        updatePreview()
        binding.alphaSlider.value = alpha
        // The slider is given the opaque RGB value only, while its position comes from alpha.
        binding.alphaSlider.color = color
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
