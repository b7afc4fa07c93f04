/*
 * Scan completion callback that only logs the scanned path and its content URI, writing a single
 * space when the URI is null.
 */
package com.lorretec.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lorretec.LogUtils;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(final String path, final Uri uri) {
        LogUtils.log("FileUtils --> scanFile path: " + path + " uri: " + (uri == null ? " " : uri.toString()));
    }
}
