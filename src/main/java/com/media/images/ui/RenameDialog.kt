/*
 * Renames a media item, either a plain file or a content-provider row. show() reads the current
 * display name and puts the part before the last dot into the editor. On OK it joins the entered
 * base to the old extension and calls rename(). The listener gets the outcome and the name that
 * was tried. rename() returns false instead of throwing when the work fails.
 */
package com.media.images.ui

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretec.LogUtils
import com.lorretec.media.query.UriQueryManager
import com.media.images.R
import java.io.File

/**
 * Asks for a new name for the image at uri (its extension is kept) and renames it.
 */
class RenameDialog(private val activity: Activity, private val uri: Uri) {

    interface RenameListener {
        fun onRenamed(success: Boolean, newFilename: String)
    }

    fun show(listener: RenameListener) {
        val oldName = UriQueryManager.queryMediaInfo(activity, uri, null, false)?.displayName.orEmpty()
        // For "a.tar.gz" the extension is "gz". A name with no dot gives an empty extension, so
        // nothing is appended later.
        val extension = oldName.substringAfterLast('.', "")
        val edit = EditText(activity).apply { setText(oldName.substringBeforeLast('.')) }
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.cl_rename)
            .setView(edit)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val base = edit.text.toString().trim()
                // A blank entry closes the dialog without renaming and without calling the
                // listener.
                if (base.isEmpty()) return@setPositiveButton
                val newName = if (extension.isEmpty()) base else "$base.$extension"
                listener.onRenamed(rename(newName), newName)
            }
            .show()
    }

    /** Renames the file (file uri) or the media-store row's display name (content uri). */
    fun rename(newName: String): Boolean {
        return try {
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                val file = File(uri.path!!)
                file.renameTo(File(file.parentFile, newName))
            } else {
                val values = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, newName) }
                // Success means the provider reported at least one updated row.
                activity.contentResolver.update(uri, values, null, null) > 0
            }
        } catch (e: Exception) {
            LogUtils.error("RenameDialog: rename failed: ${e.message}")
            false
        }
    }
}
