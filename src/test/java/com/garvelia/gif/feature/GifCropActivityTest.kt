/*
 * Runs the crop screen's rotate, crop and trim tabs on a small generated GIF and checks the saved
 * output's size, frame count and pixels. open starts GifCropActivity from a throwaway caller with
 * the tab name, then waits until the frames are counted and the view model's endIndex is past 0.
 * save presses Done, accepts the dialog, and decodes the GIF that the result screen receives.
 * frame draws one decoded frame into a bitmap for the pixel checks. Native graphics mode applies
 * to every test.
 */
package com.garvelia.gif.feature

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.garvelia.R
import com.garvelia.gif.TestGifs
import com.garvelia.gif.feature.crop.GifTrimFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource
import standin.media.MediaStoreProvider
import java.io.File

/** The crop screen as the picker and the editor open it (GifCropActivity.start with the tab name). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GifCropActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun mediaStore() {
        // Gives each test a MediaStore provider for the saved GIF.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /** Six 40x20 frames: frame i is red left of x = 20 and (i * 40) grey on the right. */
    private fun gif() = TestGifs.make(File(folder.root, "in.gif"), 40, 20, 100,
        List(6) { i -> { x: Int, _: Int -> if (x < 20) Color.RED else Color.rgb(i * 40, i * 40, i * 40) } })

    /**
     * Each call writes in.gif afresh with the same six frames.
     */
    private fun open(tab: String): GifCropActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GifCropActivity.start(caller, Uri.fromFile(gif()), tab)
        val intent = shadowOf(caller).nextStartedActivity
        val screen = Robolectric.buildActivity(GifCropActivity::class.java, intent).setup().visible().get()
        // Waits until the frames are counted and endIndex is past 0, so edits act on a loaded GIF.
        TestGifs.await { screen.totalFrames > 0 && screen.viewModel.cropParams.endIndex > 0 }
        return screen
    }

    /** Taps Done, keeps the scale at 100% and returns the saved GIF (from the result screen's intent). */
    private fun save(screen: GifCropActivity): Pair<Intent, GifDecoder> {
        screen.binding.btnDone.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is stored as it is read.
        TestGifs.await { next = shadowOf(screen).nextStartedActivity; next != null }
        val uri = next!!.getParcelableExtra<Uri>("gif_uri")!!
        // The decoder reads straight from the content URI in the gif_uri extra.
        return next!! to GifDecoder(InputSource.UriSource(app.contentResolver, uri))
    }

    /**
     * Makes a bitmap the size of the GIF and fills it with the frame at index via seekToFrame.
     */
    private fun frame(decoder: GifDecoder, index: Int) =
        Bitmap.createBitmap(decoder.width, decoder.height, Bitmap.Config.ARGB_8888).also { decoder.seekToFrame(index, it) }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun rotateTabTurnsTheGifAQuarter() {
        val screen = open("rotate")
        // The rotate tab is page 1 of the pager.
        assertEquals(1, screen.binding.viewPager.currentItem)
        AppDriver.assertShowWords((screen.findViewById<android.view.View>(R.id.rotate_left).parent as ViewGroup).children)
        // One press turns the GIF a quarter clockwise, so 40x20 becomes 20x40.
        screen.findViewById<android.view.View>(R.id.rotate_right).performClick()
        val (next, decoder) = save(screen)
        assertEquals(GifResultActivity::class.java.name, next.component!!.className)
        assertEquals(20, decoder.width)
        assertEquals(40, decoder.height)
        assertEquals(6, decoder.numberOfFrames)
        // clockwise: the red left half is now on top
        val last = frame(decoder, 5)
        // Frame 5's grey is 5 * 40 = 200. After the turn the grey right half is at the bottom, so
        // (10, 35) must read rgb(200, 200, 200).
        assertEquals(Color.RED, last.getPixel(10, 5))
        assertEquals(Color.rgb(200, 200, 200), last.getPixel(10, 35))
    }

    @Test
    fun cropTabKeepsTheDraggedRectangle() {
        val screen = open("crop")
        // drag the bottom right corner of the crop frame to the middle: the left half stays
        val view = screen.cropLayout!!
        // Touch coordinates are in the view's own space.
        val (w, h) = view.width.toFloat() to view.height.toFloat()
        fun touch(action: Int, x: Float, y: Float) = view.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
        // Pressing one pixel inside the bottom-right corner grabs that corner.
        touch(MotionEvent.ACTION_DOWN, w - 1, h - 1)
        // Dragging to just right of the middle at full height halves the width, so the saved crop
        // is 20x20 of the 40x20 GIF.
        touch(MotionEvent.ACTION_MOVE, w / 2 + 1, h)
        touch(MotionEvent.ACTION_UP, w / 2 + 1, h)
        val (_, decoder) = save(screen)
        assertEquals(20, decoder.width)
        assertEquals(20, decoder.height)
        val first = frame(decoder, 0)
        // (18, 10) lies in the red left half.
        assertEquals(Color.RED, first.getPixel(18, 10))
    }

    @Test
    fun trimTabKeepsFramesTwoToFour() {
        val screen = open("trim")
        // single() fails unless exactly one GifTrimFragment is attached.
        val trim = screen.supportFragmentManager.fragments.filterIsInstance<GifTrimFragment>().single()
        // the range bar's handles at 40% and 80% of six frames
        trim.startProgress = 0.4f
        trim.endProgress = 0.8f
        // updateRangeValues is called only after both fields are set, so they take effect
        // together.
        trim.updateRangeValues()
        val (_, decoder) = save(screen)
        // Handles at 0.4 and 0.8 of six frames keep three frames.
        assertEquals(3, decoder.numberOfFrames)
        // Frame 2's grey is 2 * 40 = 80 and frame 4's is 160, so the kept frames are 2 to 4.
        assertEquals(Color.rgb(80, 80, 80), frame(decoder, 0).getPixel(30, 10))
        assertEquals(Color.rgb(160, 160, 160), frame(decoder, 2).getPixel(30, 10))
    }

    @Test
    fun cropOutsideTheImageFails() {
        val screen = open("crop")
        // A crop rectangle that runs past the image's right and bottom edges, set directly on the
        // view model.
        screen.viewModel.cropParams.crop.set(0.5f, 0.5f, 1.5f, 1.5f)
        screen.binding.btnDone.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestGifs.await { ShadowToast.getTextOfLatestToast() != null }
        // The crop-failed toast shows and no result screen is started.
        assertEquals(screen.getString(R.string.pk_gif_crop_failed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
