/*
 * A draw callback that converts strokeWidth with DrawScope.q1 and passes color, two packed offsets
 * and that converted width to DrawScope.o1. The offsets run from x 0 to the x taken from the high
 * 32 bits of drawScope.e(), both at y equal to half the converted stroke.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawCircleLambda implements Function1 {
    public final float strokeWidth;
    public final long color;

    public DrawCircleLambda(long j, float f) {
        this.strokeWidth = f;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float strokeWidth = this.strokeWidth;
        float strokePx = drawScope.q1(strokeWidth);
        float startY = drawScope.q1(strokeWidth) / 2.0f;
        // Line along the top edge, inset by half the stroke width
        long start = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(startY) & 0xffffffffL);
        float width = Float.intBitsToFloat((int) (drawScope.e() >> 32));
        float endY = drawScope.q1(strokeWidth) / 2.0f;
        long endX = Float.floatToRawIntBits(width);
        // Each long packs x as float bits in the high 32 bits and y in the low 32. Masking y with
        // 0xffffffffL keeps its sign extension from overwriting x.
        long end = (Float.floatToRawIntBits(endY) & 0xffffffffL) | (endX << 32);
        DrawScope.o1(drawScope, this.color, start, end, strokePx, 496);
        return Unit.INSTANCE;
    }
}
