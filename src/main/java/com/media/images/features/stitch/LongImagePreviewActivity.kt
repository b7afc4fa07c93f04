/*
 * Previews a possibly very tall image from the "_data" Uri in a SubsamplingScaleImageView, which
 * decodes large images in tiles. Two buttons act on the same Uri: one opens an info dialog and the
 * other shares the image. imageUri is set once in initViews and then read by both button handlers.
 */
package com.media.images.features.stitch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.View
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.button.MaterialButton
import com.media.images.BaseActivity
import com.media.images.R
import com.media.images.ui.ImageInfoDialog
import com.media.images.ShareHelper

class LongImagePreviewActivity : BaseActivity() {

    private val imageView by lazy { findImageView() }
    private val detailsButton by lazy { findDetailsButton() }
    private val shareButton by lazy { findShareButton() }
    private lateinit var imageUri: Uri

    override fun getLayoutResId(): Int {
        return R.layout.activity_long_image_preview
    }

    override fun initViews() {
        enableHomeUp()
        title = ""

        // finish returns before the listeners are attached, so neither handler can read imageUri
        // before it is set.
        imageUri = intent.getParcelableExtra<Uri>("_data") ?: return finish()
        imageView.setImage(ImageSource.uri(imageUri))

        detailsButton.setOnClickListener {
            showDetails(it)
        }

        shareButton.setOnClickListener {
            shareImage(it)
        }
    }

    private fun findImageView() = findViewById<SubsamplingScaleImageView>(R.id.big_image)
    private fun findDetailsButton() = findViewById<MaterialButton>(R.id.bt_details)
    private fun findShareButton() = findViewById<MaterialButton>(R.id.bt_share)

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        inflateBackToHomeMenu(menu)
        return true
    }

    private fun showDetails(view: View) {
        ImageInfoDialog(this, imageUri).show()
    }

    private fun shareImage(view: View) {
        ShareHelper(this, "image/*", imageUri).share()
    }

    companion object {

        fun start(activity: Activity, longImageUri: Uri) {
            Intent(activity, LongImagePreviewActivity::class.java).let {
                it.putExtra("_data", longImageUri)
                activity.startActivity(it)
            }
        }
    }
}
