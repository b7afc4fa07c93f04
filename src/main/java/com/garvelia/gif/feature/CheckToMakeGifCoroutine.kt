/*
 * Before building the GIF, saves the holder on the IO dispatcher if the view model marks the
 * session as coming from a draft. It then passes the params and the holder's ordered frames to
 * makeGif once that save has returned.
 */
package com.garvelia.gif.feature

import com.garvelia.gif.feature.gifmaker.model.GifMakerSaveParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckToMakeGifCoroutine(
    private val activity: GifMakerActivity,
    private val params: GifMakerSaveParams,
) {

    suspend fun run() {
        if (activity.viewModel.isFromDraft.value == true) {
            withContext(Dispatchers.IO) {
                activity.gifMakerHolder.save()
            }
        }
        activity.viewModel.makeGif(
            params,
            activity.gifMakerHolder.orderedFrames,
        )
    }
}
