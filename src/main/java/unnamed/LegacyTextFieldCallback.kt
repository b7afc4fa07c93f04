/*
 * Acts as a one-argument callback on a LegacyTextFieldState. caseIndex picks the branch, and the
 * argument is cast to the type that branch expects. The branches store layout coordinates or a
 * boolean, react to a new TextFieldValue, or pass an ImeAction's a on to state.r.b.
 */
package unnamed

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

class LegacyTextFieldCallback(
    val state: LegacyTextFieldState,
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // A null or wrongly typed argument makes the cast throw, in this branch and in
                // every other one.
                val coordinates = o as LayoutCoordinates
                val proxy: TextLayoutResultProxy? = state.layoutResult
                // The coordinates are dropped while state.layoutResult is still null.
                if (proxy != null) {
                    proxy.c = coordinates
                }
                return Unit
            }
            1 -> {
                val value = o as Boolean
                state.q.value = value
                return Unit
            }
            2 -> {
                val flag: MutableState<Boolean> = state.t
                val value = o as TextFieldValue
                val text: String = value.a.b
                val previous: AnnotatedString? = state.j
                // The reset runs only when value.a.b differs from state.j's b, which includes the
                // case where state.j is null. It then sets the handle state to None and clears
                // just one flag: state.t if it was set, otherwise state.s.
                if (text != previous?.b) {
                    state.k.value = HandleState.None
                    if (flag.value) {
                        flag.value = false
                    } else {
                        state.s.value = false
                    }
                }
                // Both ranges are reset on every call, whether or not the text changed, before
                // state.u receives the value and state.b is invalidated.
                val zero = TextRange.b
                state.A.value = TextRange(zero)
                state.B.value = TextRange(zero)
                state.u.invoke(value)
                state.b.invalidate()
                return Unit
            }
            3 -> {
                val action = o as ImeAction
                state.r.b(action.a)
                return Unit
            }
            else -> {
                // This is the same call as case 3, but here its result is returned instead of
                // Unit.
                val action = o as ImeAction
                return state.r.b(action.a)
            }
        }
    }
}
