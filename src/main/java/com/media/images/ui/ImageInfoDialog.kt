/*
 * Looks up one image's media info through UriQueryManager and shows it as "label: value" lines in
 * a dialog with only an OK button. When the query returns null, the dialog shows a not-found
 * message instead.
 */
package com.media.images.ui

import android.app.Activity
import android.net.Uri
import android.text.format.DateFormat
import android.text.format.Formatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretec.media.query.UriQueryManager
import com.media.images.R

/**
 * A dialog listing an image's name, size, resolution, type, folder and date.
 */
class ImageInfoDialog(private val activity: Activity, private val uri: Uri) {

    fun show() {
        val info = UriQueryManager.queryMediaInfo(activity, uri, null, false)
        val message = if (info == null) {
            activity.getString(R.string.cl_file_not_found)
        } else {
            // dateModified is treated as seconds and multiplied into milliseconds, so 1,000
            // becomes 1,000,000. A value of zero or less shows "-".
            val date = if (info.dateModified > 0) DateFormat.format("yyyy-MM-dd HH:mm", info.dateModified * 1000).toString() else "-"
            // The pairs keep this display order, and each one becomes one line.
            listOf(
                activity.getString(R.string.cl_info_name) to info.displayName,
                activity.getString(R.string.cl_info_size) to Formatter.formatFileSize(activity, info.size),
                activity.getString(R.string.cl_info_resolution) to "${info.width}x${info.height}",
                activity.getString(R.string.cl_info_type) to info.mimeType,
                activity.getString(R.string.cl_info_path) to info.path,
                activity.getString(R.string.cl_info_date) to date,
            ).joinToString("\n") { "${it.first}: ${it.second}" }
        }
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.cl_image_info)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
