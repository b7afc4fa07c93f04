/*
 * Tap handler for a text field that takes the tapped Offset. Kind 0 works on a
 * LegacyTextFieldState: it calls FocusRequester.a when the state's b() check is false, and when
 * that check is true it shows the software keyboard if one is present. Then, if b() is true and
 * the handler is enabled, a tap with a Selection handle goes to the selection manager, while any
 * other handle state places a collapsed cursor at the int the layout result gives for the tap.
 * That int is mapped through OffsetMapping before a new TextFieldValue goes to the state's
 * callback.
 */
package unnamed;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Handles a tap on a text field: focuses it or shows the keyboard, then moves the cursor or updates the selection. */
public final class TextFieldClickHandler implements Function1 {
    public final int kind;
    public final Object state;
    public final Object focusRequester;
    public final boolean enabled;
    public final Object manager;
    public final Object offsetMapping;

    public TextFieldClickHandler(Object state, Object focusRequester, boolean enabled, Object manager, Object offsetMapping, int i) {
        this.kind = i;
        this.state = state;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.manager = manager;
        this.offsetMapping = offsetMapping;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        switch (this.kind) {
            case 0:
                LegacyTextFieldState legacyTextFieldState = (LegacyTextFieldState) this.state;
                FocusRequester focusRequester = (FocusRequester) this.focusRequester;
                TextFieldSelectionManager selectionManager = (TextFieldSelectionManager) this.manager;
                OffsetMapping offsetMapping = (OffsetMapping) this.offsetMapping;
                // b() is evaluated again further down rather than reused, so the second test sees
                // the state as it is after this branch has run.
                if (!legacyTextFieldState.b()) {
                    FocusRequester.a(focusRequester);
                } else {
                    // The keyboard controller may be null, and then nothing is shown.
                    SoftwareKeyboardController softwareKeyboardController = legacyTextFieldState.c;
                    if (softwareKeyboardController != null) {
                        softwareKeyboardController.show();
                    }
                }
                if (legacyTextFieldState.b() && this.enabled) {
                    if (legacyTextFieldState.a() == HandleState.Selection) {
                        selectionManager.d(offset);
                    } else {
                        TextLayoutResultProxy layoutResult = legacyTextFieldState.d();
                        // Without a layout result the tap changes nothing.
                        if (layoutResult != null) {
                            long position = offset.a;
                            EditProcessor editProcessor = legacyTextFieldState.d;
                            LegacyTextFieldCallback legacyTextFieldCallback = legacyTextFieldState.v;
                            // The int from layoutResult.b(position, true) passes through
                            // offsetMapping.a, and both range arguments are that same cursor, so
                            // start equals end and no text is selected.
                            int cursor = offsetMapping.a(layoutResult.b(position, true));
                            // The new value is built from editProcessor.a with the collapsed range
                            // and handed to the state's callback.
                            legacyTextFieldCallback.invoke(TextFieldValue.a(editProcessor.a, null, TextRangeKt.a(cursor, cursor), 5));
                            // The handle state becomes Cursor only when the text read through
                            // a.a.b is non-empty; with empty text it stays as it was.
                            if (legacyTextFieldState.a.a.b.length() > 0) {
                                legacyTextFieldState.k.setValue(HandleState.Cursor);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                TextFieldSelectionState textFieldSelectionState = (TextFieldSelectionState) this.focusRequester;
                throw null;
        }
    }
}
