/*
 * Drives SingleImageToGIFActivity as a user would: it picks a picture through the gallery chooser
 * and a returned activity result, sets the scale and duration sliders, exports, and decodes the
 * GIF handed to the result screen. Other tests toggle the blink switch, move the canvas-ratio
 * highlight and export with no picture. Before each test, MediaStoreProvider is registered,
 * because MakerTestFiles.png saves the picture through the content resolver.
 */
package com.garvelia.gif.feature

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.garvelia.R
import com.garvelia.gif.feature.single.ResetableSlider
import com.garvelia.gif.feature.single.SingleImageToGIFActivity
import com.garvelia.gif.feature.single.frag.CanvasRatioFragment
import com.google.android.material.materialswitch.MaterialSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class SingleImageToGIFActivityTest {
    /**
     * This is a getter, so each use fetches the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The provider must be in place before any picture is saved or queried.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    // ActionHelper's IMAGE_TO_GIF branch starts the screen without extras
    private fun start() = Robolectric.buildActivity(SingleImageToGIFActivity::class.java,
        Intent(context, SingleImageToGIFActivity::class.java)).setup().get()

    @Test
    fun aScaleAnimationOfOnePictureBecomesAGif() {
        // A 60x60 red PNG is saved into the media store, and its Uri is what the gallery pick
        // returns.
        val picture = MakerTestFiles.png(context, "pic.png", 60, 60, Color.RED)
        // setup() runs the activity through create, start and resume.
        val screen = start()
        // the user picks the picture from the gallery
        screen.binding.emptyView.performClick()
        // The latest dialog is the source chooser opened by the empty-view click.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pick_from_gallery).performClick()
        // This keeps the for-result request, so receiveResult can deliver the reply to the
        // matching request code.
        val pick = shadowOf(screen).nextStartedActivityForResult
        // The pick must be a GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).nextStartedActivity.action)
        // The reply carries the picture's Uri as its data with RESULT_OK, as a gallery app would.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The picture loads asynchronously, so the test polls until the canvas has it.
        MakerTestFiles.waitFor { screen.binding.canvasView.picture != null }

        // scale page: from 100% to 200% over one second
        screen.findViewById<ResetableSlider>(R.id.scale_slider_y).setValue(200f)
        // A frame duration of 1000 ms makes one 1 s cycle. At 24 fps that gives the 24 frames
        // asserted below.
        screen.findViewById<ResetableSlider>(R.id.frame_duration_slider).setValue(1000f)
        // Slider changes only take effect once an animation appears in the mixer.
        MakerTestFiles.waitFor { screen.binding.canvasView.mixer!!.animations.isNotEmpty() }
        screen.binding.btnExport.performClick()
        // Export can be slow, so it gets 60 s. peek does not consume the intent, which leaves it
        // for the next line.
        MakerTestFiles.waitFor(60) { shadowOf(screen).peekNextStartedActivity() != null }

        val result = shadowOf(screen).nextStartedActivity
        assertEquals(GifResultActivity::class.java.name, result.component!!.className)
        val gif = MakerTestFiles.readGif(context, result.getParcelableExtra("gif_uri")!!)
        // one cycle of 1 s at 24 fps
        assertEquals(24, gif.frames.size)
        // The GIF's pixel size must equal the canvas view's measured size.
        assertEquals(screen.binding.canvasView.width, gif.width)
        assertEquals(screen.binding.canvasView.height, gif.height)
        // what the export computes for each frame: the scale goes 1 -> 2 -> 1 (ping-pong) over the cycle
        val scale = screen.binding.canvasView.mixer!!.animations.single() as com.garvelia.gif.feature.single.anim.ScaleAnimation
        // Frame i is sampled at i*1000/24 ms with integer division, so frames 6, 12 and 18 fall at
        // 250, 500 and 750 ms.
        val scales = (0 until 24).map { scale.deltaAt(it * 1000L / 24).scaleX }
        // At 0 ms the scale is still 1.
        assertEquals(1f, scales[0], 0.01f)
        // Midway through the cycle, at 500 ms, the scale reaches the slider's 200%.
        assertEquals(2f, scales[12], 0.01f)
        // Points 250 ms either side of the peak give equal scales, which shows the way back
        // mirrors the way out.
        assertEquals(scales[6], scales[18], 0.01f)
    }

    @Test
    fun turningBlinkOffShowsTheFadeSliders() {
        val screen = start()
        // Tab index 3 holds the blink page. Idling the looper lets its fragment attach before the
        // switch is looked up.
        screen.binding.tabLayout.getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Setting isChecked fires the switch's listener synchronously, so the visibilities can be
        // checked straight away.
        screen.findViewById<MaterialSwitch>(R.id.sw_loop_enabled).isChecked = false
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.slider_duration).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.slider_blink_duration).visibility)
    }

    @Test
    fun tappingARatioMovesTheHighlightToIt() {
        val screen = start()
        // Tab index 4 holds CanvasRatioFragment, whose root view is the ratio RecyclerView.
        // single() fails unless exactly one such fragment exists.
        screen.binding.tabLayout.getTabAt(4)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val ratios = screen.supportFragmentManager.fragments.filterIsInstance<CanvasRatioFragment>().single().requireView() as androidx.recyclerview.widget.RecyclerView
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // goes through AppDriver.layout before lookups.
        AppDriver.layout(ratios)
        ratios.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Idling and laying out again lets the rebound rows show the new selection.
        shadowOf(Looper.getMainLooper()).idle()
        AppDriver.layout(ratios)
        // The highlight is a row background: null on the old row 0 and set on the tapped row 1.
        assertNull(ratios.findViewHolderForAdapterPosition(0)!!.itemView.background)
        assertNotNull(ratios.findViewHolderForAdapterPosition(1)!!.itemView.background)
    }

    @Test
    fun exportWithoutAPictureOnlyTellsTheUser() {
        val screen = start()
        // With no picture, export only shows the single_no_image_maker toast and starts no
        // activity.
        screen.binding.btnExport.performClick()
        assertEquals(context.getString(R.string.single_no_image_maker), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
