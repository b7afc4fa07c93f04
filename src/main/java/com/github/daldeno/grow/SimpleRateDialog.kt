/*
 * Builds a cancelable Material alert dialog from a SimpleRateConfig. The icon, title, description
 * and both button labels come from the config, and each button gets a RateDialogClickListener.
 */
package com.github.daldeno.grow

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import com.github.daldeno.R
import com.github.daldeno.databinding.DialogSimpleRateAppBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import unnamed.RateDialogClickListener

internal class SimpleRateDialog(context: Context, val config: SimpleRateConfig) {

    val dialog: AlertDialog

    init {
        // Inflated without a parent and bound afterward, so the root can become the dialog's
        // custom view.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_simple_rate_app, null, false)
        val binding = DialogSimpleRateAppBinding.bind(view)
        dialog = MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .setCancelable(true)
            .create()

        // A null icon leaves whatever the layout itself shows.
        config.appIcon?.let { binding.icon.setImageDrawable(it) }
        binding.title.setText(config.title)
        binding.desc.setText(config.description)
        binding.rateButton.setText(config.buttonText)
        binding.feedbackButton.setText(config.feedbackButtonText)

        // Each button runs its action, then dismisses the dialog.
        binding.rateButton.setOnClickListener(RateDialogClickListener(this, 0))
        // The number tells the listener which button it serves: 0 for rate, 1 for feedback.
        binding.feedbackButton.setOnClickListener(RateDialogClickListener(this, 1))
    }
}
