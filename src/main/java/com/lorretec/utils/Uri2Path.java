/*
 * Resolves a content URI to a file path by querying its _data column through the context's content
 * resolver.
 */
package com.lorretec.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public final class Uri2Path {
    /**
     * Get the value of the data column for this Uri.
     *
     * @param uri The Uri to query.
     */
    @Nullable
    public static String getDataColumn(@NonNull Context context, @Nullable Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = new String[]{"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read; an empty result or a null cursor makes the method return
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow("_data");
                return cursor.getString(index);
            }
            return null;
        } catch (IllegalArgumentException e) {
            Locale.getDefault();
            Log.i("FileUtils", "getDataColumn: _data - [" + e.getMessage() + "]");
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the early return that
            // carries the value.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
