/*
 * Computes one of five results from an AnchoredDraggableState, chosen by id: cases 0 and 1 each
 * pick a value with fallbacks, case 2 a fraction clamped to 0..1, case 3 the result of e(), and
 * any other id a Pair of e() and h's value. Cases 0 and 1 share the same first two checks: a
 * non-null value in m is returned at once, and g's value is returned while j holds NaN.
 */
package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.material3.internal.DraggableAnchors;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AnchoredDragLambda implements Function0 {
    public final int id;
    public final AnchoredDraggableState state;

    public AnchoredDragLambda(AnchoredDraggableState anchoredDraggableState, int i) {
        this.id = i;
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        AnchoredDraggableState anchoredDraggableState;
        switch (this.id) {
            case 0:
                anchoredDraggableState = this.state;
                Object value = anchoredDraggableState.m.getValue();
                if (value != null) {
                    return value;
                }
                if (Float.isNaN(anchoredDraggableState.j.getFloatValue())) {
                    return anchoredDraggableState.g.getValue();
                }
                // Past both checks, c receives j's float, 0.0f and g's value, and its result is
                // returned unchanged.
                return anchoredDraggableState.c(anchoredDraggableState.j.getFloatValue(), 0.0f, anchoredDraggableState.g.getValue());
            case 1:
                anchoredDraggableState = this.state;
                Object value2 = anchoredDraggableState.m.getValue();
                if (value2 != null) {
                    return value2;
                }
                if (Float.isNaN(anchoredDraggableState.j.getFloatValue())) {
                    return anchoredDraggableState.g.getValue();
                }
                Object value3 = anchoredDraggableState.g.getValue();
                DraggableAnchors anchors = anchoredDraggableState.e();
                float anchorOffset = anchors.a(value3);
                float floatValue = anchoredDraggableState.j.getFloatValue();
                // No search is made when g's value already sits at j's offset, or when a() gives
                // NaN for it.
                if (anchorOffset == floatValue || Float.isNaN(anchorOffset)) {
                    return value3;
                }
                // The flag passed to c follows the side j lies on: with anchorOffset 100 and j at
                // 140, anchorOffset < floatValue, so c(140, true) is used, while j at 60 gives
                // c(60, false).
                Object closest = anchorOffset < floatValue ? anchors.c(anchoredDraggableState.j.getFloatValue(), true) : anchors.c(anchoredDraggableState.j.getFloatValue(), false);
                // Fall back to the current value when no anchor lies in that direction.
                return closest != null ? closest : value3;
            case 2:
                anchoredDraggableState = this.state;
                // fromOffset is the anchor offset of g's value, and the denominator below is the
                // distance to the anchor offset of i's value.
                float fromOffset = anchoredDraggableState.e().a(anchoredDraggableState.g.getValue());
                float abs = Math.abs(anchoredDraggableState.e().a(anchoredDraggableState.i.getValue()) - fromOffset);
                // A NaN or near-zero distance returns 1.0 at once, which also keeps the division
                // below from using a zero or NaN divisor.
                if (Float.isNaN(abs) || abs <= 1.0E-6f) {
                    return Float.valueOf(1.0f);
                }
                float fraction = (anchoredDraggableState.g() - fromOffset) / (anchoredDraggableState.e().a(anchoredDraggableState.i.getValue()) - fromOffset);
                // Example: fromOffset 0, i's anchor at 200 and g() at 50 give 0.25. Values under
                // 1e-6 snap to 0 and values over 0.999999 snap to 1, so g() at 210 gives 1 and g()
                // at -10 gives 0.
                return Float.valueOf(fraction < 1.0E-6f ? 0.0f : fraction > 0.999999f ? 1.0f : fraction);
            case 3:
                return this.state.e();
            default:
                // Every id outside 0 to 3 lands here.
                AnchoredDraggableState anchoredDraggableState2 = this.state;
                return new Pair(anchoredDraggableState2.e(), anchoredDraggableState2.h.getValue());
        }
    }
}
