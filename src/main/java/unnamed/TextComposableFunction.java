/*
 * Re-runs the material3 TextKt.b composable with the text, styling and flags captured at
 * construction, so Compose can call it again on recomposition. The Composer comes in as the first
 * argument, and the second is read as a Number and not used. The first change-flag word gets bit 0
 * forced on, the second is passed through RecomposeScopeImplKt.a unchanged, and defaults is passed
 * raw.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposableFunction implements Function2 {
    /**
     * Fields keep the TextKt.b arguments unchanged and in call order.
     */
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final FontWeight fontWeight;
    public final long letterSpacing;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final TextStyle style;
    /**
     * changed and changed2 are change-flag words; only changed gets bit 0 set on the call.
     */
    public final int changed;
    public final int changed2;
    /**
     * Unlike the change flags, defaults is passed straight to TextKt.b without going through
     * RecomposeScopeImplKt.a.
     */
    public final int defaults;

    public TextComposableFunction(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, int changed, int changed2, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number or the cast throws; its value is ignored.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A stored changed of 2 is sent as 3, while changed2 and defaults keep their stored
        // values.
        TextKt.b(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.letterSpacing, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.style, composer, RecomposeScopeImplKt.a(this.changed | 1), RecomposeScopeImplKt.a(this.changed2), this.defaults);
        return Unit.INSTANCE;
    }
}
