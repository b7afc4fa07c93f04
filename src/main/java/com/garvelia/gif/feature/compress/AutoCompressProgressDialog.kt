/*
 * Shows automatic-compression progress in a Material dialog that can't be cancelled by back or
 * outside touches. The caller sets originalSize and targetSize, then calls updateProgress with
 * each new size to rewrite the message. The cancel button only runs callback.
 */
package com.garvelia.gif.feature.compress

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.databinding.DialogAutoCompressProgressBinding

class AutoCompressProgressDialog(context: Context) {
    val binding: DialogAutoCompressProgressBinding
    val dialog: AlertDialog
    var originalSize = 0L
    var targetSize = 0L
    var callback: (() -> Unit)? = null

    init {
        val rootBinding = DialogAutoCompressProgressBinding.inflate(LayoutInflater.from(context))
        binding = rootBinding
        val builder = MaterialAlertDialogBuilder(context)
        builder.setView(binding.root)
        builder.setCancelable(false)
        dialog = builder.create()
        // The listener only invokes callback and doesn't dismiss the dialog, so closing it is left
        // to whoever owns dialog.
        binding.cancelButton.setOnClickListener { callback?.invoke() }
    }

    fun updateProgress(currentSize: Long) {
        val context = binding.root.context
        val originalSizeStr = Formatter.formatFileSize(context, originalSize)
        val targetSizeStr = Formatter.formatFileSize(context, targetSize)

        // A currentSize of zero or less picks the shorter message, which has no current size or
        // ratio.
        val text = if (currentSize > 0) {
            val currentSizeStr = Formatter.formatFileSize(context, currentSize)
            // The ratio is current over original as a percentage: 2,500,000 of 10,000,000 bytes
            // gives 25.0%. It shows "-" while originalSize is 0 or less, to avoid dividing by it.
            val ratio = if (originalSize > 0) {
                val ratioValue = (currentSize.toFloat() / originalSize.toFloat()) * 100f
                String.format("%.1f%%", ratioValue)
            } else {
                "-"
            }
            context.getString(R.string.auto_compress_progress_message_current, originalSizeStr, targetSizeStr, currentSizeStr, ratio)
        } else {
            context.getString(R.string.auto_compress_progress_message, originalSizeStr, targetSizeStr)
        }

        binding.messageText.text = text
    }
}
