package com.garvelia.gif.feature

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** A picked image document becomes an image sticker of the GIF maker. */
class OpenDocumentCallback(private val activity: GifMakerActivity) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result == null) return
        activity.lifecycleScope.launch {
            StickerImageLauncher(activity, result).run()
        }
    }
}
