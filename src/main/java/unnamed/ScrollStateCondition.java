/*
 * Boolean check on a ScrollState, chosen by kind: kind 0 compares the state's a value against its
 * e value, and every other kind tests a against zero.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class ScrollStateCondition implements Function0 {
    public final int kind;
    public final ScrollState scrollState;

    public ScrollStateCondition(ScrollState scrollState, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean result = false;
        ScrollState scrollState = this.scrollState;
        switch (kind) {
            case 0:
                // True only while a is strictly less than e. With a at 0 and e at 500, kind 0
                // gives true and other kinds give false.
                return scrollState.a.getIntValue() < scrollState.e.getIntValue() ? true : result;
            default:
                return scrollState.a.getIntValue() > 0 ? true : result;
        }
    }
}
