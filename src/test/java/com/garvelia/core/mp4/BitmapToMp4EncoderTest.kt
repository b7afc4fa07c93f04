/*
 * Checks that converting a GIF to MP4 repeats every frame the requested number of times, rounds
 * the size down and ends its progress reports at 100. The test writes a four-frame GIF with the
 * NDK GIF encoder and encodes it with a progress listener. It then inspects the output with the
 * ffprobe command.
 */
package com.garvelia.core.mp4

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.garvelia.core.OnProgressChangeListener
import com.garvelia.gif.model.ParamsGifToVideo
import com.waynejo.androidndkgif.GifEncoder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BitmapToMp4EncoderTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Returns "width,height,frame count" for the first video stream, for example "160,112,8". A
     * nonzero exit code fails the test.
     */
    private fun ffprobe(file: File): String {
        val process = ProcessBuilder(
            "ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
            "-show_entries", "stream=width,height,nb_read_frames", "-of", "csv=p=0", file.path
        ).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText().trim()
        assertEquals(0, process.waitFor())
        return out
    }

    @Test
    fun gifFramesRepeatedIntoMp4() {
        // four solid 170x120 frames; the encoder rounds the size down to multiples of 16
        val gif = File(folder.root, "in.gif")
        val encoder = GifEncoder()
        encoder.init(170, 120, gif.path)
        listOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE).forEach { color ->
            encoder.encodeFrame(Bitmap.createBitmap(170, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }, 100)
        }
        encoder.close()
        val mp4 = File(folder.root, "out.mp4")
        val reported = ArrayList<Int>()
        // The repeat count 2 is what the frame-count assertion relies on: 4 frames times 2 gives
        // 8.
        val params = ParamsGifToVideo(Uri.fromFile(gif), 2, fps = 10, mode = 1)

        BitmapToMp4Encoder().apply {
            progressListener = object : OnProgressChangeListener {
                override fun onProgress(progress: Int) {
                    reported.add(progress)
                }
            }
        }.encode(RuntimeEnvironment.getApplication().contentResolver, params, mp4.path)

        // each of the 4 frames twice (repeat 2), at the size rounded down to multiples of 16
        assertEquals("160,112,8", ffprobe(mp4))
        // Only the final report is checked; earlier values and their number are left open.
        assertEquals(100, reported.last())
    }
}
