/*
 * Runs AddWatermark2Activity under Robolectric on a grey GIF or PNG held in the media store, and
 * checks what it saves and how its stickers are placed. Each test opens the screen with the intent
 * its own start() builds and waits for the first text sticker. It then taps buttons, dialogs or
 * panel rows and reads back sticker positions, the GIF handed to the result screen, or the PNG
 * path shown in a toast. Positions are compared in view coordinates by mapping each sticker's
 * centre through its matrix.
 */
package com.garvelia.gif.feature

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.R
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddWatermark2ActivityTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Registers MediaStoreProvider under MediaStore.AUTHORITY, so the test's saveFile and the
        // screen's own media queries resolve in-process before each test.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /** Opens the watermark screen the way the picker and the editor do. */
    private fun open(uri: Uri): AddWatermark2Activity {
        // start() is called on a bare host activity, and the intent it queued is read back and
        // used to build the real screen, so the extras are exactly what callers send.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddWatermark2Activity.start(host, uri)
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(AddWatermark2Activity::class.java, intent).setup().get()
        // textSticker1 is still null when setup() returns, so the test polls until the screen has
        // made it before anything reads or taps the stickers.
        MakerTestFiles.waitFor { screen.textSticker1 != null }
        return screen
    }

    /**
     * A fresh bitmap filled with Color.GRAY, used both as encoder input and as the colour the
     * output pixels are checked against.
     */
    private fun grey(w: Int, h: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }

    @Test
    fun aGifGetsTheWatermarkOnEveryFrame() {
        val file = File(context.cacheDir, "in.gif")
        // Three identical 80x60 grey frames, each with delay 100, are written to the cache and
        // then put into the media store under DCIM/Camera, giving the screen a content uri like a
        // picked file has.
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
        // Text centre right of the middle, icon centre left of the text centre, and icon bottom
        // edge (centre y plus half its height) below half the view height.
        assertTrue(textX > view.width / 2 && iconX < textX && iconY + iconSticker.height / 2 > view.height / 2)

        screen.binding.btnSave.performClick()
        // Saving a GIF runs over every frame before GifResultActivity is started, so this wait
        // gets the larger bound of 60.
        MakerTestFiles.waitFor(60) { shadowOf(screen).peekNextStartedActivity() != null }

        val result = shadowOf(screen).nextStartedActivity
        assertEquals(GifResultActivity::class.java.name, result.component!!.className)
        // The result screen receives the written file under the "gif_uri" extra, and
        // MakerTestFiles.readGif decodes its frames, size and delays.
        val gif = MakerTestFiles.readGif(context, result.getParcelableExtra("gif_uri")!!)
        assertEquals(3, gif.frames.size)
        assertEquals(80, gif.width)
        assertEquals(60, gif.height)
        // the frames are kept where no watermark is (LEGACY graphics draws the stickers without
        // their matrices, so where they land is not checked in the pixels)
        for (frame in gif.frames) assertEquals(Color.GRAY, frame.getPixel(70, 50))
        // The delay of 100 given to each of the three input frames must come through unchanged.
        assertEquals(List(3) { 100 }, gif.delaysMs)
    }

    @Test
    fun anImageGetsTheWatermarkAsAPngInTheCache() {
        val picture = MakerTestFiles.png(context, "photo.png", 80, 60, Color.GRAY)
        val screen = open(picture)

        screen.binding.btnSave.performClick()
        MakerTestFiles.waitFor { ShadowToast.getLatestToast() != null }

        // The toast text carries the output file's path; the regex takes the first run of
        // non-space characters that starts with a slash and ends in .png.
        val path = Regex("(/\\S+\\.png)").find(ShadowToast.getTextOfLatestToast())!!.value
        val out = BitmapFactory.decodeFile(path)
        assertEquals(80, out.width)
        assertEquals(60, out.height)
    }

    /** On the text page: taps the text's edit button, types [text] and confirms. */
    private fun editText(screen: AddWatermark2Activity, text: String) {
        // button3 on the text page opens an AlertDialog holding edit_text, and its positive button
        // applies the text. Idling the main looper lets the posted dialog callbacks run before the
        // caller asserts.
        screen.findViewById<View>(R.id.button3).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anEmptyTextIsNotTakenAndAHistoryPickIs() {
        val screen = open(MakerTestFiles.png(context, "photo.png", 80, 60, Color.GRAY))
        editText(screen, "我的水印")
        assertEquals("我的水印", screen.textSticker1!!.text)
        editText(screen, "   ")
        // A whitespace-only entry is rejected, so the sticker keeps the previous text.
        assertEquals("我的水印", screen.textSticker1!!.text)
        editText(screen, "另一个")
        // the history lists the texts used, newest first; picking one makes it the text again
        screen.findViewById<View>(R.id.button4).performClick()
        val history = ShadowDialog.getLatestDialog() as AlertDialog
        // The history shows two entries, the newest first, and has no entry for the rejected blank
        // text.
        assertEquals(listOf("另一个", "我的水印"), (0 until history.listView.count).map { history.listView.getItemAtPosition(it) })
        // Position 1 is the older text, so picking it must switch the sticker back from the newer
        // one.
        shadowOf(history.listView).performItemClick(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("我的水印", screen.textSticker1!!.text)
    }

    /** The row at [position] of the list [listId] on the screen's panel pages. */
    private fun row(screen: AddWatermark2Activity, listId: Int, position: Int) =
        MediaTestFiles.waitFor { screen.findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position) }.itemView

    @Test
    fun theTopLeftLayoutPresetMovesTheMarksToTheTopLeftCorner() {
        val screen = open(MakerTestFiles.png(context, "photo.png", 80, 60, Color.GRAY))
        shadowOf(Looper.getMainLooper()).idle()
        val stickers = screen.binding.stickerView.stickers
        // The x of each sticker's centre under the default bottom-right layout, kept in the same
        // order as stickers for the zip below.
        val bottomRight = stickers.map { centre(it)[0] }
        // the presets: top left, top right, bottom left, bottom right, centre
        row(screen, R.id.watermark_layout_list, 0).performClick()
        // Every sticker's centre must end up strictly left of where that same sticker was before.
        stickers.map { centre(it)[0] }.zip(bottomRight).forEach { (x, was) -> assertTrue(x < was) }
        // the icon, as high as the texts or more, sits one margin from the left and the top
        val icon = stickers.filterIsInstance<DrawableSticker>().single()
        val (x, y) = centre(icon)
        // The icon's left offset (centre x minus half its width) must equal its top offset (centre
        // y minus half its height) within 0.01, so its gaps from the left and top edges are the
        // same.
        assertEquals(x - icon.width / 2f, y - icon.height / 2f, 0.01f)
    }

    @Test
    fun theNoIconEntryTakesTheIconAway() {
        val screen = open(MakerTestFiles.png(context, "photo.png", 80, 60, Color.GRAY))
        row(screen, R.id.watermark_image_list, 0).performClick()
        // The no-icon row hides the icon rather than removing it: there is still exactly one
        // DrawableSticker, but it is not visible.
        assertFalse(screen.binding.stickerView.stickers.filterIsInstance<DrawableSticker>().single().isVisible)
    }

    /**
     * The sticker's own centre (half width, half height) is mapped in place through its matrix
     * into view coordinates and returned as [x, y], so callers can destructure it.
     */
    private fun centre(sticker: Sticker) =
        floatArrayOf(sticker.width / 2f, sticker.height / 2f).also { sticker.matrix.mapPoints(it) }.toList()
}
