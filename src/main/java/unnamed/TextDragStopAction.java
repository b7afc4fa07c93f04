/*
 * Ends a text drag on the held observer: kind 0 reports a normal stop through onStop, and any
 * other kind reports onCancel.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextDragStopAction implements Function0 {
    public final int kind;
    public final TextDragObserver observer;

    public TextDragStopAction(TextDragObserver textDragObserver, int i) {
        this.kind = i;
        this.observer = textDragObserver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Negative or large kinds also take the cancel path, so only exactly 0 counts as a stop.
        switch (this.kind) {
            case 0:
                this.observer.onStop();
                return Unit.INSTANCE;
            default:
                this.observer.onCancel();
                return Unit.INSTANCE;
        }
    }
}
