/*
 * Resets a transform fragment's controls on click: all five sliders are reset in order, then the
 * fragment's loop mode view goes back to its default. Action 0 casts the fragment to
 * RotationFragment and any other action casts it to ScaleFragment. Both branches do the same work,
 * and a fragment of the wrong type throws a ClassCastException before any slider is reset.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.garvelia.gif.feature.single.ResetableSlider
import com.garvelia.gif.feature.single.frag.RotationFragment
import com.garvelia.gif.feature.single.frag.ScaleFragment

/**
 * Click listener that resets the sliders and the loop mode of a rotation (action 0)
 * or scale fragment.
 */
class ResetSlidersClickListener(
    private val firstSlider: ResetableSlider,
    private val secondSlider: ResetableSlider,
    private val thirdSlider: ResetableSlider,
    private val fourthSlider: ResetableSlider,
    private val fifthSlider: ResetableSlider,
    private val fragment: Fragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val f = fragment as RotationFragment
                firstSlider.reset()
                secondSlider.reset()
                thirdSlider.reset()
                fourthSlider.reset()
                fifthSlider.reset()
                f.loopModeView.restoreDefault()
            }

            else -> {
                val f = fragment as ScaleFragment
                firstSlider.reset()
                secondSlider.reset()
                thirdSlider.reset()
                fourthSlider.reset()
                fifthSlider.reset()
                f.loopModeView.restoreDefault()
            }
        }
    }
}
