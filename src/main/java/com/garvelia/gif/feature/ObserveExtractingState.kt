/*
 * Shows a cached loading dialog while extraction runs. A false value dismisses it and clears the
 * field, so the next true value builds a fresh dialog.
 */
package com.garvelia.gif.feature

import com.garvelia.common.ProgressDialog
import com.garvelia.gif.R

internal suspend fun VideoToGifActivity.observeExtractingState() {
    viewModel.extractingState.collect { show ->
        if (show) {
            val dialog = progressDialog ?: ProgressDialog(
                this,
                null,
                getString(R.string.image_loading),
            ).also {
                progressDialog = it
            }
            dialog.show()
        } else {
            progressDialog?.let {
                it.dismiss()
                progressDialog = null
            }
        }
    }
}
