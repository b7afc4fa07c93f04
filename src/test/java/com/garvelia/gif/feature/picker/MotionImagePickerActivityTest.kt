/*
 * Opens the motion picker the way Home does, through ActionHelper.performAction with
 * MOTION_PHOTOS_TO_GIF on a bare activity. The test checks that exactly one item is listed, taps
 * it and returns the intent the picker starts. One case is a JPEG with motion-photo XMP and an
 * appended MP4, where the Uri's path must hold exactly those MP4 bytes. The other sets the device
 * brand through ShadowBuild and places an MP4 with the same base name beside a plain JPEG, where
 * the media store Uri of that MP4 is expected.
 */
package com.garvelia.gif.feature.picker

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.gif.ActionHelper
import com.garvelia.gif.FeatureAction
import com.garvelia.gif.feature.MediaTestFiles
import com.garvelia.gif.feature.MediaTestFiles.waitFor
import com.garvelia.gif.feature.VideoToGifActivity
import com.github.lorlezo.adapter.MotionContentAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.io.File

/** The Home "motion photo to GIF" tool: the motion picker lists motion photos and opens video to GIF on the photo's video. */
@RunWith(RobolectricTestRunner::class)
class MotionImagePickerActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /** Opens the picker from the Home action, checks it lists only [name] and taps it. */
    private fun pickTheOnlyItem(name: String): android.content.Intent {
        // A bare activity plays Home, so performAction's started intent can be read back from it.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActionHelper().performAction(home, FeatureAction.MOTION_PHOTOS_TO_GIF)
        val picker = Robolectric.buildActivity(MotionImagePickerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The grid is the first RecyclerView in the window whose adapter is a
        // MotionContentAdapter.
        val grid = MediaTestFiles.views(picker.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is MotionContentAdapter }
        // Polls until the adapter has at least one item, then returns those items.
        val items = waitFor { (grid.adapter as MotionContentAdapter).items?.takeIf { it.isNotEmpty() } }
        // Any other picture written by the test must be left out of the list.
        assertEquals(listOf(name), items.map { it.displayName })
        waitFor { grid.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // The next screen may start after the tap returns, so the test waits for it.
        return waitFor { shadowOf(picker).nextStartedActivity }
    }

    @Test
    fun motionPhotoPickOpensVideoToGifOnItsVideo() {
        // A plain JPEG with no XMP, which must not be listed.
        MediaTestFiles.jpeg("DCIM/Camera/plain.jpg")
        // The returned bytes are the MP4 appended to the motion photo.
        val video = MediaTestFiles.motionPhoto("DCIM/Camera/MVIMG_1.jpg")
        MediaTestFiles.mediaStore()

        val next = pickTheOnlyItem("MVIMG_1.jpg")
        assertEquals(VideoToGifActivity::class.java.name, next.component!!.className)
        // The Uri's path is read as a local file.
        val extracted = File(next.getParcelableExtra<Uri>("_data")!!.path!!)
        // The extracted file must be byte for byte the appended MP4.
        assertArrayEquals(video, extracted.readBytes())
    }

    @Test
    fun vivoPhotoWithItsVideoBesideItOpensVideoToGifOnTheVideo() {
        ShadowBuild.setBrand("vivo")
        MediaTestFiles.jpeg("DCIM/Camera/IMG_2.jpg")
        MediaTestFiles.mp4("DCIM/Camera/IMG_2.mp4", 1)
        MediaTestFiles.mediaStore()
        // This test writes only one video, so the table's first row is the MP4 beside the photo.
        val videoId = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID),
            null, null, null)!!.use { it.moveToFirst(); it.getLong(0) }

        val next = pickTheOnlyItem("IMG_2.jpg")
        assertEquals(VideoToGifActivity::class.java.name, next.component!!.className)
        // The picker must pass the media store Uri of the neighbouring video, not a file it
        // extracted.
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId), next.getParcelableExtra<Uri>("_data"))
    }
}
