/*
 * Tests the colour picker and crop screens under Robolectric, each fed an image saved through
 * AndroidStorage into the MediaStoreProvider that setUp registers. The picker test checks that the
 * pixel under the starting crosshair reaches the clipboard as a hex string. The crop tests drag
 * the frame's corner with touch events they build, then check the size of the saved image. They
 * also check that recreating the screen keeps a single crop fragment. The last test follows the
 * error dialog into the feedback screen and back out.
 */
package com.media.images

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import com.lorretec.AndroidStorage
import com.media.images.features.colorpicker.PickColorActivity
import com.media.images.models.TaskResult
import com.media.images.ui.CropActivity
import com.media.images.ui.ResultDisplayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.github.daldeno.grow.FeedbackActivity
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PickColorAndCropTest {

    /**
     * This is a getter, so each use asks Robolectric for the application of the test that is
     * running, not one captured when the class was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun theColourUnderTheCrosshairGoesToTheClipboard() {
        // A grey picture whose middle is 0xFF336699: the crosshair starts at the middle.
        val bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF808080.toInt()) }
        // Fills the square from 20 to 39 on both axes, so the centre of the 60x60 picture at (30,
        // 30) falls inside the coloured block.
        for (x in 20 until 40) for (y in 20 until 40) bitmap.setPixel(x, y, 0xFF336699.toInt())
        val file = File(context.cacheDir, "pick.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val uri = AndroidStorage.saveFile(context.contentResolver, file, "Pictures", "pick.png")!!

        val activity = Robolectric.buildActivity(PickColorActivity::class.java,
            Intent(context, PickColorActivity::class.java).putExtra("_uri", uri)).setup().visible().get()
        // The image view maps view to picture points once it has drawn.
        activity.imageView.draw(Canvas(Bitmap.createBitmap(activity.imageView.width, activity.imageView.height, Bitmap.Config.ARGB_8888)))
        // Runs one second of posted main-thread work before the colour button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.colorButton.performClick()

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The expected text is the ARGB value with alpha first, written as #AARRGGBB.
        assertEquals("#FF336699", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun croppingARectangleSavesAnImageOfThatSize() {
        val file = ImageToolsTestFiles.image(File(context.cacheDir, "crop.jpg"), 100, 80, 0xFF4CAF50.toInt(), Bitmap.CompressFormat.JPEG)
        val uri = AndroidStorage.saveFile(context.contentResolver, file, "Pictures", "crop.jpg")!!
        val activity = Robolectric.buildActivity(CropActivity::class.java,
            Intent(context, CropActivity::class.java).putExtra("_data", uri)).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Drag the crop frame's bottom-right corner from (100, 80) to (60, 50) in picture pixels.
        val cropView = activity.findViewById<android.view.ViewGroup>(R.id.fragment_container).getChildAt(0)
        // Maps picture pixels to view pixels, taking the 100x80 image as fitted whole and centred.
        // For example, a 400x400 view gives min(4, 5) = 4, so left = (400 - 400) / 2 = 0 and top =
        // (400 - 320) / 2 = 40.
        val scale = minOf(cropView.width / 100f, cropView.height / 80f)
        val left = (cropView.width - 100 * scale) / 2
        val top = (cropView.height - 80 * scale) / 2
        drag(cropView, left + 100 * scale, top + 80 * scale, left + 60 * scale, top + 50 * scale)
        shadowOf(activity).clickMenuItem(R.id.menu_crop)

        var started: Intent? = null
        // Polls up to 100 times, 50 ms apart. return@repeat ends only the current pass, so later
        // passes still idle. The elvis operator keeps the first intent taken, because
        // nextStartedActivity removes it from the queue.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            started = started ?: shadowOf(activity).nextStartedActivity
            if (started != null) return@repeat
            Thread.sleep(50)
        }
        assertEquals(ResultDisplayActivity::class.java.name, started!!.component!!.className)
        val result = started!!.getParcelableArrayListExtra<TaskResult>("_data")!![0]
        // inJustDecodeBounds reads only the width and height from the header and allocates no
        // pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(result.dstUri!!)!!.use { BitmapFactory.decodeStream(it, null, bounds) }
        assertEquals(60, bounds.outWidth)
        assertEquals(50, bounds.outHeight)
    }

    @Test
    fun aRecreatedCropScreenKeepsOneCropFragment() {
        val file = ImageToolsTestFiles.image(File(context.cacheDir, "crop.jpg"), 100, 80, 0xFF4CAF50.toInt(), Bitmap.CompressFormat.JPEG)
        val controller = Robolectric.buildActivity(CropActivity::class.java,
            Intent(context, CropActivity::class.java).putExtra("_data", android.net.Uri.fromFile(file))).setup().visible()

        // recreate takes the activity through destroy and create with saved state. A count of
        // exactly one fragment tagged UCropFragment shows that the restored fragment was not
        // joined by a second.
        val fragments = controller.recreate().get().supportFragmentManager.fragments
        assertEquals(1, fragments.count { it.tag == "UCropFragment" })
    }

    @Test
    fun theCropErrorDialogOpensFeedbackWhichStaysAndGoesBackByItsToolbar() {
        val file = ImageToolsTestFiles.image(File(context.cacheDir, "crop.jpg"), 100, 80, 0xFF4CAF50.toInt(), Bitmap.CompressFormat.JPEG)
        val crop = Robolectric.buildActivity(CropActivity::class.java,
            Intent(context, CropActivity::class.java).putExtra("_data", android.net.Uri.fromFile(file))).setup().visible().get()
        // Shows the error dialog directly. Its negative button is the one expected to open the
        // feedback screen.
        crop.showErrorDialog(crop)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(crop).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, started.component!!.className)

        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, started).setup().get()
        // The feedback screen is built from the captured intent and must not finish during setup.
        assertFalse(feedback.isFinishing)
        val toolbar = feedback.findViewById<androidx.appcompat.widget.Toolbar>(com.github.daldeno.R.id.toolbar)
        assertEquals(feedback.getString(com.github.daldeno.R.string.feedback_title), toolbar.title)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        assertTrue(feedback.isFinishing)
    }

    /**
     * Sends down, move and up events at 0, 10 and 20 ms after one shared downTime, so the view
     * reads them as a single gesture. The meta state is 0.
     */
    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0))
    }
}
