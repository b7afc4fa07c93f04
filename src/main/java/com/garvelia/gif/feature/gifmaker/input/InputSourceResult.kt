/*
 * Describes the outcome of loading GIF-maker frames: a plain frame list, frames decoded from a GIF
 * with their frame delay, frames restored from a draft with optional saved configs, or an error
 * message with an optional media key.
 */
package com.garvelia.gif.feature.gifmaker.input

import com.garvelia.gif.feature.gifmaker.GifMakeConfigs
import com.garvelia.gif.feature.gifmaker.view.FrameSource

sealed class InputSourceResult {
    data class Success(val frameSources: ArrayList<FrameSource>) : InputSourceResult()
    data class SuccessFromGif private constructor(val frameSources: ArrayList<FrameSource>, val frameDelay: Int) : InputSourceResult() {
        /**
         * This is the only public constructor, and it takes the delay first before passing both
         * values on to the private primary constructor.
         */
        constructor(frameDelay: Int, frameSources: ArrayList<FrameSource>) : this(frameSources, frameDelay)
    }
    data class SuccessFromDraft(val frameSources: ArrayList<FrameSource>, val draftConfigs: GifMakeConfigs?) : InputSourceResult()
    /**
     * JvmOverloads gives Java callers a one-argument form with mediaKey left null.
     */
    data class Error @JvmOverloads constructor(val errorMessage: String, val mediaKey: String? = null) : InputSourceResult()
}
