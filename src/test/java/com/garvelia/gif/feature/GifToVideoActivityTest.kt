/*
 * Tests GIF-to-video conversion in two ways: through the screens, from the launcher's Home tile
 * and the picker through GifToVideoActivity to VideoResultActivity, and through
 * GifToVideoConverter called directly with mode 1. Both copy the MP4 out of the content resolver
 * into a temporary file. They then check it with the external ffprobe tool, so ffprobe must be on
 * the PATH for these tests to pass. The first test also decodes chosen frames to check their
 * colours.
 */
package com.garvelia.gif.feature

import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import com.garvelia.gif.TestGifs
import com.garvelia.gif.converter.GifToVideoConverter
import com.garvelia.gif.feature.picker.MediaPickerActivity
import com.garvelia.gif.model.ParamsGifToVideo
import com.github.calranix.ConvertResult
import com.lorretec.media.MediaInfo
import com.lorretec.media.MediaStoreItem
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
import org.robolectric.Shadows.shadowOf
import standin.media.MediaStoreProvider
import java.io.File

/** GIF → video: the screen as the Home tile's picker opens it from the launcher, and the converter's jcodec path. */
@RunWith(RobolectricTestRunner::class)
class GifToVideoActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /** Four frames of distinct colours, 100 ms each. */
    private fun gif(width: Int = 170, height: Int = 120) = TestGifs.make(File(folder.root, "in.gif"), width, height, 100,
        listOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE).map { c -> { _: Int, _: Int -> c } })

    /**
     * Prints the chosen fields of the first video stream as bare CSV, counting decoded frames. It
     * fails the test if ffprobe exits with any status other than 0.
     */
    private fun ffprobe(file: File, entries: String = "stream=width,height,nb_read_frames"): String {
        // Error output is merged into standard output, so any ffprobe error shows up in the
        // compared text.
        val process = ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
            "-show_entries", entries, "-of", "csv=p=0", file.path).redirectErrorStream(true).start()
        return process.inputStream.bufferedReader().readText().trim().also { assertEquals(0, process.waitFor()) }
    }

    @Test
    fun homeTileMakesAnMp4OfTheGifAsItsLabelsSay() {
        // from the launcher to the Home tile's picker; the GIF picked there opens the screen
        val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, AppDriver.homeTile("GIF转视频")).setup().get()
        picker.onSingleSelected(MediaStoreItem(Uri.fromFile(gif(320, 240)), MediaInfo(displayName = "in.gif")))
        val screen = Robolectric.buildActivity(GifToVideoActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        screen.binding.seekBar.value = 2f
        // A value of 2 plays the four 100 ms frames twice: 4 × 0.1 s × 2 = 0.8 s.
        assertTrue(screen.binding.tvVideoDuration.text.toString(), screen.binding.tvVideoDuration.text.contains(" 0.8 "))
        screen.binding.btnConvert.performClick()
        var next: Intent? = null
        // The lambda stores the started intent in next, so it can be used once the wait ends.
        TestGifs.await { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(VideoResultActivity::class.java.name, next!!.component!!.className)
        val mp4 = File(folder.root, "out.mp4")
        app.contentResolver.openInputStream(next!!.getParcelableExtra<Uri>("uri")!!)!!.use { s -> mp4.outputStream().use { s.copyTo(it) } }
        // the GIF's four frames twice at its 10 fps, in H.264 at its size
        assertEquals("h264,320,240,8\n0.800000", ffprobe(mp4, "stream=codec_name,width,height,nb_read_frames:format=duration"))
        val frames = MediaMetadataRetriever().apply { setDataSource(mp4.path) }
        // Times are in microseconds. At 700 ms the video is on frame 7, which is frame 3 of the
        // second pass (7 mod 4 = 3), so white.
        listOf(0L to Color.RED, 100_000L to Color.GREEN, 200_000L to Color.BLUE, 700_000L to Color.WHITE).forEach { (time, colour) ->
            val pixel = frames.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST)!!.getPixel(160, 120)
            // H.264 is lossy, so each channel may differ from the GIF colour by up to 40.
            assertTrue(Integer.toHexString(pixel), listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(pixel) - it(colour)) < 40 })
        }
        val result = Robolectric.buildActivity(VideoResultActivity::class.java, next).setup().get()
        assertTrue(result.binding.tvVideoInfo.text.toString(), result.binding.tvVideoInfo.text.contains("320x240"))
        // its back and home show their words
        listOf(result.binding.btnBack, result.binding.btnHome).forEach { assertTrue(it.drawable is android.graphics.drawable.BitmapDrawable) }
    }

    @Test
    fun jcodecModeWritesAnMp4() {
        val params = ParamsGifToVideo(Uri.fromFile(gif()), 2, filename = "out.mp4", fps = 10, mode = 1)
        val result = GifToVideoConverter().convertItem(app, params, 0) {}
        assertTrue(result.toString(), result is ConvertResult.Single)
        val mp4 = File(folder.root, "out.mp4")
        app.contentResolver.openInputStream((result as ConvertResult.Single).uri)!!.use { s -> mp4.outputStream().use { s.copyTo(it) } }
        // The 170x120 GIF comes out as 160x112: each side is taken down to a multiple of 16. The 8
        // frames are four frames played twice.
        assertEquals("160,112,8", ffprobe(mp4))
    }
}
