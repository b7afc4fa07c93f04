/*
 * Menu click handler that launches the intent of a text classification result through a
 * PendingIntent built for the stored context.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28;

public final class TextActionMenuListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final TextClassification classification;

    public TextActionMenuListener(Context context, TextClassification classification) {
        this.context = context;
        this.classification = classification;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String text = classification.getText();

        // The text's hash serves as the request code of the pending intent
        int hashCode = text != null ? text.hashCode() : 0;

        Intent intent = classification.getIntent();
        // The flag value is passed as given, and the resulting PendingIntent is handed to
        // TextClassificationHelperApi28.a.
        PendingIntent https = PendingIntent.getActivity(context, hashCode, intent, 201326592);
        TextClassificationHelperApi28.a(https);
        // Returning true marks the click as consumed for the menu.
        return true;
    }

}
