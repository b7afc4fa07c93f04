/*
 * Supplies values derived from a float producer's current reading. Mode 1 maps the reading to an
 * alpha-like choice of 1.0 or 0.3, and every other mode returns a Dp from MathHelpersKt.b with 24,
 * 16 and that reading.
 */
package unnamed;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.jvm.functions.Function0;

public final class FloatProducerDpSupplier implements Function0 {
    public final FloatProducer producer;
    public final int mode;

    public FloatProducerDpSupplier(FloatProducer floatProducer, int mode) {
        this.mode = mode;
        this.producer = floatProducer;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return new Dp(MathHelpersKt.b(24.0f, 16.0f, this.producer.b()));
            case 1:
                // There is no middle value: a reading of 0.99 gives 0.3, while 1.0 or 1.2 gives
                // 1.0.
                return Float.valueOf(this.producer.b() >= 1.0f ? 1.0f : 0.3f);
            default:
                return new Dp(MathHelpersKt.b(24.0f, 16.0f, this.producer.b()));
        }
    }

}
