/*
 * Cases 2 and 3 compute a piecewise power curve, and case 6 and the default compute its inverse,
 * all from the same TransferParameters. Cases 0, 1, 4 and 5 hand the work to ColorSpaces methods
 * a, c, b and d. The local names do not match the field names: local a is parameters.b, b is c, c
 * is d, d is e, e is f, f is g, and gamma is a.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

/**
 * Transfer function of an RGB color space; {@code variant} selects one of its
 * encoding or decoding forms.
 */
public final class TransferFunction implements DoubleFunction {
    public final int variant;
    public final TransferParameters parameters;

    public TransferFunction(TransferParameters parameters, int variant) {
        this.variant = variant;
        this.parameters = parameters;
    }

    @Override
    public final double invoke(double v) {
        int variant = this.variant;
        TransferParameters parameters = this.parameters;
        switch (variant) {
            case 0: {
                float[] primaries = ColorSpaces.a;
                return ColorSpaces.a(parameters, v);
            }
            case 1: {
                float[] primaries = ColorSpaces.a;
                return ColorSpaces.c(parameters, v);
            }
            case 2: {
                double a = parameters.b;
                double b = parameters.c;
                double c = parameters.d;
                double d = parameters.e;
                double gamma = parameters.a;
                // Example with gamma 2, a 0.5, b 0.5, c 0.25 and d 0.1: v 0.5 gives (0.25 + 0.5)^2
                // = 0.5625, while v 0.05, which is below d, gives 0.0125.
                return v >= d ? Math.pow(a * v + b, gamma) : c * v;
            }
            case 3: {
                double a = parameters.b;
                double b = parameters.c;
                double c = parameters.d;
                double d = parameters.e;
                double e = parameters.f;
                double f = parameters.g;
                double gamma = parameters.a;
                return v >= d ? Math.pow(a * v + b, gamma) + e : c * v + f;
            }
            case 4: {
                float[] primaries = ColorSpaces.a;
                return ColorSpaces.b(parameters, v);
            }
            case 5: {
                float[] primaries = ColorSpaces.a;
                return ColorSpaces.d(parameters, v);
            }
            case 6: {
                double a = parameters.b;
                double b = parameters.c;
                double c = parameters.d;
                double d = parameters.e;
                double gamma = parameters.a;
                // The threshold is d times c, which is the linear branch's value at d, because the
                // input here lies on the curve's output side; with the example parameters, 0.5625
                // maps back to (0.75 - 0.5) / 0.5 = 0.5.
                return v >= d * c ? (Math.pow(v, 1.0 / gamma) - b) / a : v / c;
            }
            default: {
                double a = parameters.b;
                double b = parameters.c;
                double c = parameters.d;
                double d = parameters.e;
                double e = parameters.f;
                double f = parameters.g;
                double gamma = parameters.a;
                // Same inverse as case 6, except that the offsets e and f are first removed from
                // v.
                return v >= d * c ? (Math.pow(v - e, 1.0 / gamma) - b) / a : (v - f) / c;
            }
        }
    }
}
