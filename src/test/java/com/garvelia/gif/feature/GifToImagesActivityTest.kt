/*
 * Runs GifToImagesActivity on a four-frame 8x8 GIF in red, green, blue and yellow. It checks that
 * the frames it extracts keep their order, then selects the first and third, picks JPG and saves
 * them. The saved files are read back from the gallery folder to confirm they are JPEG and that
 * the first keeps its red. Native graphics mode is needed because the test decodes real pixels.
 */
package com.garvelia.gif.feature

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.garvelia.R
import com.garvelia.gif.TestGifs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.media.MediaStoreProvider
import java.io.File

/** GIF → images as the picker and the editor open it: the frames, then two of them saved as JPG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GifToImagesActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun framesExtractedAndTwoSavedAsJpg() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val colors = listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)
        // Each frame is 8x8 and shows for 100 ms; the lambda for each frame returns its colour for
        // every pixel.
        val gif = TestGifs.make(File(folder.root, "four.gif"), 8, 8, 100, colors.map { c -> { _: Int, _: Int -> c } })
        val intent = Intent(app, GifToImagesActivity::class.java).putExtra("gif_uri", Uri.fromFile(gif))
        val screen = Robolectric.buildActivity(GifToImagesActivity::class.java, intent).setup().visible().get()
        TestGifs.await { screen.frameAdapter != null }

        val frames = screen.frameAdapter!!.files
        // (4, 4) is the centre of an 8x8 frame, so the extracted files must match the colour list
        // in order.
        assertEquals(colors, frames.map { BitmapFactory.decodeFile(it.path).getPixel(4, 4) })
        // nothing selected: nothing to save
        assertFalse(screen.binding.saveFramesButton.isEnabled)

        val grid = screen.binding.frameRecyclerView
        TestGifs.await { grid.childCount == 4 }
        grid.getChildAt(0).findViewById<View>(R.id.check_box).performClick()
        grid.getChildAt(2).findViewById<View>(R.id.check_box).performClick()
        screen.binding.formatSelectButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 1, 1) }
        assertEquals("JPG", screen.binding.formatSelectButton.text.toString())
        // at phone width every button of the bar shows its word, "保存 (2)" too
        AppDriver.assertShowWords(screen.binding.bottomBar.children)
        screen.binding.saveFramesButton.performClick()
        TestGifs.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.pk_save_success_to_album), ShadowToast.getTextOfLatestToast())

        // The files are sorted by name, and the test relies on this putting the red first frame at
        // index 0.
        val saved = File(Environment.getExternalStorageDirectory(), "DCIM/GIF制作星").listFiles()!!.sortedBy { it.name }
        assertEquals(listOf("jpg", "jpg"), saved.map { it.extension })
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(saved[0].path, options)
        assertEquals("image/jpeg", options.outMimeType)
        val red = BitmapFactory.decodeFile(saved[0].path).getPixel(4, 4)
        // JPEG is lossy, so red is checked within a margin rather than for exact equality.
        assertTrue(Color.red(red) > 240 && Color.green(red) < 16)
    }
}
