/*
 * Static wrappers, each making one framework call for text selection, window insets, ContentInfo
 * building or view translation, and returning its result unchanged.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class AndroidApiHelper {
    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // Index 0 is the WindowInsets top-left rounded-corner position; the result is null when
        // the display reports no corner there.
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        // Index 1 is the top-right rounded-corner position.
        return windowInsets.getRoundedCorner(1);
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int i) {
        // The int is the ContentInfo source, which the builder needs along with the clip.
        return new ContentInfo.Builder(clipData, i);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
		// Looks up the value stored under the framework's text key; null when the response holds
		// none.
		return response.getValue("android:text");
    }

    public static void setContentInfoExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setContentInfoFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setContentInfoLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
