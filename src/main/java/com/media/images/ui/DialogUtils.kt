package com.media.images.ui

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.media.images.R

/**
 * The tool screens' small dialogs.
 */
object DialogUtils {

    /** A message with one button; onPositive gets the dialog when the button is pressed. */
    fun showAlert(activity: Activity, title: String, message: String, positiveText: String, onPositive: (DialogInterface?) -> Unit) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveText) { dialog, _ -> onPositive(dialog) }
            .show()
    }

    /** Asks for a file name, starting from name; onName gets the name typed. */
    fun showRenameDialog(activity: Activity, name: String, onName: (String) -> Unit) {
        val edit = EditText(activity).apply { setText(name) }
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.cl_rename)
            .setView(edit)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> onName(edit.text.toString().trim()) }
            .show()
    }
}
