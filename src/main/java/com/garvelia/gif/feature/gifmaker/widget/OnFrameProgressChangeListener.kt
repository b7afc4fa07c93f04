/*
 * Callback for a new frame progress value, flagged when the user caused it.
 */
package com.garvelia.gif.feature.gifmaker.widget

interface OnFrameProgressChangeListener {

    fun onFrameProgressChanged(progress: Int, fromUser: Boolean)
}
