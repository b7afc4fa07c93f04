/*
 * Callback that reports a progress value for a given index.
 */
package com.garvelia.common

interface OnIndexProgressChangeListener {

    fun onIndexProgressChanged(index: Int, progress: Int)
}
