/*
 * Adds a Context extension that shows a Material confirm dialog with the given texts and runs the
 * matching callback when either of its two buttons is pressed.
 */
package com.garvelia.gif.feature.gifmaker.draft

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A confirm dialog with a positive and a negative button. */
fun Context.showAlertDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> onPositiveClick() }
        .setNegativeButton(negativeButtonText) { _, _ -> onNegativeClick() }
        .show()
}
