/*
 * Holds a TextFieldSelectionState and two shared LongRef holders and, when invoked, passes all
 * three to a static helper chosen by mode. Modes 0 and 1 call f, and every other mode calls h.
 * Because LongRef is a mutable holder, the values it passes are whatever the refs hold at the
 * moment of invoke.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.Ref

class TextSelectionAction : () -> Unit {
    val startRef: Ref.LongRef
    val state: TextFieldSelectionState
    val endRef: Ref.LongRef
    val mode: Int

    /**
     * The two constructors differ only in where state sits in the parameter list, so their JVM
     * signatures differ and both can exist.
     */
    constructor(startRef: Ref.LongRef, state: TextFieldSelectionState, endRef: Ref.LongRef, mode: Int) {
        this.mode = mode
        this.startRef = startRef
        this.state = state
        this.endRef = endRef
    }

    /**
     * The assignments match the first constructor, so either overload builds the same object from
     * the same arguments.
     */
    constructor(startRef: Ref.LongRef, endRef: Ref.LongRef, state: TextFieldSelectionState, mode: Int) {
        this.startRef = startRef
        this.state = state
        this.endRef = endRef
        this.mode = mode
    }

    override fun invoke() {
        val mode = mode
        val endRef = endRef
        val state = state
        val startRef = startRef
        when (mode) {
            0 -> {
                TextFieldSelectionState.f(state, startRef, endRef)
            }

            1 -> {
                TextFieldSelectionState.f(state, startRef, endRef)
            }

            2 -> {
                TextFieldSelectionState.h(state, startRef, endRef)
            }

            else -> {
                TextFieldSelectionState.h(state, startRef, endRef)
            }
        }
    }
}
