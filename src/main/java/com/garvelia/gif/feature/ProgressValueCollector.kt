/*
 * Shows each emitted progress value as a percentage label in the dialog, when one is open.
 */
package com.garvelia.gif.feature

import kotlinx.coroutines.flow.FlowCollector

class ProgressValueCollector(
    private val activity: GifCropActivity,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        activity.progressDialog?.updateProgress(value, value.toString() + "%")
    }
}
