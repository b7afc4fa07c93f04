/*
 * Rewrites the size label whenever the slider moves, showing the scaled width, height and
 * percentage.
 */
package com.garvelia.gif.feature

import android.widget.TextView
import com.google.android.material.slider.Slider
import java.util.Locale

/**
 * 保存设置滑块监听器
 * 当用户拖动滑块改变保存尺寸缩放比例时，更新尺寸和比例显示文本
 * 
 * @param imageWidth 图片原始宽度
 * @param imageHeight 图片原始高度
 * @param label 用于显示尺寸信息的 TextView
 */
class SaveSettingsSliderListener(
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val label: TextView
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // The slider value is in tenths: with value 5 the scale is 0.5, so a 400x300 image shows
        // "200x150 (50%)".
        val scale = value / 10f
        // toInt truncates, so fractional pixels are dropped.
        val scaledWidth = (imageWidth * scale).toInt()
        val scaledHeight = (imageHeight * scale).toInt()
        val percentage = (scale * 100).toInt()
        // The percent sign is passed as an argument rather than written into the format string.
        label.text = String.format(
            Locale.getDefault(),
            "%dx%d (%d%s)",
            scaledWidth, scaledHeight, percentage, "%"
        )
    }
}
