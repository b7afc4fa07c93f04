/*
 * Runs one conversion on the IO dispatcher, then back on the caller's context clears the
 * converting flag before emitting the result to resultEvent.
 */
package com.garvelia.gif.feature

import com.garvelia.gif.model.ParamsGifToVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StartConvertBlock(
    private val viewModel: GifToVideoViewModel,
    private val params: ParamsGifToVideo
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            ConvertItemBlock(viewModel, params).run()
        }
        viewModel._isConverting.value = false
        viewModel._resultEvent.emit(result)
    }
}
