/*
 * Collects conversion results. A null Uri shows an error toast, and any other Uri opens the result
 * screen with it.
 */
package com.garvelia.gif.feature

import android.widget.Toast

import com.garvelia.gif.R

internal suspend fun VideoToGifActivity.observeConvertResult() {
    viewModel.convertResultFlow.collect { uri ->
        if (uri == null) {
            Toast.makeText(this@observeConvertResult, R.string.gif_error, Toast.LENGTH_LONG).show()
        } else {
            GifResultActivity.start(this@observeConvertResult, uri)
        }
    }
}
