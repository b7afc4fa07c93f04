/*
 * Tests the stitching screens with 100x50 solid-colour PNGs made by images(). A vertical stitch of
 * red, green and blue is saved, and the URI handed to LongImagePreviewActivity is decoded to check
 * its size and colour bands. ImageEdgeAlignmentActivity must show the upper picture red and the
 * lower one blue. A single image must close MovieStitch2Activity. Main-looper work is driven by
 * waitFor, which idles and sleeps in rounds.
 */
package com.media.images

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Size
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.lorretec.picker.MediaItem
import com.media.images.features.stitch.ImageEdgeAlignmentActivity
import com.media.images.features.stitch.LongImagePreviewActivity
import com.media.images.features.stitch.StitchMode
import com.media.images.features.stitch.movie.MovieStitch2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.media.MediaStoreProvider
import java.io.File

/** In NATIVE graphics, which decode as a device does: a bounds-only decode gives no bitmap there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MovieStitch2ActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /**
     * The colours become part0.png, part1.png and so on, each carrying its 100x50 size in the
     * MediaItem.
     */
    private fun images(vararg colors: Int): ArrayList<MediaItem> = colors.mapIndexedTo(ArrayList()) { i, color ->
        val file = ImageToolsTestFiles.image(File(context.cacheDir, "part$i.png"), 100, 50, color)
        MediaItem(Uri.fromFile(file), "image/png", file.length(), Size(100, 50))
    }

    /**
     * The list goes under "_data_list", with the mode value for vertical image stitching.
     */
    private fun intent(items: ArrayList<MediaItem>) = Intent(context, MovieStitch2Activity::class.java)
        .putParcelableArrayListExtra("_data_list", items)
        .putExtra("_mode", StitchMode.IMAGE_VERTICAL.value)

    @Test
    fun verticalStitchStacksThePartsAtTheSavedWidth() {
        val activity = Robolectric.buildActivity(MovieStitch2Activity::class.java, intent(images(Color.RED, Color.GREEN, Color.BLUE))).setup().visible().get()
        // A condition that is never true makes waitFor run all 60 rounds, about three seconds of
        // idling, so loading finishes before the save.
        waitFor { false }

        activity.saveButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity

        assertEquals(LongImagePreviewActivity::class.java.name, started.component!!.className)
        // The preview screen receives the stitched image's URI under "_data".
        val uri = started.getParcelableExtra<Uri>("_data")!!
        val bitmap = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        // Each 100x50 part is scaled to the width of 1200: 600 high, 1800 in all.
        assertEquals(1200, bitmap.width)
        assertEquals(1800, bitmap.height)
        // The probes use x 600, the middle of 1200, and the vertical middle of each 600-high band:
        // 300, 900 and 1500.
        listOf(300 to Color.RED, 900 to Color.GREEN, 1500 to Color.BLUE).forEach { (y, color) ->
            val pixel = bitmap.getPixel(600, y)
            // Each channel may differ by up to 24 from the source colour, allowing for scaling and
            // compression.
            assertTrue("band at $y", Color.red(pixel) in band(Color.red(color)) && Color.green(pixel) in band(Color.green(color)) && Color.blue(pixel) in band(Color.blue(color)))
        }
    }

    @Test
    fun edgeAlignmentShowsTheSeamOfBothPictures() {
        val (upper, lower) = images(Color.RED, Color.BLUE).map { it.uri }
        val activity = Robolectric.buildActivity(ImageEdgeAlignmentActivity::class.java, Intent(context, ImageEdgeAlignmentActivity::class.java)
            .putExtra("_data", upper).putExtra("_data_2", lower)).setup().get()

        listOf(R.id.upperImageView to Color.RED, R.id.lowerImageView to Color.BLUE).forEach { (id, color) ->
            val shown = (activity.findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap
            // The centre pixel of each shown bitmap must match its source colour exactly.
            assertEquals(color, shown.getPixel(shown.width / 2, shown.height / 2))
        }
    }

    @Test
    fun fewerThanTwoImagesClosesTheScreen() {
        val activity = Robolectric.buildActivity(MovieStitch2Activity::class.java, intent(images(Color.RED))).setup().get()

        assertTrue(activity.isFinishing)
    }

    /**
     * For example 255 gives 231..279 and 0 gives -24..24; bounds outside 0..255 simply never
     * exclude a real channel value.
     */
    private fun band(value: Int) = (value - 24)..(value + 24)

    /**
     * Same polling as elsewhere: at most 60 rounds of idling plus a 50 ms sleep, returning
     * silently on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
