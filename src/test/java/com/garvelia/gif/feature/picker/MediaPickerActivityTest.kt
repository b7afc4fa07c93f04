/*
 * Writes a mix of media files, registers MediaStoreProvider, and opens MediaPickerActivity with
 * the intent AppDriver.homeTile builds for a Home tile label. Each test then finds the picker's
 * RecyclerViews in its decor view: the folder list, recognised by a FolderAdapter, and the content
 * grid, recognised by an AbsContentAdapter. It taps rows and the select button and checks which
 * screen starts and with which extras. Further cases cover a search kept across recreation and the
 * empty state's layout.
 */
package com.garvelia.gif.feature.picker

import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.gif.feature.AppDriver
import com.garvelia.gif.feature.GifCompressorActivity
import com.garvelia.gif.feature.MediaTestFiles
import com.garvelia.gif.feature.MediaTestFiles.waitFor
import com.garvelia.gif.feature.VideoToGifActivity
import com.garvelia.gif.feature.batch.GifBatchCompressActivity
import com.github.lorlezo.AbsContentAdapter
import com.github.lorlezo.FolderAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Home "video to GIF" and "GIF compress" tools open the media picker on the videos or GIFs of the media store. */
@RunWith(RobolectricTestRunner::class)
class MediaPickerActivityTest {

    private fun openPicker(tile: String): MediaPickerActivity =
        Robolectric.buildActivity(MediaPickerActivity::class.java, AppDriver.homeTile(tile)).setup().get()

    /**
     * These are all RecyclerViews in the picker's window, in the depth-first order of
     * MediaTestFiles.views.
     */
    private fun lists(picker: MediaPickerActivity) = MediaTestFiles.views(picker.window.decorView).filterIsInstance<RecyclerView>()

    /** The empty state's hint ("还没有视频") has room on screen. */
    private fun hintShows(picker: MediaPickerActivity) = picker.findViewById<View>(com.garvelia.R.id.hint_text).getGlobalVisibleRect(Rect())

    @Test
    fun videoPickListsTheVideosByFolderAndOpensVideoToGif() {
        // The PNG is there so the test shows still images are left out of the video listing.
        MediaTestFiles.png("DCIM/Camera/still.png", 8, 8, Color.RED)
        // The two clips sit in different folders and have distinct modified times.
        MediaTestFiles.mp4("DCIM/Camera/clip.mp4", 1, modified = 3_000_000)
        MediaTestFiles.mp4("Movies/other.mp4", 1, modified = 2_000_000)
        MediaTestFiles.mediaStore()

        val picker = openPicker("视频转GIF")
        // Polls until the folder adapter has loaded at least one folder, then returns the folders.
        val folders = waitFor { lists(picker).firstNotNullOfOrNull { it.adapter as? FolderAdapter }?.folders?.takeIf { it.isNotEmpty() } }
        // Both the folder names and their exact order are asserted.
        assertEquals(listOf("全部", "Camera", "Movies"), folders.map { it.name })
        val grid = lists(picker).first { it.adapter is AbsContentAdapter<*> }
        val items = (grid.adapter as AbsContentAdapter<*>).items!!
        // Compared as a set, because this test does not check the grid's order.
        assertEquals(setOf("clip.mp4", "other.mp4"), items.map { it.info.displayName }.toSet())
        // With items present, the empty-state hint has no visible area.
        assertFalse(hintShows(picker))

        val index = items.indexOfFirst { it.info.displayName == "clip.mp4" }
        // The row is waited for because its holder exists only after the grid lays out.
        waitFor { grid.findViewHolderForAdapterPosition(index) }.itemView.performClick()
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(VideoToGifActivity::class.java.name, next.component!!.className)
        // The chosen video's Uri is passed as the "_data" extra.
        assertEquals(items[index].uri, next.getParcelableExtra<Uri>("_data"))
    }

    /** Waits for [count] rows in the grid, ticks each and taps the select button; gives the rows' items. */
    private fun pick(picker: MediaPickerActivity, count: Int) = lists(picker).first { it.adapter is AbsContentAdapter<*> }.let { grid ->
        val items = waitFor { (grid.adapter as AbsContentAdapter<*>).items?.takeIf { it.size == count } }
        // Ticks rows 0 to count-1 in turn, each after its holder appears, and then taps select.
        items.indices.forEach { waitFor { grid.findViewHolderForAdapterPosition(it) }.itemView.performClick() }
        picker.findViewById<View>(com.garvelia.R.id.select_button).performClick()
        items
    }

    @Test
    fun gifPickForCompressOpensTheCompressorWithIt() {
        MediaTestFiles.gif("Pictures/GIF/a.gif", Color.RED, Color.BLUE)
        // The PNG must not be listed, which leaves exactly one row.
        MediaTestFiles.png("DCIM/Camera/still.png", 8, 8, Color.RED)
        MediaTestFiles.mediaStore()

        val picker = openPicker("GIF压缩")
        // A single pick goes to GifCompressorActivity, which gets the Uri as "gif_uri".
        val items = pick(picker, 1)
        assertEquals(listOf("a.gif"), items.map { it.info.displayName })
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(GifCompressorActivity::class.java.name, next.component!!.className)
        assertEquals(items[0].uri, next.getParcelableExtra<Uri>("gif_uri"))
    }

    /** The selected panel's close shows on the panel. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun severalGifsPickedForCompressOpenTheBatchScreen() {
        MediaTestFiles.gif("Pictures/GIF/a.gif", Color.RED)
        MediaTestFiles.gif("Pictures/GIF/b.gif", Color.BLUE)
        MediaTestFiles.mediaStore()

        val picker = openPicker("GIF压缩")
        // Two picks go to the batch screen instead.
        val items = pick(picker, 2)
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(GifBatchCompressActivity::class.java.name, next.component!!.className)
        // Uris and names are passed as parallel lists in the grid's order.
        assertEquals(items.map { it.uri }, next.getParcelableArrayListExtra<Uri>("batch_gif_uris"))
        assertEquals(items.map { it.info.displayName }, next.getStringArrayListExtra("batch_gif_names"))
        // Tapping selected_layout opens the selected panel.
        picker.findViewById<View>(com.garvelia.R.id.selected_layout).performClick()
        // The close control is checked for contrast only once it is shown and has a non-zero
        // width.
        MediaTestFiles.assertStandsOut(waitFor { picker.findViewById<View>(com.garvelia.R.id.close).takeIf { it.isShown && it.width > 0 } })
    }

    @Test
    fun searchOpenWithAKeywordIsOpenAndFilteredAgainAfterRecreation() {
        MediaTestFiles.gif("Pictures/GIF/cat.gif", Color.RED)
        MediaTestFiles.gif("Pictures/GIF/dog.gif", Color.BLUE)
        MediaTestFiles.mediaStore()

        // The controller is kept so the same picker can be recreated later.
        val controller = Robolectric.buildActivity(MediaPickerActivity::class.java, AppDriver.homeTile("GIF压缩")).setup()
        // The folders must finish loading before the search is opened.
        waitFor { lists(controller.get()).firstNotNullOfOrNull { it.adapter as? FolderAdapter }?.folders?.takeIf { it.isNotEmpty() } }
        controller.get().findViewById<View>(com.garvelia.R.id.more_icon).performClick()
        controller.get().findViewById<EditText>(com.garvelia.R.id.search_input).setText("cat")
        // recreate destroys this instance and builds a new one from its saved state.
        controller.recreate()

        // After recreate, controller.get() returns the new instance.
        val picker = controller.get()
        val grid = lists(picker).first { it.adapter is AbsContentAdapter<*> }
        // A gone progress bar marks the end of loading. The loading layout itself is still
        // expected to be visible.
        waitFor { picker.findViewById<View>(com.garvelia.R.id.progress_bar).takeIf { it.visibility == View.GONE } }
        assertEquals(View.VISIBLE, picker.findViewById<View>(com.garvelia.R.id.loading_layout).visibility)
        // Both the keyword and the filtered list survive recreation.
        assertEquals("cat", picker.findViewById<EditText>(com.garvelia.R.id.search_input).text.toString())
        assertEquals(listOf("cat.gif"), (grid.adapter as AbsContentAdapter<*>).items!!.map { it.info.displayName })
    }

    @Test
    fun withoutVideosThePickerShowsItsEmptyState() {
        // The only file is a PNG, so the video picker has nothing to list.
        MediaTestFiles.png("DCIM/Camera/still.png", 8, 8, Color.RED)
        MediaTestFiles.mediaStore()

        val picker = openPicker("视频转GIF")
        val grid = lists(picker).first { it.adapter is AbsContentAdapter<*> }
        // takeIf turns false into null, so this polls until the grid turns INVISIBLE.
        waitFor { (grid.visibility == View.INVISIBLE).takeIf { it } }
        assertEquals(0, grid.adapter!!.itemCount)
        assertTrue(hintShows(picker))
        // The hint's top edge must sit exactly at the subtitle's bottom edge.
        assertEquals(picker.findViewById<View>(com.garvelia.R.id.subtitle_text).bottom, picker.findViewById<View>(com.garvelia.R.id.hint_text).top)
        assertNull(shadowOf(picker).nextStartedActivity)
    }
}
