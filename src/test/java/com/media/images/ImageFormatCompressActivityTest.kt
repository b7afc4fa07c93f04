/*
 * Drives ImageFormatCompressActivity end to end. PNGs go in as MediaItem extras under
 * "_array_uri", a format row in the RecyclerView is tapped, and bt_bottom starts the conversion.
 * The test then waits for PhotosResultActivity to be started with ImageResult entries under
 * EXTRA_DATA_RESULT. Each output URI is read through the content resolver and checked for type and
 * pixel size, using heif-info or webpinfo where the format itself must be confirmed. Results
 * arrive asynchronously, so waitFor alternates idling the main looper with short sleeps until a
 * started activity appears.
 */
package com.media.images

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Size
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.picker.MediaItem
import com.media.images.features.compress.ImageResult
import com.media.images.features.format.ImageFormatCompressActivity
import com.media.images.features.resize.PhotosResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.media.MediaStoreProvider
import java.io.File

/**
 * h800dp gives the screen 800dp of height. findViewHolderForAdapterPosition returns null for rows
 * that are not laid out, and the tests tap rows 1 and 2.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class ImageFormatCompressActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun convertsPngsToJpegsOfTheSameSize() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Two 30x20 PNGs, red and green, are written as in0.png and in1.png. Each MediaItem
        // reports the same size as its bitmap.
        val items = listOf(Color.RED, Color.GREEN).mapIndexedTo(ArrayList()) { i, color ->
            val file = ImageToolsTestFiles.image(File(context.cacheDir, "in$i.png"), 30, 20, color)
            MediaItem(Uri.fromFile(file), "image/png", file.length(), Size(30, 20))
        }
        val intent = Intent(context, ImageFormatCompressActivity::class.java).putParcelableArrayListExtra("_array_uri", items)
        val activity = Robolectric.buildActivity(ImageFormatCompressActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Idling runs posted work, such as the adapter laying out its rows, before a view holder
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // Position 2 is the JPG row, as the trailing note says, so this depends on the order of
        // the screen's format list.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // JPG
        activity.findViewById<android.view.View>(R.id.bt_bottom).performClick()
        // If nothing starts within waitFor's 60 rounds, nextStartedActivity is null and the next
        // lines fail instead of the test hanging.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity

        assertEquals(PhotosResultActivity::class.java.name, started.component!!.className)
        val results = started.getParcelableArrayListExtra<ImageResult>(PhotosResultActivity.EXTRA_DATA_RESULT)!!
        // There is one result per input image, so two here.
        assertEquals(2, results.size)
        results.forEach { result ->
            assertEquals("image/jpeg", context.contentResolver.getType(result.uri))
            val bitmap = context.contentResolver.openInputStream(result.uri)!!.use { BitmapFactory.decodeStream(it) }
            assertEquals(30, bitmap.width)
            assertEquals(20, bitmap.height)
        }
    }

    @Test
    fun theDefaultFormatHeifConvertsToHeicOfTheSameSize() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // No format row is tapped, so the format selected when the screen opens is used; the test
        // name says that is HEIF.
        val file = ImageToolsTestFiles.image(File(context.cacheDir, "in.png"), 30, 20, Color.RED)
        val items = arrayListOf(MediaItem(Uri.fromFile(file), "image/png", file.length(), Size(30, 20)))
        val intent = Intent(context, ImageFormatCompressActivity::class.java).putParcelableArrayListExtra("_array_uri", items)
        val activity = Robolectric.buildActivity(ImageFormatCompressActivity::class.java, intent).setup().visible().get()

        activity.findViewById<android.view.View>(R.id.bt_bottom).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val result = shadowOf(activity).nextStartedActivity.getParcelableArrayListExtra<ImageResult>(PhotosResultActivity.EXTRA_DATA_RESULT)!![0]
        // heif-info reads a file path, so the output bytes are first copied from the content
        // provider into out.heic.
        val heic = File(context.cacheDir, "out.heic").apply { writeBytes(context.contentResolver.openInputStream(result.uri)!!.use { it.readBytes() }) }
        // tool merges stderr into its output, so an error message from heif-info also fails this
        // contains check.
        assertTrue(ImageToolsTestFiles.tool("heif-info", heic.path).contains("image: 30x20"))
    }

    @Test
    fun webpIsWrittenAsWebpOfTheSameSizeSmallerAtALowerQuality() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // The seeded Random makes the noise identical on every run. Noise compresses poorly, so a
        // change in quality shows clearly in the file size.
        val random = java.util.Random(1)
        val noise = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
            .apply { setPixels(IntArray(64 * 48) { random.nextInt() or Color.BLACK }, 0, 64, 0, 0, 64, 48) }
        val file = File(context.cacheDir, "noise.png").apply { outputStream().use { noise.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        // Runs the whole flow twice, at quality 80 and then 10, each time with a fresh activity,
        // and keeps the output lengths in that order.
        val sizes = listOf(80, 10).map { quality ->
            val intent = Intent(context, ImageFormatCompressActivity::class.java)
                .putParcelableArrayListExtra("_array_uri", arrayListOf(MediaItem(Uri.fromFile(file), "image/png", file.length(), Size(64, 48))))
            val activity = Robolectric.buildActivity(ImageFormatCompressActivity::class.java, intent).setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Position 1 is the WebP row.
            activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick() // WebP
            // The slider value is set before bt_bottom is pressed, so that the conversion started
            // by the press uses it.
            activity.findViewById<com.media.images.widget.NumberSliderView>(R.id.number_slider).value = quality
            activity.findViewById<android.view.View>(R.id.bt_bottom).performClick()
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            val result = shadowOf(activity).nextStartedActivity.getParcelableArrayListExtra<ImageResult>(PhotosResultActivity.EXTRA_DATA_RESULT)!![0]
            val webp = File(context.cacheDir, "out$quality.webp").apply { writeBytes(context.contentResolver.openInputStream(result.uri)!!.use { it.readBytes() }) }
            // The match expects Height on the line after Width, indented by two spaces, as
            // webpinfo prints them.
            assertTrue(ImageToolsTestFiles.tool("webpinfo", webp.path).contains("Width: 64\n  Height: 48"))
            assertEquals(64, BitmapFactory.decodeFile(webp.path).width)
            webp.length()
        }
        // sizes[1] is the length at quality 10 and sizes[0] the length at quality 80; the message
        // prints both on failure.
        assertTrue(sizes.toString(), sizes[1] < sizes[0])
    }

    /**
     * Polls at most 60 times with 50 ms sleeps, roughly three seconds plus idle time. On timeout
     * it returns silently and leaves the caller's next step to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
