/*
 * Single-argument callback over a TextFieldSelectionState. In mode 0 it casts the argument to
 * Offset and then throws. In any other mode it casts the argument to Throwable, calls a() on the
 * state and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * TextFieldSelectionState 相关的Function1
 * case 0: 不支持，直接抛出异常
 * 其他: 收到 Throwable 时调用 TextFieldSelectionState.a()
 */
public final class SelectionCallback implements Function1 {
    public final int $type;
    public final TextFieldSelectionState state;

    public SelectionCallback(TextFieldSelectionState state, int mode) {
        this.$type = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch(this.$type) {
            case 0:
                Offset offset = (Offset)obj;
                throw null;
            default:
                // The Throwable is never inspected; any value received triggers the same call.
                Throwable error = (Throwable)obj;
                this.state.a();
                return Unit.INSTANCE;
        }
    }
}
