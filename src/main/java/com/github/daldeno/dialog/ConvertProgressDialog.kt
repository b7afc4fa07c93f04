package com.github.daldeno.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.github.daldeno.databinding.DialogConvertProgressBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A conversion in progress: message, progress bar with percent, and a cancel button. The Builder
 * holds the binding and the cancel actions until create() makes the dialog.
 */
class ConvertProgressDialog(val dialog: AlertDialog, val binding: DialogConvertProgressBinding) {

    class Builder(val context: Context) {
        val binding: DialogConvertProgressBinding = DialogConvertProgressBinding.inflate(LayoutInflater.from(context))
        var onCancel: (() -> Unit)? = null
        var buttonAction: (() -> Unit)? = null

        fun create(): AlertDialog {
            val dialog = MaterialAlertDialogBuilder(context)
                .setView(binding.root)
                .setCancelable(false)
                .create()
            binding.btnCancel.setOnClickListener {
                buttonAction?.invoke()
                dialog.dismiss()
            }
            return dialog
        }
    }
}
