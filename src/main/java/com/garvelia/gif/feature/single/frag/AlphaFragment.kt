/*
 * Binds the alpha-effect panel to the activity-scoped AnimationViewModel: each slider, the
 * loop-mode view, the clear button and the blink switch forward edits to a view-model update
 * method, and the clear button's enabled state follows fadeParams. After the listeners are
 * attached, the controls are filled from the current view-model values. The switch state then
 * decides which sliders are visible.
 */
package com.garvelia.gif.feature.single.frag

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.garvelia.gif.R
import com.garvelia.gif.feature.single.AnimationViewModel
import com.garvelia.gif.feature.single.ResetableSlider
import com.garvelia.gif.feature.single.widget.ResetableLoopModeView

class AlphaFragment : Fragment(R.layout.layout_fragment_alpha) {


    /**
     * Scoped to the host activity, so other fragments of that activity read and write the same
     * animation state.
     */
    private val viewModel: AnimationViewModel by activityViewModels()

    lateinit var loopModeView: ResetableLoopModeView
    private lateinit var btClearEffect: MaterialButton
    lateinit var switchBlink: MaterialSwitch
    lateinit var sliderAlphaFrom: ResetableSlider
    lateinit var sliderAlphaTo: ResetableSlider
    lateinit var sliderDuration: ResetableSlider
    lateinit var sliderBlinkDuration: ResetableSlider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loop mode view
        loopModeView = view.findViewById(R.id.loop_mode_switch_view)
        // Binding
        btClearEffect = view.findViewById(R.id.bt_clear_effect)

        // Clearing is offered only while a fade effect exists; a null fadeParams disables the
        // button.
        animationViewModel.fadeParams.observe(viewLifecycleOwner) { params ->
            btClearEffect.isEnabled = params != null
        }

        switchBlink = view.findViewById(R.id.sw_loop_enabled)

        sliderAlphaFrom = view.findViewById(R.id.slider_alpha_from)
        sliderAlphaTo = view.findViewById(R.id.slider_alpha_to)
        sliderDuration = view.findViewById(R.id.slider_duration)
        sliderBlinkDuration = view.findViewById(R.id.slider_blink_duration)

        // The slider works in percent and the view model in a 0–1 fraction, so 50 becomes 0.5; the
        // restore step below multiplies by 100 again.
        sliderAlphaFrom.onValueChanged = { value ->
            animationViewModel.updateAlpha(value / 100f)
        }
        sliderAlphaTo.onValueChanged = { value ->
            animationViewModel.updateFadeSpeed(value / 100f)
        }

        // Duration and start time are passed on unscaled, unlike the two percent sliders above.
        sliderDuration.onValueChanged = {
            animationViewModel.updateFadeDuration(it)
        }
        sliderBlinkDuration.onValueChanged = {
            animationViewModel.updateStartTime(it)
        }


        // The listener arguments are ignored; the mode is read back from the view once the change
        // has happened.
        loopModeView.addOnCheckedListener { _, _, _ -> animationViewModel.selectFadeLoopMode(loopModeView.mode) }

        btClearEffect.setOnClickListener { animationViewModel.clearEffect() }

        // Besides storing the flag, each toggle swaps which group of sliders is shown.
        switchBlink.setOnCheckedChangeListener { _, isChecked ->
            animationViewModel.setAutoPlay(isChecked)
            updateSliderVisibility(isChecked)
        }

        // Slider default values
        animationViewModel.alpha.value?.let { sliderAlphaFrom.setValue(it * 100f) }
        animationViewModel.fadeSpeed.value?.let { sliderAlphaTo.setValue(it * 100f) }
        animationViewModel.fadeDurationMs.value?.let { sliderDuration.setValue(it.toFloat()) }
        animationViewModel.startTimeMs.value?.let {
            sliderBlinkDuration.setValue(it.toFloat())
        }

        // Loop mode default values
        animationViewModel.fadeLoopMode.value?.let { loopModeView.mode = it }

        // Default as blinking
        animationViewModel.autoPlay.value?.let { switchBlink.setChecked(it) } ?: switchBlink.setChecked(true)

        // Initial visibility is set after the switch state is restored. When autoPlay is null, the
        // switch starts checked, so only the blink-duration slider shows.
        updateSliderVisibility(switchBlink.isChecked)
    }

    /**
     * Read-only alias of the delegated view model, used by every listener in this fragment.
     */
    val animationViewModel: AnimationViewModel
        get() = viewModel

    /**
     * With blink on, only the blink-duration slider is visible. With blink off, the other three
     * show and that one is hidden, so exactly one group is visible at a time.
     */
    private fun updateSliderVisibility(blinkEnabled: Boolean) {
        sliderAlphaFrom.visibility = if (blinkEnabled) View.GONE else View.VISIBLE
        sliderAlphaTo.visibility = if (blinkEnabled) View.GONE else View.VISIBLE
        sliderDuration.visibility = if (blinkEnabled) View.GONE else View.VISIBLE
        sliderBlinkDuration.visibility = if (blinkEnabled) View.VISIBLE else View.GONE
    }
}
