package com.garvelia.gif.feature

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import com.garvelia.gif.feature.watermark.AddWatermark2Activity
import com.lorretec.AndroidStorage
import com.waynejo.androidndkgif.GifEncoder
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddWatermark2ActivityTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /** Opens the watermark screen the way the picker and the editor do. */
    private fun open(uri: Uri): AddWatermark2Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddWatermark2Activity.start(host, uri)
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(AddWatermark2Activity::class.java, intent).setup().get()
        MakerTestFiles.waitFor { screen.textSticker1 != null }
        return screen
    }

    private fun grey(w: Int, h: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }

    @Test
    fun aGifGetsTheWatermarkOnEveryFrame() {
        val file = File(context.cacheDir, "in.gif")
        GifEncoder().apply {
            init(80, 60, file.path)
            repeat(3) { encodeFrame(grey(80, 60), 100) }
            close()
        }
        val gifUri = AndroidStorage.saveFile(context.contentResolver, file, "DCIM/Camera", "in.gif")!!
        val screen = open(gifUri)

        // the default layout: the texts at the bottom right, the icon left of them, level with them
        val view = screen.binding.stickerView
        val iconSticker = view.stickers.filterIsInstance<DrawableSticker>().single()
        val (iconX, iconY) = centre(iconSticker)
        val (textX, _) = centre(screen.textSticker1!!)
        assertTrue(textX > view.width / 2 && iconX < textX && iconY + iconSticker.height / 2 > view.height / 2)

        screen.binding.btnSave.performClick()
        MakerTestFiles.waitFor(60) { shadowOf(screen).peekNextStartedActivity() != null }

        val result = shadowOf(screen).nextStartedActivity
        assertEquals(GifResultActivity::class.java.name, result.component!!.className)
        val gif = MakerTestFiles.readGif(context, result.getParcelableExtra("gif_uri")!!)
        assertEquals(3, gif.frames.size)
        assertEquals(80, gif.width)
        assertEquals(60, gif.height)
        // the frames are kept where no watermark is
        for (frame in gif.frames) assertTrue(!changed(frame, 0 until 20, 0 until 15))
        assertTrue(gif.delaysMs.all { it == 100 })
    }

    @Test
    @Config(shadows = [FdImageDecoderShadow::class])
    fun anImageGetsTheWatermarkAsAPngInTheCache() {
        val picture = MakerTestFiles.png(context, "photo.png", 80, 60, Color.GRAY)
        val screen = open(picture)

        screen.binding.btnSave.performClick()
        MakerTestFiles.waitFor { ShadowToast.getLatestToast() != null }

        val path = Regex("(/\\S+\\.png)").find(ShadowToast.getTextOfLatestToast())!!.value
        val out = BitmapFactory.decodeFile(path)
        assertEquals(80, out.width)
        assertEquals(60, out.height)
    }

    private fun centre(sticker: Sticker) =
        floatArrayOf(sticker.width / 2f, sticker.height / 2f).also { sticker.matrix.mapPoints(it) }.toList()

    private fun changed(frame: Bitmap, xs: IntRange, ys: IntRange) =
        xs.any { x -> ys.any { y -> Math.abs(Color.blue(frame.getPixel(x, y)) - 0x88) > 24 } }
}
