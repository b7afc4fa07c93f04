/*
 * Drives the batch compress screen through Robolectric with generated GIF files and checks what it
 * passes on. Each test writes GIFs with TestGifs.make into a temporary folder and passes their
 * file URIs and names as the two batch extras. It waits for the view model's isLoading to turn
 * false, sets the size-limit and resize flags on that view model, and calls startCompress. It then
 * polls until another activity starts or the screen finishes. The first test follows the results
 * into the result screen's gallery save and checks window contrast in night mode; the others cover
 * resizing and a limit that cannot be met.
 */
package com.garvelia.gif.feature

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.graphics.ColorUtils
import com.garvelia.gif.TestGifs
import com.garvelia.gif.core.GifInfoDecoder
import com.garvelia.gif.core.batch.BatchItemResult
import com.garvelia.gif.feature.batch.BatchSaveToGalleryAction
import com.garvelia.gif.feature.batch.GifBatchCompressActivity
import com.garvelia.gif.feature.batch.GifBatchDetailActivity
import com.garvelia.gif.feature.batch.GifBatchResultActivity
import com.github.evdeto.NativeLibraryDir
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.media.MediaStoreProvider
import java.io.File
import kotlin.random.Random

/** Batch compress as the GIF picker's multiple selection opens it: three GIFs under a size limit. */
@RunWith(RobolectricTestRunner::class)
class GifBatchCompressActivityTest {
    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards, so the GIF files made
     * in one test never reach another.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    @Config(qualifiers = "night")
    fun threeGifsCompressedUnderTheLimit() {
        val app = RuntimeEnvironment.getApplication()
        // Registers MediaStoreProvider under the MediaStore authority so the gallery save later in
        // this test has a provider to insert into; the tests that never save skip it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Called before the screen is built, as in every test here that compresses.
        NativeLibraryDir.install(app)
        // A fixed seed gives the same noise on every run, and so the same file sizes and the same
        // derived limit.
        val random = Random(3)
        val gifs = List(3) { n ->
            TestGifs.make(File(folder.root, "g$n.gif"), 80, 80, 100,
                List(6) { { _: Int, _: Int -> Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)) } })
        }
        // The limit is 60% of the smallest input in whole KB, so every file must shrink to meet
        // it. Integer division rounds down at each step: a smallest file of 20480 bytes gives
        // 20480 * 6 / 10 = 12288, then / 1024 = 12 KB.
        val limitKb = gifs.minOf { it.length() } * 6 / 10 / 1024
        // the extras the picker's onMultipleSelected puts
        val intent = Intent(app, GifBatchCompressActivity::class.java)
            .putExtra("batch_gif_uris", ArrayList(gifs.map { Uri.fromFile(it) }))
            .putStringArrayListExtra("batch_gif_names", ArrayList(gifs.map { it.name }))
        // setup() takes the activity through create, start and resume with the picker's intent.
        val screen = Robolectric.buildActivity(GifBatchCompressActivity::class.java, intent).setup().get()
        val vm = screen.viewModel
        // Waits for isLoading to turn false before the item count is read.
        TestGifs.await { !vm.isLoading.value }
        assertEquals(3, vm.items.size)
        // the size switch on and a custom size from the size dialog, then "start"
        vm.sizeLimitEnabled.value = true
        // The limit is set in KB, the same unit the result screen later receives in batch_size_kb.
        vm.sizeLimitKb.value = limitKb
        screen.startCompress()
        var next: Intent? = null
        // The longer wait allows time to compress three files. nextStartedActivity removes the
        // intent from Robolectric's queue, so the lambda stores it in next as it reads it.
        TestGifs.await(180) { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(GifBatchResultActivity::class.java.name, next!!.component!!.className)
        // The -1 default makes the check fail if the extra is missing.
        assertEquals(limitKb, next!!.getLongExtra("batch_size_kb", -1))
        val results = next!!.getParcelableArrayListExtra<BatchItemResult>("batch_results")!!
        // Results keep the input order and carry the names from the picker's extra.
        assertEquals(listOf("g0.gif", "g1.gif", "g2.gif"), results.map { it.displayName })
        results.forEach {
            // Each output must fit 1..limitKb * 1024 bytes. File.length() is 0 for a missing file,
            // so an empty or absent output fails as well as an oversized one.
            assertTrue(it.toString(), it.success && File(it.outputPath).length() in 1..limitKb * 1024)
        }
        // Every row's progress must reach 100 with no failure flag.
        assertTrue(vm.rowProgress.all { it.progress == 100 && !it.failed })
        // the result screen's save button puts the three into the gallery folder
        val result = Robolectric.buildActivity(GifBatchResultActivity::class.java, next).setup().get()
        // Runs the save action on the result screen; the next line waits for the toast it shows
        // when done.
        BatchSaveToGalleryAction(result).invoke()
        TestGifs.await { ShadowToast.getTextOfLatestToast() != null }
        // All three files must be in the named DCIM folder of external storage. list() returns
        // null if the folder is missing, which the !! turns into a failure.
        assertEquals(3, File(Environment.getExternalStorageDirectory(), "DCIM/GIF制作星").list()!!.size)
        // in the app's dark mode the scheme's black titles and icons and its near-white labels read on the three screens' windows
        val detail = Robolectric.buildActivity(GifBatchDetailActivity::class.java,
            Intent(app, GifBatchDetailActivity::class.java).putExtra("batch_detail_results", results)).setup().get()
        // The compress, result and detail screens each need a plain ColorDrawable window
        // background; the cast fails otherwise.
        listOf(screen, result, detail).forEach {
            val window = (it.window.decorView.background as ColorDrawable).color
            // Both black and the near-white 0xFFFEFEFE must reach a contrast ratio of at least 4.5
            // against that background, the WCAG AA level for normal text.
            listOf(Color.BLACK, 0xFFFEFEFE.toInt()).forEach { text -> assertTrue(ColorUtils.calculateContrast(text, window) >= 4.5) }
        }
    }

    @Test
    fun aGifAlreadyUnderTheLimitIsStillResized() {
        val app = RuntimeEnvironment.getApplication()
        NativeLibraryDir.install(app)
        // One 320x320 file of two solid frames is far smaller than the default limit, so only the
        // resize setting can change its width.
        val gif = TestGifs.make(File(folder.root, "big.gif"), 320, 320, 100, listOf({ _, _ -> Color.RED }, { _, _ -> Color.BLUE }))
        val intent = Intent(app, GifBatchCompressActivity::class.java)
            .putExtra("batch_gif_uris", arrayListOf(Uri.fromFile(gif)))
            .putStringArrayListExtra("batch_gif_names", arrayListOf(gif.name))
        val screen = Robolectric.buildActivity(GifBatchCompressActivity::class.java, intent).setup().get()
        val vm = screen.viewModel
        TestGifs.await { !vm.isLoading.value }
        // the size switch on at its 2000 KB default, far above the file, and the resolution switch on at its 240 preset
        vm.sizeLimitEnabled.value = true
        // Only the two switches change; sizeLimitKb and the resize preset keep their defaults.
        vm.resizeEnabled.value = true
        screen.startCompress()
        var next: Intent? = null
        TestGifs.await(120) { next = shadowOf(screen).nextStartedActivity; next != null }
        val result = next!!.getParcelableArrayListExtra<BatchItemResult>("batch_results")!!.single()
        assertTrue(result.toString(), result.success)
        // The output width must be 240 even though the size limit needed no work; a null from
        // decodeFile fails at the !!.
        assertEquals(240, GifInfoDecoder.decodeFile(File(result.outputPath))!!.width)
    }

    @Test
    fun limitOutOfReachFailsEveryRow() {
        val app = RuntimeEnvironment.getApplication()
        NativeLibraryDir.install(app)
        // Seed 5 and eight noisy 96x96 frames give inputs that cannot be squeezed to 1 KB.
        val random = Random(5)
        val gifs = List(2) { n ->
            TestGifs.make(File(folder.root, "h$n.gif"), 96, 96, 100,
                List(8) { { _: Int, _: Int -> Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)) } })
        }
        val intent = Intent(app, GifBatchCompressActivity::class.java)
            .putExtra("batch_gif_uris", ArrayList(gifs.map { Uri.fromFile(it) }))
            .putStringArrayListExtra("batch_gif_names", ArrayList(gifs.map { it.name }))
        val screen = Robolectric.buildActivity(GifBatchCompressActivity::class.java, intent).setup().get()
        val vm = screen.viewModel
        TestGifs.await { !vm.isLoading.value }
        vm.sizeLimitEnabled.value = true
        // A 1 KB limit that no row can reach.
        vm.sizeLimitKb.value = 1
        screen.startCompress()
        // even at 30% of the size and the strongest level, 8 noisy frames stay above 1 KB
        TestGifs.await(120) { screen.isFinishing }
        // No result screen is looked for here. Once the screen finishes, there must be exactly two
        // rows and both must be failed; if not, the assertion message prints the rows.
        assertTrue(vm.rowProgress.toString(), vm.rowProgress.size == 2 && vm.rowProgress.all { it.failed })
    }
}
