package unnamed

import com.garvelia.gif.feature.single.frag.ScaleFragment

class ScaleSliderHandler(@JvmField val fragment: ScaleFragment, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val autoSelected = it as Boolean
            // The Boolean argument is unused. The button follows clearEffectEnabled and is
            // disabled while that is unset.
            val seekBarEnabled = fragment.animationViewModel.clearEffectEnabled.d() ?: false
            fragment.clearEffectButton.setEnabled(seekBarEnabled)
        }
        1 -> {
            val it = it as Float
            // Slider values are percentages stored as fractions, so 150 is stored as 1.5.
            fragment.animationViewModel.startScale.j(it / 100f)
        }
        2 -> {
            val it = it as Float
            fragment.animationViewModel.endScale.j(it / 100f)
        }
        3 -> {
            val it = it as Float
            fragment.animationViewModel.pivotX.j(it / 100f)
        }
        4 -> {
            val it = it as Float
            fragment.animationViewModel.pivotY.j(it / 100f)
        }
        else -> {
            val delay = it as Float

            // Negative delays clamp to 0, and fractions are truncated, so 12.9 becomes 12.
            fragment.animationViewModel.delay.j(if (delay < 0f) 0L else delay.toLong())
        }
    }

}
