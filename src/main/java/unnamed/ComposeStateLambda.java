/*
 * Packs three unrelated Compose callbacks behind one Function1, and the constructor used fixes
 * which branch invoke runs. Mode 0 builds the drag anchors of a modal bottom sheet from the offset
 * f and a packed IntSize, and asks the sheet state whether to skip the half-open stop. Mode 1
 * writes a progress-bar range into a semantics receiver after clamping the value into that range.
 * The default branch takes a frame time as a long, records the transition's start on the first
 * frame and passes the play time, scaled by f, to the transition.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.internal.DraggableAnchorsConfig;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;

public final class ComposeStateLambda implements Function1 {

    /**
     * Picks the branch in invoke: 0 comes from the sheet constructor, 1 from the range constructor
     * and 2 from the transition constructor, which the default branch handles.
     */
    public final int mode;
    public final float value;
    public final Object target;
    /**
     * Only mode 0 reads this, and only the sheet constructor sets it, so it stays null for the
     * other two.
     */
    public SheetState sheetState;

    public ComposeStateLambda(float f, IntSize intSize, SheetState sheetState) {
        this.mode = 0;
        this.value = f;
        this.target = intSize;
        this.sheetState = sheetState;
    }

    public ComposeStateLambda(float f, ClosedFloatingPointRange closedFloatingPointRange) {
        this.mode = 1;
        this.value = f;
        this.target = closedFloatingPointRange;
    }

    public ComposeStateLambda(Transition transition, float f) {
        this.mode = 2;
        this.target = transition;
        this.value = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        boolean z = true;
        Object captured = this.target;
        Unit unit = Unit.INSTANCE;
        float f = this.value;
        switch (i) {
            case 0:
                IntSize intSize = (IntSize) captured;
                DraggableAnchorsConfig draggableAnchorsConfig = (DraggableAnchorsConfig) obj;
                int ignored = ModalBottomSheetKt.b;
                // Mode 0 always places Hidden at the full offset f, so the sheet can always be
                // dragged fully out of view.
                draggableAnchorsConfig.a(SheetValue.Hidden, f);
                // The low 32 bits of the packed IntSize hold the height. PartiallyExpanded is
                // added only when the height exceeds half of f and the sheet state does not skip
                // it. With f = 1000 and height 600, the anchors are Hidden 1000, PartiallyExpanded
                // 500 and Expanded 400.
                if (((int) (intSize.a & 4294967295L)) > f / 2.0f && !this.sheetState.getSkipPartiallyExpanded$material3()) {
                    draggableAnchorsConfig.a(SheetValue.PartiallyExpanded, f / 2.0f);
                }
                int height = (int) (intSize.a & 4294967295L);
                // A zero height adds no Expanded anchor, and for a non-negative f it adds no
                // PartiallyExpanded anchor either, since 0 is not above f / 2.
                if (height != 0) {
                    // The offset is clamped at 0 for a sheet taller than f: with f = 1000 and
                    // height 1200, Expanded sits at 0.
                    draggableAnchorsConfig.a(SheetValue.Expanded, Math.max(0.0f, f - height));
                }
                return unit;
            case 1:
                ClosedFloatingPointRange closedFloatingPointRange = (ClosedFloatingPointRange) captured;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                // The value is clamped before the range info is built: 1.5 in the range 0..1 is
                // stored as 1.0, and the same range is passed as the bounds.
                ProgressBarRangeInfo progressBarRangeInfo = new ProgressBarRangeInfo(((Number) RangesKt.coerceIn(this.value, closedFloatingPointRange)).floatValue(), closedFloatingPointRange);
                KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
                SemanticsPropertyKey semanticsPropertyKey = SemanticsProperties.c;
                KProperty kProperty = SemanticsPropertiesKt.a[1];
                semanticsPropertyReceiver.b(semanticsPropertyKey, progressBarRangeInfo);
                return unit;
            default:
                long longValue = ((Number) obj).longValue();
                Transition transition = (Transition) captured;
                if (!transition.f()) {
                    MutableLongState startTimeState = transition.g;
                    // Long.MIN_VALUE means no start has been recorded yet. The first frame's time
                    // is stored as the start, so that frame's elapsed time is 0 and later frames
                    // are measured from it.
                    if (startTimeState.getLongValue() == Long.MIN_VALUE) {
                        startTimeState.setLongValue(longValue);
                        transition.a.a.setValue(Boolean.TRUE);
                    }
                    MutableLongState playStartState = transition.g;
                    long playTime = longValue - playStartState.getLongValue();
                    // A nonzero f divides the elapsed time and rounds it to a long: with f = 2, an
                    // elapsed 1000 becomes 500. With f = 0 the raw elapsed time passes through
                    // unscaled.
                    if (f != 0.0f) {
                        playTime = MathKt.roundToLong((double) playTime / f);
                    }
                    if (transition.b == null) {
                        transition.f.setLongValue(playTime);
                    }
                    if (f != 0.0f) {
                        z = false;
                    }
                    // The flag passed here is true only when f is 0.
                    transition.g(playTime, z);
                }
                return unit;
        }
    }
}
