/*
 * Wraps the transfer functions of an Rgb color space and clamps to the range rgb.e..rgb.f. Mode 0
 * applies rgb.k and then clamps the result, while any other mode clamps the input and then applies
 * rgb.n. With e = 0 and f = 1, an input of 1.5 in the second mode is evaluated as 1.0.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbTransferFunction implements DoubleFunction {

    public final int which;
    public final Rgb colorSpace;

    public RgbTransferFunction(Rgb rgb, int i) {
        this.which = i;
        this.colorSpace = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double value) {
        int i = this.which;
        Rgb rgb = this.colorSpace;
        switch (i) {
            case 0:
                return RangesKt.coerceIn(rgb.k.invoke(value), rgb.e, rgb.f);
            default:
                return rgb.n.invoke(RangesKt.coerceIn(value, rgb.e, rgb.f));
        }
    }
}
