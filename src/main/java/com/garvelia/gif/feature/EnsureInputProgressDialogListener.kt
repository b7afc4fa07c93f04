/*
 * Handles cancelling the frame-extraction progress dialog: it cancels and clears the view model's
 * input job, resets the input state to Idle, then finishes the activity.
 */
package com.garvelia.gif.feature

import com.garvelia.common.widget.OnCancelProcessingListener
import com.garvelia.gif.feature.gifmaker.GifMakerViewModel

class EnsureInputProgressDialogListener(
    private val activity: GifMakerActivity,
) : OnCancelProcessingListener {
    override fun onCancel() {
        activity.viewModel.inputJob?.cancel()
        activity.viewModel.inputJob = null
        activity.viewModel.inputState.value = GifMakerViewModel.InputProcessState.Idle
        activity.finish()
    }
}
