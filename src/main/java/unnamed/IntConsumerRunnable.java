package unnamed;

import java.util.function.IntConsumer;

/* Passes a fixed value to an IntConsumer when run. */
public final class IntConsumerRunnable implements Runnable {
    public final int kind;
    public final IntConsumer consumer;
    public final int value;

    /**
     * The first int is the value passed on and the second is kind. Swapping them changes what the
     * consumer receives.
     */
    public IntConsumerRunnable(IntConsumer intConsumer, int i, int i2) {
        this.value = i;
        this.consumer = intConsumer;
        this.kind = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.value;
        int i2 = this.kind;
        IntConsumer intConsumer = this.consumer;
        // Both branches accept the same value, so kind never changes the result.
        switch (i2) {
            case 0:
                intConsumer.accept(i);
                return;
            default:
                intConsumer.accept(i);
                return;
        }
    }
}
