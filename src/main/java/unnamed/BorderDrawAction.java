/*
 * Draws a border after a node's content: invoke first calls d2 on the content scope, then chooses
 * one of three calls to DrawScope.a2 from controlSize and the stored packed values. All inputs are
 * fixed at construction, so every draw uses the same brush, sizes and stroke.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BorderDrawAction implements Function1 {
    public final Brush borderRadius;
    public final long borderWidth;
    public final float color;
    public final boolean controlSize;
    public final float cornerRadii;
    public final long offset;
    public final long size;
    public final Stroke stroke;

    public BorderDrawAction(boolean z, SolidColor solidColor, long j, float f, float f2, long j2, long j3, Stroke stroke) {
        this.controlSize = z;
        this.borderRadius = solidColor;
        this.borderWidth = j;
        this.color = f;
        this.cornerRadii = f2;
        this.offset = j2;
        this.size = j3;
        this.stroke = stroke;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
        contentDrawScope.d2();
        boolean z = this.controlSize;
        long j = this.borderWidth;
        // When controlSize is true, borderWidth goes to a2 directly and nothing else is checked.
        if (z) {
            DrawScope.a2(contentDrawScope, this.borderRadius, 0L, 0L, j, 0.0f, null, null, 0, 246);
        } else {
            // The high 32 bits of borderWidth hold a float, which is compared against the float
            // stored in color.
            float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
            float f = this.color;
            if (intBitsToFloat < f) {
                long e = contentDrawScope.e();
                float intBitsToFloat2 = Float.intBitsToFloat((int) (e >> 32));
                float f2 = this.cornerRadii;
                // The limits are the width and height packed in e(), each less cornerRadii; a 100
                // by 50 size with cornerRadii 3 gives 3, 3, 97 and 47.
                float f3 = intBitsToFloat2 - f2;
                float intBitsToFloat3 = Float.intBitsToFloat((int) (contentDrawScope.e() & 4294967295L)) - f2;
                CanvasDrawScope$drawContext$1 u1 = contentDrawScope.u1();
                // The value from d() is saved before i() so the finally block can hand it back to
                // restoreDrawContext, which runs even when the drawing inside throws.
                long d = u1.d();
                u1.a().i();
                try {
                    u1.a.b(f2, f2, f3, intBitsToFloat3, 0);
                    DrawScope.a2(contentDrawScope, this.borderRadius, 0L, 0L, this.borderWidth, 0.0f, null, null, 0, 246);
                } finally {
                    ComposeHelpers.restoreDrawContext(u1, d);
                }
            } else {
                // Otherwise BorderKt.a combines borderWidth with color, and this call also uses
                // offset, size and stroke, with 208 instead of 246 as the last argument.
                long a = BorderKt.a(j, f);
                DrawScope.a2(contentDrawScope, this.borderRadius, this.offset, this.size, a, 0.0f, this.stroke, null, 0, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
