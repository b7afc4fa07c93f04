/*
 * Grabs still frames from a video at a given millisecond position using Android's
 * MediaMetadataRetriever. The constructor opens the source and reads its duration. getFrame then
 * returns frames until onDestroy releases the retriever and clears the field, after which getFrame
 * returns null. Frame grabs and release share one static lock across all instances, so they never
 * overlap between handlers.
 */
package com.github.daldeno.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.lorretec.LogUtils;

public class VideoFrameHandler implements FrameHandler {

    /**
     * Static, so grabs in different handlers wait on each other.
     */
    public static final Object lock = new Object();

    public MediaMetadataRetriever retriever;

    public long durationMs;

    public static void logDebug(String msg) {
        LogUtils.debug("[VideoFrameHandler] " + msg);
    }

    public static void logError(String msg) {
        LogUtils.error("[VideoFrameHandler] " + msg);
    }

    public VideoFrameHandler(Context context, Uri videoUri) {
        logDebug("VideoFrameHandler init: uri=" + videoUri);
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoUri);
            // If the duration is missing, parseLong throws. The catch then leaves durationMs at 0
            // while retriever stays set, so isReady reports false.
            durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            logDebug("VideoFrameHandler init success: duration=" + durationMs + "ms");
        } catch (Exception e) {
            logError("VideoFrameHandler init failed: " + e.getMessage());
        }
    }

    /**
     * Leaves retriever null, so getFrame logs and returns null, and isReady is false.
     */
    public VideoFrameHandler() {}

    @Override
    public final Bitmap getFrame(long positionMs) {
        synchronized (lock) {
            if (retriever != null) {
                // getFrameAtTime expects microseconds
                long timeUs = positionMs * 1000;
                try {
                    // OPTION_CLOSEST asks for the frame nearest the time, not only a sync frame.
                    Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
                    if (frame == null)
                        LogUtils.error("[VideoFrameHandler] " + ("getFrameAtTime returned null: position=" + positionMs + "ms, timeUs=" + timeUs + "us"));
                    return frame;
                } catch (Exception e) {
                    logError("getFrameAtTime exception: position=" + positionMs + "ms, error=" + e.getMessage());
                    return null;
                }
            }
            logError("getFrameAtTime failed: mediaMetadataRetriever is null, position=" + positionMs);
        }
        return null;
    }

    @Override
    public final boolean isReady() {
        return retriever != null && durationMs > 0;
    }

    @Override
    public final void onDestroy() {
        synchronized (lock) {
            logDebug("onDestroy called, mediaMetadataRetriever=" + (retriever != null));
            try {
                if (retriever != null) {
                    retriever.release();
                    // Nulling under the lock makes later getFrame calls return null instead of
                    // using a released retriever, and repeat calls do nothing.
                    retriever = null;
                    logDebug("MediaMetadataRetriever released");
                }
            } catch (Exception e) {
                logError("onDestroy exception: " + e.getMessage());
            }
        }
    }

}
