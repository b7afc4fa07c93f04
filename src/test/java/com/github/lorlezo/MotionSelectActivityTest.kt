/*
 * Opens MotionSelectActivity in single-select mode over a media store holding one motion photo,
 * then taps the first grid cell. It checks that the activity finishes with RESULT_OK and returns
 * that photo.
 */
package com.github.lorlezo

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.gif.feature.MediaTestFiles
import com.garvelia.gif.feature.MediaTestFiles.waitFor
import com.github.lorlezo.adapter.MotionContentAdapter
import com.lorretec.media.motion.BaseMediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The motion select screen returns the motion photo tapped as its result. */
@RunWith(RobolectricTestRunner::class)
class MotionSelectActivityTest {

    @Test
    fun tappedMotionPhotoIsReturned() {
        // The photo is written before the media store is set up.
        MediaTestFiles.motionPhoto("DCIM/Camera/MVIMG_1.jpg")
        MediaTestFiles.mediaStore()
        val intent = Intent(RuntimeEnvironment.getApplication(), MotionSelectActivity::class.java)
            .putExtra("data_options", ImageSelector.Options().singleSelect())
        val activity = Robolectric.buildActivity(MotionSelectActivity::class.java, intent).setup().get()
        // The grid is the RecyclerView whose adapter is a MotionContentAdapter, found among all
        // views under the decor view.
        val grid = MediaTestFiles.views(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is MotionContentAdapter }
        // waitFor retries until position 0 has a view holder, that is, until the grid has laid out
        // its first item.
        waitFor { grid.findViewHolderForAdapterPosition(0) }.itemView.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableArrayListExtra<BaseMediaItem>("select_motion_media")!!
        assertEquals(listOf("MVIMG_1.jpg"), result.map { it.displayName })
    }
}
