/*
 * Turns one configured detail field into overlay text for a media item. It returns null when the
 * value is missing or does not apply, so the caller can hide that slot.
 */
package com.github.lorlezo.adapter

import com.lorretec.FormatX
import com.lorretec.media.MediaInfo
import com.github.lorlezo.MediaDetailField
import com.github.lorlezo.Utils
import java.util.Locale

object MediaDetailBinder {
    /**
     * Exposes formatField as a static method to Java callers.
     */
    @JvmStatic
    fun formatField(
        field: MediaDetailField,
        info: MediaInfo,
        isVideo: Boolean,
    ): String? =
        when (field) {
            // A 1920 by 1080 item gives "1920x1080"; a zero in either dimension gives null.
            MediaDetailField.RESOLUTION ->
                if (info.width > 0 && info.height > 0) {
                    "%dx%d".format(Locale.getDefault(), info.width, info.height)
                } else {
                    null
                }
            MediaDetailField.FILE_SIZE ->
                if (info.size > 0) FormatX.formatSize(info.size) else null
            // A positive duration on a non-video item still gives null.
            MediaDetailField.DURATION ->
                if (isVideo && info.duration > 0) {
                    Utils.formatDuration(info.duration)
                } else {
                    null
                }
        }
}
