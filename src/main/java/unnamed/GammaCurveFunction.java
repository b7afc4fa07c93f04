/*
 * Applies a power-law curve after clamping negative inputs to 0. Mode 0 raises the input to
 * 1/gamma, and every other mode raises it to gamma.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class GammaCurveFunction implements DoubleFunction {
    public final int mode;
    public final double gamma;

    public GammaCurveFunction(double gamma, int mode) {
        this.mode = mode;
        this.gamma = gamma;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double x) {
        double exponent;
        switch (this.mode) {
            case 0:
                if (x < 0.0d) {
                    x = 0.0d;
                }
                // With gamma 2.0, mode 0 maps 0.25 to 0.5, while other modes map 0.5 to 0.25.
                exponent = 1.0d / this.gamma;
                break;
            default:
                if (x < 0.0d) {
                    x = 0.0d;
                }
                exponent = this.gamma;
                break;
        }
        return Math.pow(x, exponent);
    }
}
