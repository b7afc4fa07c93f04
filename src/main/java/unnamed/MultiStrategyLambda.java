/*
 * Holds four unrelated Function3 bodies selected by kind, each working on the two stored values
 * content and extra. Kind 0 is a measure block that reads a carousel Strategy from a supplier.
 * Kind 1 composes a context menu from a builder lambda and its colors. Kind 2 picks a pager snap
 * target from a fling velocity and two candidate offsets. The remaining kind resolves a
 * SpanStyle's font into a Typeface and applies it as a span over a character range.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.PagerSnapLayoutInfoProviderKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl;
import androidx.compose.material3.carousel.Strategy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MultiStrategyLambda implements Function3 {
    // Selects which lambda body runs.
    public final int kind;
    /**
     * content and extra change type with kind: a Strategy supplier and shape, a menu builder and
     * colors, a PagerState and layout direction, or a Spannable and font resolver.
     */
    public final Object content;
    public final Object extra;

    /**
     * Builds kind 0 and keeps only function0 and shape.
     */
    public MultiStrategyLambda(Function0 function0, int i, CarouselItemDrawInfoImpl carouselItemDrawInfoImpl, Shape shape) {
        this.kind = 0;
        this.content = function0;
        this.extra = shape;
    }

    /**
     * The general constructor; the caller is responsible for pairing kind with the matching
     * content and extra types.
     */
    public MultiStrategyLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.content = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.kind;
        kotlin.Unit element = kotlin.Unit.INSTANCE;
        Object content = this.extra;
        int sign = 0;
        Object obj = this.content;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) obj;
                MeasureScope measureScope = (MeasureScope) p1;
                Measurable measurable = (Measurable) p2;
                Constraints constraints = (Constraints) p3;
                // The supplier is called on every measure pass; if the returned Strategy has h set
                // the method throws, otherwise the result comes from MeasureScope.l1 with 0, 0 and
                // a PlacementBlockLambda(29).
                if (((Strategy) function0.invoke()).h) {
                    throw null;
                }
                return MeasureScope.l1(measureScope, 0, 0, new PlacementBlockLambda(29));
            case 1:
                Function1 function1 = (Function1) obj;
                ContextMenuColors contextMenuColors = (ContextMenuColors) content;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Number) p3).intValue();
                ContextMenuColors contextMenuColors2 = ContextMenuUiKt.a;
                // Uses bits 1 and 17 of the changed value; when composer.B returns false, the menu
                // is skipped through composer.u().
                if (composer.B(intValue & 1, (intValue & 17) != 16)) {
                    Object lambda = composer.g();
                    // The scope is created only when composer.g() returns the Composer.Companion.a
                    // marker; otherwise the stored scope is used again.
                    if (lambda == Composer.Companion.a) {
                        lambda = new ContextMenuScope();
                        composer.D(lambda);
                    }
                    ContextMenuScope contextMenuScope = (ContextMenuScope) lambda;
                    // The stored scope's list is cleared before function1 refills it, so entries
                    // from an earlier pass are not shown twice.
                    contextMenuScope.a.clear();
                    function1.invoke(contextMenuScope);
                    contextMenuScope.a(contextMenuColors, composer, 0);
                } else {
                    composer.u();
                }
                return element;
            case 2:
                PagerState pagerState = (PagerState) obj;
                LayoutDirection layoutDirection = (LayoutDirection) content;
                // p1 is the velocity and p2 and p3 are the two candidate offsets; the method
                // returns one of them as a boxed Float.
                float floatValue = ((Number) p1).floatValue();
                float floatValue2 = ((Number) p2).floatValue();
                float floatValue3 = ((Number) p3).floatValue();
                boolean b = PagerSnapLayoutInfoProviderKt.b(pagerState, floatValue);
                // For horizontal pagers outside left-to-right layout, the direction flag from
                // PagerSnapLayoutInfoProviderKt.b is inverted.
                if (pagerState.n().a() != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                    if (!b) {
                        b = true;
                    } else {
                        b = false;
                    }
                }
                int j = pagerState.n().j();
                float offset;
                // A zero from pagerState.n().j() gives an offset of 0 instead of a division by
                // zero.
                if (j == 0) {
                    offset = 0.0F;
                } else {
                    offset = PagerSnapLayoutInfoProviderKt.a(pagerState) / j;
                }
                // The int cast truncates toward zero, so the fraction keeps the offset's sign: 2.7
                // gives 0.7, and -1.3 gives -0.3.
                float f2 = offset - ((int) offset);
                Density density = pagerState.q;
                // A velocity whose magnitude is below density.q1(400) leaves sign at 0; otherwise
                // sign becomes 1 for positive and 2 for negative or zero velocity.
                if (!(Math.abs(floatValue) < density.q1(400.0F))) {
                    if (floatValue > 0.0F) {
                        sign = 1;
                    } else {
                        sign = 2;
                    }
                }
                if (sign == 0) {
                    // On a slow fling past the halfway mark, such as a fraction of 0.7, the
                    // direction flag alone decides, taking p3 when it is true.
                    if (Math.abs(f2) > 0.5f) {
                        if (b) {
                            floatValue2 = floatValue3;
                        }
                    } else {
                        float abs = Math.abs(offset);
                        Density density2 = pagerState.q;
                        Density density3 = PagerStateKt.a;
                        // Below the halfway mark, an offset at least min(density.q1(56),
                        // p()/2)/p() away picks p3 only when the flag is false; a smaller offset
                        // falls through to the nearer-candidate test.
                        if (abs >= Math.abs(Math.min(density2.q1(56.0F), pagerState.p() / 2.0f) / pagerState.p())) {
                            if (!b) {
                                floatValue2 = floatValue3;
                            }
                        } else if (!(Math.abs(floatValue2) < Math.abs(floatValue3))) {
                            floatValue2 = floatValue3;
                        }
                    }
                } else if (sign != 1) {
                    if (sign != 2) {
                        floatValue2 = 0.0f;
                    }
                } else {
                    floatValue2 = floatValue3;
                }
                return Float.valueOf(floatValue2);
            default:
                Spannable spannable = (Spannable) obj;
                androidx.compose.ui.text.platform.a aVar = (androidx.compose.ui.text.platform.a) content;
                SpanStyle spanStyle = (SpanStyle) p1;
                int intValue2 = ((Number) p2).intValue();
                int intValue3 = ((Number) p3).intValue();
                // The default kind resolves the span's font with fallbacks for unset fields, then
                // applies the result over [p2, p3).
                FontFamily fontFamily = spanStyle.f;
                FontWeight fontWeight = spanStyle.c;
                // A null weight falls back to FontWeight.f, and a null style falls back to the
                // value 0.
                if (fontWeight == null) {
                    fontWeight = FontWeight.f;
                }
                FontStyle fontStyle = spanStyle.d;
                int fontStyleValue;
                if (fontStyle != null) {
                    fontStyleValue = fontStyle.a;
                } else {
                    fontStyleValue = 0;
                }
                FontStyle fontStyle2 = new FontStyle(fontStyleValue);
                FontSynthesis fontSynthesis = spanStyle.e;
                int fontSynthesisValue;
                if (fontSynthesis != null) {
                    fontSynthesisValue = fontSynthesis.a;
                } else {
                    // A null synthesis is replaced by the value 65535 before resolution.
                    fontSynthesisValue = 65535;
                }
                // The resolver's result is cast to Typeface, so the resolver must return an
                // android.graphics.Typeface.
                Typeface typeface = (Typeface) aVar.n(fontFamily, fontWeight, fontStyle2, new FontSynthesis(fontSynthesisValue));
                // The span covers p2 through p3 with flag 33, and a new TypefaceSpan is created
                // for every call.
                spannable.setSpan(new TypefaceSpan(typeface), intValue2, intValue3, 33);
                return element;
        }
    }
}
