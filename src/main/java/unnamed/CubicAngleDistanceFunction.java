/*
 * Scores a parameter of a Cubic for a FindMinimumFunction search. The point from cubic.c(input),
 * offset by the measurer's a and b, goes through Utils.a, is compared with targetAngle via Utils.d
 * and Utils.c, and the absolute gap to tolerance is returned.
 */
package unnamed;

import androidx.graphics.shapes.AngleMeasurer;
import androidx.graphics.shapes.Cubic;
import androidx.graphics.shapes.FindMinimumFunction;
import androidx.graphics.shapes.PointKt;
import androidx.graphics.shapes.Utils;

public final class CubicAngleDistanceFunction implements FindMinimumFunction {

    public final Cubic cubic;
    public final AngleMeasurer angleMeasurer;
    public final float targetAngle;
    public final float tolerance;

    public CubicAngleDistanceFunction(
            Cubic cubic,
            AngleMeasurer angleMeasurer,
            float targetAngle,
            float tolerance
    ) {
        this.cubic = cubic;
        this.angleMeasurer = angleMeasurer;
        this.targetAngle = targetAngle;
        this.tolerance = tolerance;
    }

    @Override
    public float a(float input) {

        long anchor = cubic.c(input);

        float dx = PointKt.d(anchor) - angleMeasurer.a;
        float dy = PointKt.e(anchor) - angleMeasurer.b;

        float angle = Utils.a(dx, dy);

        float diff = Utils.d(
                angle - targetAngle,
                Utils.c
        );

        // The result is never negative and is zero only when diff equals tolerance; with tolerance
        // 0.1, a diff of 0.3 and a diff of -0.1 both give 0.2.
        return Math.abs(diff - tolerance);
    }
}
