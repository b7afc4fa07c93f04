/*
 * Lists the sources that GIF-maker frames can come from: picked image URIs, a directory of frames
 * extracted from a video, a GIF URI, a saved draft id, or the stateless Invalid singleton.
 */
package com.garvelia.gif.feature.gifmaker.model

import android.net.Uri
import java.io.File

/**
 * GIF制作输入源类型
 */
sealed class GifMakerInput {
    data class FromImages(val uris: ArrayList<@JvmSuppressWildcards Uri>) : GifMakerInput()

    data class FromVideo(val videoExtraFrameDir: File) : GifMakerInput()

    data class FromGif(val gifUri: Uri) : GifMakerInput()

    object Invalid : GifMakerInput()
    
    // 草稿箱输入源
    data class FromDraft(val draftId: String) : GifMakerInput()
}
