/*
 * Asks the user for a target size typed in kilobytes and reports it in bytes, but only when it
 * falls within the minBytes..maxBytes range given at construction. The init block builds an
 * AlertDialog around the bound layout and shows the allowed range. It also adds a text watcher
 * that updates a size hint and the field's error on every edit. The confirm button checks the same
 * rule again before calling listener. The preset cards only fill in the field, so their values go
 * through the same watcher. Callers set listener and then call show.
 */
package com.garvelia.gif.feature.compress

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.format.Formatter
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.R
import com.garvelia.databinding.DialogTargetSizeInputBinding

class TargetSizeInputDialog(
    context: Context,
    private val minBytes: Long,
    private val maxBytes: Long
) {
    private val binding: DialogTargetSizeInputBinding
    private val dialog: AlertDialog
    var listener: ((Long) -> Unit)? = null

    init {
        binding = DialogTargetSizeInputBinding.inflate(LayoutInflater.from(context))

        dialog = MaterialAlertDialogBuilder(context).apply {
            setView(binding.root)
            setCancelable(true)
        }.create()

        val rootContext = binding.root.context
        binding.sizeRangeText.text = rootContext.getString(
            R.string.target_size_range_error,
            Formatter.formatFileSize(rootContext, minBytes),
            Formatter.formatFileSize(rootContext, maxBytes)
        )

        binding.sizeInputEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val context = binding.root.context
                val value = s?.toString()
                // Empty or non-numeric text counts as 0 here, which picks the under-1MB message.
                val v = value?.toLongOrNull() ?: 0L

                if (v >= 1000) {
                    // This hint divides by 1000, so typing 2500 shows 2.5MB.
                    binding.sizeText.text = context.getString(R.string.current_mb, String.format("%.1fMB", v / 1000.0))
                } else {
                    binding.sizeText.text = context.getString(R.string.current_mb_less_than_1mb)
                }

                val kb = value?.toLongOrNull()
                if (kb != null && kb > 0) {
                    // Each kilobyte is 1024 bytes, so typing 300 is checked as 307200 bytes
                    // against the range.
                    val bytes = kb * 1024
                    if (bytes in minBytes..maxBytes) {
                        binding.sizeInputLayout.error = null
                    } else {
                        binding.sizeInputLayout.error = context.getString(
                            R.string.target_size_range_error,
                            android.text.format.Formatter.formatFileSize(context, minBytes),
                            android.text.format.Formatter.formatFileSize(context, maxBytes)
                        )
                    }
                } else {
                    // Zero, negative or non-numeric text ends up here. An empty field shows no
                    // error, and anything else asks for a valid number.
                    if (value.isNullOrEmpty()) {
                        binding.sizeInputLayout.error = null
                    } else {
                        binding.sizeInputLayout.error = context.getString(R.string.please_enter_valid_number)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.confirmButton.setOnClickListener {
            val kb = binding.sizeInputEdit.text?.toString()?.toLongOrNull()
            // Invalid or out-of-range input keeps the dialog open and calls nothing. If no
            // listener is set, a valid value just closes the dialog.
            if (kb != null && kb > 0 && kb * 1024 in minBytes..maxBytes) {
                listener?.invoke(kb * 1024)
                dialog.dismiss()
            }
        }
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        // Presets pass bytes to setTargetSize; for example, the 500 KB card passes 512000 bytes
        // and writes 500 into the field.
        binding.preset200KBCard.setOnClickListener { setTargetSize(200 * 1024L) }
        binding.preset500KBCard.setOnClickListener { setTargetSize(500 * 1024L) }
        binding.preset1MBCard.setOnClickListener { setTargetSize(1000 * 1024L) }
    }

    fun show() {
        dialog.show()
    }

    private fun setTargetSize(bytes: Long) {
        // 输入框以 KB 为单位显示
        val kb = bytes / 1024
        // setText fires the text watcher, so a preset gets the same hint and range check as typed
        // input. The cursor is then moved to the end of the text.
        binding.sizeInputEdit.setText(kb.toString())
        binding.sizeInputEdit.setSelection(binding.sizeInputEdit.text?.length ?: 0)
    }
}
