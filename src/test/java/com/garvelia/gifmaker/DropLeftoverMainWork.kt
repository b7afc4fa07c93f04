package com.garvelia.gifmaker

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedLooper

/**
 * The app's background work (coroutines, Glide, the frame players) can post to the main looper after its test has ended.
 * Run in the next test's set-up, before that test's application exists, such a leftover lays out the old windows and fails
 * there. Robolectric calls this plug-in first in each set-up: the leftovers are dropped, as they are at the end of a test.
 */
class DropLeftoverMainWork : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = ShadowPausedLooper.resetLoopers()
}
