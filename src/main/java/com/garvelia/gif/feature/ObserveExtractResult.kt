/*
 * Handles each extraction result. A folder with no frames shows a toast; otherwise it opens the
 * GIF maker screen with the video and the frame folder.
 */
package com.garvelia.gif.feature

import android.content.Intent
import android.widget.Toast

import com.garvelia.gif.R

internal suspend fun VideoToGifActivity.observeExtractResult() {
    viewModel.extractResultFlow.collect { folder ->
        // A missing or empty folder means no frames were extracted.
        if (folder == null || !folder.exists() || (folder.listFiles()?.size ?: 0) <= 0) {
            Toast.makeText(this@observeExtractResult, R.string.gif_message, Toast.LENGTH_LONG).show()
        } else {
            val uri = videoUri
            val intent = Intent(this@observeExtractResult, GifMakerActivity::class.java).apply {
                // Sends the source video URI and the absolute frame folder path under these two
                // keys.
                putExtra("video", uri)
                putExtra("video_extra", folder.absolutePath)
            }
            startActivity(intent)
        }
    }
}
