/*
 * Drives GifMakerActivity under Robolectric from an intent carrying three 40x30 PNGs in red, green
 * and blue, and checks what each user action does to the frames, the config and the GIF passed on
 * to GifResultActivity. Every test opens the maker through controller, which waits until the
 * holder has loaded all three frames, so later steps never see a partly filled list. Frame order
 * is read from the centre pixel of each decoded frame file. save goes through the save dialog and
 * reads back the GIF whose uri the result screen is started with.
 */
package com.garvelia.gif.feature

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.R
import com.garvelia.common.addtext.AddTextBridge
import com.garvelia.gif.feature.gifmaker.FrameManageActivity
import com.garvelia.gif.feature.gifmaker.adapter.FrameManageAdapter
import com.garvelia.gif.feature.gifmaker.model.PlayDirection
import com.garvelia.gif.feature.gifmaker.sticker.Sticker
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.media.MediaStoreProvider

@RunWith(RobolectricTestRunner::class)
class GifMakerActivityTest {
    /**
     * A getter rather than a stored value, so each use fetches the application of the test that is
     * running.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Index i is both the file f$i.png and the expected colour of frame i, so frame lists can be
     * compared with this list directly.
     */
    private val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)

    @Before
    fun setUp() {
        // Registers MediaStoreProvider under the MediaStore authority before every test, so
        // content URIs the maker uses under that authority resolve to it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    private fun open(intent: Intent) = controller(intent).get()

    /**
     * setup() takes the activity through create, start and resume; the controller itself is
     * returned so tests can also drive pause, stop and destroy.
     */
    private fun controller(intent: Intent) = Robolectric.buildActivity(GifMakerActivity::class.java, intent).setup().also {
        MakerTestFiles.waitFor { it.get().gifMakerHolder.frames.size == 3 }
    }

    // as the multi-image picker starts the maker
    private fun openImages() = open(imagesIntent())

    /**
     * Each image is a 40x30 PNG in one colour. The list is wrapped in an ArrayList so it can be
     * put as a single extra under "images".
     */
    private fun imagesIntent() = (Intent(context, GifMakerActivity::class.java).putExtra("images",
        ArrayList<Uri>(colors.mapIndexed { i, c -> MakerTestFiles.png(context, "f$i.png", 40, 30, c) })))

    /** Taps save, sets the scale in the dialog (tenths) and saves; returns the GIF the result screen gets. */
    private fun save(maker: GifMakerActivity, scale: Float): MakerTestFiles.Gif {
        tapSave(maker, scale)
        // The result screen is started only after the GIF is written, so the test waits for a
        // started activity before it takes it.
        MakerTestFiles.waitFor { shadowOf(maker).peekNextStartedActivity() != null }
        val result = shadowOf(maker).nextStartedActivity
        assertEquals(GifResultActivity::class.java.name, result.component!!.className)
        return MakerTestFiles.readGif(context, result.getParcelableExtra("gif_uri")!!)
    }

    private fun tapSave(maker: GifMakerActivity, scale: Float) {
        maker.findViewById<View>(R.id.tv_save_gif).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // the sheet has a background of its own, and its save button's word reads on it
        val sheet = (dialog.window!!.decorView.background as ColorDrawable).color
        assertEquals(255, Color.alpha(sheet))
        val saveButton = dialog.findViewById<TextView>(R.id.btn_save)
        // The button's tint is resolved for its current drawable state and falls back to the sheet
        // colour when the tint has no entry for it; 4.5:1 is the WCAG AA contrast minimum for
        // normal text.
        assertTrue(ColorUtils.calculateContrast(saveButton.currentTextColor, saveButton.backgroundTintList!!.getColorForState(saveButton.drawableState, sheet)) >= 4.5)
        // The value is in tenths, so 5f asks for half size and 10f for full size.
        dialog.findViewById<Slider>(R.id.slider_scale).value = scale
        dialog.findViewById<View>(R.id.btn_save).performClick()
    }

    /** The colour of each frame the maker renders into the GIF (its frame files, in playing order). */
    private fun order(maker: GifMakerActivity) =
        maker.gifMakerHolder.orderedFrames.map { BitmapFactory.decodeFile(it.imagePath).getPixel(20, 15) }

    // LEGACY graphics draws no scaled bitmaps nor colour fills, so the GIF's pixels are not checked;
    // the frames it is made of and their order are.

    @Test
    fun threeImagesFromThePickerBecomeAGifInTheGallery() {
        val maker = openImages()
        assertEquals(colors, order(maker))
        val gif = save(maker, 5f)
        assertEquals(3, gif.frames.size)
        // 40x30 at 50%, even sizes
        assertEquals(20, gif.width)
        // 30 × 0.5 = 15 is odd, so the expected 14 shows that an odd side is taken down to the
        // next even size.
        assertEquals(14, gif.height)
        // The delay is 1000 divided by the frame rate, truncated to whole milliseconds; at 5 fps
        // that gives 200 ms and at 4 fps 250 ms.
        val delayMs = (1000f / maker.gifMakerHolder.config.speedFPS).toInt()
        assertEquals(List(3) { delayMs }, gif.delaysMs)
    }

    @Test
    fun cyclePlaysForwardThenBackWithoutRepeatingTheEnds() {
        val maker = openImages()
        maker.setPlayDirection(PlayDirection.CYCLE)
        // With n frames, a cycle gives 2n − 1 frames: 3 frames become 5, because the blue end and
        // the red start are not repeated.
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE, Color.GREEN, Color.RED), order(maker))
        assertEquals(5, save(maker, 10f).frames.size)
    }

    @Test
    fun aDraftIsSavedOnPauseAndReopenedFromTheFilesTab() {
        val controller = controller(imagesIntent())
        val first = controller.get()
        first.setPlayDirection(PlayDirection.REVERSE)
        first.onSpeedDelayChange(5f)
        // Pausing is what writes the draft; the test waits until config.json appears in the
        // maker's directory before it reopens the draft by its id.
        controller.pause()
        val draftId = first.gifMakerHolder.config.draftId
        MakerTestFiles.waitFor { java.io.File(first.gifMakerDir, "config.json").exists() }

        // as the Files tab's draft page opens it
        val maker = open(Intent(context, GifMakerActivity::class.java).putExtra("draft", draftId))
        // The speed and the reversed order both come back from the draft. At scale 10 the width is
        // the full 40, and 5 fps gives 200 ms per frame.
        assertEquals(5f, maker.gifMakerHolder.config.speedFPS)
        assertEquals(colors.reversed(), order(maker))
        val gif = save(maker, 10f)
        assertEquals(40, gif.width)
        assertEquals(List(3) { 200 }, gif.delaysMs)
    }

    @Test
    fun theSpeedPanelsPlusButtonAppliesTheSpeedItShows() {
        val maker = openImages()
        maker.findViewById<View>(R.id.action_share).performClick()
        val panel = maker.findViewById<android.view.ViewGroup>(R.id.bottom_container)
        val slider = panel.findViewById<Slider>(R.id.slider)
        // from 2.0 (the slider's 11th speed) two steps up to 4.0
        assertEquals(11f, slider.value)
        repeat(2) { panel.findViewById<View>(R.id.iv_increase).performClick() }
        assertEquals("4.0 倍", panel.findViewById<TextView>(R.id.tv_speed).text.toString())
        // The config already holds 4 before done is tapped; only then does the slider show the new
        // position 13.
        assertEquals(4f, maker.gifMakerHolder.config.speedFPS)
        panel.findViewById<View>(R.id.done_icon_view).performClick()
        assertEquals(13f, slider.value)
        assertEquals(List(3) { 250 }, save(maker, 10f).delaysMs)
    }

    @Test
    fun frameManagementDisablesAndMovesFramesAndTheGifFollows() {
        val maker = openImages()
        maker.findViewById<View>(R.id.iv_frame_manage).performClick()
        val started = shadowOf(maker).nextStartedActivity
        val manage = Robolectric.buildActivity(FrameManageActivity::class.java, started).setup().get()
        val grid = manage.findViewById<RecyclerView>(R.id.rv_frames)
        // the green frame's order badge turns it off; the blue one is dragged to the front
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvFrameOrderText).performClick()
        (grid.adapter as FrameManageAdapter).onItemMove(2, 0)
        manage.findViewById<View>(R.id.iv_done).performClick()
        MakerTestFiles.waitFor { manage.isFinishing }
        // The manage screen's result is delivered to the maker by hand, as the original request,
        // so the maker applies the changes it returns.
        shadowOf(maker).receiveResult(started, shadowOf(manage).resultCode, shadowOf(manage).resultIntent)

        assertEquals(listOf(Color.BLUE, Color.RED), order(maker))
        assertEquals(2, save(maker, 10f).frames.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTextStickerFromTheTextPanelIsDrawnIntoTheFrames() {
        val maker = openImages()
        maker.findViewById<View>(R.id.action_text).performClick()
        maker.findViewById<EditText>(R.id.et_text_input).setText("WWWW")
        maker.findViewById<View>(R.id.btn_text_done).performClick()
        val gif = save(maker, 10f)
        // every frame keeps its colour but for the text's rows, placed mid-canvas as the sticker view centres it
        gif.frames.forEachIndexed { i, frame ->
            val rows = (0 until frame.height).filter { y -> (0 until frame.width).any { frame.getPixel(it, y) != colors[i] } }
            // At scale 10 a frame is 30 px high, so every changed row must lie in 7 until 22.
            assertTrue(rows.isNotEmpty() && rows.all { it in frame.height / 4 until frame.height * 3 / 4 })
        }
    }

    @Test
    fun tappingATextStickersDeleteIconRemovesIt() {
        val maker = openImages()
        maker.findViewById<View>(R.id.action_text).performClick()
        maker.findViewById<EditText>(R.id.et_text_input).setText("WWWW")
        maker.findViewById<View>(R.id.btn_text_done).performClick()
        val stickerView = maker.stickerController.stickerView!!
        val sticker = stickerView.currentSticker!!
        // closing the sticker panel brings the icons back; drawing puts the delete icon on the sticker's left-top corner
        maker.findViewById<ViewGroup>(R.id.ll_bottom).findViewById<View>(R.id.close).performClick()
        MakerTestFiles.waitFor { !stickerView.showStrokeOnlyMode }
        stickerView.draw(Canvas(Bitmap.createBitmap(stickerView.width, stickerView.height, Bitmap.Config.ARGB_8888)))
        // Mapping the sticker's local origin through its matrix gives the view coordinate of its
        // left-top corner, where the test then taps down and up.
        val corner = floatArrayOf(0f, 0f).also { sticker.matrix.mapPoints(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, corner[0], corner[1], 0))
        }
        assertTrue(stickerView.getAllStickers().isEmpty())
    }

    @Test
    fun eachShadowSliderSetsItsOwnPartOfTheShadow() {
        val maker = openImages()
        maker.findViewById<View>(R.id.action_text).performClick()
        maker.findViewById<EditText>(R.id.et_text_input).setText("WWWW")
        // the style page, then its shadow tab
        maker.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        MakerTestFiles.waitFor { maker.findViewById<View>(R.id.tabLayout) != null }
        maker.findViewById<TabLayout>(R.id.tabLayout).getTabAt(4)!!.select()
        MakerTestFiles.waitFor { maker.findViewById<View>(R.id.offsetXSlider) != null }
        val shadow = AddTextBridge.currentProperties!!
        // a user's step to the right on each slider of the shadow page
        for ((id, part) in listOf<Pair<Int, () -> Float>>(R.id.offsetXSlider to { shadow.textShadowDx },
                R.id.offsetYSlider to { shadow.textShadowDy }, R.id.blurSlider to { shadow.textShadowRadius })) {
            val before = part()
            maker.findViewById<Slider>(id).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
            // One right-arrow key press on a slider must raise only the property paired with it,
            // by exactly 1.
            assertEquals(before + 1, part())
        }
    }

    @Test
    fun closingTheMakerEndsItsPlayerThreads() {
        // The threads are matched by name. Taking away those already alive before the maker opens
        // keeps threads left by earlier tests out of the count.
        fun threads() = Thread.getAllStackTraces().keys.filter { it.name == "ImagesPlayer" || it.name == "ImageCacheLoader" }
        val before = threads()
        val maker = controller(imagesIntent())
        // the frame cache's loader, and the playback thread that play starts
        maker.get().findViewById<View>(R.id.iv_play).performClick()
        MakerTestFiles.waitFor { (threads() - before.toSet()).size == 2 }
        val mine = threads() - before.toSet()
        maker.pause().stop().destroy()
        // Each thread gets up to 2 s to end after destroy before the test checks it.
        mine.forEach { it.join(2000) }
        assertTrue(mine.none { it.isAlive })
    }

    @Test
    fun backLeavesTheMaker() {
        val maker = openImages()
        maker.onBackPressedDispatcher.onBackPressed()
        assertTrue(maker.isFinishing)
    }

    @Test
    fun outOfMemoryRetriesAtFourFifthsTheScaleUntilTheFloor() {
        val maker = openImages()
        val widths = mutableListOf<Int>()
        // a sticker whose drawing runs out of memory on every frame canvas (the screen's canvas is wider)
        maker.stickerController.stickerView!!.addSticker(object : Sticker(1L, 0, 3) {
            override fun draw(canvas: Canvas) {
                // The on-screen canvas is wider than 40, so it draws nothing there; only the frame
                // canvases, at 40 px or less, record their width and throw.
                if (canvas.width > 40) return
                widths.add(canvas.width)
                throw OutOfMemoryError()
            }
            override fun getWidth() = 10
            override fun getHeight() = 10
            override fun getDrawable(): Drawable? = null
        })
        tapSave(maker, 10f)
        MakerTestFiles.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        // 40 px at scale 1, then 0.8 and 0.64; 0.512 is below the floor of 0.6
        assertEquals(listOf(40, 32, 24), widths)
        assertEquals(context.getString(R.string.not_memory_alert),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}
