package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawLambda implements Function1 {
    public final State offsetState;
    public final long trackColor;
    public final float baseAngle;
    public final State rotationState;
    public final float padding;
    public final long brushColor;
    public final int capMode;
    public final State sweepState;
    public final Stroke stroke;

    @Override
    public final Object invoke(Object object) {
        long brushColor = this.brushColor;
        Stroke stroke = this.stroke;
        long trackColor = this.trackColor;
        DrawScope scope = (DrawScope)object;
        CubicBezierEasing easing = ProgressIndicatorKt.a;
        // The rotation value is scaled to degrees, so 0.25 becomes 90.
        float f = ((Number)this.rotationState.getValue()).floatValue() * 360.0f;
        int capMode = this.capMode;
        float baseAngle = this.baseAngle;
        // Size is packed as width in the high 32 bits and height in the low 32 bits
        float f2 = (capMode != 0 && !(Float.intBitsToFloat((int)(scope.e() & 0xFFFFFFFFL)) > Float.intBitsToFloat((int)(scope.e() >> 32))) ? baseAngle + this.padding : baseAngle)
                / (float)(scope.V0(Float.intBitsToFloat((int)(scope.e() >> 32))) * Math.PI) * 360.0f;
        // f2 is a length in the same units as baseAngle and padding, turned into degrees by
        // dividing by PI times V0 of the packed high half and multiplying by 360. With a divisor
        // of 100 and a length of 10, f2 is 36. padding is added only when capMode is non-zero and
        // the low-half float is not greater than the high-half float.
        float offset = ((Number)this.offsetState.getValue()).floatValue();
        float f3 = ((Number)this.sweepState.getValue()).floatValue() + offset;
        long l = scope.J1();
        CanvasDrawScope$drawContext$1 drawContext = scope.u1();
        // The value from d() is captured before i() and handed back to restoreDrawContext in
        // finally. Whatever d(l, f3) applies therefore does not carry into later drawing, even if
        // an arc call throws.
        long l2 = drawContext.d();
        drawContext.a().i();
        try {
            drawContext.a.d(l, f3);
            // Taking min(f, f2) keeps the gap from exceeding the rotation itself. With f = 90 and
            // f2 = 36, this arc starts at 126 and sweeps 198, ending at 324. That leaves 36-degree
            // gaps on each side of the 0-to-90 arc drawn next in trackColor.
            ProgressIndicatorKt.b(scope, Math.min(f, f2) + f, 360.0f - f - Math.min(f, f2) * 2.0f, brushColor, stroke);
            ProgressIndicatorKt.b(scope, 0.0f, f, trackColor, stroke);
        } finally {
            DrawScopeHelpers.restoreDrawContext(drawContext, l2);
        }
        return Unit.INSTANCE;
    }

    public CircularProgressDrawLambda(InfiniteTransition.TransitionAnimationState transitionAnimationState, int n2, float f, float f2, InfiniteTransition.TransitionAnimationState transitionAnimationState2, InfiniteTransition.TransitionAnimationState transitionAnimationState3, long l, Stroke stroke, long l2) {
        this.rotationState = transitionAnimationState;
        this.capMode = n2;
        this.baseAngle = f;
        this.padding = f2;
        this.offsetState = transitionAnimationState2;
        this.sweepState = transitionAnimationState3;
        this.brushColor = l;
        this.stroke = stroke;
        this.trackColor = l2;
    }
}
