/*
 * Collects two view model flows while the activity is at least started: reverse progress updates
 * the progress dialog, and each result either opens the result screen on success or shows an error
 * dialog.
 */
package com.garvelia.gif.feature

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.common.model.GifResult
import kotlinx.coroutines.launch

internal suspend fun GifEditorActivity.observeViewModelLoop() {
    // Both collectors are cancelled when the lifecycle drops below STARTED and relaunched on
    // return. This call suspends until the lifecycle is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        val activity = this@observeViewModelLoop
        launch {
            activity.viewModel.reverseProgress.collect { progress ->
                activity.progressDialog?.setProgress(progress)
            }
        }
        launch {
            activity.viewModel.resultEvents.collect { result ->
                when (result) {
                    is GifResult.Success -> {
                        GifResultActivity.start(activity, result.uri)
                    }

                    is GifResult.Error -> {
                        MaterialAlertDialogBuilder(activity)
                            .setMessage(result.errorMsg)
                            .setPositiveButton(R.string.dialog_ok, null)
                            .show()
                    }
                }
            }
        }
    }
}
