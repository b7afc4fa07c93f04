package com.garvelia.gif.feature

import com.garvelia.gif.feature.gifmaker.widget.OnFrameProgressChangeListener

class FramesPreviewBarListener(
  private val holder: GifMakerActivity
) : OnFrameProgressChangeListener {

  override fun onFrameProgressChanged(index: Int, fromUser: Boolean) {
    // Progress changes that do not come from the user are ignored while playing
    val shouldPauseAndSeek = fromUser || !holder.mediaPlay.isPlaying
    if (shouldPauseAndSeek) {
      holder.pausePlayback()
      // User moves always pause and seek; playback-driven updates seek only while paused, so
      // playing frames do not seek themselves.
      holder.mediaPlay.seekTo(index)
    }
  }
}
