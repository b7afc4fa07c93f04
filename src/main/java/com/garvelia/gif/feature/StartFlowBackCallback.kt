/*
 * Routes back presses, opening the main screen when an externally launched editor is the task
 * root.
 */
package com.garvelia.gif.feature

import androidx.activity.OnBackPressedCallback
import com.garvelia.gif.GifLibManager

class StartFlowBackCallback(private val activity: GifEditorActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.launchedExternally && activity.isTaskRoot) {
            GifLibManager.bridge.launchMainActivity(activity)
        } else {
            // Disabling first keeps the re-dispatched press from looping back into this callback.
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
