/*
 * Routes slider changes from ScaleFragment into its animation view model, with kind choosing the
 * target field. Kind 0 instead toggles the clear button from a list.
 */
package unnamed

import com.garvelia.gif.feature.single.frag.ScaleFragment

class ScaleSliderHandler(@JvmField val fragment: ScaleFragment, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // The clear button is enabled once the scale values have a snapshot.
            fragment.btClearEffect.setEnabled((it as List<*>?)?.isNotEmpty() ?: false)
        }
        1 -> {
            // Slider values are percentages, so 150 stores a scale of 1.5; kinds 2 to 4 divide by
            // 100 the same way.
            val it = it as Float
            fragment.animationViewModel.scaleX.setValue(it / 100f)
        }
        2 -> {
            val it = it as Float
            fragment.animationViewModel.scaleY.setValue(it / 100f)
        }
        3 -> {
            val it = it as Float
            fragment.animationViewModel.anchorX.setValue(it / 100f)
        }
        4 -> {
            val it = it as Float
            fragment.animationViewModel.anchorY.setValue(it / 100f)
        }
        else -> {
            val delay = it as Float

            // Negative delays clamp to 0 and fractions truncate, so 125.7 stores 125.
            fragment.animationViewModel.durationMs.setValue(if (delay < 0f) 0L else delay.toLong())
        }
    }

}
