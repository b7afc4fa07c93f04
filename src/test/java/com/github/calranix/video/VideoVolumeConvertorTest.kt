/*
 * Checks that the volume conversion scales loudness by measuring audio with the system ffmpeg
 * binary. The test builds a two-second clip with a test pattern and a 440 Hz tone, then converts
 * it with a factor of 2. It compares the mean volume of the media-store output with that of the
 * input.
 */
package com.github.calranix.video

import android.net.Uri
import com.github.calranix.ConvertResult
import com.github.calranix.params.VideoVolumeParams
import com.garvelia.gif.feature.MediaTestFiles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The volume call through ffmpeg-kit (ffmpeg doing the work), saved into the media store. */
@RunWith(RobolectricTestRunner::class)
class VideoVolumeConvertorTest {
    private fun meanVolume(file: File): Double {
        // ffmpeg prints its volumedetect statistics on stderr, so stderr is merged into the stream
        // read here; if no mean_volume line appears, the !! fails the test.
        val p = ProcessBuilder("/usr/bin/ffmpeg", "-i", file.path, "-af", "volumedetect", "-vn", "-f", "null", "-").redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText()
        p.waitFor()
        return Regex("mean_volume: (-?[0-9.]+) dB").find(out)!!.groupValues[1].toDouble()
    }

    @Test
    fun doublingTheVolumeRaisesItBySixDecibels() {
        MediaTestFiles.mediaStore()
        val input = MediaTestFiles.ffmpeg(File(MediaTestFiles.root, "Movies/talk.mp4"), "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10",
            "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100", "-t", "2", "-pix_fmt", "yuv420p", "-c:v", "mpeg4", "-c:a", "aac")
        val app = RuntimeEnvironment.getApplication()
        val result = VideoVolumeConvertor().convertItem(app, VideoVolumeParams(Uri.fromFile(input), 2f, 2000, "louder", "mp4", "Movies/Volume"), 0) {}
        assertEquals(ConvertResult.Single::class, result::class)
        val output = File(MediaTestFiles.root, "Movies/Volume/louder.mp4")
        // Doubling the amplitude adds 20·log10(2) ≈ 6.02 dB, checked within 0.5 dB.
        assertEquals(6.0, meanVolume(output) - meanVolume(input), 0.5)
    }
}
