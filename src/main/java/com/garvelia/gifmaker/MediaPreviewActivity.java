/*
 * Overrides how the shared preview screen opens media, so GIFs show in an in-app dialog and any
 * other type goes to an external viewer picked from a chooser.
 */
package com.garvelia.gifmaker;

import android.content.Intent;
import android.net.Uri;

import com.garvelia.gif.feature.dialog.GifPreviewDialog;

public class MediaPreviewActivity extends com.garvelia.gif.feature.MediaPreviewActivity {

    @Override
    public void openMedia(Uri uri, String type) {
        // The match ignores case, and a null type compares false here, so it falls through to the
        // chooser.
        if ("image/gif".equalsIgnoreCase(type)) {
            GifPreviewDialog dialog = new GifPreviewDialog(this);
            dialog.setUri(uri);
            dialog.showDialog();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type);
            startActivity(Intent.createChooser(intent, getString(R.string.cl_open_with)));
        }
    }
}
