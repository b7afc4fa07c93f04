/*
 * Runs the reverse feature through real activities under Robolectric. The feature action starts
 * the picker. Picking a three-frame GIF leads to the result screen being started, and the GIF
 * behind that screen's uri must hold the colours in reverse order. Media store calls go to
 * MediaStoreProvider, registered under the media store authority.
 */
package com.garvelia.gif

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.garvelia.gif.feature.GifResultActivity
import com.garvelia.gif.feature.picker.MediaPickerActivity
import com.lorretec.media.MediaInfo
import com.lorretec.media.MediaStoreItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource
import standin.media.MediaStoreProvider
import java.io.File

/** The Home tile "reverse": the GIF picker reverses the picked GIF and opens the result screen. */
@RunWith(RobolectricTestRunner::class)
class GifReverseFromPickerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun pickedGifComesBackReversed() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)
        // Three solid 10x10 frames of 100 ms each: red, green and blue. Each lambda ignores x and
        // y and returns its colour.
        val gif = TestGifs.make(File(folder.root, "in.gif"), 10, 10, 100, colors.map { c -> { _: Int, _: Int -> c } })
        // the picker as ActionHelper opens it for FeatureAction.GIF_REVERSE
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActionHelper().performAction(home, FeatureAction.GIF_REVERSE)
        val pickerIntent: Intent = shadowOf(home).nextStartedActivity
        val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, pickerIntent).setup().get()
        picker.onSingleSelected(MediaStoreItem(Uri.fromFile(gif), MediaInfo(displayName = "in.gif")))
        var next: Intent? = null
        // The result screen is started later, so the main looper runs until the picker has started
        // its next activity.
        TestGifs.await { next = shadowOf(picker).nextStartedActivity; next != null }
        assertEquals(GifResultActivity::class.java.name, next!!.component!!.className)
        val decoder = GifDecoder(InputSource.UriSource(app.contentResolver, next!!.getParcelableExtra<Uri>("gif_uri")!!))
        val frame = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        // Sampling the centre pixel of each frame must give blue, green and red, in that order.
        assertEquals(colors.reversed(), (0 until 3).map { decoder.seekToFrame(it, frame); frame.getPixel(5, 5) })
    }
}
