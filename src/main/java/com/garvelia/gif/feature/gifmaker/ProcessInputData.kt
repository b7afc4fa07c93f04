/*
 * Extracts frames from the input through InputSourceHelper and publishes the outcome to
 * viewModel.inputState. Progress updates reach the same state through InputProgressListener. Each
 * success kind maps to Success with the frames plus draft configs or the GIF frame delay, using
 * null or 0 when that kind has none; failures map to Error.
 */
package com.garvelia.gif.feature.gifmaker

import android.app.Application
import com.garvelia.R
import com.garvelia.gif.feature.gifmaker.GifMakerViewModel.InputProcessState
import com.garvelia.gif.feature.gifmaker.input.InputSourceHelper
import com.garvelia.gif.feature.gifmaker.input.InputSourceResult
import com.garvelia.gif.feature.gifmaker.model.GifMakerInput
import java.io.File

/**
 * 处理输入数据，提取 KeyFrames
 */
internal fun processInputData(
    app: Application,
    baseDir: File,
    inputData: GifMakerInput,
    viewModel: GifMakerViewModel
) {
    val inputState = viewModel.inputState
    val progressCallback = InputProgressListener(viewModel)
    val inputSourceHelper = InputSourceHelper(app, baseDir, progressCallback)
    try {
        // The result is returned directly, so this call runs for the whole extraction on the
        // calling thread.
        val result = inputSourceHelper.extractFrames(inputData, baseDir)
        when (result) {
            is InputSourceResult.Success -> {
                inputState.value = InputProcessState.Success(result.frameSources, null, 0)
            }
            is InputSourceResult.SuccessFromDraft -> {
                inputState.value = InputProcessState.Success(result.frameSources, result.draftConfigs, 0)
            }
            is InputSourceResult.SuccessFromGif -> {
                inputState.value =
                    InputProcessState.Success(result.frameSources, null, result.frameDelay)
            }
            is InputSourceResult.Error -> {
                inputState.value = InputProcessState.Error(result.errorMessage)
            }
        }
    } catch (e: Exception) {
        // Any Exception becomes Error, using the unknown-error string when it has no message.
        // Throwables that are not Exceptions propagate.
        val errorMessage = e.message ?: viewModel.context.getString(R.string.gif_maker_unknown)
        inputState.value = InputProcessState.Error(errorMessage)
    }
}
