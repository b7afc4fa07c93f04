/*
 * Shows one image whose Uri arrives under the "_data" extra, which the companion start method
 * writes. If the extra is missing, the activity finishes instead of showing an empty screen.
 */
package com.media.images.features.result

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.widget.ImageView
import com.media.images.BaseActivity
import com.media.images.R

class ImageResultActivity : BaseActivity() {

    private val imageView by lazy { findImageView() }

    override fun getLayoutResId(): Int {
        return R.layout.activity_result_image
    }

    override fun initViews() {
        enableHomeUp()

        // The key must match the one written in start. Without a Uri the screen ends here, before
        // the image view is touched.
        val uri = intent.getParcelableExtra<Uri>("_data") ?: return finish()
        imageView.setImageURI(uri)
    }

    private fun findImageView() = findViewById<ImageView>(R.id.image)

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        inflateBackToHomeMenu(menu)
        return true
    }

    companion object {

        fun start(activity: Activity, imageUri: Uri) {
            Intent(activity, ImageResultActivity::class.java).let {
                it.putExtra("_data", imageUri)
                activity.startActivity(it)
            }
        }
    }
}
