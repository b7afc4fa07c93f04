package com.garvelia.gif.feature.gifmaker

import com.garvelia.gif.feature.gifmaker.input.InputSourceHelper

/**
 * It overrides nothing, so every progress callback uses the interface's own default bodies.
 */
internal class InputProgressListener(private val viewModel: GifMakerViewModel) : InputSourceHelper.OnProgressUpdateListener {

}
