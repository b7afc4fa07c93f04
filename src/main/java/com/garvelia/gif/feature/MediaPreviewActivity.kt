/*
 * Shows one media item, given as a content URI in the "uri" extra, and picks its view from the
 * MIME type that the content resolver reports. initViews must run first: it sets uri and mimeType,
 * and both createContentView and onClick read them. GIF, JPEG and PNG go into a zoomable
 * PhotoView, and MP4 goes into a VideoView that starts at once. Any other type shows a toast and
 * finishes. The buttons delete the item and return its URI as the result, open it in another
 * screen, share it, or go back.
 */
package com.garvelia.gif.feature

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import android.widget.VideoView

import com.lorretec.Android15Compat
import com.lorretec.LogUtils
import com.lorretec.share.ShareOptions
import com.lorretec.share.ShareUtils
import com.github.daldeno.base.BaseVBActivity
import com.github.chrisbanes.photoview.PhotoView
import com.garvelia.R
import com.garvelia.databinding.ToolActivityMeidaPreviewBinding
import com.garvelia.gif.core.GifDrawableFactory

class MediaPreviewActivity : BaseVBActivity<ToolActivityMeidaPreviewBinding>(), View.OnClickListener {

    companion object {
        private const val EXTRA_URI = "uri"
        private const val TYPE_GIF = "image/gif"
        private const val TYPE_JPEG = "image/jpeg"
        private const val TYPE_PNG = "image/png"
        private const val TYPE_MP4 = "video/mp4"
    }

    /**
     * Null until initViews reads the extra; once initViews gets past its null check, this is
     * non-null.
     */
    var uri: Uri? = null
    /**
     * Stays empty when the query gives no cursor, no row or an exception; empty matches no known
     * type, so the activity finishes.
     */
    var mimeType = ""

    override fun createBinding(): ToolActivityMeidaPreviewBinding {
        return ToolActivityMeidaPreviewBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        uri = intent.getParcelableExtra(EXTRA_URI)
        if (uri == null) {
            finish()
            return
        }
        Android15Compat.applyWindowInsets(-1, binding.rootLayout)
        binding.btnOpenWith.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.goBack.setOnClickListener(this)

        // Read the MIME type of the content URI; falls back to an empty string
        var type = ""
        // Only one column is projected, so index 0 in the cursor is mime_type.
        val cursor = contentResolver.query(uri!!, arrayOf("mime_type"), null, null, null)
        if (cursor == null) {
            LogUtils.error("queryUriDisplayName get a empty cursor.")
        } else {
            try {
                if (cursor.moveToFirst()) {
                    // A null column value fails the assignment to a non-null String, which the
                    // catch below handles, so type stays empty.
                    type = cursor.getString(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closed in finally so the cursor is released whether or not reading throws.
                cursor.close()
            }
        }
        mimeType = type

        // createContentView checks mimeType again itself, so scaleType only matters for JPEG and
        // PNG; GIF and MP4 pass null.
        if (mimeType.equals(TYPE_GIF, ignoreCase = true)) {
            this.createContentView(binding.contentContainer, uri, null)
        } else if (mimeType.equals(TYPE_JPEG, ignoreCase = true)
            || mimeType.equals(TYPE_PNG, ignoreCase = true)
        ) {
            this.createContentView(binding.contentContainer, uri, ImageView.ScaleType.FIT_CENTER)
        } else if (mimeType.equals(TYPE_MP4, ignoreCase = true)) {
            this.createContentView(binding.contentContainer, uri, null)
        } else {
            Toast.makeText(
                this,
                getString(R.string.image_format_not_supported_hint, getString(R.string.preview)),
                Toast.LENGTH_LONG
            ).show()
            // Unsupported types never get a content view and the screen closes.
            finish()
        }
    }

    override fun onClick(v: View) {
        val imageUri = uri
        when (v.id) {
            R.id.btnDelete -> {
                val resolver = contentResolver
                // The checks short-circuit, so delete runs only for a non-null, non-empty URI;
                // zero deleted rows counts as a failure.
                if (resolver == null || imageUri == null || TextUtils.isEmpty(imageUri.toString())
                    || resolver.delete(imageUri, null, null) <= 0
                ) {
                    Toast.makeText(this, R.string.cannot_open_image_file, Toast.LENGTH_SHORT).show()
                    return
                }
                // The result carries the deleted URI under the same "uri" key, so the caller can
                // tell which item was removed.
                setResult(RESULT_OK, Intent().apply {
                    putExtra(EXTRA_URI, imageUri)
                })
                finish()
            }
            R.id.btnOpenWith -> {
                // A GIF opens in GifMakerActivity; every other type goes to a system chooser with
                // ACTION_VIEW and the stored MIME type.
                if (mimeType.equals(TYPE_GIF, ignoreCase = true)) {
                    GifMakerActivity.start2(this, imageUri!!)
                } else {
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        setDataAndType(imageUri, mimeType)
                    }.also {
                        startActivity(
                            Intent.createChooser(
                                it,
                                getString(R.string.open_image_using)
                            )
                        )
                    }
                }
            }
            R.id.btnShare -> {
                if (imageUri != null) {
                    ShareUtils.shareUri(
                        this, imageUri, mimeType, ShareOptions(
                            getString(R.string.share_image)
                        )
                    )
                }
            }
            R.id.goBack -> {
                // Goes through the dispatcher so any registered back callbacks run before the
                // default handling.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun createContentView(container: ViewGroup, uri: Uri?, scaleType: ImageView.ScaleType?) {
        // Branches on the mimeType field, not on a parameter, so callers cannot pick the view
        // kind.
        if (TYPE_MP4.equals(mimeType, ignoreCase = true)) {
            val videoView = VideoView(this)
            videoView.setVideoURI(uri)
            videoView.start()
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the video keeps its own
            // height and is centred vertically.
            val params = FrameLayout.LayoutParams(-1, -2)
            params.gravity = Gravity.CENTER
            container.addView(videoView, params)
        } else {
            val photoView = PhotoView(this)
            if (mimeType.equals(TYPE_GIF, ignoreCase = true)) {
                val drawable = GifDrawableFactory.createFromUri(this, uri!!)
                // When the GIF cannot be decoded, the screen closes before any view is added to
                // the container.
                if (drawable == null) {
                    Toast.makeText(this, R.string.cannot_open_image_file, Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }
                photoView.setImageDrawable(drawable)
            } else {
                photoView.setImageURI(uri)
                photoView.scaleType = scaleType
            }
            // Both dimensions fill the container so PhotoView has the whole area for zoom and pan.
            val params = FrameLayout.LayoutParams(-1, -1)
            params.gravity = Gravity.CENTER
            container.addView(photoView, params)
        }
    }

}
