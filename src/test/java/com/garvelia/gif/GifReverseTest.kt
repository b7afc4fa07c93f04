package com.garvelia.gif

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import com.garvelia.common.OnIndexProgressChangeListener
import com.garvelia.common.model.GifResult
import com.waynejo.androidndkgif.GifEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource
import standin.MediaStoreStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GifReverseTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun mediaStore() {
        MediaStoreStandIn.ROOT = folder.newFolder("storage")
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun framesComeBackInReverseOrderWithTheirDelays() {
        val gif = File(folder.root, "in.gif")
        val encoder = GifEncoder()
        encoder.init(40, 30, gif.path)
        listOf(Color.RED to 100, Color.GREEN to 200, Color.BLUE to 300).forEach { (color, delay) ->
            encoder.encodeFrame(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }, delay)
        }
        encoder.close()
        val context = RuntimeEnvironment.getApplication()
        val indices = ArrayList<Int>()

        val result = GifReverse(context, Uri.fromFile(gif), "reversed.gif", object : OnIndexProgressChangeListener {
            override fun onIndexProgressChanged(index: Int, progress: Int) {
                indices.add(index)
            }
        }).reverseGif()

        assertTrue(result.toString(), result is GifResult.Success)
        assertEquals(listOf(0, 1, 2), indices)
        // saved into the gallery folder
        assertTrue(File(MediaStoreStandIn.ROOT, "DCIM/GIF制作星/reversed.gif").isFile)
        val decoder = GifDecoder(InputSource.UriSource(context.contentResolver, (result as GifResult.Success).uri))
        assertEquals(3, decoder.numberOfFrames)
        val frame = Bitmap.createBitmap(decoder.width, decoder.height, Bitmap.Config.ARGB_8888)
        val seen = (0 until 3).map {
            decoder.seekToFrame(it, frame)
            frame.getPixel(20, 15) to decoder.getFrameDuration(it)
        }
        assertEquals(listOf(Color.BLUE to 300, Color.GREEN to 200, Color.RED to 100), seen)
    }
}
