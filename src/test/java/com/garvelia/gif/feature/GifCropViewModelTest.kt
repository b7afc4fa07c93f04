package com.garvelia.gif.feature

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.waynejo.androidndkgif.GifEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource
import standin.media.MediaStoreProvider
import java.io.File

/** Rotating a GIF on the crop screen: every frame turns a quarter and lands in the gallery. */
// The plain Application: the view model needs no app start-up (ads, consent)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
// Native graphics: the rotation goes through Bitmap.createBitmap with a Matrix, which the legacy
// shadows size but leave blank
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GifCropViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun rotateTurnsEveryFrame() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // three 4x2 frames: the left half red, the right half blue
        val input = File(folder.root, "in.gif")
        GifEncoder().apply {
            init(4, 2, input.path)
            repeat(3) {
                val frame = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
                for (x in 0 until 4) for (y in 0 until 2) frame.setPixel(x, y, if (x < 2) Color.RED else Color.BLUE)
                encodeFrame(frame, 100)
            }
            close()
        }

        val viewModel = GifCropViewModel(app)
        viewModel.cropParams.rotateDegrees = 90
        viewModel.cropParams.endIndex = 2
        var event: GifCropViewModel.CropEvent? = null
        val collector = GlobalScope.launch(Dispatchers.Unconfined) { viewModel.events.collect { event = it } }
        viewModel.startCrop(Uri.fromFile(input), 1f)
        val deadline = System.currentTimeMillis() + 30_000
        while (event == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        collector.cancel()

        val saved = (event as GifCropViewModel.CropEvent.Success).uri
        val output = File(folder.root, "out.gif")
        app.contentResolver.openInputStream(saved)!!.use { s -> output.outputStream().use { s.copyTo(it) } }
        val decoder = GifDecoder(InputSource.FileSource(output))
        assertEquals(2, decoder.width)
        assertEquals(4, decoder.height)
        assertEquals(3, decoder.numberOfFrames)
        // turned clockwise, the red left half is on top
        val frame = Bitmap.createBitmap(2, 4, Bitmap.Config.ARGB_8888)
        decoder.seekToFrame(1, frame)
        assertEquals(Color.RED, frame.getPixel(1, 0))
        assertEquals(Color.BLUE, frame.getPixel(1, 3))
    }
}
