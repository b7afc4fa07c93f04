/*
 * A DialogFragment offers the same grid-and-slider color picker inside a Material alert dialog.
 * onCreateDialog first reads the initial color and slider visibility from the fragment arguments.
 * It then inflates the binding, wires up the buttons and callbacks, and seeds the preview. The
 * chosen RGB is held in color and the opacity percentage in alpha. getPreviewColor joins them for
 * both the preview and onColorSelected. The binding lives from onCreateDialog until onDestroyView
 * clears it.
 */
package com.github.daldeno.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.github.daldeno.databinding.DialogMaterialColorPickerMd3Binding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MaterialColorPickerDialog : DialogFragment() {

    /**
     * This is nullable so it can be dropped in onDestroyView; it is non-null from onCreateDialog
     * onward.
     */
    private var binding: DialogMaterialColorPickerMd3Binding? = null

    /**
     * 初始颜色
     * 颜色的ARGB值
     * 非空时有效
     */
    var initialColor: Int? = null

    /**
     * 是否展示透明度滑动器
     * 默认展示 [View.VISIBLE]
     */
    private var showAlphaSlider = true

    /** Receives the confirmed color, its opacity included. */
    var onColorSelected: ((Int) -> Unit)? = null

    /**
     * When no initial color is given, the first preview is opaque black.
     */
    private var color = Color.BLACK // 颜色
    private var alpha = 100         // 透明度

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is released so the view tree is not kept once the view is destroyed.
        binding = null
    }

    /**
     * Arguments take precedence: if they lack "initial_color", initialColor becomes null even if
     * it was set directly. A missing "show_alpha_slider" key, or no arguments at all, leaves the
     * slider shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ==============================
        // Initialize Data
        // ==============================

        // 获取传入的初始颜色
        initialColor = arguments?.takeIf { it.containsKey("initial_color") }?.getInt("initial_color")
        // 获取展示透明度选项
        showAlphaSlider = arguments?.getBoolean("show_alpha_slider", true) ?: true

        // ==============================
        // ViewBinding Init
        // ==============================

        binding = DialogMaterialColorPickerMd3Binding.inflate(layoutInflater)
        binding?.apply {

            // ==============================
            // UI Init
            // ==============================

            layoutAlphaSlider.visibility = if (showAlphaSlider) View.VISIBLE else View.GONE

            // ==============================
            // Click Listeners
            // ==============================

            buttonCancel.setOnClickListener {
                it.playClickAnim {
                    dismiss()
                }
            }
            buttonConfirm.setOnClickListener {
                it.playClickAnim {
                    // The callback receives the combined ARGB value; if onColorSelected is null,
                    // confirm just closes the dialog.
                    onColorSelected?.invoke(getPreviewColor())
                    dismiss()
                }
            }

            // ==============================
            // Callbacks
            // ==============================

            // 颜色选择回调
            colorGridView.setOnColorSelectedListener { selectedColor ->
                color = selectedColor
                previewView.setColor(getPreviewColor())
            }

            // 透明度变化回调
            alphaSlider.onValueChangeListener = { progress ->
                alpha = progress
                previewView.setColor(getPreviewColor())
            }

            // ==============================
            // Data Init
            // ==============================

            // 颜色预览
            initialColor?.let { iniColorArgb ->
                alpha = (Color.alpha(iniColorArgb) / 255f * 100).toInt()

                // Opacity and RGB are separated here, e.g. 0x80FF0000 gives alpha 50 and color
                // 0xFFFF0000.
                color = Color.rgb(
                    Color.red(iniColorArgb),
                    Color.green(iniColorArgb),
                    Color.blue(iniColorArgb)
                )

                colorGridView.setSelectedColor(iniColorArgb)
            }

            // The preview is set before the slider so it reflects the initial state, not only
            // later slider moves.
            previewView.setColor(getPreviewColor())
            alphaSlider.value = alpha
            alphaSlider.color = color
        }

        // ==============================
        // Dialog Init
        // ==============================

        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding?.root)
            .create()
    }

    /**
     * A round trip loses a step: an initial opacity of 128 becomes 50 percent and comes back as
     * (0.5 * 255).toInt() = 127. With the slider hidden the opacity is always 255.
     */
    private fun getPreviewColor(): Int {
        return Color.argb(
            if (showAlphaSlider) (alpha / 100f * 255).toInt() else 255,
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    companion object
}
