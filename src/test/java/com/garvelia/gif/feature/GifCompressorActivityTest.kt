/*
 * Opens the single-file compressor the way its callers do, through GifCompressorActivity.start
 * from a plain FragmentActivity, and works its two pager pages. open replays the intent that start
 * recorded on the caller into a visible activity. page switches the ViewPager and returns the view
 * of the resumed fragment that holds that page's compress button. vm fetches the screen's
 * GifCompressorViewModel from the activity's ViewModelProvider. Tests set controls and press
 * compress, then wait on the view model's state or the done button and check sizes and frames with
 * the GifDecoder.
 */
package com.garvelia.gif.feature

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.garvelia.R
import com.garvelia.gif.TestGifs
import com.github.calranix.gif.GifDropLevel
import com.github.evdeto.NativeLibraryDir
import com.google.android.material.slider.Slider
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource
import standin.media.MediaStoreProvider
import java.io.File
import kotlin.random.Random

/** The compressor as the picker and the editor open it (GifCompressorActivity.start), gifsicle doing the work. */
@RunWith(RobolectricTestRunner::class)
class GifCompressorActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test so that the one export to the gallery has a provider to insert
        // into.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        NativeLibraryDir.install(app)
    }

    /** Eight 96x96 frames of coloured noise: large, and shrinks with lossy and fewer colours. */
    private fun noisyGif(): File {
        // Seeded, so every call writes the same bytes and every test sees the same sizes.
        val random = Random(7)
        return TestGifs.make(File(folder.root, "noisy.gif"), 96, 96, 80,
            List(8) { { _: Int, _: Int -> Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)) } })
    }

    private fun open(gif: Uri): GifCompressorActivity {
        // start needs an activity to launch from; this one records the intent start builds.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GifCompressorActivity.start(caller, gif)
        // visible() attaches the window so clicks and layout behave as they would on a device.
        return Robolectric.buildActivity(GifCompressorActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().visible().get()
    }

    private fun page(screen: GifCompressorActivity, index: Int): View {
        // Passing false skips the page animation, so the switch happens at once.
        screen.binding.viewPager.setCurrentItem(index, false)
        // Pages are told apart by a button only they hold: compress_button for index 0,
        // btn_custom_compress for any other index. The wait ends when a resumed fragment shows
        // that button.
        TestGifs.await { screen.supportFragmentManager.fragments.any { it.isResumed && it.view?.findViewById<View>(
            if (index == 0) R.id.compress_button else R.id.btn_custom_compress) != null } }
        // The same search as the wait, now sure to find a fragment; requireView fails if that
        // fragment has no view.
        return screen.supportFragmentManager.fragments.first { it.isResumed && it.view?.findViewById<View>(
            if (index == 0) R.id.compress_button else R.id.btn_custom_compress) != null }.requireView()
    }

    /**
     * ViewModelProvider on the activity returns the instance the screen itself uses, so reads see
     * its live state.
     */
    private fun vm(screen: GifCompressorActivity) = ViewModelProvider(screen)[GifCompressorViewModel::class.java]

    /**
     * The phone-width qualifiers are the width at which the word check below applies, and native
     * graphics mode draws real bitmaps.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun customLossyAndColoursGiveASmallerGifInTheGallery() {
        val input = noisyGif()
        val screen = open(Uri.fromFile(input))
        val custom = page(screen, 1)
        // at phone width each preset (a row that scrolls) and each drop button shows its word
        AppDriver.assertShowWords(custom.findViewById<ViewGroup>(R.id.custom_presets).children + custom.findViewById<ViewGroup>(R.id.drop_group).children)
        // Waits until the input's info has loaded before any setting changes.
        TestGifs.await { vm(screen).inputInfoState.value != null }
        // a drop button left of the checked one takes its level; then back to keeping every frame
        custom.findViewById<View>(R.id.btn_x4).performClick()
        custom.findViewById<View>(R.id.btn_x2).performClick()
        // With x4 checked, pressing x2 must leave P20 as the level.
        assertEquals(GifDropLevel.P20, vm(screen).uiStateFlow.value.dropLevel)
        // x0 goes back to keeping every frame, which the 8-frame check at the end relies on.
        custom.findViewById<View>(R.id.btn_x0).performClick()
        // The sliders are set by value: lossy 80 and 32 colours, both of which shrink the noisy
        // frames.
        custom.findViewById<Slider>(R.id.slider_lossy).value = 80f
        custom.findViewById<Slider>(R.id.slider_colors).value = 32f
        custom.findViewById<View>(R.id.btn_custom_compress).performClick()
        // The done button becomes visible once compression has produced its output.
        TestGifs.await { screen.binding.btnDone.visibility == View.VISIBLE }
        // export to the gallery under the default name
        screen.findViewById<View>(R.id.tv_right_action).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // The export dialog's positive button starts the result screen, and that intent carries
        // the saved gallery URI as gif_uri.
        TestGifs.await { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(GifResultActivity::class.java.name, next!!.component!!.className)
        val saved = next!!.getParcelableExtra<Uri>("gif_uri")!!
        val bytes = app.contentResolver.openInputStream(saved)!!.use { it.readBytes() }
        // The saved bytes, read back through the content resolver, must be fewer than the input's.
        assertTrue("${bytes.size} < ${input.length()}", bytes.size < input.length())
        val decoder = GifDecoder(InputSource.UriSource(app.contentResolver, saved))
        // The frame count and width are unchanged, because only colours and lossy were set, with
        // no frame drop or resize.
        assertEquals(8, decoder.numberOfFrames)
        assertEquals(96, decoder.width)
    }

    @Test
    fun levelRowChoiceChangesTheCompression() {
        // a noisy background with every fourth pixel changing from frame to frame: -O3 makes the unchanged pixels transparent
        val random = Random(3)
        // The background is drawn once from the seeded random, so every frame shares the same
        // noisy pixels.
        val background = IntArray(96 * 96) { Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)) }
        // Frame i repaints only the pixels where (x + y * 3 + i) % 4 == 0, with a colour that
        // steps by 40 per frame; all other pixels keep the background. For example, frame 1 at (3,
        // 0) gives (3 + 0 + 1) % 4 == 0, so that pixel becomes rgb(40, 215, 0).
        val input = TestGifs.make(File(folder.root, "sparse.gif"), 96, 96, 80,
            List(6) { i -> { x: Int, y: Int -> if ((x + y * 3 + i) % 4 == 0) Color.rgb(40 * i, 255 - 40 * i, 0) else background[y * 96 + x] } })
        val screen = open(Uri.fromFile(input))
        val custom = page(screen, 1)
        TestGifs.await { vm(screen).inputInfoState.value != null }
        // Opens the level dialog, picks the option by id, compresses, and returns the output
        // file's size. Both calls act on the same page and the same input.
        fun compressAt(option: Int): Long {
            custom.findViewById<View>(R.id.tv_compress_level).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
            custom.findViewById<View>(R.id.btn_custom_compress).performClick()
            TestGifs.await { vm(screen).outputFileState.value != null }
            return vm(screen).outputFileState.value!!.length()
        }
        val low = compressAt(R.id.option_low)
        val high = compressAt(R.id.option_high)
        // After option_high is picked, the level label must read the extreme_compress string.
        assertEquals(screen.getString(R.string.extreme_compress), custom.findViewById<TextView>(R.id.tv_compress_level).text)
        // The stronger level must produce a smaller file than the low one.
        assertTrue("$high < $low", high < low)
    }

    @Test
    fun autoModeReachesTheTargetSize() {
        val input = noisyGif()
        val screen = open(Uri.fromFile(input))
        val auto = page(screen, 0)
        TestGifs.await { vm(screen).inputInfoState.value != null }
        // Auto mode runs with its default settings.
        auto.findViewById<View>(R.id.compress_button).performClick()
        TestGifs.await(120) { screen.binding.btnDone.visibility == View.VISIBLE }
        val output = vm(screen).outputFileState.value!!
        // the recommended target: 80% of the input
        assertTrue("${output.length()} <= ${input.length()}", output.length() <= (input.length() * 0.8f).toLong())
        // The frame count must still be 8.
        assertEquals(8, GifDecoder(InputSource.FileSource(output)).numberOfFrames)
        // Done hands the file back to the caller
        screen.binding.btnDone.performClick()
        assertEquals(Uri.fromFile(output), shadowOf(screen).resultIntent.getParcelableExtra<Uri>("gif_uri"))
    }

    @Test
    fun autoTargetOutOfReachIsExplained() {
        val input = noisyGif()
        val screen = open(Uri.fromFile(input))
        val auto = page(screen, 0)
        TestGifs.await { vm(screen).inputInfoState.value != null }
        // Keeping the resolution and every frame leaves fewer ways to shrink the file.
        auto.findViewById<CompoundButton>(R.id.keep_resolution_switch).isChecked = true
        auto.findViewById<CompoundButton>(R.id.no_drop_frames_switch).isChecked = true
        // the smallest target the size dialog offers: 30% of the file
        vm(screen).setFrameDropState(vm(screen).frameDropStateFlow.value.copy(targetSizeBytes = input.length() * 3 / 10))
        auto.findViewById<View>(R.id.compress_button).performClick()
        // Waits for both the done button and a dialog that is showing; getLatestDialog is null
        // until a dialog opens, hence the ?.
        TestGifs.await(120) { screen.binding.btnDone.visibility == View.VISIBLE && ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // The message must be the one for a minimum size under the chosen constraints.
        assertEquals(screen.getString(R.string.auto_compress_min_size_with_constraints), message)
    }

    @Test
    fun unreadableInputClosesTheScreen() {
        // Plain text saved under a .gif name.
        val bad = File(folder.root, "bad.gif").apply { writeText("not a gif") }
        val screen = open(Uri.fromFile(bad))
        // A failed load closes the screen and shows the gif_load_failed toast.
        TestGifs.await { screen.isFinishing }
        assertEquals(screen.getString(R.string.gif_load_failed), ShadowToast.getTextOfLatestToast())
    }
}
