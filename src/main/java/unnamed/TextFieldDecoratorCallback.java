/*
 * Callbacks for a text field decorator node, chosen by kind. Kind 0 handles an offset and places
 * the cursor handle. Four handlers take drag-and-drop events and call into the node and its
 * receive-content configuration, and two take a boolean value. Each reads or mutates the captured
 * TextFieldDecoratorModifierNode and returns Unit when it completes normally.
 */
package unnamed;

import androidx.compose.foundation.content.ReceiveContentListener;
import androidx.compose.foundation.content.internal.DragAndDropRequestPermission_androidKt;
import androidx.compose.foundation.content.internal.DynamicReceiveContentConfiguration$receiveContentListener$1;
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.ObserverModifierNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorCallback implements Function1 {
    public final int kind;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorCallback(TextFieldDecoratorModifierNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TextFieldDecoratorModifierNode node = this.node;
        switch (kind) {
            case 0: {
                Offset offset = (Offset) value;
                TextLayoutState layoutState = node.r;
                // The position is used as given unless node.r.a() returns coordinates whose d() is
                // true, in which case coordinates.O converts it first. Then node.r.b() runs, and
                // node.s.x receives Handle.Cursor with the position.
                long position = offset.a;
                LayoutCoordinates coordinates = layoutState.a();
                long cursorPosition = coordinates != null && coordinates.d() ? coordinates.O(position) : position;
                node.r.b();
                node.s.x(Handle.Cursor, cursorPosition);
                return unit;
            }
            case 1: {
                DragAndDropEvent event = (DragAndDropEvent) value;
                node.B2();
                node.s.a();
                // The receive-content configuration is looked up on each event, and the listener
                // is called only when both it and the configuration exist. The listener must be
                // the dynamic configuration's listener type, or the cast throws
                // ClassCastException.
                ReceiveContentConfiguration configuration = ReceiveContentConfigurationKt.a(node);
                if (configuration != null) {
                    ReceiveContentListener listener = configuration.a();
                    if (listener != null) {
                        ((DynamicReceiveContentConfiguration$receiveContentListener$1) listener).b();
                    }
                }
                return unit;
            }
            case 2: {
                DragAndDropEvent event = (DragAndDropEvent) value;
                // Kind 2 only calls node.B2(), the same first step kind 1 takes before its further
                // calls.
                node.B2();
                return unit;
            }
            case 3: {
                boolean booleanValue = ((Boolean) value).booleanValue();
                boolean previous = node.u;
                if (!booleanValue) {
                    node.A2();
                    throw null;
                }
                // With a true value, node.F2(false) runs only if node.u was already set, and then
                // ObserverModifierNodeKt.a is called with a new c wrapping the node.
                if (previous) {
                    node.F2(false);
                }
                ObserverModifierNodeKt.a(node, new androidx.compose.foundation.text.input.internal.c(node));
                return unit;
            }
            case 4: {
                DragAndDropEvent event = (DragAndDropEvent) value;
                // The permission request for the drag event is made only when the node has a
                // receive-content configuration.
                if (ReceiveContentConfigurationKt.a(node) != null) {
                    DragAndDropRequestPermission_androidKt.a(node, event);
                }
                return unit;
            }
            case 5: {
                DragAndDropEvent event = (DragAndDropEvent) value;
                // A new HoverInteraction.Enter is passed to node.y.b and also kept in node.D, so
                // both hold the same instance.
                HoverInteraction.Enter enter = new HoverInteraction.Enter();
                node.y.b(enter);
                node.D = enter;
                ReceiveContentConfiguration configuration = ReceiveContentConfigurationKt.a(node);
                if (configuration != null) {
                    ReceiveContentListener listener = configuration.a();
                    if (listener != null) {
                        ((DynamicReceiveContentConfiguration$receiveContentListener$1) listener).a();
                    }
                }
                return unit;
            }
            default: {
                ((Boolean) value).booleanValue();
                node.s.getClass();
                throw null;
            }
        }
    }
}
