package com.garvelia.gif.feature

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.garvelia.gif.ActionHelper
import com.garvelia.gif.FeatureAction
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

/** GIF → video: the screen as the Home tile's picker opens it, and the converter's jcodec path. */
@RunWith(RobolectricTestRunner::class)
class GifToVideoActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /** Four 170x120 frames of distinct colours. */
    private fun gif() = TestGifs.make(File(folder.root, "in.gif"), 170, 120, 100,
        listOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE).map { c -> { _: Int, _: Int -> c } })

    private fun ffprobe(file: File): String {
        val process = ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
            "-show_entries", "stream=width,height,nb_read_frames", "-of", "csv=p=0", file.path).redirectErrorStream(true).start()
        return process.inputStream.bufferedReader().readText().trim().also { assertEquals(0, process.waitFor()) }
    }

    @Test
    fun homeTileConvertsThroughTheDevicesAvcEncoder() {
        // the picker as the Home tile opens it (ActionHelper); the GIF picked there opens the screen
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActionHelper().performAction(home, FeatureAction.GIF_TO_VIDEO)
        val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        picker.onSingleSelected(MediaStoreItem(Uri.fromFile(gif()), MediaInfo(displayName = "in.gif")))
        val screen = Robolectric.buildActivity(GifToVideoActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        screen.binding.seekBar.value = 2f
        screen.binding.btnConvert.performClick()
        var next: Intent? = null
        TestGifs.await { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(VideoResultActivity::class.java.name, next!!.component!!.className)
        val video = app.contentResolver.openInputStream(next!!.getParcelableExtra<Uri>("uri")!!)!!.use { it.readBytes() }
        // the device's H.264 encoder (the host's pass-through codec): the GIF's four frames twice, each a 160x112 NV21 frame
        assertEquals(8 * 160 * 112 * 3 / 2, video.size)
    }

    @Test
    fun jcodecModeWritesAnMp4() {
        val params = ParamsGifToVideo(Uri.fromFile(gif()), 2, filename = "out.mp4", fps = 10, mode = 1)
        val result = GifToVideoConverter().convertItem(app, params, 0) {}
        assertTrue(result.toString(), result is ConvertResult.Single)
        val mp4 = File(folder.root, "out.mp4")
        app.contentResolver.openInputStream((result as ConvertResult.Single).uri)!!.use { s -> mp4.outputStream().use { s.copyTo(it) } }
        assertEquals("160,112,8", ffprobe(mp4))
    }
}
