/*
 * Converts Compose value types (Dp, DpOffset, Size, Offset, IntOffset, IntSize, Rect) to and from
 * animation vectors, reads fields from ViewInfo and WindowInsetsHolder, sets a semantics property,
 * or returns a WindowMetricsCalculator, all behind one Function1. The type fixed at construction
 * picks the branch that invoke runs. The int constructor takes any type; the DragAndDropTargetNode
 * constructor always picks the default branch. Each branch casts its argument to the class it
 * expects, so an argument of another class throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.foundation.draganddrop.DragAndDropTargetNode;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.tooling.ViewInfo;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.window.layout.WindowMetricsCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/** Shared single-argument function; {@code type} selects the conversion or accessor. */
public final class ConverterFunction implements Function1 {

    /**
     * Values 0 through 24 have their own case; any other value runs the default branch.
     */
    public final int type;

    /**
     * The node argument is not stored; 25 has no case of its own, so invoke runs the default
     * branch.
     */
    public ConverterFunction(DragAndDropTargetNode dragAndDropTargetNode) {
        this.type = 25;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The int cast truncates toward zero, so 2.7f gives 2 and -2.7f gives -2.
                return Integer.valueOf((int) ((AnimationVector1D) obj).a);
            case 1:
                Dp dp = (Dp) obj;
                return new AnimationVector1D(dp.a);
            case 2:
                return new Dp(((AnimationVector1D) obj).a);
            case 3:
                // packed values hold x in the high and y in the low 32 bits
                DpOffset dpOffset = (DpOffset) obj;
                // DpOffset, Size and Offset pack raw IEEE float bits as x high and y low; for x =
                // 1.0f and y = 2.0f the long is 0x3F800000_40000000.
                return new AnimationVector2D(Float.intBitsToFloat((int) (dpOffset.a >> 32)), Float.intBitsToFloat((int) (dpOffset.a & 4294967295L)));
            case 4:
                AnimationVector2D animationVector2D = (AnimationVector2D) obj;
                long x = Float.floatToRawIntBits(animationVector2D.a);
                // The y bits are masked to 32 bits because a negative y has a negative raw int;
                // -1.0f is 0xBF800000, which would sign-extend and fill the high half, overwriting
                // x.
                long packed = Float.floatToRawIntBits(animationVector2D.b) & 4294967295L | x << 32;
                return new DpOffset(packed);
            case 5:
                Size size = (Size) obj;
                // Uses the same x-high, y-low float packing as cases 3 and 4, read back the same
                // way.
                return new AnimationVector2D(Float.intBitsToFloat((int) (size.a >> 32)), Float.intBitsToFloat((int) (size.a & 4294967295L)));
            case 6:
                AnimationVector2D animationVector2D2 = (AnimationVector2D) obj;
                long width = Float.floatToRawIntBits(animationVector2D2.a);
                // Packs width high and height low exactly as case 4 does for DpOffset.
                long packed2 = Float.floatToRawIntBits(animationVector2D2.b) & 4294967295L | width << 32;
                return new Size(packed2);
            case 7:
                Offset offset = (Offset) obj;
                // Offset shares the float packing, so this mirrors case 3.
                return new AnimationVector2D(Float.intBitsToFloat((int) (offset.a >> 32)), Float.intBitsToFloat((int) (offset.a & 4294967295L)));
            case 8:
                AnimationVector2D animationVector2D3 = (AnimationVector2D) obj;
                long x2 = Float.floatToRawIntBits(animationVector2D3.a);
                // Same packing as cases 4 and 6, producing an Offset.
                long packed3 = Float.floatToRawIntBits(animationVector2D3.b) & 4294967295L | x2 << 32;
                return new Offset(packed3);
            case 9:
                long intOffset = ((IntOffset) obj).a;
                // IntOffset packs plain ints rather than float bits; the signed shift keeps a
                // negative x, so x = -3, y = 5 gives the vector (-3.0, 5.0).
                return new AnimationVector2D((int) (intOffset >> 32), (int) (intOffset & 4294967295L));
            case 10:
                AnimationVector2D animationVector2D4 = (AnimationVector2D) obj;
                int roundX = Math.round(animationVector2D4.a);
                // Math.round rounds halves upward, so 1.5 gives 2 and -1.5 gives -1 before
                // packing; the mask keeps a negative y from filling the x half.
                long packed4 = Math.round(animationVector2D4.b) & 4294967295L | (long) roundX << 32;
                return new IntOffset(packed4);
            case 11:
                long intSize = ((IntSize) obj).a;
                return new AnimationVector2D((int) (intSize >> 32), (int) (intSize & 4294967295L));
            // Example: a vector of (-0.6, 10.4) rounds to (-1, 10) and is clamped to the size (0,
            // 10).
            case 12:
                // sizes are clamped to be non-negative
                AnimationVector2D animationVector2D5 = (AnimationVector2D) obj;
                int roundWidth = Math.round(animationVector2D5.a);
                int clampedWidth = roundWidth < 0 ? 0 : roundWidth;
                int roundHeight = Math.round(animationVector2D5.b);
                int clampedHeight = roundHeight >= 0 ? roundHeight : 0;
                return new IntSize((long) clampedWidth << 32 | 4294967295L & clampedHeight);
            case 13:
                Rect rect = (Rect) obj;
                // The four Rect edges map to vector components a through d in order, and case 14
                // maps them back the same way.
                return new AnimationVector4D(rect.a, rect.b, rect.c, rect.d);
            case 14:
                AnimationVector4D animationVector4D = (AnimationVector4D) obj;
                return new Rect(animationVector4D.a, animationVector4D.b, animationVector4D.c, animationVector4D.d);
            case 15:
                // Unlike case 0, the float is returned unrounded.
                return Float.valueOf(((AnimationVector1D) obj).a);
            case 16:
                ViewInfo viewInfo = (ViewInfo) obj;
                // Returns TRUE for every ViewInfo, whatever its contents.
                return Boolean.TRUE;
            case 17:
                return Integer.valueOf(((ViewInfo) obj).a);
            case 18:
                return Integer.valueOf(((ViewInfo) obj).b);
            case 19:
                // Gives the number of elements in the list returned by a().
                return Integer.valueOf(((ViewInfo) obj).a().size());
            case 20:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
                SemanticsPropertyKey semanticsPropertyKey = SemanticsProperties.x;
                final Unit unit = Unit.INSTANCE;
                // Stores Unit under key x on the receiver, then returns that same Unit.
                semanticsPropertyReceiver.b(semanticsPropertyKey, unit);
                return unit;
            case 21:
                // Cases 21 to 23 each return one stored field of the holder unchanged.
                return ((WindowInsetsHolder) obj).c;
            case 22:
                return ((WindowInsetsHolder) obj).e;
            case 23:
                return ((WindowInsetsHolder) obj).f;
            case 24:
                WindowMetricsCalculator windowMetricsCalculator = (WindowMetricsCalculator) obj;
                WindowMetricsCalculator.Companion companion = WindowMetricsCalculator.Companion.a;
                // Returns its argument unchanged; the companion read has no effect on the result.
                return windowMetricsCalculator;
            default:
                final DragAndDropEvent dragAndDropEvent = (DragAndDropEvent) obj;
                throw null;
        }
    }

    public ConverterFunction(int i) {
        this.type = i;
    }
}
