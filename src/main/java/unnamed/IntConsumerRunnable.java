/*
 * A Runnable that passes its stored int to its stored IntConsumer when run; both branches of the
 * kind switch make the same accept call, so kind does not change the effect.
 */
package unnamed;

import java.util.function.IntConsumer;

/* Passes a fixed value to an IntConsumer when run. */
public final class IntConsumerRunnable implements Runnable {
    public final int kind;
    public final IntConsumer consumer;
    public final int value;

    /**
     * Arguments come in the order consumer, value, kind, and all three stay fixed for the life of
     * the object.
     */
    public IntConsumerRunnable(IntConsumer consumer, int value, int kind) {
        this.value = value;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int value = this.value;
        int kind = this.kind;
        IntConsumer consumer = this.consumer;
        switch (kind) {
            case 0:
                consumer.accept(value);
                return;
            default:
                consumer.accept(value);
                return;
        }
    }
}
