/*
 * Seeds storage with a plain JPEG and a motion photo through MediaTestFiles, then opens the picker
 * and expects exactly one grid item. Tapping that item must start the split activity with a Uri
 * extra that resolves to the motion photo.
 */
package com.media.images.imagepicker

import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.gif.feature.MediaTestFiles
import com.garvelia.gif.feature.MediaTestFiles.waitFor
import com.media.images.R
import com.media.images.features.motion.MotionImageSplitActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The image tools' motion photo picker lists the motion photos and opens the split screen on the one tapped. */
@RunWith(RobolectricTestRunner::class)
class MotionPickerActivityTest {

    @Test
    fun motionPhotoTapOpensTheSplitScreen() {
        MediaTestFiles.jpeg("DCIM/Camera/plain.jpg")
        MediaTestFiles.motionPhoto("DCIM/Camera/MVIMG_1.jpg")
        MediaTestFiles.mediaStore()

        val picker = Robolectric.buildActivity(MotionPickerActivity::class.java).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recyclerView)
        val holder = waitFor { grid.findViewHolderForAdapterPosition(0) }
        // Two files were written but only one item is expected, so the plain JPEG must be left out
        // of the list.
        assertEquals(1, grid.adapter!!.itemCount)
        holder.itemView.performClick()

        val next = shadowOf(picker).nextStartedActivity
        assertEquals(MotionImageSplitActivity::class.java.name, next.component!!.className)
        // The Uri travels under the key MediaStore.MediaColumns.DATA, and its display name is
        // queried back instead of comparing Uri strings.
        val uri = next.getParcelableExtra<Uri>(MediaStore.MediaColumns.DATA)!!
        val name = picker.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        assertEquals("MVIMG_1.jpg", name)
    }
}
