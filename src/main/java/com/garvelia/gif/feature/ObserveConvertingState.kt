/*
 * Shows one cached conversion progress dialog while the view model's flag is true, and dismisses
 * it when the flag is false.
 */
package com.garvelia.gif.feature

import com.garvelia.gif.feature.dialog.GIFMakerProgressDialog

internal suspend fun VideoToGifActivity.observeConvertingState() {
    viewModel.convertingState.collect { show ->
        if (show) {
            val dialog = gifProgressDialog ?: GIFMakerProgressDialog(this).also {
                gifProgressDialog = it
            }
            dialog.show()
        } else {
            gifProgressDialog?.let {
                it.dismiss()
                // Clearing the reference makes the next true value build a new dialog instead of
                // reusing the dismissed one.
                gifProgressDialog = null
            }
        }
    }
}
