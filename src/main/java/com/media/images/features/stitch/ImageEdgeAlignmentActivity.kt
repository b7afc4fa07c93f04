/*
 * Shows two images stacked so their edges can be lined up, the first fitted to the bottom of its
 * view and the second to the top, each with a crop region. Vertical drags on either view change a
 * scale value kept between 0.1 and 1.0. An update method turns that value into a new vertical
 * translation matrix for the view. Both touch listeners share lastTouchY, and each one resets it
 * on ACTION_DOWN.
 */
package com.media.images.features.stitch

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import android.view.MotionEvent
import android.widget.ImageView
import com.media.images.BaseActivity
import com.media.images.R

class ImageEdgeAlignmentActivity : BaseActivity() {

    private lateinit var upperImageView: EdgeImageView
    private lateinit var lowerImageView: EdgeImageView

    private var lastTouchY = 0f
    private var touchStartY = 0f
    private var upperScale = 1.0f
    private var lowerScale = 1.0f

    override fun getLayoutResId(): Int {
        return R.layout.activity_image_edge_alignment
    }

    override fun initViews() {
        val upperImagePath = intent.getParcelableExtra<Uri>("_data")
        val lowerImagePath = intent.getParcelableExtra<Uri>("_data_2")

        upperImageView = findViewById(R.id.upperImageView)
        lowerImageView = findViewById(R.id.lowerImageView)

        upperImageView.setCustomScaleType(EdgeImageView.ScaleType.FIT_BOTTOM)
        lowerImageView.setCustomScaleType(EdgeImageView.ScaleType.FIT_TOP)

        upperImageView.setImageURI(upperImagePath)
        lowerImageView.setImageURI(lowerImagePath)

        lowerImageView.setCropRegion(floatArrayOf(0f, 0.2f, 1f, 1f))
        upperImageView.setCropRegion(floatArrayOf(0f, 0.5f, 1f, 1f))

        // Vertical drags shift the upper image relative to its height
        upperImageView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    val dy = event.y - lastTouchY
                    val scaleChange = dy / upperImageView.height
                    // Dragging up lowers upperScale, and at the 1.0 cap a downward drag changes
                    // nothing. Example: on a 1000 px view, a 200 px upward drag gives 0.8.
                    upperScale = (upperScale + scaleChange).coerceIn(0.1f, 1.0f)
                    updateUpperMatrix()

                    lastTouchY = event.y
                }
            }
            true
        }

        // Vertical drags move the lower image with the finger, down from the seam and back.
        lowerImageView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    val scaleChange = (event.y - lastTouchY) / lowerImageView.height
                    // The sign is reversed from the upper view, so a downward drag lowers
                    // lowerScale. Example: on a 1000 px view, 100 px down gives 0.9.
                    lowerScale = (lowerScale - scaleChange).coerceIn(0.1f, 1.0f)
                    updateLowerMatrix()
                    lastTouchY = event.y
                }
            }
            true
        }
    }

    private fun updateLowerMatrix() {
        val lowerMatrix = Matrix()
        // ImageView applies imageMatrix only in MATRIX mode, so the mode is set on every update.
        lowerImageView.scaleType = ImageView.ScaleType.MATRIX
        val dy = lowerScale - 1f
        // lowerScale 0.9 on a 1000 px view gives a +100 px shift. The full range runs from 0 to
        // 0.9 of the height, downward.
        lowerMatrix.setTranslate(0f, -dy * lowerImageView.height)
        lowerImageView.imageMatrix = lowerMatrix
    }

    private fun updateUpperMatrix() {
        val upperMatrix = Matrix()
        upperImageView.scaleType = ImageView.ScaleType.MATRIX
        // Each matrix is built from the absolute scale, so repeated moves do not add up errors.
        // upperScale 0.8 on a 1000 px view moves the image 200 px up, and the most it can move is
        // 0.9 of the height.
        upperMatrix.setTranslate(0f, (upperScale - 1f) * upperImageView.height)
        upperImageView.imageMatrix = upperMatrix
    }

    companion object {
        fun start(activity: Activity, imageUp: Uri, imageDown: Uri) {
            val intent = Intent(activity, ImageEdgeAlignmentActivity::class.java).apply {
                putExtra("_data", imageUp)
                putExtra("_data_2", imageDown)
            }
            activity.startActivity(intent)
        }
    }
}
