/*
 * Restart lambda that calls one of two composables again with arguments captured at construction.
 * The second constructor sets mode 0, which calls CardKt.a with a modifier, shape, colors,
 * elevation and content. The first sets mode 1, which calls FlowLayoutKt.b with a modifier, two
 * arrangements, an alignment, two ints and content. The three Object fields are slots whose types
 * depend on mode, so invoke casts them back by mode.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLayoutLambda implements Function2 {
    /**
     * 0 selects the card call; any other value selects the flow layout call.
     */
    public final int mode;
    public final Object elevationOrAlignment;
    public final Object colorsOrVertical;
    /**
     * In mode 0 these are flags, which are changed before the card call. In mode 1 they pass
     * unchanged as the fifth argument of FlowLayoutKt.b.
     */
    public final int changedBits;
    public final Object shapeOrHorizontal;
    /**
     * Passed as the last argument in mode 0 and as the sixth in mode 1.
     */
    public final int defaultBits;
    public final ComposableLambdaImpl content;
    public final Modifier modifier;

    public ComposableLayoutLambda(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical vertical2, int changedBits, int defaultBits, ComposableLambdaImpl content, int changedBits2) {
        this.mode = 1;
        this.modifier = modifier;
        this.shapeOrHorizontal = horizontal;
        this.colorsOrVertical = vertical;
        this.elevationOrAlignment = vertical2;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Shape shape = (Shape) this.shapeOrHorizontal;
                CardColors cardColors = (CardColors) this.colorsOrVertical;
                CardElevation cardElevation = (CardElevation) this.elevationOrAlignment;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored flags get bit 0 set before RecomposeScopeImplKt.a is applied; for
                // example, 6 becomes 7.
                int iA = RecomposeScopeImplKt.a(this.changedBits | 1);
                CardKt.a(this.modifier, shape, cardColors, cardElevation, this.content, composer, iA, this.defaultBits);
                return Unit.INSTANCE;
            default:
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) this.shapeOrHorizontal;
                Arrangement.Vertical vertical = (Arrangement.Vertical) this.colorsOrVertical;
                Alignment.Vertical vertical2 = (Alignment.Vertical) this.elevationOrAlignment;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Mode 1 passes a fixed constant here instead of any stored field.
                int iA2 = RecomposeScopeImplKt.a(1573297);
                FlowLayoutKt.b(this.modifier, horizontal, vertical, vertical2, this.changedBits, this.defaultBits, this.content, composer2, iA2);
                return Unit.INSTANCE;
        }
    }

    public ComposableLayoutLambda(Modifier modifier, Shape shape, CardColors cardColors, CardElevation cardElevation, ComposableLambdaImpl content, int changedBits, int defaultBits) {
        this.mode = 0;
        this.modifier = modifier;
        this.shapeOrHorizontal = shape;
        this.colorsOrVertical = cardColors;
        this.elevationOrAlignment = cardElevation;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
