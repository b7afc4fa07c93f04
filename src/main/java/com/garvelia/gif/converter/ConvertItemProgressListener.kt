/*
 * Adapts integer progress reports from an OnProgressChangeListener into ConvertProgress values and
 * passes each one to a callback.
 */
package com.garvelia.gif.converter

import com.github.calranix.ConvertProgress
import com.garvelia.core.OnProgressChangeListener

class ConvertItemProgressListener(
    private val callback: (ConvertProgress) -> Unit,
) : OnProgressChangeListener {

    override fun onProgress(progress: Int) {
        val full = ConvertProgress(progress)
        callback(full)
    }
}
