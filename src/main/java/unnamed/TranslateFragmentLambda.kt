/*
 * Applies one fragment callback chosen by caseId. Case 0 sets the clear button's enabled state
 * from the effect flag, cases 1 and 2 write the Float minus 100 to translateX and translateY, and
 * other cases write a non-negative duration.
 */
package unnamed

import com.garvelia.gif.feature.single.frag.TranslateFragment

class TranslateFragmentLambda(val fragment: TranslateFragment, val caseId: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.caseId) {
            0 -> {
                val host = this.fragment
                val hasEffect = host.animationViewModel.effectApplied.d() as Boolean?
                val enabled = hasEffect != null && hasEffect == true
                val clearButton = host.clearButton
                    ?: throw kotlin.UninitializedPropertyAccessException("btClearEffect")
                clearButton.isEnabled = enabled
            }
            1 -> {
                val host = this.fragment
                val f = (p1 as Float)
                // An input of 150 gives 50, and an input of 0 gives -100.
                host.animationViewModel.translateX.j((f - 100.0f))
            }
            2 -> {
                val host = this.fragment
                val f = (p1 as Float)
                host.animationViewModel.translateY.j((f - 100.0f))
            }
            else -> {
                val host = this.fragment
                val f = (p1 as Float)
                // Negative inputs clamp to 0 before truncation to Long, so -3.5 gives 0 and 2.9
                // gives 2.
                host.animationViewModel.duration.j((if (f < 0.0f) 0.0f else f).toLong())
            }
        }
    }
}
