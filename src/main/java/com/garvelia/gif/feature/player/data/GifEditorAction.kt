package com.garvelia.gif.feature.player.data

import com.garvelia.gif.FeatureAction

/**
 * Feature của gif
 */
data class GifEditorAction(val featureAction: FeatureAction, val iconRes: Int, val textRes: Int)
