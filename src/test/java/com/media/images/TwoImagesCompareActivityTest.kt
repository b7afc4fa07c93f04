/*
 * Opens the comparison screen on two 40x30 PNGs, red and blue, passed as _data and _data_2. It
 * sets a supplementary matrix on the first PhotoView and checks that the second view took the same
 * matrix and scale.
 */
package com.media.images

import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import com.github.chrisbanes.photoview.PhotoView
import com.media.images.features.compare.TwoImagesCompareActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TwoImagesCompareActivityTest {

    @Test
    fun zoomingOneImageZoomsTheOther() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val a = ImageToolsTestFiles.image(File(context.cacheDir, "a.png"), 40, 30, Color.RED)
        val b = ImageToolsTestFiles.image(File(context.cacheDir, "b.png"), 40, 30, Color.BLUE)
        val intent = Intent(context, TwoImagesCompareActivity::class.java)
            .putExtra("_data", Uri.fromFile(a)).putExtra("_data_2", Uri.fromFile(b))
        val activity = Robolectric.buildActivity(TwoImagesCompareActivity::class.java, intent).setup().get()
        val first = activity.findViewById<PhotoView>(R.id.photo_1)
        val second = activity.findViewById<PhotoView>(R.id.photo_2)

        // Scales by 2.5 and then translates by (-10, -4). The second view is read with no idling,
        // so the sync must happen inside setSuppMatrix.
        first.setSuppMatrix(Matrix().apply { setScale(2.5f, 2.5f); postTranslate(-10f, -4f) })

        val synced = Matrix().also { second.getSuppMatrix(it) }
        assertEquals(Matrix().apply { setScale(2.5f, 2.5f); postTranslate(-10f, -4f) }, synced)
        // The 0.001 tolerance allows for float rounding in the scale read back from the matrix.
        assertEquals(2.5f, second.scale, 0.001f)
    }
}
