/*
 * Builds the MediaStore ContentValues for a new media item. From API 29 on it writes a relative
 * path and a pending flag; before that it writes an absolute file path. It also parses integers,
 * falling back to zero on failure.
 */
package com.lorretec;

import android.content.ContentValues;
import android.os.Build;
import android.os.Environment;

import com.lorretec.media.MimeType;

import java.io.File;

public final class StorageUriUtils {
    public static ContentValues buildMediaContentValues(String relativePath, String displayName, String mimeType, long size) {
        ContentValues values = new ContentValues();
        values.put("title", displayName);
        values.put("_display_name", displayName);
        // date_added is in seconds, while datetaken below is in milliseconds.
        values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000L));
        values.put("mime_type", mimeType);
        // A size of zero or less is left out rather than stored.
        if (size > 0L) {
            values.put("_size", Long.valueOf(size));
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        // From API 29 datetaken is set for any MIME type; earlier only for images and videos.
        if (sdkVersion >= 29) {
            values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        } else if (MimeType.isImage(mimeType) || MimeType.isVideo(mimeType)) {
            values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        }
        if (sdkVersion >= 29) {
            values.put("relative_path", relativePath);
            // Under MediaStore rules, a pending item stays hidden from other apps until is_pending
            // is cleared.
            values.put("is_pending", Boolean.TRUE);
            return values;
        }
        String separator = File.separator;
        // A relative path such as "Pictures" is resolved against the external storage root.
        String absolutePath = new File(relativePath).isAbsolute() ? relativePath : new File(Environment.getExternalStorageDirectory(), relativePath).getAbsolutePath();
        // Before API 29 an absolute path is written instead: "Pictures/" or "Pictures" with
        // "a.jpg" both give "<external storage>/Pictures/a.jpg".
        values.put("_data", absolutePath.endsWith(separator) ? absolutePath + displayName : absolutePath + separator + displayName);
        return values;
    }

    public static int parseIntOrZero(String value) {
        try {
            // Any parse failure, including null or "12a", returns 0.
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
