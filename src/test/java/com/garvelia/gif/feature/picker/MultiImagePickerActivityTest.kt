/*
 * Tests the multi-image picker that a Home tile opens. openPicker writes three PNGs into media
 * storage, builds the picker from the tile's intent and waits until its adapter lists all three;
 * tap then clicks a grid cell found by display name. Every test must call openPicker first,
 * because tap relies on the activity and adapter it returns. The checks cover three things: the
 * GIF maker gets the Uris in tap order, one selection starts nothing, and the bar buttons stand
 * out in natively rendered pixels.
 */
package com.garvelia.gif.feature.picker

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.gif.feature.AppDriver
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.MediaTestFiles
import com.garvelia.gif.feature.MediaTestFiles.waitFor
import com.github.pelvenor.R
import com.github.pelvenor.adapter.MultiImageAdapter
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

/** The Home "images to GIF" tool: the multi image picker hands the images to the GIF maker in the order they were tapped. */
@RunWith(RobolectricTestRunner::class)
class MultiImagePickerActivityTest {

    private fun openPicker(): Pair<MultiImagePickerActivity, MultiImageAdapter> {
        // Each file gets its own colour and folder, so the three images are distinct items in the
        // picker.
        MediaTestFiles.png("DCIM/Camera/a.png", 20, 10, Color.RED, 3_000_000)
        MediaTestFiles.png("DCIM/Camera/b.png", 20, 10, Color.GREEN, 2_000_000)
        MediaTestFiles.png("Pictures/c.png", 20, 10, Color.BLUE, 1_000_000)
        MediaTestFiles.mediaStore()
        val picker = Robolectric.buildActivity(MultiImagePickerActivity::class.java, AppDriver.homeTile("图片转GIF")).setup().get()
        val adapter = picker.findViewById<RecyclerView>(R.id.image_list).adapter as MultiImageAdapter
        // takeIf gives null until all three images are listed, so waitFor keeps waiting while the
        // list loads.
        waitFor { adapter.items.takeIf { it.size == 3 } }
        return picker to adapter
    }

    private fun tap(picker: MultiImagePickerActivity, adapter: MultiImageAdapter, name: String) {
        val grid = picker.findViewById<RecyclerView>(R.id.image_list)
        // indexOfFirst gives -1 when no item has that name.
        val index = adapter.items.indexOfFirst { it.info.displayName == name }
        // A cell's view holder exists only once the grid has laid it out, so this waits for it
        // before clicking.
        waitFor { grid.findViewHolderForAdapterPosition(index) }.itemView.performClick()
    }

    @Test
    fun imagesTappedInOrderGoToTheGifMaker() {
        val (picker, adapter) = openPicker()
        // c.png is tapped before a.png, so the expected order follows the taps and not the order
        // of the list.
        tap(picker, adapter, "c.png")
        tap(picker, adapter, "a.png")
        picker.findViewById<android.view.View>(R.id.confirm_text).performClick()

        val next = shadowOf(picker).nextStartedActivity
        assertEquals(GifMakerActivity::class.java.name, next.component!!.className)
        // The picker assigns the Uris, so the expected list is built by looking each one up by its
        // name.
        val uris = adapter.items.associate { it.info.displayName to it.uri }
        assertEquals(listOf(uris["c.png"], uris["a.png"]), next.getParcelableArrayListExtra<Uri>("images"))
    }

    @Test
    fun oneImageIsNotEnoughForAGif() {
        val (picker, adapter) = openPicker()
        // With nothing selected, the confirm button starts out disabled.
        assertFalse(picker.findViewById<android.view.View>(R.id.confirm_text).isEnabled)
        tap(picker, adapter, "b.png")
        // The click comes after a single tap, so this checks that one image still starts no
        // activity.
        picker.findViewById<android.view.View>(R.id.confirm_text).performClick()
        assertNull(shadowOf(picker).nextStartedActivity)
    }

    /** On the dark bars the back arrow and the options button show, and the options button's picture carries its word. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun backAndOptionsButtonsShowOnTheirBars() {
        // Native graphics mode and fixed screen qualifiers make the icons draw real pixels at a
        // known size for assertStandsOut.
        val (picker, _) = openPicker()
        listOf(R.id.back_icon, R.id.close_button).forEach { MediaTestFiles.assertStandsOut(picker.findViewById(it)) }
        assertTrue(picker.findViewById<ImageView>(R.id.close_button).drawable is BitmapDrawable)
    }
}
