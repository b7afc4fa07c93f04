/*
 * Plays one video full screen. start() puts the uri into the intent, and onCreate reads it back,
 * makes a VideoView the whole content, attaches a MediaController and starts playback. If there is
 * no uri, the activity finishes at once.
 */
package com.media.images.preview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * Plays one video (the extra "_uri") full screen with the system's play controls.
 */
class VideoPlayerActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URI = "_uri"

        fun start(activity: Activity, uri: Uri) {
            activity.startActivity(Intent(activity, VideoPlayerActivity::class.java).putExtra(EXTRA_URI, uri))
        }

        fun start(activity: Activity, file: File) {
            start(activity, Uri.fromFile(file))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.getParcelableExtra<Uri>(EXTRA_URI)
        if (uri == null) {
            finish()
            return
        }
        val videoView = VideoView(this)
        setContentView(videoView)
        // The controller is anchored to the video view so its play controls appear over the video.
        videoView.setMediaController(MediaController(this).apply { setAnchorView(videoView) })
        videoView.setVideoURI(uri)
        videoView.start()
    }
}
