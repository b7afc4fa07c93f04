/*
 * Shows two GIFs from intent URIs side by side in zoomable PhotoViews, keeps their zoom and pan in
 * step, and lists each one's file size and pixel size. initViews does all the setup: it exits if
 * either URI is missing, loads both drawables, links the views through one shared Matrix, then
 * decodes metadata on the IO dispatcher and writes the labels on Main.
 */
package com.garvelia.gif.feature.compare

import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.text.format.Formatter
import androidx.lifecycle.lifecycleScope
import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.github.daldeno.base.BaseVBActivity
import com.github.chrisbanes.photoview.OnMatrixChangedListener
import com.github.chrisbanes.photoview.PhotoView
import com.garvelia.R
import com.garvelia.databinding.ActivityGifCompareBinding
import com.garvelia.gif.core.GifDrawableFactory
import com.garvelia.gif.core.GifInfoDecoder
import com.garvelia.gif.model.GifInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GIFCompareActivity : BaseVBActivity<ActivityGifCompareBinding>() {

    private var gifUri1: Uri? = null
    private var gifUri2: Uri? = null

    private var gifInfo1: GifInfo? = null
    private var gifInfo2: GifInfo? = null

    // Shared buffer used to copy the zoom state from one view to the other
    private val syncMatrix = Matrix()

    override fun createBinding() = ActivityGifCompareBinding.inflate(layoutInflater)

    override fun initViews() {
        Android15Compat.applyWindowInsets(binding.root, binding.adContainer)
        gifUri1 = intent.getParcelableExtra(EXTRA_GIF_URI1)
        gifUri2 = intent.getParcelableExtra(EXTRA_GIF_URI2)
        val uri1 = gifUri1
        val uri2 = gifUri2
        // Both URIs are required; if either is absent the activity closes before any listener,
        // load or decode is started.
        if (uri1 == null || uri2 == null) {
            finish()
            return
        }

        binding.titleBar.setOnBackClickListener { finish() }

        loadGif(binding.photoView1, uri1)
        loadGif(binding.photoView2, uri2)

        // Each listener copies its view's supplementary zoom matrix into syncMatrix and applies it
        // to the other view through setDisplayMatrixWithoutNotify, so as long as that call skips
        // the other view's listener, the two listeners do not keep triggering each other.
        binding.photoView1.setOnMatrixChangeListener(object : OnMatrixChangedListener {
            override fun onMatrixChanged(rect: RectF?) {
                LogUtils.debug("GIFCompareActivity", "onMatrixChanged: photoView1")
                syncMatrix.reset()
                binding.photoView1.getSuppMatrix(syncMatrix)
                binding.photoView2.setDisplayMatrixWithoutNotify(syncMatrix)
            }
        })

        binding.photoView2.setOnMatrixChangeListener(object : OnMatrixChangedListener {
            override fun onMatrixChanged(rect: RectF?) {
                LogUtils.debug("GIFCompareActivity", "onMatrixChanged: photoView2")
                syncMatrix.reset()
                binding.photoView2.getSuppMatrix(syncMatrix)
                binding.photoView1.setDisplayMatrixWithoutNotify(syncMatrix)
            }
        })

        // The two decodes run one after the other, and the labels are set only after both have
        // finished; a null result shows as "-".
        lifecycleScope.launch(Dispatchers.IO) {
            gifInfo1 = GifInfoDecoder.decodeUri(this@GIFCompareActivity, uri1)
            gifInfo2 = GifInfoDecoder.decodeUri(this@GIFCompareActivity, uri2)

            withContext(Dispatchers.Main) {
                binding.gifInfo1.text = getString(R.string.gif_a) + " " + formatInfo(gifInfo1)
                binding.gifInfo2.text = getString(R.string.gif_b) + " " + formatInfo(gifInfo2)
            }
        }

        loadBannerAd(binding.adContainer)
    }

    /**
     * Joins a readable file size and the dimensions with three spaces; a 480 by 270 GIF, for
     * example, gives its formatted size followed by "480x270".
     */
    private fun formatInfo(info: GifInfo?): String {
        if (info == null) return "-"
        val size = Formatter.formatFileSize(this@GIFCompareActivity, info.fileSize)
        val dimensions = "${info.width}x${info.height}"
        return "$size   $dimensions"
    }

    private fun loadGif(photoView: PhotoView, uri: Uri) {
        // The maximum scale is set before the drawable check, so a view whose load fails is still
        // configured but stays empty.
        photoView.maximumScale = 9F
        val drawable = GifDrawableFactory.createFromUri(this, uri)
        if (drawable == null) {
            LogUtils.warn("GIFCompareActivity", "Failed to load GIF: $uri")
            return
        }
        photoView.setImageDrawable(drawable)
    }

    companion object {
        const val EXTRA_GIF_URI1 = "extra_gif_uri_1"
        const val EXTRA_GIF_URI2 = "extra_gif_uri_2"

        const val DEFAULT_FLAG = 0
    }
}
