/*
 * Sends playback back to the left handle after the media plays to its end, running resetToStart on
 * the UI thread.
 */
package com.garvelia.gif.feature.trim

import android.media.MediaPlayer

internal class VideoCompletionListener(private val helper: TrimVideoHelper) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        // 每次播放完都需要回来
        helper.activity.runOnUiThread {
            helper.resetToStart()
        }
    }
}
