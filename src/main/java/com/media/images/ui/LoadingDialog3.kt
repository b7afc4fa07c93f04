/*
 * A dialog whose content is one inflated layout, holding a linear progress bar and a percent
 * label; updateProgress keeps the two in step.
 */
package com.media.images.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.media.images.R

/** A dialog showing the progress (0-100) of a batch job. */
class LoadingDialog3(context: Context) : AppCompatDialog(context) {

    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_progress_images2, null)
    private val progressIndicator: LinearProgressIndicator = view.findViewById(R.id.progress_indicator)
    private val percentText: TextView = view.findViewById(R.id.tvPercent)

    init {
        setContentView(view)
    }

    fun updateProgress(progress: Int) {
        // Out-of-range input is clamped: 130 shows as 100% and -5 shows as 0%.
        val value = progress.coerceIn(0, 100)
        progressIndicator.progress = value
        percentText.text = "$value%"
    }
}
