/*
 * Runs all collectors while the activity is started, cancels them on stop and relaunches them on
 * each start.
 */
package com.garvelia.gif.feature

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun VideoToGifActivity.observeViewModelRepeat() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeViewModelLaunches(this@observeViewModelRepeat)
    }
}
