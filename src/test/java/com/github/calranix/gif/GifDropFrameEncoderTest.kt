/*
 * Tests GifDropFrameEncoder.dropFrames on GIFs that ffmpeg builds in a temporary folder, reading
 * each result back with GifDecoder. The first test counts the frames left after a 30% drop. The
 * second uses one solid colour per frame, so it can check which frames were kept, their delays and
 * their colours.
 */
package com.github.calranix.gif

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GifDropFrameEncoderTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * ffmpeg must be on the PATH; a non-zero exit fails the test.
     */
    private fun ffmpeg(vararg args: String) {
        val process = ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + args).inheritIO().start()
        assertEquals(0, process.waitFor())
    }

    @Test
    fun dropsThreeFramesInTen() {
        val input = File(folder.root, "in.gif")
        // 10 fps for 2 s makes 20 frames; dropping three in ten removes 6, which leaves the 14
        // asserted below.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "2", input.path)
        val output = File(folder.root, "out.gif")

        // The last argument, 2000, equals the input's 2 s in milliseconds.
        GifDropFrameEncoder.dropFrames(input.path, output.path, GifDropLevel.P30, GIFOutputQuality.HIGH, 2000) {}

        assertEquals(14, GifDecoder(InputSource.FileSource(output)).numberOfFrames)
    }

    @Test
    fun droppedGifReadsBackWithItsFramesAndDelays() {
        // four solid frames at 10 fps: red, green, blue, white
        listOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE).forEachIndexed { i, color ->
            val frame = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            File(folder.root, "frame$i.png").outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val input = File(folder.root, "colors.gif")
        // frame%d reads frame0 to frame3 in order, each shown for 100 ms at 10 fps.
        ffmpeg("-framerate", "10", "-i", File(folder.root, "frame%d.png").path, input.path)
        val output = File(folder.root, "half.gif")

        // Dropping half of the four frames leaves two; 400 equals the input's four 100 ms frames.
        GifDropFrameEncoder.dropFrames(input.path, output.path, GifDropLevel.P50, GIFOutputQuality.HIGH, 400) {}

        val decoder = GifDecoder(InputSource.FileSource(output))
        assertEquals(2, decoder.numberOfFrames)
        // 200 ms is two frames of 100 ms each, so the kept frames keep their own delay rather than
        // filling the dropped frames' time.
        assertEquals(200, decoder.duration)
        val frame = Bitmap.createBitmap(decoder.width, decoder.height, Bitmap.Config.ARGB_8888)
        val colors = (0 until decoder.numberOfFrames).map {
            decoder.seekToFrame(it, frame)
            assertEquals(100, decoder.getFrameDuration(it))
            // (16, 12) is the centre of the 32x24 frames.
            frame.getPixel(16, 12)
        }
        // the kept frames are the second and fourth, their colours as near as the GIF palette gets
        listOf(Color.GREEN, Color.WHITE).zip(colors).forEach { (expected, actual) ->
            for (shift in listOf(24, 16, 8, 0)) {
                // Each 8-bit channel, alpha, red, green and blue at shifts 24, 16, 8 and 0, must
                // lie within 8 of the expected value.
                assertEquals((expected shr shift and 0xff).toFloat(), (actual shr shift and 0xff).toFloat(), 8f)
            }
        }
    }
}
