/*
 * Holds every argument of one text call and replays it: invoking with a Composer and an Integer
 * passes the stored text, modifier, style, layout callback, overflow, wrap and line settings,
 * color and defaults to BasicTextKt.a along with that composer. The Integer's value is never used;
 * the stored changed flags are used instead.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final ColorProducer color;
    public final int changed;
    public final int defaults;

    public BasicTextLambda(
            String str,
            Modifier modifier,
            TextStyle textStyle,
            Function1 function,
            int n2,
            boolean bl,
            int n3,
            int n4,
            ColorProducer colorProducer,
            int n5,
            int n6) {
        this.text = str;
        this.modifier = modifier;
        this.style = textStyle;
        this.onTextLayout = function;
        this.overflow = n2;
        this.softWrap = bl;
        this.maxLines = n3;
        this.minLines = n4;
        this.color = colorProducer;
        this.changed = n5;
        this.defaults = n6;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // The low bit of the stored flags is forced on before RecomposeScopeImplKt.a, so changed 0
        // becomes 1, 6 becomes 7 and 5 stays 5.
        int n = RecomposeScopeImplKt.a(this.changed | 1);
        // The composer and the derived flags sit between color and defaults in this argument list,
        // not in field order.
        BasicTextKt.a(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, this.color, composer, n, this.defaults);
        return Unit.INSTANCE;
    }
}
