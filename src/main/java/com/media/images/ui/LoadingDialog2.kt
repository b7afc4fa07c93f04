/*
 * Shows a progress dialog only after a delay, so a job that ends first never shows it. show()
 * posts the build to the main-thread handler after delayMs. dismiss() sets the dismissed flag, and
 * the posted block checks that flag before building, so a dismiss made during the delay means no
 * dialog is built. setProgress posts each value to the same handler and writes it to the one bar
 * made at construction, so values set before the dialog appears are already on it.
 */
package com.media.images.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.io.File

/**
 * A progress dialog: title, message and a bar (0..100). cancelable adds a cancel button, which
 * deletes outputFile (the unfinished result) and calls onDialogCancel; delayMs holds the dialog
 * back that long after show().
 */
class LoadingDialog2(
    private val context: Context,
    private val title: String,
    private val message: String,
    private val delayMs: Long,
    private val cancelable: Boolean,
    private val outputFile: File? = null,
    private val onDialogCancel: (() -> Unit)? = null,
) {
    private val progressBar = LinearProgressIndicator(context).apply { max = 100 }
    private var dialog: AlertDialog? = null
    private var dismissed = false
    private val handler = Handler(Looper.getMainLooper())

    fun show() {
        dismissed = false
        handler.postDelayed({
            if (dismissed) return@postDelayed
            // This is 24 dp in pixels: at density 2.0 it gives 48 px at the sides and 24 px at the
            // top.
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding / 2, padding, 0)
                addView(TextView(context).apply { text = message })
                addView(progressBar)
            }
            // Back and outside touches do not close the dialog, so the user leaves it through the
            // cancel button, when cancelable adds one.
            val builder = MaterialAlertDialogBuilder(context).setTitle(title).setView(content).setCancelable(false)
            if (cancelable) {
                builder.setNegativeButton(android.R.string.cancel) { _, _ ->
                    outputFile?.delete()
                    onDialogCancel?.invoke()
                }
            }
            dialog = builder.show()
        }, delayMs)
    }

    fun setProgress(percent: Int) {
        handler.post { progressBar.progress = percent }
    }

    fun dismiss() {
        dismissed = true
        dialog?.dismiss()
    }
}
