/*
 * Builds a one-shot detail dialog for a GIF Uri: it decodes the file's info, formats one line per
 * property and joins the lines into the message. The name line is always present. If decoding
 * returns null, the dialog shows the name alone.
 */
package com.garvelia.gif.feature.dialog

import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretec.UriUtils
import com.garvelia.R
import com.garvelia.gif.core.GifInfoDecoder

/**
 * The GIF's file details: name, size, resolution, frame count, duration and frame rate.
 */
class GIFFileDetailDialog(private val context: Context, private val uri: Uri) {
    fun show() {
        val info = GifInfoDecoder.decodeUri(context, uri)
        val lines = arrayListOf(context.getString(R.string.gif_detail_name_features, UriUtils.getFileName(context.contentResolver, uri)))
        if (info != null) {
            lines.add(context.getString(R.string.gif_detail_size_features, Formatter.formatFileSize(context, info.fileSize)))
            lines.add(context.getString(R.string.gif_detail_resolution_features, info.width, info.height))
            lines.add(context.getString(R.string.gif_detail_frames_features, info.frameCount))
            // durationMs is turned into seconds as a float, so 2500 ms shows as 2.5.
            lines.add(context.getString(R.string.gif_detail_duration_features, info.durationMs / 1000f))
            lines.add(context.getString(R.string.gif_detail_fps_features, info.fps))
        }
        // The positive button has a null listener, so pressing it only dismisses the dialog.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.gif_detail_title_features)
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton(R.string.confirm, null)
            .show()
    }
}
