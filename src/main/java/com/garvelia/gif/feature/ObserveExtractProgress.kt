/*
 * Passes each extraction progress value, cut to an Int, to the progress dialog if one exists.
 */
package com.garvelia.gif.feature

internal suspend fun VideoToGifActivity.observeExtractProgress() {
    viewModel.extractProgressState.collect { progress ->
        progressDialog?.setProgress(progress.toInt())
    }
}
