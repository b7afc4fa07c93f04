/*
 * Pairs an icon value and display text with the FeatureAction the tool triggers.
 */
package com.garvelia.gif.feature.main.model

import com.garvelia.gif.FeatureAction

data class MainTool(val icon: Int, val display: String, val action: FeatureAction)
