/*
 * Composed modifier factory that limits a text field's height to between minLines and maxLines
 * lines of the captured style. It measures one line and two lines of sample text and treats the
 * difference as the height of each extra line. It then turns the resulting pixel heights into a
 * height range in dp. Each intermediate value is kept in a Composer slot and recomputed only when
 * its inputs change.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.HeightInLinesModifierKt;
import androidx.compose.foundation.text.TextFieldDelegateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function3;

public final class TextLinesHeightModifier implements Function3 {
    public final int $maxLines;
    public final int $minLines;
    public final TextStyle $textStyle;

    public TextLinesHeightModifier(int i, int i2, TextStyle textStyle) {
        this.$minLines = i;
        this.$maxLines = i2;
        this.$textStyle = textStyle;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        // composer.K is paired with composer.C on both return paths below, so any new early return
        // must also call C first.
        composer.K(408240218);
        int minLines = this.$minLines;
        int maxLines = this.$maxLines;
        // The bounds are passed to HeightInLinesModifierKt.a before any work is done. With the
        // defaults, 1 and Integer.MAX_VALUE, the plain Modifier is returned and nothing is
        // measured.
        HeightInLinesModifierKt.a(minLines, maxLines);
        Modifier.Companion companion = Modifier.Companion.a;
        if (minLines == 1 && maxLines == Integer.MAX_VALUE) {
            composer.C();
            return companion;
        }
        Density density = (Density) composer.v(CompositionLocalsKt.h);
        FontFamily.Resolver resolver = (FontFamily.Resolver) composer.v(CompositionLocalsKt.k);
        LayoutDirection layoutDirection = (LayoutDirection) composer.v(CompositionLocalsKt.n);
        TextStyle textStyle = this.$textStyle;
        // Each cached value follows the same pattern. The inputs are compared, and the next slot
        // is read with g. The value is recomputed and stored with D if an input changed or the
        // slot equals Composer.Companion.a. The slots must therefore be read in this fixed order
        // on every composition.
        boolean styleChanged = composer.J(textStyle) | composer.i(layoutDirection.ordinal());
        Object resolvedStyle = composer.g();
        Object empty = Composer.Companion.a;
        if (styleChanged || resolvedStyle == empty) {
            resolvedStyle = TextStyleKt.a(textStyle, layoutDirection);
            composer.D(resolvedStyle);
        }
        TextStyle resolvedTextStyle = (TextStyle) resolvedStyle;
        boolean fontChanged = composer.J(resolver) | composer.J(resolvedTextStyle);
        Object typefaceState = composer.g();
        if (fontChanged || typefaceState == empty) {
            SpanStyle spanStyle = resolvedTextStyle.a;
            FontFamily fontFamily = spanStyle.f;
            FontWeight fontWeight = spanStyle.c;
            // Missing attributes fall back: no weight uses FontWeight.f, no style uses 0, and no
            // synthesis uses 65535.
            if (fontWeight == null) {
                fontWeight = FontWeight.f;
            }
            FontStyle fontStyle = spanStyle.d;
            int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
            FontSynthesis fontSynthesis = spanStyle.e;
            typefaceState = resolver.a(fontFamily, fontWeight, fontStyleValue, fontSynthesis != null ? fontSynthesis.a : 65535);
            composer.D(typefaceState);
        }
        State state = (State) typefaceState;
        Object value = state.getValue();
        // Reading the resolved typeface from state ties both measurements to font loading, so a
        // typeface change also invalidates them.
        boolean oneLineChanged = composer.J(density) | composer.J(resolver) | composer.J(textStyle) | composer.i(layoutDirection.ordinal()) | composer.J(value);
        Object oneLineHeight = composer.g();
        if (oneLineChanged || oneLineHeight == empty) {
            // Only the low 32 bits of the long returned by TextFieldDelegateKt.a are kept as an
            // int.
            oneLineHeight = Integer.valueOf((int) (TextFieldDelegateKt.a(resolvedTextStyle, density, resolver, TextFieldDelegateKt.a, 1) & 4294967295L));
            composer.D(oneLineHeight);
        }
        int firstLineHeight = ((Number) oneLineHeight).intValue();
        Object value2 = state.getValue();
        boolean twoLinesChanged = composer.J(density) | composer.J(resolver) | composer.J(textStyle) | composer.i(layoutDirection.ordinal()) | composer.J(value2);
        Object twoLinesHeight = composer.g();
        if (twoLinesChanged || twoLinesHeight == empty) {
            String str = TextFieldDelegateKt.a;
            // The second measurement joins the sample string to itself with a newline, so it spans
            // two lines.
            twoLinesHeight = Integer.valueOf((int) (TextFieldDelegateKt.a(resolvedTextStyle, density, resolver, str + "\n" + str, 2) & 4294967295L));
            composer.D(twoLinesHeight);
        }
        // For example, one line of 20 px and two lines of 46 px give a lineHeight of 26. Then
        // minLines 3 yields 20 + 2×26 = 72 px, and maxLines 5 yields 20 + 4×26 = 124 px.
        int lineHeight = ((Number) twoLinesHeight).intValue() - firstLineHeight;
        // A bound left at its default becomes null, and then Float.NaN, which SizeKt.f receives
        // for that side. Pixel values are converted through density.S0.
        Integer minHeightPx = minLines == 1 ? null : Integer.valueOf(((minLines - 1) * lineHeight) + firstLineHeight);
        Integer maxHeightPx = maxLines == Integer.MAX_VALUE ? null : Integer.valueOf(((maxLines - 1) * lineHeight) + firstLineHeight);
        float minHeight = minHeightPx != null ? density.S0(minHeightPx.intValue()) : Float.NaN;
        float maxHeight = maxHeightPx != null ? density.S0(maxHeightPx.intValue()) : Float.NaN;
        Modifier.Companion companion2 = Modifier.Companion.a;
        Modifier heightModifier = SizeKt.f(companion2, minHeight, maxHeight);
        composer.C();
        return heightModifier;
    }
}
