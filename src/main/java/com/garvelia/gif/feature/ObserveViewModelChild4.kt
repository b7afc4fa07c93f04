package com.garvelia.gif.feature

import android.widget.Toast

import com.garvelia.gif.R

internal suspend fun VideoToGifActivity.observeViewModelChild4() {
    viewModel.convertResultFlow.collect { uri ->
        if (uri == null) {
            Toast.makeText(this@observeViewModelChild4, R.string.gif_error, Toast.LENGTH_LONG).show()
        } else {
            GifResultActivity.start(this@observeViewModelChild4, uri)
        }
    }
}
