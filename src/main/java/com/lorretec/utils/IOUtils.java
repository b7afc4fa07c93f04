/*
 * Closes media metadata retrievers and Closeable streams while swallowing their errors, printing
 * the stack traces instead of rethrowing.
 */
package com.lorretec.utils;

import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    /**
     * 释放MediaMetadataRetriever
     *
     * @param retriever 可为null
     */
    public static void releaseMetadataRetriever(final MediaMetadataRetriever retriever) {
        try {
            if (null != retriever) {
                // From Android Q (API 29) the retriever is AutoCloseable and close is used; older
                // versions fall back to release.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    retriever.close();
                } else {
                    retriever.release();
                }
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is caught here; a runtime exception from close still propagates
                // to the caller.
                closeable.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }
}
