/*
 * Requests a platform text input session for a Compose text field; the platform calls
 * createInputConnection with an EditorInfo when it needs an InputConnection for this field. The
 * request keeps the transformed text field state, the input method manager, a focus request
 * action, the view configuration and two Function1 callbacks. The constructor's ime options,
 * content receiving configuration, cursor anchor controller and text layout state are not stored.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration;
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager;
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController;
import androidx.compose.foundation.text.input.internal.DefaultImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.ui.platform.PlatformTextInputMethodRequest;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.input.ImeOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImeInputConnectionRequest implements PlatformTextInputMethodRequest {
    public final ComposeInputMethodManager inputMethodManager;
    public final Function1 onEditCommand;
    public final Function0 onRequestFocus;
    public final Function1 onTextChange;
    public final TransformedTextFieldState textFieldState;
    public final ViewConfiguration viewConfiguration;

    public ImeInputConnectionRequest(TransformedTextFieldState transformedTextFieldState, ImeOptions imeOptions, ReceiveContentConfiguration receiveContentConfiguration, ComposeInputMethodManager composeInputMethodManager, Function1 function1, CursorAnchorInfoController cursorAnchorInfoController, TextLayoutState textLayoutState, Function0 function0, ViewConfiguration viewConfiguration, Function1 function12) {
        this.textFieldState = transformedTextFieldState;
        this.inputMethodManager = composeInputMethodManager;
        this.onTextChange = function1;
        this.onRequestFocus = function0;
        this.viewConfiguration = viewConfiguration;
        this.onEditCommand = function12;
    }

    @Override // androidx.compose.ui.platform.PlatformTextInputMethodRequest
    public final InputConnection createInputConnection(EditorInfo editorInfo) {
        TransformedTextFieldState transformedTextFieldState = this.textFieldState;
        new DefaultImeEditCommandScope(transformedTextFieldState);
        transformedTextFieldState.getClass();
        throw null;
    }
}
