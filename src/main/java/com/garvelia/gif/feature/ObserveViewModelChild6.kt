package com.garvelia.gif.feature

internal suspend fun VideoToGifActivity.observeViewModelChild6() {
    viewModel.progress.collect { progress ->
        progressDialog?.setProgress(progress.toInt())
    }
}
