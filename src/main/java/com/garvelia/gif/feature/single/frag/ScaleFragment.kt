/*
 * Builds the scale animation panel on the activity-scoped AnimationViewModel. It follows the same
 * order as RotationFragment: it observes scaleParams with ScaleSliderHandler index 0, then gives
 * the five sliders indices 1 to 5. The loop-mode view gets MultiActionLambda(9) and the clear
 * button gets a ResetSlidersClickListener with code 1. Only then are the stored scale, anchor,
 * duration and loop-mode values copied into the controls.
 */
package com.garvelia.gif.feature.single.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.google.android.material.button.MaterialButton
import com.garvelia.gif.R
import com.garvelia.gif.feature.single.AnimationViewModel
import com.garvelia.gif.feature.single.ResetableSlider
import com.garvelia.gif.feature.single.widget.ResetableLoopModeView

import unnamed.MultiActionLambda
import unnamed.ResetSlidersClickListener
import unnamed.ScaleSliderHandler

class ScaleFragment : Fragment() {
    lateinit var loopModeView: ResetableLoopModeView
    lateinit var btClearEffect: MaterialButton
    /**
     * Private delegate; the public getter below gives the same activity-scoped instance to code
     * that holds this fragment.
     */
    private val viewModelLazy: AnimationViewModel by activityViewModels()
    val animationViewModel: AnimationViewModel
        get() {
            return viewModelLazy
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.frag_animation_scale, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loopModeView = view.findViewById(R.id.frame_capture_mode)
        btClearEffect = view.findViewById(R.id.clear_action)
        // The observer follows viewLifecycleOwner and uses index 0, apart from the slider indices
        // 1 to 5.
        animationViewModel.scaleParams.observe(viewLifecycleOwner, ScaleSliderHandler(this, 0)::invoke)
        val scaleSliderX: ResetableSlider = view.findViewById(R.id.scale_slider_x)
        val scaleSliderY: ResetableSlider = view.findViewById(R.id.scale_slider_y)
        // The anchor sliders use layout ids named oscillation_slider_scale and
        // oscillation_slider_amplitude; the same ids hold translateY and speed in
        // RotationFragment.
        val anchorSliderX: ResetableSlider = view.findViewById(R.id.oscillation_slider_scale)
        val anchorSliderY: ResetableSlider = view.findViewById(R.id.oscillation_slider_amplitude)
        val frameDurationSlider: ResetableSlider = view.findViewById(R.id.frame_duration_slider)
        // 设置滑块改变监听
        scaleSliderX.onValueChanged = ScaleSliderHandler(this, 1)
        scaleSliderY.onValueChanged = ScaleSliderHandler(this, 2)
        anchorSliderX.onValueChanged = ScaleSliderHandler(this, 3)
        anchorSliderY.onValueChanged = ScaleSliderHandler(this, 4)
        frameDurationSlider.onValueChanged = ScaleSliderHandler(this, 5)
        // 9 here and 8 in RotationFragment are the only difference between the two loop-mode
        // listeners.
        loopModeView.addOnCheckedListener(MultiActionLambda(9, this))
        // The slider order matches the callback indices 1 to 5, and code 1 sets this apart from
        // the rotation panel's code 0.
        btClearEffect.setOnClickListener(ResetSlidersClickListener(scaleSliderX, scaleSliderY, anchorSliderX,
                anchorSliderY, frameDurationSlider, this, 1))
        animationViewModel.scaleX.value?.let {
            // All four scale and anchor values are fractions shown times 100, so a scaleX of 1.5
            // appears as 150 and an anchor of 0.5 as 50.
            scaleSliderX.setValue(it * 100f)
        }
        animationViewModel.scaleY.value?.let {
            scaleSliderY.setValue(it * 100f)
        }
        animationViewModel.anchorX.value?.let {
            anchorSliderX.setValue(it * 100f)
        }
        animationViewModel.anchorY.value?.let {
            anchorSliderY.setValue(it * 100f)
        }
        // 设置帧持续时间滑块
        animationViewModel.durationMs.value?.let {
            // This panel reads durationMs, while RotationFragment reads frameDurationMs; 60
            // becomes 60f.
            frameDurationSlider.setValue(it.toFloat())
        }
        animationViewModel.loopMode.value?.let {
            // loopMode here, while the rotation panel uses reverseLoopMode.
            loopModeView.mode = it
        }
    }

}
