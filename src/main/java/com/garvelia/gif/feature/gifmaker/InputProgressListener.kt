package com.garvelia.gif.feature.gifmaker

import com.garvelia.gif.feature.gifmaker.input.InputSourceHelper

/**
 * Each extraction progress update becomes the view model's input state.
 */
internal class InputProgressListener(private val viewModel: GifMakerViewModel) : InputSourceHelper.OnProgressUpdateListener {
    override fun onProgressUpdate(state: GifMakerViewModel.InputProcessState.Processing) {
        viewModel.inputState.value = state
    }
}
