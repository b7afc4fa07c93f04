/*
 * Shows a non-cancelable circular progress dialog that also acts as an
 * OnImageToGIFProgressListener. Listener callbacks may run off the main thread, so they post their
 * view changes through a main-looper handler. dismiss clears anything still queued.
 */
package com.garvelia.gif.feature.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.github.calranix.gif.OnImageToGIFProgressListener
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.garvelia.R

class GIFMakerProgressDialog(context: Context) : Dialog(context), OnImageToGIFProgressListener {

    /**
     * Assigned in onCreate, so calling any method that touches these views before the dialog is
     * created throws.
     */
    private lateinit var progressCircular: CircularProgressIndicator
    private lateinit var tvPercent: TextView

    private val uiHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_gif_maker_progress)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        progressCircular = findViewById(R.id.progressCircular)
        tvPercent = findViewById(R.id.tvPercent)
    }

    override fun onStart() {
        super.onStart()
        setIndeterminateMode(true)
    }

    private fun setIndeterminateMode(enabled: Boolean) {
        progressCircular.isIndeterminate = enabled
        // INVISIBLE rather than GONE keeps the label's layout space, so the indicator does not
        // shift when the percentage appears.
        tvPercent.visibility = if (enabled) View.INVISIBLE else View.VISIBLE
    }

    override fun onProgress(progress: Int) {
        uiHandler.post {
            progressCircular.progress = progress
            tvPercent.text = "$progress%"
        }
    }

    override fun onFinish(progress: Int) {
        uiHandler.post {
            progressCircular.progress = progress
        }
    }

    override fun onStart2() {
        uiHandler.post {
            setIndeterminateMode(true)
        }
    }

    /**
     * Only this method leaves indeterminate mode. It touches views directly, so it must be called
     * on the main thread.
     */
    fun updateProgress(progress: Int) {
        setIndeterminateMode(false)
        // Only the indicator is clamped: 130 fills it, while the label still reads 130%.
        progressCircular.progress = progress.coerceIn(0, 100)
        tvPercent.text = "$progress%"
    }

    override fun dismiss() {
        // Removes posted updates still waiting in the queue, so none of them runs after the dialog
        // is gone.
        uiHandler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    companion object {
        private const val PROGRESS_MIN = 0
    }
}
