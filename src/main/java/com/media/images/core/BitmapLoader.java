package com.media.images.core;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lorretec.LogUtils;

import java.io.InputStream;

/**
 * Decodes the picture at a uri at full size in ARGB_8888: one bitmap to sample pixels from, one to
 * show; both have the picture's own size, so the shown one's source coordinates address the other.
 */
public final class BitmapLoader {

    public static Bitmap loadPixelBitmap(ContentResolver resolver, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try (InputStream input = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(input, null, options);
        } catch (Exception e) {
            LogUtils.error("BitmapLoader: decode failed: " + e.getMessage());
            return null;
        }
    }

    public static Bitmap loadDisplayBitmap(ContentResolver resolver, Uri uri) {
        return loadPixelBitmap(resolver, uri);
    }
}
