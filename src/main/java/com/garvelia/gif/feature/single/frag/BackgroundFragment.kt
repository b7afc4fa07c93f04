/*
 * Lets the user pick a canvas background from five preset colors and set the canvas rotation,
 * writing both straight into the activity-scoped CanvasConfigViewModel. The picker and the slider
 * first take the view model's current values, then report user changes back.
 */
package com.garvelia.gif.feature.single.frag

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.garvelia.gif.R
import com.garvelia.gif.feature.single.CanvasConfigViewModel

class BackgroundFragment : Fragment() {

    private val viewModel: CanvasConfigViewModel by activityViewModels()
    private val presetColors = listOf(
        Color.TRANSPARENT,          // 透明
        Color.WHITE,                // 白色
        Color.BLACK,                // 黑色
        Color.parseColor("#FF6B6B"), // 红
        Color.parseColor("#4ECDC4"), // 青
    )
    /**
     * Replaced in onViewCreated by the index of the stored color.
     */
    private var selectedColorIndex = 1 // 默认选白色

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.layout_fragment_background, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // RecyclerView 颜色选择器
        val rvColors = view.findViewById<RecyclerView>(R.id.rv_colors)
        val currentColor = viewModel.backgroundColor.value ?: Color.WHITE
        // A stored color missing from the presets gives indexOf -1, so the highlight falls back to
        // white at index 1 while the view model keeps its own color; black maps to 2.
        selectedColorIndex = presetColors.indexOf(currentColor).takeIf { it >= 0 } ?: 1

        rvColors.adapter = ColorPickerAdapter(
            requireContext(),
            presetColors,
            selectedColorIndex,
        ) { index ->
            selectedColorIndex = index
            viewModel.backgroundColor.value = presetColors[index]
        }
        rvColors.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // 旋转 Slider，显示值为实际值 × 100
        val sliderRotation = view.findViewById<Slider>(R.id.slider_rotation)
        // The slider shows rotation times 100: a stored 0.3 appears as 30, and a user value of 30
        // is written back as 0.3.
        sliderRotation.setValue((viewModel.rotation.value ?: 0f) * 100f)
        sliderRotation.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                // Only user drags update the view model, so programmatic setValue calls are not
                // written back.
                viewModel.rotation.value = value / 100f
            }
        }
    }
}
