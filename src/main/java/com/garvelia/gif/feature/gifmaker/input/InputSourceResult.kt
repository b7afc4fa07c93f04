package com.garvelia.gif.feature.gifmaker.input

import com.garvelia.gif.feature.gifmaker.GifMakeConfigs

sealed class InputSourceResult {
    data class Success(val frameSources: ArrayList<@JvmSuppressWildcards Any>) : InputSourceResult()
    data class SuccessFromGif private constructor(val frameSources: ArrayList<@JvmSuppressWildcards Any>, val frameDelay: Int) : InputSourceResult() {
        /**
         * Swaps the argument order; the primary constructor is private, so callers pass the delay
         * first.
         */
        constructor(frameDelay: Int, frameSources: ArrayList<@JvmSuppressWildcards Any>) : this(frameSources, frameDelay)
    }
    data class SuccessFromDraft(val frameSources: ArrayList<@JvmSuppressWildcards Any>, val draftConfigs: GifMakeConfigs?) : InputSourceResult()
    /**
     * JvmOverloads gives Java callers a one-argument form with uri left null.
     */
    data class Error @JvmOverloads constructor(val errorMessage: String, val uri: String? = null) : InputSourceResult()
}
