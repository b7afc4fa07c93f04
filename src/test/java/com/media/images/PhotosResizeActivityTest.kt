/*
 * Drives the resize screen from start to finish under Robolectric. Two 80x40 PNGs go in as
 * MediaItem extras, and the bottom action is clicked at the screen's starting settings. The test
 * then waits for the intent that starts the result screen. Each ImageResult in that intent is
 * decoded back through the content resolver and checked for its halved size. The result screen is
 * then built from that same intent to check the message it shows. MediaStoreProvider is registered
 * under MediaStore.AUTHORITY before the activity is started.
 */
package com.media.images

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Size
import android.widget.TextView
import com.lorretec.picker.MediaItem
import com.media.images.features.compress.ImageResult
import com.media.images.features.resize.PhotosResizeActivity
import com.media.images.features.resize.PhotosResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotosResizeActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun resizingBy50PercentGivesHalfSizeImages() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val items = listOf(Color.RED, Color.BLUE).mapIndexedTo(ArrayList()) { i, color ->
            val file = ImageToolsTestFiles.image(File(context.cacheDir, "big$i.png"), 80, 40, color)
            MediaItem(Uri.fromFile(file), "image/png", file.length(), Size(80, 40))
        }
        val intent = Intent(context, PhotosResizeActivity::class.java).putParcelableArrayListExtra("_array_uri", items)
        val activity = Robolectric.buildActivity(PhotosResizeActivity::class.java, intent).setup().get()

        // The screen starts at 50 percent and original quality.
        activity.binding.bottomAction.findViewById<android.view.View>(R.id.bottom_action).performClick()
        // The start is not recorded by the click alone, so the test polls for it. Peeking leaves
        // the intent queued so that nextStartedActivity can take it on the next line.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity

        assertEquals(PhotosResultActivity::class.java.name, started.component!!.className)
        val results = started.getParcelableArrayListExtra<ImageResult>(PhotosResultActivity.EXTRA_DATA_RESULT)!!
        assertEquals(2, results.size)
        results.forEach { result ->
            assertFalse(result.failed)
            val bitmap = context.contentResolver.openInputStream(result.uri)!!.use { BitmapFactory.decodeStream(it) }
            // At 50 percent, 80x40 becomes 80*0.5 = 40 wide and 40*0.5 = 20 high.
            assertEquals(40, bitmap.width)
            assertEquals(20, bitmap.height)
        }
        val resultScreen = Robolectric.buildActivity(PhotosResultActivity::class.java, started).setup().get()
        // The message must match the text built from the counts of the two results.
        assertEquals("共调整 2 张照片，失败 0 张", resultScreen.findViewById<TextView>(R.id.message).text.toString())
    }

    /**
     * Idles the main looper up to 60 times with 50 ms sleeps between, about three seconds in all.
     * It returns as soon as done holds. It also returns without error when time runs out, which
     * leaves the failure to the assertions after it.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
