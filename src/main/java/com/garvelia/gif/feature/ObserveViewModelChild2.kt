/*
 * Enables the process button once the collected size is positive; other values change nothing.
 */
package com.garvelia.gif.feature

internal suspend fun VideoToGifActivity.observeViewModelChild2() {
    viewModel.size.collect { size ->
        if (size > 0) {
            processVideoFragment?.setProcessButtonEnable()
        }
    }
}
