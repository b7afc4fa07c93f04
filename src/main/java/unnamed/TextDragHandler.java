/*
 * Adapts gesture callbacks to a TextDragObserver. Kind 0 takes an Offset, and every other kind
 * takes a PointerInputChange and handles it the same way.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextDragHandler implements Function1 {
    public final int kind;
    public final TextDragObserver observer;

    public TextDragHandler(TextDragObserver observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // The Offset's long field goes to observer.a with no conversion, together with
                // SelectionAdjustment.Companion.a.
                long position = ((Offset) arg).a;
                this.observer.a(position, SelectionAdjustment.Companion.a);
                return Unit.INSTANCE;
            case 1:
                PointerInputChange pointerInputChange = (PointerInputChange) arg;
                // PointerEventKt.f reads the change before a() is called on it. Keep this order
                // when editing, since both act on the same change object.
                this.observer.d(PointerEventKt.f(pointerInputChange, false));
                pointerInputChange.a();
                return Unit.INSTANCE;
            default:
                PointerInputChange dragChange = (PointerInputChange) arg;
                this.observer.d(PointerEventKt.f(dragChange, false));
                dragChange.a();
                return Unit.INSTANCE;
        }
    }
}
