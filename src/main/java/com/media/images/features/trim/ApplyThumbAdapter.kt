/*
 * Passes a width to the trim line view's thumbnail adapter setup.
 */
package com.media.images.features.trim

internal fun applyThumbAdapter(activity: VideoToMotionActivity, width: Int) {
    activity.trimLineView.setThumbAdapter(width)
}
