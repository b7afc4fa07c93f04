package com.garvelia.gif.feature

import android.app.Application
import com.github.calranix.ConvertResult
import com.garvelia.gif.model.ParamsGifToVideo

internal class ConvertItemBlock(
    private val viewModel: GifToVideoViewModel,
    private val params: ParamsGifToVideo
) {
    /**
     * Converts with index 0, writing progress straight to the StateFlow the progress dialog shows,
     * which any thread may set.
     */
    suspend fun run(): ConvertResult {
        val converter = viewModel.converter
        val context = viewModel.getApplication<Application>()
        return converter.convertItem(
            context,
            params,
            0,
            { progress -> viewModel._doneCount.value = progress.progress }
        )!!
    }
}
