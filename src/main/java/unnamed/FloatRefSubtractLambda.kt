package unnamed

import kotlin.jvm.internal.Ref

/**
 * Subtracts each value from a float reference and passes the remaining value to [function].
 */
class FloatRefSubtractLambda(
    @JvmField val ref: Ref.FloatRef,
    @JvmField val function: Function1<Float, Unit>,
    /** Identifies which lambda implementation this instance wraps. */
    @JvmField val tag: Int,
) : Function1<Float, Unit> {
    override fun invoke(p1: Float): Unit {
        val value = p1
        val cursorReference = function

        // Both branches do the same thing: the tag does not change the result.
        when (tag) {
            0 -> {
                val remaining = ref
                // The reference is shared and changed in place, so calls add up. For example, 10
                // minus 3 passes 7, and a second call with 2 passes 5.
                remaining.element -= value
                val nextValue = remaining.element
                cursorReference.invoke(nextValue)
            }
            else -> {
                val x = function
                val y = ref
                y.element -= value
                val x1 = y.element
                x.invoke(x1)
            }
        }
    }
}
