/*
 * Shows a non-cancelable dialog that turns GIF export callbacks into three row bars and one
 * overall circular indicator. onFinish drives the frame-extraction row and the 0–45% overall
 * range. onStart2 puts the palette row and the overall indicator into indeterminate mode.
 * onProgress pins the palette row at 100% and maps GIF progress onto 55–100%. The overall numbers
 * only rise steadily when the callbacks arrive in the order onFinish, onStart2, onProgress. Every
 * callback touches views, so it must run on the main thread.
 */
package com.garvelia.common.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.calranix.gif.OnImageToGIFProgressListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.garvelia.R

/**
 * Displays a 3-row progress dialog for GIF export.
 * Shows: Extracting frames → Generating palette → Generating GIF.
 * The palette row is indeterminate while the palette is generated and shows "100%" afterwards.
 */
class GifExportProgressDialog(private val context: Context) : OnImageToGIFProgressListener {

  private val progressIndicator: CircularProgressIndicator
  private val percentText: TextView
  private val extractFrameRow: View
  private val generatePaletteRow: View
  private val generateGifRow: View
  private val dialog: AlertDialog

  // Overall weights: frame extraction 0-45%, gif generation 55-100%
  private val extractFrameWeight = 45   // 0-45%
  /**
   * This is 55 because weight.extractFrame plus weight.generatePalette is 45 + 10. The GIF phase
   * therefore starts where the palette phase ends.
   */
  private val generateGifOffset = 55    // 55-100%
  /**
   * The shares of the overall 100% are 45 + 10 + 45. Only extractFrame and generateGif enter the
   * percent math; generatePalette shows up only as the gap between 45 and 55.
   */
  private val weight = GifExportProgressWeight()
  data class GifExportProgressWeight(
    val extractFrame: Int = 45,
    val generatePalette: Int = 10,
    val generateGif: Int = 45
  )
  init {
    val view = LayoutInflater.from(context)
      .inflate(R.layout.dialog_progress, null)

    progressIndicator = view.findViewById(R.id.circularProgress)
    percentText = view.findViewById(R.id.tvPercent)
    extractFrameRow = view.findViewById(R.id.extractFrameRow)
    generatePaletteRow = view.findViewById(R.id.generatePaletteRow)
    generateGifRow = view.findViewById(R.id.generateGifRow)

    // Set row labels
    setRowLabel(extractFrameRow, context.getString(R.string.gif_generate_extract_frame))
    setRowLabel(generatePaletteRow, context.getString(R.string.gif_generate_palette))
    setRowLabel(generateGifRow, context.getString(R.string.gif_generate_gif))

    // With setCancelable(false), back presses and outside taps leave the dialog open, so only
    // dismiss() closes it.
    dialog = MaterialAlertDialogBuilder(context)
      .setView(view)
      .setCancelable(false)
      .create()
  }

  fun show() { dialog.show() }
  fun dismiss() { dialog.dismiss() }

  /**
   * Resets a row to its label, a bar at 0, and the zero-percent text. The palette and GIF rows
   * stay this way until their callbacks arrive.
   */
  private fun setRowLabel(row: View, label: String) {
    row.findViewById<TextView>(R.id.tvLabel).text = label
    row.findViewById<TextView>(R.id.tvRowPercent).text = context.getString(R.string.dialog_row_percent_zero)
    row.findViewById<com.google.android.material.progressindicator.LinearProgressIndicator>(R.id.rowProgress).progress = 0
  }

  /**
   * This always acts on the palette row. Passing false sets the text to "100%" but leaves the bar
   * value as it is, which is why onProgress also calls setRowProgress.
   */
  private fun setRowIndeterminate(indeterminate: Boolean) {
    val row = generatePaletteRow
    val rowProgress =
      row.findViewById<com.google.android.material.progressindicator.LinearProgressIndicator>(R.id.rowProgress)
    rowProgress.isIndeterminate = indeterminate
    row.findViewById<TextView>(R.id.tvRowPercent).text =
      if (indeterminate) context.getString(R.string.dialog_row_percent_pending) else "100%"
  }

  private fun setRowProgress(row: View, progress: Int) {
    val rowProgress =
      row.findViewById<com.google.android.material.progressindicator.LinearProgressIndicator>(R.id.rowProgress)
    rowProgress.isIndeterminate = false
    rowProgress.progress = progress
    row.findViewById<TextView>(R.id.tvRowPercent).text = "$progress%"
  }

  private fun setOverallProgress(percent: Int) {
    progressIndicator.progress = percent
    percentText.text = "$percent%"
  }

  override fun onStart2() {
    setRowIndeterminate(true)
    // Palette generation: overall indicator becomes indeterminate
    progressIndicator.isIndeterminate = true
    // The bar value is set to 45, but the line after it replaces the number with the processing
    // text while the indicator spins.
    setOverallProgress(extractFrameWeight)
    percentText.text = context.getString(R.string.gif_export_processing)
  }

  override fun onProgress(percent: Int) {
    // Palette row back to determinate
    setRowIndeterminate(false)
    // Keep palette row at 100%
    setRowProgress(generatePaletteRow, 100)
    // Update gif gen row
    setRowProgress(generateGifRow, percent)
    // Overall progress: 55% + (0-45%)
    setOverallProgress(generateGifOffset + (percent / 100f * weight.generateGif).toInt())
    progressIndicator.isIndeterminate = false
  }

  override fun onFinish(percent: Int) {
    // Frame extraction progress
    setRowProgress(extractFrameRow, percent)
    // Percent 100 gives 45, and percent 33 gives 14.85, truncated to 14.
    setOverallProgress((percent / 100f * weight.extractFrame).toInt())
    progressIndicator.isIndeterminate = false
  }
}
