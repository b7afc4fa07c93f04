/*
 * Implements FloatProducer with a variant number fixed at construction; every branch of invoke
 * throws, since throw null raises NullPointerException.
 */
package unnamed;

import androidx.compose.material3.internal.FloatProducer;

public final class FloatProducerStub implements FloatProducer {
    public final int variant;

    public FloatProducerStub(int i) {
        this.variant = i;
    }

    @Override
    public final float invoke() {
        switch (this.variant) {
            case 0:
                throw null;
            case 1:
                throw null;
            default:
                throw null;
        }
    }
}
