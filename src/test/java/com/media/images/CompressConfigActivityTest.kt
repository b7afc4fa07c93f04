/*
 * Drives CompressConfigActivity over three patterned JPEGs. Pressing the bottom button without
 * changing mode must start PhotosResultActivity with three smaller JPEG results. A target size of
 * 20 entered in the size mode must instead raise the minimum-size toast and start nothing.
 */
package com.media.images

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Size
import android.widget.EditText
import android.widget.RadioGroup
import com.lorretec.picker.MediaItem
import com.media.images.features.compress.CompressConfigActivity
import com.media.images.features.compress.ImageResult
import com.media.images.features.resize.PhotosResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CompressConfigActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /** JPEGs at quality 100 with a pattern, so a lower quality makes them smaller. */
    private fun jpegs(): ArrayList<MediaItem> = (0 until 3).mapTo(ArrayList()) { i ->
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // Red rises with x and green with y, each from 0 to 252 in steps of 4. Blue mixes x*y with
        // 40 per image index, so the three images differ and do not compress trivially.
        for (x in 0 until 64) for (y in 0 until 64) bitmap.setPixel(x, y, (0xFF000000 or ((x * 4L) shl 16) or ((y * 4L) shl 8) or ((x * y + i * 40L) and 0xFF)).toInt())
        val file = File(context.cacheDir, "photo$i.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The item records the original file size, which the test compares against each output.
        MediaItem(Uri.fromFile(file), "image/jpeg", file.length(), Size(64, 64))
    }

    /**
     * The items reach the activity in the _array_uri extra.
     */
    private fun start(items: ArrayList<MediaItem>) = Robolectric.buildActivity(
        CompressConfigActivity::class.java,
        Intent(context, CompressConfigActivity::class.java).putParcelableArrayListExtra("_array_uri", items)
    ).setup().get()

    @Test
    fun compressingByQualityGivesSmallerJpegs() {
        val items = jpegs()
        val activity = start(items)

        activity.findViewById<android.view.View>(R.id.bt_bottom).performClick()
        // The test polls because the result activity is not started at once after the click.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity

        assertEquals(PhotosResultActivity::class.java.name, started.component!!.className)
        val results = started.getParcelableArrayListExtra<ImageResult>(PhotosResultActivity.EXTRA_DATA_RESULT)!!
        assertEquals(3, results.size)
        results.forEachIndexed { i, result ->
            assertFalse(result.failed)
            val bytes = context.contentResolver.openInputStream(result.uri)!!.use { it.readBytes() }
            // 0xFF 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xFF.toByte(), bytes[0])
            assertEquals(0xD8.toByte(), bytes[1])
            assertTrue("smaller than the original", bytes.size < items[i].fileSize)
        }
    }

    @Test
    fun aTargetSizeBelowTheMinimumIsRefused() {
        val activity = start(jpegs())
        val radioGroup = activity.findViewById<RadioGroup>(R.id.radioGroup)
        // The second radio button switches to the size mode, whose field is et_size_kb_images2;
        // idling lets the switch take effect.
        radioGroup.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // 20 is below the accepted minimum, so the press must be refused.
        activity.findViewById<EditText>(R.id.et_size_kb_images2).setText("20")

        activity.findViewById<android.view.View>(R.id.bt_bottom).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowToast.showedToast(context.getString(R.string.message_expected_file_size_min)))
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    /**
     * Polls up to 60 times, idling the main looper and sleeping 50 ms between checks, about three
     * seconds in all. When time runs out it returns silently and leaves the failure to the
     * assertions that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
