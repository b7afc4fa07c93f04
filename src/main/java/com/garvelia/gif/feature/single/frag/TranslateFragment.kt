/*
 * Binds the translate controls to the activity-scoped AnimationViewModel. onViewCreated looks up
 * the views and attaches the moveParams observer and every slider, toggle and button callback.
 * Only after that does it push the stored offset, delay and loop values into the widgets. Each
 * callback reads its widget and calls one view model method, passing along the loop mode currently
 * shown. The clear button resets the view model first and the widgets second.
 */
package com.garvelia.gif.feature.single.frag

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.garvelia.gif.R
import com.garvelia.gif.feature.single.AnimationViewModel
import com.garvelia.gif.feature.single.ResetableSlider
import com.garvelia.gif.feature.single.anim.LoopMode
import com.garvelia.gif.feature.single.anim.TranslateDirection
import com.garvelia.gif.feature.single.widget.ResetableLoopModeView

class TranslateFragment : Fragment(R.layout.fragment_translate) {

    /**
     * Scoped to the host activity, so stored values outlive this fragment's view and are read back
     * below.
     */
    val animationViewModel: AnimationViewModel by activityViewModels()
    lateinit var loopModeView: ResetableLoopModeView
    lateinit var btClearEffect: MaterialButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loopModeView = view.findViewById(R.id.loop_mode_view)
        btClearEffect = view.findViewById(R.id.clear_effect_button)


        // Acts only when element 4 of the emitted list equals the view model's direction. Element
        // 3 is then cast to LoopMode, which throws if it holds another type.
        animationViewModel.moveParams.observe(viewLifecycleOwner) {
            if (it[4] == animationViewModel.direction) {
                loopModeView.mode = it[3] as LoopMode
            }
        }

        val horizontalSlider = view.findViewById<ResetableSlider>(R.id.horizontal_slider)
        val verticalSlider = view.findViewById<ResetableSlider>(R.id.vertical_slider)
        val delaySlider = view.findViewById<ResetableSlider>(R.id.delay_slider)

        // Sends the raw slider value; the restore step below puts offset + 100 into the slider, so
        // offset -30 shows as 70.
        horizontalSlider.onValueChanged = {
            animationViewModel.onOffsetChanged(
                OffsetDirection.X,
                horizontalSlider.value,
                loopModeView.mode
            )
        }

        verticalSlider.onValueChanged = {
            animationViewModel.onOffsetChanged(
                OffsetDirection.Y,
                verticalSlider.value,
                loopModeView.mode
            )
        }

        delaySlider.onValueChanged = {
            animationViewModel.onDelayValueChanged(delaySlider.value)
        }

        // The arguments are ignored and the whole mode is read, so check changes made in code by
        // the mode setter or restoreDefault also reach onPingPongLoopChanged.
        loopModeView.addOnCheckedListener { group, checkedId, isChecked ->
            animationViewModel.onPingPongLoopChanged(loopModeView.mode)
        }

        btClearEffect.setOnClickListener {
            // The view model is cleared before the widgets reset, so anything those resets trigger
            // sees the cleared state.
            animationViewModel.clearTranslateAnimation()
            horizontalSlider.reset()
            verticalSlider.reset()
            delaySlider.reset()
            loopModeView.restoreDefault()
        }

        // A null LiveData value skips apply and leaves the slider as it is; otherwise offset -100
        // becomes slider 0 and offset 0 becomes 100.
        animationViewModel.offsetX.value?.apply {
            horizontalSlider.setValue(this + 100f)
        }
        animationViewModel.offsetY.value?.apply {
            verticalSlider.setValue(this + 100f)
        }

        animationViewModel.delayMs.value?.apply {
            delaySlider.setValue(this.toFloat())
        }
        // Runs after the toggle listener is attached, so a stored mode that differs from the one
        // shown is sent back through onPingPongLoopChanged.
        animationViewModel.pingPongLoopMode.value?.apply {
            loopModeView.mode = this
        }


        // 左
        view.findViewById<Button>(R.id.btn_left).setOnClickListener {
            // Every direction button sends its direction together with the loop mode currently
            // selected.
            animationViewModel.onDirectionChanged(
                TranslateDirection.LEFT,
                loopModeView.mode
            )
        }

        // 右
        view.findViewById<Button>(R.id.btn_right).setOnClickListener {
            animationViewModel.onDirectionChanged(
                TranslateDirection.RIGHT,
                loopModeView.mode
            )
        }

        // 上
        view.findViewById<Button>(R.id.btn_up).setOnClickListener {
            animationViewModel.onDirectionChanged(
                TranslateDirection.UP,
                loopModeView.mode
            )
        }

        // 下
        view.findViewById<Button>(R.id.btn_down).setOnClickListener {
            animationViewModel.onDirectionChanged(
                TranslateDirection.DOWN,
                loopModeView.mode
            )
        }

        // ↖
        view.findViewById<Button>(R.id.btn_up_left).setOnClickListener {
            animationViewModel.onDirectionChanged(
                TranslateDirection.LEFT_UP,
                loopModeView.mode
            )
        }

        // ↗
        view.findViewById<Button>(R.id.btn_up_right).setOnClickListener {
            animationViewModel.onDirectionChanged(
                TranslateDirection.RIGHT_UP,
                loopModeView.mode
            )
        }

        // ↙
        view.findViewById<Button>(R.id.btn_down_left).setOnClickListener {
            animationViewModel.onDirectionChanged(
                TranslateDirection.LEFT_DOWN,
                loopModeView.mode
            )
        }

        view.findViewById<Button>(R.id.btn_down_right).setOnClickListener {
            animationViewModel.onDirectionChanged(
                TranslateDirection.RIGHT_DOWN,
                loopModeView.mode
            )
        }
    }
}
