/*
 * Shows the given formats as a single-choice list with current checked. Picking one closes the
 * dialog and passes that format to onPicked; cancel passes nothing.
 */
package com.media.images.ui

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.media.images.R
import com.media.images.core.ExportImageFormat

/** A single-choice list of export formats. */
object FormatPicker {

    fun show(activity: Activity, options: List<ExportImageFormat>, current: ExportImageFormat, onPicked: (ExportImageFormat) -> Unit) {
        // The labels follow the order of options, so the tapped index maps straight back to
        // options[which]. If current is not in options, indexOf gives -1 and nothing is checked.
        val labels = options.map { activity.getString(it.label()) }.toTypedArray()
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.title_export_format_images2)
            .setSingleChoiceItems(labels, options.indexOf(current)) { dialog, which ->
                dialog.dismiss()
                onPicked(options[which])
            }
            .setNegativeButton(R.string.cl_cancel, null)
            .show()
    }
}
