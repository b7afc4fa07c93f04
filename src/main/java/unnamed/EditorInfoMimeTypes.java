/*
 * Stores the given array in EditorInfo.contentMimeTypes, replacing any earlier value.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoMimeTypes {
    public static void setMimeTypes(EditorInfo target, String[] contentMimeTypes) {
        target.contentMimeTypes = contentMimeTypes;
    }
}
