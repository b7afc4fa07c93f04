/*
 * Static wrappers that forward their arguments unchanged to
 * CursorAnchorInfo.Builder.addVisibleLineBounds and
 * InputMethodManager.acceptStylusHandwritingDelegation, so callers reach these platform calls
 * through one class.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class CursorInputHelper {
    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void acceptStylusHandwritingDelegation(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
