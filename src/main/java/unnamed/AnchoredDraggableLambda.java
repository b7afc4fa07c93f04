/*
 * Wraps one AnchoredDraggableState as a no-argument function whose result depends on an action
 * code fixed at construction. Codes 0 and 1 pick a value from the state. Code 2 computes a
 * fraction clamped to 0..1 from the floats d().a returns. Code 3 returns the anchors from d(), and
 * every other code pairs those anchors with g's value. Each call reads the state afresh rather
 * than using values taken at construction.
 */
package unnamed;

import androidx.compose.material.AnchoredDraggableState;
import androidx.compose.material.DraggableAnchors;
import androidx.compose.runtime.State;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableLambda implements Function0 {
    public final int action;

    public final AnchoredDraggableState state;

    public AnchoredDraggableLambda(AnchoredDraggableState anchoredDraggableState, int i) {
        this.action = i;
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        AnchoredDraggableState anchoredDraggableState = this.state;
        boolean z = false;
        switch (i) {
            // A non-null value in l wins. Otherwise a non-NaN float from i goes to c with 0 and
            // f's value, and a NaN float returns f's value.
            case 0:
                Object c2 = anchoredDraggableState.l.getValue();
                if (c2 != null) {
                    return c2;
                }
                float floatValue = anchoredDraggableState.i.getFloatValue();
                State currentState = anchoredDraggableState.f;
                if (!Float.isNaN(floatValue)) {
                    return anchoredDraggableState.c(floatValue, 0.0f, currentState.getValue());
                }
                return currentState.getValue();
            case 1:
                Object c3 = anchoredDraggableState.l.getValue();
                if (c3 != null) {
                    return c3;
                }
                float floatValue2 = anchoredDraggableState.i.getFloatValue();
                State currentState2 = anchoredDraggableState.f;
                if (!Float.isNaN(floatValue2)) {
                    Object c4 = currentState2.getValue();
                    DraggableAnchors d = anchoredDraggableState.d();
                    float a2 = d.a(c4);
                    // An anchor equal to the float, or a NaN anchor, keeps f's value. Otherwise,
                    // whether the anchor lies below the float decides the boolean passed to c, and
                    // a null from c falls back to f's value.
                    if (a2 == floatValue2 || Float.isNaN(a2)) {
                        return c4;
                    }
                    if (a2 < floatValue2) {
                        Object c5 = d.c(floatValue2, true);
                        return c5 == null ? c4 : c5;
                    }
                    Object c6 = d.c(floatValue2, false);
                    return c6 == null ? c4 : c6;
                } else {
                    return currentState2.getValue();
                }
            case 2:
                float a3 = anchoredDraggableState.d().a(anchoredDraggableState.f.getValue());
                float a4 = anchoredDraggableState.d().a(anchoredDraggableState.h.getValue()) - a3;
                float abs = Math.abs(a4);
                if (Float.isNaN(abs) || abs <= 1.0E-6f) {
                    return Float.valueOf(1.0f);
                }
                // Example: if d().a gives 0 for f's value and 200 for h's, and e() returns 50, the
                // result is 50 / 200 = 0.25. A gap that is NaN or at most 1e-6 returns 1 before
                // any division happens.
                float e2 = (anchoredDraggableState.e() - a3) / a4;
                // Results within 1e-6 of either end snap to exactly 0 or 1.
                if (e2 < 1.0E-6f) {
                    z = true;
                }
                if (z) {
                    return Float.valueOf(0.0f);
                }
                return Float.valueOf(e2 > 0.999999f ? 1.0f : e2);
            case 3:
                return anchoredDraggableState.d();
            default:
                DraggableAnchors anchors = anchoredDraggableState.d();
                Object value = anchoredDraggableState.g.getValue();
                return new Pair<>(anchors, value);
        }
    }
}
