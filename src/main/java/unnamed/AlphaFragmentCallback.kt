/*
 * Runs one of five callback bodies picked by the mode fixed at construction. Mode 0 ignores its
 * argument and enables the clear-effect button from the view model's hasEffect state. The other
 * modes cast the argument to Float and write it into startAlpha, endAlpha, duration or startDelay.
 */
package unnamed

import com.garvelia.gif.feature.single.frag.AlphaFragment
import kotlin.math.max

class AlphaFragmentCallback(
    val fragment: AlphaFragment,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val mode = mode
        val fragment = fragment
        when (mode) {
            0 -> {
                val hasEffect = fragment.animationViewModel.hasEffect.d() as Boolean?
                fragment.btClearEffect.isEnabled = hasEffect ?: false
            }

            1 -> {
                // The input is a percentage, so 40f is stored as 0.4f; the same scaling applies to
                // endAlpha.
                fragment.animationViewModel.startAlpha.j((value as Float) / 100f)
            }

            2 -> {
                fragment.animationViewModel.endAlpha.j((value as Float) / 100f)
            }

            3 -> {
                // Negative input is clamped to 0 before truncation, so -5f gives 0 and 120.8f
                // gives 120; startDelay uses the same rule.
                fragment.animationViewModel.duration.j(max(0f, value as Float).toLong())
            }

            else -> {
                fragment.animationViewModel.startDelay.j(max(0f, value as Float).toLong())
            }
        }
    }
}
