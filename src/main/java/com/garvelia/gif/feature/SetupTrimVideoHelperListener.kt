package com.garvelia.gif.feature

import com.garvelia.gif.feature.trim.TrimVideoHelper

/**
 * This compiles only if every callback in the interface has a default body.
 */
internal class SetupTrimVideoHelperListener(
    private val activity: VideoToGifActivity,
) : TrimVideoHelper.OnTrimRangeChangeListener {
    // No range callbacks are overridden here.
}
