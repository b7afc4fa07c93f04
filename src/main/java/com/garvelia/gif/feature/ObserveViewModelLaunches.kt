/*
 * Starts five collectors as children of the given scope and returns without waiting for them;
 * cancelling that scope cancels them all.
 */
package com.garvelia.gif.feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.observeViewModelLaunches(activity: VideoToGifActivity) {
    launch { activity.observeConvertingState() }
    launch { activity.observeConvertResult() }
    launch { activity.observeExtractingState() }
    launch { activity.observeExtractProgress() }
    launch { activity.observeExtractResult() }
}
