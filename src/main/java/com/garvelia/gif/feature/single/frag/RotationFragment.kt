/*
 * Builds the rotation animation panel on the activity-scoped AnimationViewModel. First it observes
 * rotateParams with RotationFragmentCallback index 0. It then gives the five sliders indices 1 to
 * 5, gives the loop-mode view MultiActionLambda(8), and gives the clear button a
 * ResetSlidersClickListener that holds all five sliders. Only after these listeners are attached
 * are the current ViewModel values copied into the controls, some of them scaled by 100. The
 * helpers receive this fragment, which is why the views and the ViewModel accessor are public.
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
import unnamed.RotationFragmentCallback

class RotationFragment : Fragment() {
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loopModeView: ResetableLoopModeView
    lateinit var btClearEffect: MaterialButton

    private val viewModelLazy: AnimationViewModel by activityViewModels()

    /**
     * Public view of the private delegate, so code holding this fragment can reach the same
     * activity-scoped instance.
     */
    val animationViewModel: AnimationViewModel
        get() {
            return viewModelLazy
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.frag_animation_rotate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loopModeView = view.findViewById(R.id.frame_capture_mode)
        btClearEffect = view.findViewById(R.id.clear_action)
        // The observer is tied to the view lifecycle and uses index 0; the sliders below take 1 to
        // 5.
        animationViewModel.rotateParams.observe(viewLifecycleOwner, RotationFragmentCallback(this, 0)::invoke)
        val rotationSlider: ResetableSlider = view.findViewById(R.id.rotate_slider)
        val translateSliderX: ResetableSlider = view.findViewById(R.id.translate_slider_x)
        // Layout ids and ViewModel fields do not share names here: the slider from
        // oscillation_slider_scale shows translateY, and the one from oscillation_slider_amplitude
        // shows speed.
        val translateSliderY: ResetableSlider = view.findViewById(R.id.oscillation_slider_scale)
        val oscillationSliderAmplitude: ResetableSlider = view.findViewById(R.id.oscillation_slider_amplitude)
        val frameDurationSlider: ResetableSlider = view.findViewById(R.id.frame_duration_slider)
        // 设置滑块改变监听
        rotationSlider.onValueChanged = RotationFragmentCallback(this, 1)
        translateSliderX.onValueChanged = RotationFragmentCallback(this, 2)
        translateSliderY.onValueChanged = RotationFragmentCallback(this, 3)
        oscillationSliderAmplitude.onValueChanged = RotationFragmentCallback(this, 4)
        frameDurationSlider.onValueChanged = RotationFragmentCallback(this, 5)
        loopModeView.addOnCheckedListener(MultiActionLambda(8, this))
        // The reset listener gets the sliders in the same order as the callback indices 1 to 5,
        // plus code 0; ScaleFragment passes code 1.
        btClearEffect.setOnClickListener(ResetSlidersClickListener(rotationSlider, translateSliderX, translateSliderY,
                oscillationSliderAmplitude, frameDurationSlider, this, 0))
        // rotation and translateX go in unscaled, while translateY and speed are multiplied by
        // 100, so a speed of 0.5 shows as 50.
        animationViewModel.rotation.value?.let {
            rotationSlider.setValue(it)
        }
        animationViewModel.translateX.value?.let {
            translateSliderX.setValue(it)
        }
        animationViewModel.translateY.value?.let {
            translateSliderY.setValue(it * 100f)
        }
        animationViewModel.speed.value?.let {
            oscillationSliderAmplitude.setValue(it * 100f)
        }
        // 设置帧持续时间滑块
        animationViewModel.frameDurationMs.value?.let {
            // The integer millisecond value becomes a float for the slider, so 40 becomes 40f.
            frameDurationSlider.setValue(it.toFloat())
        }
        // This panel reads reverseLoopMode, while ScaleFragment reads loopMode.
        animationViewModel.reverseLoopMode.value?.let {
            loopModeView.mode = it
        }
    }


}
