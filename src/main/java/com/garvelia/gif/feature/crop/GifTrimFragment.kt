/*
 * Trim tab fragment that lets the user choose a frame range of the GIF on a range seek bar. It
 * opens a GifDecoder on the activity's GIF uri to give the bar frames and a duration. The left and
 * right handle positions are kept as fractions from 0 to 1 and converted into start and end frame
 * indices using the activity's frame count, and both indices are written into the crop parameters.
 * It also subscribes to the activity's play progress and maps that 0 to 100 percentage onto the
 * bar's play marker.
 */
package com.garvelia.gif.feature.crop

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.daldeno.widget.FrameHandler
import com.github.daldeno.widget.VideoRangeSeekBar
import com.garvelia.gif.feature.GifCropActivity
import java.io.IOException
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource

/**
 * GIF Trim fragment - displays a VideoRangeSeekBar for selecting trim range.
 */
open class GifTrimFragment : BaseCropFragment() {
    lateinit var remainingText: TextView
    lateinit var startText: TextView
    lateinit var endText: TextView
    lateinit var rangeSeekBar: VideoRangeSeekBar
    /**
     * Handle positions as fractions of the whole GIF, with 0 the first frame and 1 the last.
     */
    var startProgress = 0f
    var endProgress = 1f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_video_trim, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        remainingText = view.findViewById(R.id.video_remaining)
        startText = view.findViewById(R.id.video_trim_start)
        endText = view.findViewById(R.id.video_trim_end)
        rangeSeekBar = view.findViewById(R.id.range_seek_bar_main)
        
        // Each handle move stores its fraction and recomputes the labels and crop parameters
        // straight away.
        rangeSeekBar.setOnVideoRangeSeekBarListener(object : VideoRangeSeekBar.VideoRangeSeekBarListener {
            override fun onProgressChanged(progress: Float) {
                // Not used for GIF
            }
            override fun onStartProgressChanged(progress: Float) {
                startProgress = progress
                updateRangeValues()
            }
            override fun onEndProgressChanged(progress: Float) {
                endProgress = progress
                updateRangeValues()
            }
        })
        
        // Initialize frame handler with the GIF
        val activity = activity
        // With no GifCropActivity host or no uri, the bar gets no frame handler and the delayed
        // label refresh is never scheduled.
        var gifUri: Uri? = null
        if (activity is GifCropActivity) {
            gifUri = activity.gifUri
        }
        if (gifUri != null) {
            val handler = GifFrameHandler()
            // context!! throws if the fragment is detached; it is attached during onViewCreated.
            val source = InputSource.UriSource(context!!.contentResolver, gifUri)
            try {
                val decoder = GifDecoder(source)
                handler.decoder = decoder
                handler.durationMs = decoder.duration.toLong()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The bar is reset to the full range before the handler is attached, which matches the
            // default 0 and 1 fractions kept above.
            rangeSeekBar.reset()
            rangeSeekBar.leftProgress = 0f
            rangeSeekBar.rightProgress = 1f
            rangeSeekBar.frameHandler = handler
            rangeSeekBar.duration = handler.durationMs
            rangeSeekBar.invalidate()
            // Refresh the range labels after a delay
            rangeSeekBar.postDelayed({
                updateRangeValues()
            }, 1000)
        }
        
        // Installed on a later main-thread turn, it replaces any play listener the activity
        // already held.
        rangeSeekBar.post {
            getCropActivity()?.let { activity ->
                activity.playChangeListener = object : GifCropActivity.OnGifPlayChangeForFragmentListener {
                    override fun onPlayProgress(progress: Float) {
                        // Incoming progress is a percentage, so 50 becomes 0.5 on the bar.
                        rangeSeekBar.setPlayProgress(progress / 100f)
                    }
                }
            }
        }
    }

    /**
     * Maps the handle fractions onto frame indices 0 to totalFrames - 1, truncating. For example,
     * 11 frames with start 0.25 and end 1.0 give 2.5, which becomes 2, and 10, for a remaining
     * count of 8. Without a host the labels still update, but no crop parameters are written.
     */
    fun updateRangeValues() {
        val totalFrames = getCropActivity()?.totalFrames ?: 0
        val lastFrame = (totalFrames - 1).toFloat()
        
        val startIndex = (startProgress * lastFrame).toInt()
        val endIndex = (lastFrame * endProgress).toInt()
        
        // The plain difference between the indices, so the range 2 to 10 shows 8.
        val remaining = endIndex - startIndex
        remainingText.text = remaining.toString()
        startText.text = startIndex.toString()
        endText.text = endIndex.toString()
        
        // Update ViewModel
        getCropActivity()?.let { activity ->
            activity.viewModel.cropParams.startIndex = startIndex
            activity.viewModel.cropParams.endIndex = endIndex
        }
    }

    /**
     * Supplies the range seek bar with decoded GIF frames; it is usable only once the decoder and
     * a positive duration are set.
     */
    open class GifFrameHandler : FrameHandler {
        var decoder: GifDecoder? = null
        var durationMs: Long = 0L

        override fun isReady(): Boolean {
            return decoder != null && durationMs > 0
        }

        /**
         * The index is passed to seekToTime as a time in milliseconds. Each call allocates a new
         * full-size ARGB bitmap that the caller owns.
         */
        override fun getFrame(gifFrameIndex: Long): Bitmap {
            // Callers must check isReady first, because this throws when the decoder is null.
            val decoder = decoder!!
            val bitmap = Bitmap.createBitmap(decoder.width, decoder.height, Bitmap.Config.ARGB_8888)
            decoder.seekToTime(gifFrameIndex.toInt(), bitmap)
            return bitmap
        }

        override fun onDestroy() {
            // Releases the decoder and clears it, so isReady returns false afterwards and getFrame
            // would throw.
            decoder?.recycle()
            decoder = null
        }
    }
}
