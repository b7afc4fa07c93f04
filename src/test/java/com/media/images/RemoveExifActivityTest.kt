/*
 * Runs the EXIF removal screen on one JPEG with the values 48.1 and 11.5 written by jpegWithExif.
 * The JPEG is saved to DCIM/Camera through MediaStoreProvider. After the action button is pressed,
 * the test checks that a progress dialog is showing. It then waits for ResultDisplayActivity to
 * start with exactly one TaskResult that has a destination uri.
 */
package com.media.images

import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.lorretec.AndroidStorage
import com.media.images.exif.RemoveExifActivity
import com.media.images.models.TaskResult
import com.media.images.ui.ResultDisplayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RemoveExifActivityTest {

    @Test
    fun removingExifOpensTheResultsWithTheNewImage() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        val jpeg = ImageToolsTestFiles.jpegWithExif(File(context.cacheDir, "trip.jpg"), 48.1, 11.5)
        val uri = AndroidStorage.saveFile(context.contentResolver, jpeg, "DCIM/Camera", "trip.jpg")!!
        val intent = Intent(context, RemoveExifActivity::class.java).putParcelableArrayListExtra("_data_list", arrayListOf(uri))
        val activity = Robolectric.buildActivity(RemoveExifActivity::class.java, intent).setup().get()
        // done never holds, so this just idles the looper for all 60 rounds, about three seconds,
        // before the click.
        waitFor { false }

        activity.actionButton.performClick()
        // the progress dialog is up while the images are cleaned
        assertTrue(ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.progress_indicator) != null } == true)
        // waitFor returns Unit, which let ignores; the intent is taken once polling ends.
        val started = waitFor { shadowOf(activity).peekNextStartedActivity() != null }.let { shadowOf(activity).nextStartedActivity }

        assertEquals(ResultDisplayActivity::class.java.name, started.component!!.className)
        val results = started.getParcelableArrayListExtra<TaskResult>("_data")!!
        assertEquals(1, results.size)
        assertNotNull(results[0].dstUri)
    }

    /**
     * Idles the looper up to 60 times, 50 ms apart. It returns early when done holds, and without
     * error when done never holds.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
