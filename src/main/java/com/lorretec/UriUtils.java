package com.lorretec;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.lorretec.media.VideoMetaData2;
import com.lorretec.utils.IOUtils;

import java.io.File;

public final class UriUtils {
    /**
     * Uri of a file in the app's assets, e.g. "emoji/1.png".
     */
    public static Uri getAssetUri(String assetPath) {
        return Uri.parse("file:///android_asset/" + assetPath);
    }

    /**
     * The provider's display name, else the last path segment ("" when there is none).
     */
    public static String getFileName(ContentResolver resolver, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                LogUtils.error("UriUtils getFileName: " + e.getMessage());
            }
        }
        String segment = uri.getLastPathSegment();
        return segment == null ? "" : segment;
    }

    /**
     * MIME_TYPE of the cursor's current row, "" when the column is missing or null.
     */
    public static String readMimeType(Cursor cursor) {
        int index = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
        String mimeType = index == -1 ? null : cursor.getString(index);
        return mimeType == null ? "" : mimeType;
    }

    /**
     * Deletes a file uri's file or a content uri's row; true when something was deleted.
     */
    public static boolean deleteUri(ContentResolver resolver, Uri uri) {
        try {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return uri.getPath() != null && new File(uri.getPath()).delete();
            }
            return resolver.delete(uri, null, null) > 0;
        } catch (Exception e) {
            LogUtils.error("UriUtils deleteUri: " + e.getMessage());
            return false;
        }
    }

    /**
     * Whether the app may change (and so delete) the item: opening it for writing throws a
     * SecurityException for media the app does not own.
     */
    public static boolean hasDeletePermission(ContentResolver resolver, Uri uri) {
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "rw")) {
            return pfd != null;
        } catch (SecurityException e) {
            return false;
        } catch (Exception e) {
            LogUtils.error("UriUtils hasDeletePermission: " + e.getMessage());
            return false;
        }
    }

    /**
     * Size, duration, rotation, bit rate and MIME type of a video; fields that can't be read stay
     * 0 or "", so isValid() tells whether it was read.
     */
    public static VideoMetaData2 getVideoMetaData(Context context, Uri uri) {
        VideoMetaData2 data = new VideoMetaData2();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            data.setWidth(StorageUriUtils.parseIntOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            data.setHeight(StorageUriUtils.parseIntOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            data.setRotation(StorageUriUtils.parseIntOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
            data.setDuration(StorageUriUtils.parseIntOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            data.setBitRate(StorageUriUtils.parseIntOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)));
            String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            data.setMimeType(mimeType == null ? "" : mimeType);
        } catch (Exception e) {
            LogUtils.error("UriUtils getVideoMetaData: " + e.getMessage());
        } finally {
            IOUtils.releaseMetadataRetriever(retriever);
        }
        return data;
    }
}
