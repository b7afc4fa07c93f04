/*
 * Turns image-to-GIF progress callbacks into the view model's make-GIF state. Each callback
 * replaces the state with a Making value tagged by phase.
 */
package com.garvelia.gif.feature.gifmaker

import com.github.calranix.gif.OnImageToGIFProgressListener
import com.garvelia.gif.feature.gifmaker.GifMakerViewModel.MakeGifPhase
import com.garvelia.gif.feature.gifmaker.GifMakerViewModel.MakeGifState

internal class MakeGifOnceProgressListener(private val viewModel: GifMakerViewModel) : OnImageToGIFProgressListener {
    override fun onStart2() {
        viewModel._makeGifState.value = MakeGifState.Making(MakeGifPhase.GENERATE_PALETTE, 0)
    }

    /**
     * This maps to PREPARE_FRAME with the given progress, not to a finished state. Done is set by
     * runMakeGifWithRetry.
     */
    override fun onFinish(progress: Int) {
        viewModel._makeGifState.value = MakeGifState.Making(MakeGifPhase.PREPARE_FRAME, progress)
    }

    override fun onProgress(progress: Int) {
        viewModel._makeGifState.value = MakeGifState.Making(MakeGifPhase.GENERATE_GIF, progress)
    }
}
