package com.garvelia.gif.feature

internal suspend fun VideoToGifActivity.observeViewModelChild6() {
    viewModel.extractProgressState.collect { progress ->
        progressDialog?.setProgress(progress.toInt())
    }
}
