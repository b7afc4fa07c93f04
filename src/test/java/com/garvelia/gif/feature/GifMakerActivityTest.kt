package com.garvelia.gif.feature

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.garvelia.R
import com.garvelia.gif.feature.gifmaker.model.PlayDirection
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.media.MediaStoreProvider

@RunWith(RobolectricTestRunner::class)
class GifMakerActivityTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    private fun open(intent: Intent) = controller(intent).get()

    private fun controller(intent: Intent) = Robolectric.buildActivity(GifMakerActivity::class.java, intent).setup().also {
        MakerTestFiles.waitFor { it.get().gifMakerHolder.frames.size == 3 }
    }

    // as the multi-image picker starts the maker
    private fun openImages() = open(imagesIntent())

    private fun imagesIntent() = (Intent(context, GifMakerActivity::class.java).putExtra("images",
        ArrayList<Uri>(colors.mapIndexed { i, c -> MakerTestFiles.png(context, "f$i.png", 40, 30, c) })))

    /** Taps save, sets the scale in the dialog (tenths) and saves; returns the GIF the result screen gets. */
    private fun save(maker: GifMakerActivity, scale: Float): MakerTestFiles.Gif {
        maker.findViewById<View>(R.id.tv_save_gif).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Slider>(R.id.slider_scale).value = scale
        dialog.findViewById<View>(R.id.btn_save).performClick()
        MakerTestFiles.waitFor { shadowOf(maker).peekNextStartedActivity() != null }
        val result = shadowOf(maker).nextStartedActivity
        assertEquals(GifResultActivity::class.java.name, result.component!!.className)
        return MakerTestFiles.readGif(context, result.getParcelableExtra("gif_uri")!!)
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
        assertEquals(14, gif.height)
        val delayMs = (1000f / maker.gifMakerHolder.config.speedFPS).toInt()
        assertEquals(List(3) { delayMs }, gif.delaysMs)
    }

    @Test
    fun cyclePlaysForwardThenBackWithoutRepeatingTheEnds() {
        val maker = openImages()
        maker.setPlayDirection(PlayDirection.CYCLE)
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE, Color.GREEN, Color.RED), order(maker))
        assertEquals(5, save(maker, 10f).frames.size)
    }

    @Test
    fun aDraftIsSavedOnPauseAndReopenedFromTheFilesTab() {
        val controller = controller(imagesIntent())
        val first = controller.get()
        first.setPlayDirection(PlayDirection.REVERSE)
        first.onSpeedDelayChange(5f)
        controller.pause()
        val draftId = first.gifMakerHolder.config.draftId
        MakerTestFiles.waitFor { java.io.File(first.gifMakerDir, "config.json").exists() }

        // as the Files tab's draft page opens it
        val maker = open(Intent(context, GifMakerActivity::class.java).putExtra("draft", draftId))
        assertEquals(5f, maker.gifMakerHolder.config.speedFPS)
        assertEquals(colors.reversed(), order(maker))
        val gif = save(maker, 10f)
        assertEquals(40, gif.width)
        assertEquals(List(3) { 200 }, gif.delaysMs)
    }
}
