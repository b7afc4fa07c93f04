/*
 * Hosts a video trimmer for a Uri passed in "_data" and reports the saved trim back to the caller.
 * start launches it for a result with REQUEST_CODE. onCreate sets the layout, then gives the
 * trimmer view both the Uri and this activity as its listener; the view then calls
 * onTrimmedVideoSaved or onCancel. Pausing pauses playback and marks the view to restore its
 * state, and the view is released on cancel and again on destroy.
 */
package com.media.images.features.shorttrim

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.media.images.R
import com.media.images.features.shorttrim.weiget.VideoTrimmerView


class MotionVideoTrimActivity : AppCompatActivity() , VideoTrimListener {
    companion object {
        const val REQUEST_CODE = 1

        fun start(activity: Activity, videoUri: Uri) {
            Intent(activity, MotionVideoTrimActivity::class.java).let {
                it.putExtra("_data", videoUri)
                activity.startActivityForResult(it, REQUEST_CODE)
            }
        }
    }

    private val trimmerView by lazy { findTrimmerView() }

    override fun onTrimmedVideoSaved(path: String) {
        // The result carries the saved file path as a String under the same "_data" key that the
        // request used for a Uri.
        setResult(RESULT_OK, Intent().putExtra("_data", path))
        finish()
    }

    override fun onTrimReady() {
    }


    private fun findTrimmerView() = findViewById<VideoTrimmerView>(R.id.trimmer_view)

    fun loadVideo() {
        // With no Uri the activity finishes without calling setResult, so the caller gets the
        // default cancelled result.
        val vUri = intent.getParcelableExtra<Uri>("_data") ?: return finish()
        trimmerView.setOnTrimVideoListener(this)
        trimmerView.initVideo(vUri)
    }


    override fun onCancel() {
        trimmerView.release()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_short_video_trim)

        // A loadVideo failure is printed and the activity finishes with a cancelled result.
        try {
            loadVideo()
        } catch (e: Exception) {
            e.printStackTrace()
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        trimmerView.onVideoPause()
        trimmerView.setRestoreState(true)

    }

    override fun onDestroy() {
        super.onDestroy()
        trimmerView.release()
    }
}
