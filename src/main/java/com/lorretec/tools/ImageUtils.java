package com.lorretec.tools;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lorretec.media.Resolution;

import java.io.InputStream;

public final class ImageUtils {
    /**
     * Opens the uri's content; file:///android_asset/ uris are read from the app's assets. Null
     * when it can't be opened.
     */
    public static InputStream openStream(Context context, Uri uri) {
        try {
            String path = uri.getPath();
            if ("file".equals(uri.getScheme()) && path != null && path.startsWith("/android_asset/")) {
                return context.getAssets().open(path.substring("/android_asset/".length()));
            }
            return context.getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The image's pixel size read from its header, or null when it is no image.
     */
    public static Resolution getResolution(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream input = openStream(context, uri)) {
            if (input == null) return null;
            BitmapFactory.decodeStream(input, null, options);
        } catch (Exception e) {
            return null;
        }
        return options.outWidth > 0 && options.outHeight > 0 ? new Resolution(options.outWidth, options.outHeight) : null;
    }
}
