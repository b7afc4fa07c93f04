/*
 * Evaluates a Compose Transition for the mode fixed at construction. Mode 0 returns a Boolean, and
 * any other mode returns the result of b().
 */
package unnamed

import androidx.compose.animation.core.Transition

class TransitionRunningCheck(
    val transition: Transition<*>,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val mode = mode
        val transition = transition
        return when (mode) {
            0 -> {
                // True when d.value differs from a.a(), when g is not Long.MIN_VALUE, or when
                // h.value is true.
                !(transition.d.value == transition.a.a()) || transition.g.longValue != Long.MIN_VALUE || (transition.h.value as Boolean)
            }

            else -> {
                transition.b()
            }
        }
    }
}
