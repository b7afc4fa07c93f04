/*
 * Shows two images in zoomable PhotoViews and keeps their pan and zoom in step. launch passes the
 * two Uris as extras. initViews loads both images and installs a matrix listener on each view.
 * Each listener copies its own view's supplementary matrix into the other view, and both listeners
 * reuse the displayMatrix field as scratch space.
 */
package com.media.images.features.compare

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.view.Menu
import com.github.chrisbanes.photoview.PhotoView
import com.media.images.BaseActivity
import com.media.images.R
import com.lorretec.LogUtils as Logger
import com.github.chrisbanes.photoview.OnMatrixChangedListener

class TwoImagesCompareActivity : BaseActivity() {
    private val photoView1: PhotoView by lazy { findViewById(R.id.photo_1) }
    private val photoView2: PhotoView by lazy { findViewById(R.id.photo_2) }
    private val displayMatrix = Matrix()

    override fun getLayoutResId() = R.layout.activity_two_images_compare

    override fun initViews() {
        // If either Uri extra is missing, the activity finishes and initViews returns before any
        // view is set up or any listener is attached.
        val image1: Uri = intent.getParcelableExtra(KEY_DATA) ?: return finish()
        val image2: Uri = intent.getParcelableExtra(KEY_DATA_2) ?: return finish()
        enableHomeUp()
        title = "Image Compare"
        loadImage(photoView1, image1)
        loadImage(photoView2, image2)

        photoView1.setOnMatrixChangeListener(object : OnMatrixChangedListener {
            override fun onMatrixChanged(rect: RectF?) {
                Logger.log("onMatrixChanged: photoView1")
                displayMatrix.reset()
                // This is the matrix of the view the user just moved, which is then applied to the
                // other view so both show the same region.
                photoView1.getSuppMatrix(displayMatrix)
                photoView2.setDisplayMatrixWithoutNotify(displayMatrix)
            }
        })
        photoView2.setOnMatrixChangeListener(object : OnMatrixChangedListener {
            override fun onMatrixChanged(rect: RectF?) {
                Logger.log("onMatrixChanged: photoView2")
                displayMatrix.reset()
                photoView2.getSuppMatrix(displayMatrix)
                photoView1.setDisplayMatrixWithoutNotify(displayMatrix)
            }
        })
    }

    fun loadImage(photoView: PhotoView, imageUri: Uri) {
        // Raises the zoom limit to 9, and it is set on both views so the two can zoom to the same
        // depth.
        photoView.maximumScale = 9f
        photoView.setImageURI(imageUri)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return inflateBackToHomeMenu(menu)
    }

    companion object {
        /**
         * Uses startActivity, so nothing is returned to the caller.
         */
        fun launch(activity: Activity, image1: Uri, image2: Uri) {
            val intent = Intent(activity, TwoImagesCompareActivity::class.java)
            intent.putExtra(KEY_DATA, image1)
            intent.putExtra(KEY_DATA_2, image2)
            activity.startActivity(intent)
        }

        private const val KEY_DATA = "_data"
        private const val KEY_DATA_2 = "_data_2"
    }
}
