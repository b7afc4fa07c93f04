/*
 * Function1 bound to a PagerState that does one of two jobs, chosen by the variant. Variant 0
 * consumes a scroll delta. It keeps the sub-unit remainder in the state's i field between calls
 * and clamps the new whole-unit position between h and g. It then either shifts the last measure
 * result in place or adds the step to a page-offset fraction and forces a remeasure. It returns
 * how much of the delta was used. Any other variant passes pagerState.e to a NestedPrefetchScope
 * between Snapshot.Companion calls, and the prior snapshot is handed back on every exit path.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator;
import androidx.compose.foundation.pager.PagerMeasureResult;
import androidx.compose.foundation.pager.PagerScrollPosition;
import androidx.compose.foundation.pager.PagerScrollPositionKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.layout.Remeasurement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class PagerScrollLambda implements Function1 {
    public final int variant;
    public final PagerState pagerState;

    public PagerScrollLambda(PagerState pagerState, int i) {
        this.variant = i;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue;
        int i = this.variant;
        PagerState pagerState = this.pagerState;
        PagerMeasureResult pagerMeasureResult = null;
        switch (i) {
            case 0:
                float floatValue2 = (Float) obj;
                long j = PagerScrollPositionKt.a(pagerState);
                // Adds the incoming delta to the remainder left from the previous call. For
                // example, a remainder of 0.3 plus a delta of 2.4 gives 2.7, which rounds to 3 and
                // leaves -0.3 for the next call.
                float f = pagerState.i + floatValue2;
                long c = MathKt.roundToLong(f);
                pagerState.i = f - ((float) c);
                // A delta under 1e-4 in magnitude changes only the stored remainder and is
                // returned as is, with no position change.
                if (!(Math.abs(floatValue2) < 1.0E-4f)) {
                    long j2 = j + c;
                    // Clamps the target into [h, g]. For example, current 100, step 3 and upper
                    // bound 101 give coerced 101, so the step actually applied is 1 and clamped is
                    // true.
                    long coerced = RangesKt.coerceIn(j2, pagerState.h, pagerState.g);
                    boolean clamped = j2 != coerced;
                    long j3 = coerced - j;
                    pagerState.j = (float) j3;
                    if (Math.abs(j3) != 0) {
                        pagerState.I.setValue(Boolean.valueOf(j3 > 0));
                        pagerState.J.setValue(Boolean.valueOf(j3 < 0));
                    }
                    PagerMeasureResult pagerMeasureResult2 = (PagerMeasureResult) pagerState.p.getValue();
                    // Tries to shift the current measure result by the opposite of the step. A
                    // null result sends control to the slower branch below.
                    PagerMeasureResult p = pagerMeasureResult2.p(-((int) j3));
                    // Use the shifted result only if the approach result can be shifted as well
                    if (p != null) {
                        PagerMeasureResult pagerMeasureResult3 = pagerState.b;
                        if (pagerMeasureResult3 != null) {
                            PagerMeasureResult shiftedApproach = pagerMeasureResult3.p(-((int) j3));
                            if (shiftedApproach != null) {
                                pagerState.b = shiftedApproach;
                                pagerMeasureResult = p;
                            }
                        } else {
                            pagerMeasureResult = p;
                        }
                    }
                    // The fast path applies the shifted result through h and passes E to
                    // ObservableScopeInvalidator.b, without forcing a remeasure.
                    if (pagerMeasureResult != null) {
                        pagerState.h(pagerMeasureResult, pagerState.a, true);
                        ObservableScopeInvalidator.b(pagerState.E);
                    } else {
                        PagerScrollPosition pagerScrollPosition = pagerState.d;
                        PagerState positionState = pagerScrollPosition.a;
                        // Converts the step into a fraction by dividing by q(). For example, a
                        // step of 30 with q() of 300 adds 0.1. When q() is 0 nothing is added,
                        // which avoids a division by zero.
                        float q = positionState.q() != 0 ? ((float) ((int) j3)) / ((float) positionState.q()) : 0.0f;
                        MutableFloatState mutableFloatState = pagerScrollPosition.c;
                        mutableFloatState.setFloatValue(mutableFloatState.getFloatValue() + q);
                        Remeasurement remeasurement = (Remeasurement) pagerState.A.getValue();
                        if (remeasurement != null) {
                            // When no Remeasurement is held, only the stored fraction changes
                            // here.
                            remeasurement.forceRemeasure();
                        }
                    }
                    // When clamping occurred, only the applied step is reported as used; otherwise
                    // the full delta is reported, fraction included. For example, a delta of 3.4
                    // clamped to a step of 1 returns 1.0.
                    if (clamped) {
                        floatValue = (float) j3;
                    } else {
                        floatValue = floatValue2;
                    }
                    return Float.valueOf(floatValue);
                }
                return Float.valueOf(floatValue2);
            default:
                NestedPrefetchScope nestedPrefetchScope = (NestedPrefetchScope) obj;
                Snapshot snapshot = Snapshot.Companion.a();
                Function1 function1 = null;
                if (snapshot != null) {
                    // snapshot.e() is kept alongside the snapshot so both can be passed back to
                    // Snapshot.Companion.e when the work ends.
                    function1 = snapshot.e();
                }
                Snapshot b = Snapshot.Companion.b(snapshot);
                try {
                    nestedPrefetchScope.a(pagerState.e);
                    Unit unit = Unit.INSTANCE;
                    Snapshot.Companion.e(snapshot, b, function1);
                    return unit;
                } catch (Throwable th) {
                    // The exception path runs the same restore call before rethrowing.
                    Snapshot.Companion.e(snapshot, b, function1);
                    throw th;
                }
        }
    }
}
