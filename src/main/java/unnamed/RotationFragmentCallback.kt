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
                // A null value counts as false, so the clear button stays disabled.
                val hasEffect = fragment.rotationViewModel.hasEffect.d() as Boolean?
                fragment.btClearEffect.isEnabled = hasEffect ?: false
            }

            1 -> {
                fragment.rotationViewModel.startAngle.j(p1 as Float)
            }

            2 -> {
                fragment.rotationViewModel.endAngle.j(p1 as Float)
            }

            3 -> {
                // The slider value is divided by 100, e.g. 50f becomes 0.5f.
                fragment.rotationViewModel.pivotX.j((p1 as Float) / 100f)
            }

            4 -> {
                fragment.rotationViewModel.pivotY.j((p1 as Float) / 100f)
            }

            else -> {
                val value = p1 as Float
                // Negative values clamp to 0, and toLong truncates, e.g. 12.7f becomes 12.
                fragment.rotationViewModel.duration.j((if (value < 0f) 0f else value).toLong())
            }
        }
    }
}
