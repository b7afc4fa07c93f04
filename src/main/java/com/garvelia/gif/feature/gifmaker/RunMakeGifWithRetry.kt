/*
 * Runs viewModel.makeGif and, on OutOfMemoryError, retries with a smaller resolution scale,
 * publishing progress, completion or failure to _makeGifState. The step factor and the lower limit
 * come from preferences and fall back to 0.8 and 0.6 when they lie outside 0.01 to 1. Each retry
 * multiplies the current scale by the step, with at most two retries and only while the new scale
 * stays at or above the limit. Cancellation is rethrown, and other throwables are reported and
 * marked failed.
 */
package com.garvelia.gif.feature.gifmaker

import android.app.Application
import com.lorretec.utils.SPUtils
import com.garvelia.R
import com.garvelia.gif.GifHelper
import com.garvelia.gif.feature.gifmaker.GifMakerViewModel.MakeGifPhase
import com.garvelia.gif.feature.gifmaker.GifMakerViewModel.MakeGifState
import com.garvelia.gif.feature.gifmaker.model.GifMakerSaveParams
import com.garvelia.gif.feature.gifmaker.view.FrameSource
import java.util.concurrent.CancellationException

internal suspend fun runMakeGifWithRetry(
    viewModel: GifMakerViewModel,
    saveParams: GifMakerSaveParams,
    app: Application,
    keyFrames: ArrayList<FrameSource>
) {
    val context = viewModel.context
    val makeGifState = viewModel._makeGifState
    val prefs = SPUtils.getPreferences(app)
    // 读取配置（逐次降边步进与下限）
    val stepCfg = prefs.getFloat("gif_maker_oom_retry_scale_step", 0.8f)
    val step = if (stepCfg in 0.01f..1.0f) stepCfg else 0.8f
    val limitCfg = prefs.getFloat("gif_maker_oom_retry_scale_limit", 0.6f)
    val limit = if (limitCfg in 0.01f..1.0f) limitCfg else 0.6f

    var params = saveParams
    var attempt = 0
    var lastOom: OutOfMemoryError? = null

    while (true) {
        if (lastOom != null) {
            val nextScale = params.resolutionScale * step
            // Starting at 1.0 with step 0.8 and limit 0.6, the retries use 0.8 and then 0.64, and
            // a third OOM fails. Starting at 0.7 gives 0.56, below the limit, so it fails with no
            // retry.
            if (nextScale >= limit && attempt < 2) {
                attempt++
                GifHelper.reportErrorMessage("gifmaker: OOM, retry#$attempt with resolutionScale=$nextScale")
                // Copies every field and changes only resolutionScale, so the arguments must stay
                // in constructor order.
                params = GifMakerSaveParams(
                    params.canvasViewWidth,
                    params.canvasViewHeight,
                    params.maxWidth,
                    params.maxHeight,
                    params.isLoop,
                    params.dataCount,
                    params.fileName,
                    params.fps,
                    params.crop,
                    nextScale,
                    params.stickers,
                    params.filterInfo,
                    params.backgroundColor,
                    params.progressBarStyle
                )
                // Resets the progress display before the next attempt.
                makeGifState.value = MakeGifState.Making(MakeGifPhase.PREPARE_FRAME, 0)
            } else {
                GifHelper.reportError(lastOom)
                makeGifState.value = MakeGifState.Failed(context.getString(R.string.not_memory_alert))
                return
            }
        }
        try {
            val result = viewModel.makeGif(app, params, keyFrames)
            // A null result returns without changing the state.
            if (result != null) {
                if (attempt > 0) {
                    // Only after a retry does Done carry result.second; a first-try success always
                    // passes null.
                    makeGifState.value = MakeGifState.Done(result.first, result.second as Float?)
                } else {
                    makeGifState.value = MakeGifState.Done(result.first, null)
                }
            }
            return
        } catch (e: CancellationException) {
            // 取消：保持现状，不标记失败与上报
            throw e
        } catch (e: OutOfMemoryError) {
            // Kept so the top of the loop can decide between a retry and failure.
            lastOom = e
        } catch (e: Throwable) {
            GifHelper.reportError(e)
            makeGifState.value = MakeGifState.Failed(context.getString(R.string.gif_maker_failure))
            return
        }
    }
}
