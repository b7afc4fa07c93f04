/*
 * Writes slider and list input into RotationFragment's animation view model, picked by mode. Mode
 * 0 enables the clear button from a list argument. The numbered modes 1 to 4 set rotation,
 * translateX, translateY and speed. Any higher mode sets the frame duration. Every mode except 0
 * casts its argument to Float.
 */
package unnamed

import com.garvelia.gif.feature.single.frag.RotationFragment

class RotationFragmentCallback(
    val fragment: RotationFragment,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val mode = mode
        val fragment = fragment
        when (mode) {
            0 -> {
                // The clear button is enabled once the rotate values have a snapshot.
                val hasEffect = (p1 as List<*>?)?.isNotEmpty()
                fragment.btClearEffect.isEnabled = hasEffect ?: false
            }

            1 -> {
                fragment.animationViewModel.rotation.value = p1 as Float
            }

            2 -> {
                fragment.animationViewModel.translateX.value = p1 as Float
            }

            3 -> {
                // translateY and speed are divided by 100, so 50f becomes 0.5f, while rotation and
                // translateX are stored unscaled.
                fragment.animationViewModel.translateY.value = (p1 as Float) / 100f
            }

            4 -> {
                fragment.animationViewModel.speed.value = (p1 as Float) / 100f
            }

            else -> {
                val value = p1 as Float
                // Negatives become 0 before truncation, so -2f gives 0 and 33.9f gives 33.
                fragment.animationViewModel.frameDurationMs.value = (if (value < 0f) 0f else value).toLong()
            }
        }
    }
}
