/*
 * Static wrappers around single Android framework calls for text layout and view content
 * sensitivity.
 */
package unnamed;

import android.text.StaticLayout;
import android.view.View;

public abstract class ViewAccessibilityHelper {
    public static final void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static final void markContentInsensitive(View view) {
        view.setContentSensitivity(0);
    }

    public static final void markContentSensitive(View view) {
        // Value 1 is View.CONTENT_SENSITIVITY_SENSITIVE.
        view.setContentSensitivity(1);
    }
}
