/*
 * Static wrappers around single platform calls: letting a pending intent start its activity from
 * the background, marking an EditText as a handwriting delegate, and offsetting a search bar's
 * handwriting bounds.
 */
package unnamed;

import android.app.ActivityOptions;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class CompatUtils {

    public static ActivityOptions withBackgroundStartMode(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void enableHandwriting(EditText editorTitle) {
        editorTitle.setIsHandwritingDelegate(true);
    }

    public static void applyHandwritingOffsets(SearchBar searchBar, float offsetX, float offsetY) {
        // offsetX becomes the left offset and offsetY the right offset; top and bottom stay 0.
        searchBar.setHandwritingBoundsOffsets(offsetX, 0f, offsetY, 0f);
    }
}
