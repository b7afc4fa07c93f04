/*
 * Draws a horizontal line across the full width at half the height of the DrawScope size from e(),
 * with a stroke width equal to that height. When shadowScale is positive, it draws a second line
 * over the first in shadowColor, from x=0 to width*shadowScale. Both calls pass the color, two
 * packed points, the stroke width and 480 to DrawScope.o1.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 沿垂直中线绘制整宽的横线，shadowScale 大于 0 时再按比例绘制第二条横线
 */
public final class DrawBorderAction implements Function1 {
    public final long borderColor;
    public final float shadowScale;
    public final long shadowColor;

    public DrawBorderAction(float shadowScale, long borderColor, long shadowColor) {
        this.borderColor = borderColor;
        this.shadowScale = shadowScale;
        this.shadowColor = shadowColor;
    }

    @Override
    public final Object invoke(Object obj) {
        float width;
        float centerY;
        DrawScope drawScope = (DrawScope) obj;
        // The long from e() holds the width as float bits in its high 32 bits and the height in
        // its low 32 bits. For example, width 200 and height 10 give centerY 5 and strokeWidth 10.
        width = Float.intBitsToFloat((int) (drawScope.e() >> 32));
        centerY = Float.intBitsToFloat(((int) (drawScope.e() & 0xFFFFFFFFL))) / 2;
        // Points are packed with x in the high 32 bits and y in the low 32 bits, so begin is (0,
        // centerY) and end is (width, centerY).
        long begin = (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
        long end = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
        float strokeWidth = Float.intBitsToFloat((int) (drawScope.e() & 0xFFFFFFFFL));
        DrawScope.o1(drawScope, this.borderColor, begin, end, strokeWidth, 480);
        float shadowScale = this.shadowScale;
        // A scale of 0 or below, or NaN, skips the second line. A scale of 0.5 with width 200 ends
        // it at x=100.
        if (shadowScale > 0f) {
            long beginShadow = (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
            long endShadow = (long) Float.floatToRawIntBits(width * shadowScale) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
            float shadowStrokeWidth = Float.intBitsToFloat((int) (drawScope.e() & 0xFFFFFFFFL));
            DrawScope.o1(drawScope, this.shadowColor, beginShadow, endShadow, shadowStrokeWidth, 480);
        }
        return Unit.INSTANCE;
    }
}
