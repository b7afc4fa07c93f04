package com.garvelia.gif.feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.observeViewModelLaunches(activity: VideoToGifActivity) {
    // Each collect suspends until its flow ends, so every collector needs its own coroutine or the
    // later ones would never start.
    launch { activity.observeViewModelChild3() }
    launch { activity.observeViewModelChild4() }
    launch { activity.observeViewModelChild5() }
    launch { activity.observeViewModelChild6() }
    launch { activity.observeViewModelChild7() }
}
