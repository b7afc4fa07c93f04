/*
 * Finishes setup once the player has prepared: it marks it ready, fills the time, start, end and
 * duration labels, and seeks to the left handle.
 */
package com.garvelia.gif.feature.trim

import android.media.MediaPlayer

internal class VideoPreparedListener(private val helper: TrimVideoHelper) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        helper.run {
            // A non-positive player duration keeps the value from applyVideoInfo.
            if (mp.duration > 0) {
                durationMs = mp.duration.toLong()
            }
            isPrepared = true
            updateTimeLabel(0f)

            updateLeftLabels()
            updateRightLabels()

            val lp: Int = (rangeSeekBar.leftProgress * durationMs).toInt()
            seekToPosition(lp)
        }
    }
}
