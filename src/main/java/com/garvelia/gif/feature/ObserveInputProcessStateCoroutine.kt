/*
 * Collects the view model's input state, passing every emitted value to an
 * InputProcessStateCollector bound to the activity.
 */
package com.garvelia.gif.feature

class ObserveInputProcessStateCoroutine(
    private val activity: GifMakerActivity,
) {

    suspend fun run() {
        activity.viewModel.inputState.collect(InputProcessStateCollector(activity))
    }
}
