/*
 * Shows a non-cancelable Material alert dialog with a title, a linear progress bar and a line of
 * text, built from dialog_progress. show must run first, because it inflates the view and creates
 * the dialog. Before that, or once the dialog has been dismissed, progress updates do nothing. A
 * cancel button appears only when cancelListener is given.
 */
package com.garvelia.common

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.garvelia.common.widget.OnCancelProcessingListener

class ProgressDialog(private val context: Context, private val cancelListener: OnCancelProcessingListener?, private val title: String) {
    private var dialog: AlertDialog? = null
    private var progressIndicator: LinearProgressIndicator? = null
    private var messageView: TextView? = null

    fun setProgress(progress: Int) {
        // Clamped to 0..100, so 130 shows as 100 with the text 100%.
        val pr = progress.coerceAtLeast(0).coerceAtMost(100)
        updateProgress(pr, "${pr}%")
    }

    fun updateProgress(progress: Int, text: String) {
        dialog?.let {
            if (it.isShowing) {
                messageView?.text = text
                progressIndicator?.progress = progress
            }
        }
    }

    fun show() {
        // Each call builds a new view and dialog, replacing the references held before.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
        messageView = view.findViewById(R.id.message)
        progressIndicator = view.findViewById(R.id.progress_indicator)
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(this.title)
        builder.setView(view)
        builder.setCancelable(false)
        // The button dismisses the dialog first, then notifies the listener.
        if (this.cancelListener != null) {
            builder.setPositiveButton(R.string.confirm_cancel, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, i: Int) {
                    di?.dismiss()
                    cancelListener?.onCancel()
                }
            })
        }
        dialog = builder.create()
        dialog?.show()
    }

    fun dismiss() {
        dialog?.let { if (it.isShowing) { it.dismiss() } }
    }
}
