/*
 * Draw callback that paints a solid-color brush over a fixed rectangle, given as packed offset and
 * size values, in the captured draw style.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrushDrawLambda implements Function1 {
    public final Brush brush;
    public final DrawStyle style;
    public final long topLeft;
    public final long size;

    /**
     * Only a SolidColor is accepted here, though it is stored and drawn through the wider Brush
     * type.
     */
    public BrushDrawLambda(SolidColor solidColor, long topLeft, long size, DrawStyle drawStyle) {
        this.brush = solidColor;
        this.topLeft = topLeft;
        this.size = size;
        this.style = drawStyle;
    }

    @Override
    public final Object invoke(Object drawScope) {
        ((ContentDrawScope) drawScope).d2();
        // The receiver is cast to ContentDrawScope, so this lambda may only be handed such a
        // scope, or it throws ClassCastException.
        DrawScope.c1((ContentDrawScope) drawScope, this.brush, this.topLeft, this.size, 0.0f, this.style, null, 0, 104);
        return Unit.INSTANCE;
    }

}
