/*
 * Opens PhotoDetailsActivity on a 16x12 JPEG written with EXIF Make, Model and a GPS position,
 * then saved to DCIM/Camera. The test checks the EXIF rows and the resolution text. It also checks
 * that tapping the map view starts an activity whose data is a geo: URI at that position. A second
 * test passes a file URI with nothing behind it and expects the screen to finish. texts gathers
 * the tv_value text of each container row.
 */
package com.media.images

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.lorretec.AndroidStorage
import standin.media.MediaStoreProvider
import android.widget.LinearLayout
import android.widget.TextView
import com.media.images.preview.PhotoDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoDetailsActivityTest {

    @Test
    fun listsExifAndOpensTheMapAtTheGpsPosition() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // The provider is registered so that saveFile can create the media-store entry the screen
        // opens.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val jpeg = ImageToolsTestFiles.jpegWithExif(File(context.cacheDir, "photo.jpg"), 31.5, 121.25)
        val uri = AndroidStorage.saveFile(context.contentResolver, jpeg, "DCIM/Camera", "photo.jpg")
        val intent = Intent(context, PhotoDetailsActivity::class.java).putExtra("_data", uri)

        val activity = Robolectric.buildActivity(PhotoDetailsActivity::class.java, intent).setup().get()

        val exifTexts = texts(activity.exifContainer)
        assertTrue(exifTexts.toString(), "TestMake" in exifTexts && "TestModel" in exifTexts)
        // 16x12 is the size jpegWithExif writes.
        assertEquals("16x12", activity.resolutionView.text.toString())
        activity.gpsMapView.performClick()
        val geo = shadowOf(activity).nextStartedActivity.data.toString()
        // startsWith allows anything after the coordinates, such as a query part.
        assertTrue(geo, geo.startsWith("geo:31.5,121.25"))
    }

    @Test
    fun aMissingFileClosesTheScreen() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(context, PhotoDetailsActivity::class.java)
            .putExtra("_data", Uri.fromFile(File(context.cacheDir, "absent.jpg")))
        val activity = Robolectric.buildActivity(PhotoDetailsActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }

    /**
     * listOfNotNull drops rows that have no tv_value view or no text, so the list may be shorter
     * than the number of rows.
     */
    private fun texts(container: LinearLayout): List<String> = (0 until container.childCount).flatMap { i ->
        val row = container.getChildAt(i)
        listOfNotNull(row.findViewById<TextView?>(R.id.tv_value)?.text?.toString())
    }
}
