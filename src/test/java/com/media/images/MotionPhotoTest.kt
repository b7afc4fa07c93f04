/*
 * Round-trips a motion photo using files made by ffmpeg. A red 64x48 JPEG and a one-second 64x48
 * MPEG-4 clip are saved to DCIM/Camera, handed to MotionImageMakerActivity through answered pick
 * requests, and converted. The output must end with the clip's exact bytes and carry motion-photo
 * XMP giving the clip length. MotionImageSplitActivity then splits it, both parts are saved, and
 * each is compared with what went in. Work completes asynchronously, so waitFor idles the main
 * looper and polls the media store, which is queried by name pattern under
 * OutputPathHolder.outputPath().
 */
package com.media.images

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import com.lorretec.AndroidStorage
import com.media.images.features.motion.MotionImageMakerActivity
import com.media.images.features.motion.MotionImageSplitActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
class MotionPhotoTest {

    /**
     * As a getter, this asks Robolectric for the current application on each use.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The provider is registered before every test, so that saveFile and the store queries
        // resolve.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun makeThenSplitGivesTheStillAndTheVideoBack() {
        // The lavfi colour source renders a solid 64x48 frame, and -frames:v 1 writes one image.
        val jpeg = ffmpeg("still.jpg", "-f", "lavfi", "-i", "color=c=red:s=64x48", "-frames:v", "1")
        // testsrc at rate 10 for -t 1 gives about ten frames, encoded with mpeg4 in yuv420p.
        val mp4 = ffmpeg("clip.mp4", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10", "-t", "1", "-pix_fmt", "yuv420p", "-c:v", "mpeg4")
        val imageUri = AndroidStorage.saveFile(context.contentResolver, jpeg, "DCIM/Camera", "still.jpg")!!
        val videoUri = AndroidStorage.saveFile(context.contentResolver, mp4, "DCIM/Camera", "clip.mp4")!!

        // Make: pick the image and the video as the screen asks for them, then convert.
        val maker = Robolectric.buildActivity(MotionImageMakerActivity::class.java).setup().get()
        // Each pick answers the request its button starts with the given URI, image first and then
        // video.
        pick(maker, R.id.bt_add_image, imageUri)
        pick(maker, R.id.bt_add_video, videoUri)
        maker.findViewById<Button>(R.id.bt_convert).performClick()
        // In LIKE, _ matches any one character and % any run, so this finds a name starting with
        // motion followed by at least one more character.
        val motionUri = waitFor { findImage("motion_%") }!!

        val motionBytes = read(motionUri)
        val mp4Bytes = mp4.readBytes()
        // The clip must be appended unchanged: the last mp4Bytes.size bytes of the output equal
        // the MP4 file.
        assertArrayEquals(mp4Bytes, motionBytes.copyOfRange(motionBytes.size - mp4Bytes.size, motionBytes.size))
        // ExifInterface reads the XMP packet from the output, and !! fails the test if there is
        // none.
        val xmp = context.contentResolver.openInputStream(motionUri)!!.use { ExifInterface(it) }.getAttribute(ExifInterface.TAG_XMP)!!
        assertTrue(xmp, xmp.contains("GCamera:MotionPhoto=\"1\""))
        // Item:Length must equal the clip's byte count, which is the same length as the trailer
        // checked above.
        assertTrue(xmp, xmp.contains("Item:Semantic=\"MotionPhoto\" Item:Length=\"${mp4Bytes.size}\""))

        // Split: the screen extracts both parts; save each under the name it offers.
        val split = Robolectric.buildActivity(MotionImageSplitActivity::class.java,
            Intent(context, MotionImageSplitActivity::class.java).putExtra(MediaStore.MediaColumns.DATA, motionUri)).setup().get()
        val saveVideo = split.findViewById<Button>(R.id.bt_save_video)
        val saveImage = split.findViewById<Button>(R.id.bt_save_image)
        // takeIf turns false into null, so waitFor keeps polling until both save buttons are
        // enabled.
        waitFor { (saveVideo.isEnabled && saveImage.isEnabled).takeIf { it } }
        saveVideo.performClick()
        // Each save first shows a dialog, and its positive button confirms the save.
        confirmLatestDialog()
        val videoBack = waitFor { findVideo("motion_%.mp4") }!!
        saveImage.performClick()
        confirmLatestDialog()
        // The still is expected under a motion_ name with " (1)" just before .jpg.
        val imageBack = waitFor { findImage("motion_% (1).jpg") }!!

        assertArrayEquals(mp4Bytes, read(videoBack))
        val still = read(imageBack)
        // The still must be exactly the bytes in front of the clip, so the split cuts at the
        // offset where the maker appended it.
        assertArrayEquals(motionBytes.copyOfRange(0, motionBytes.size - mp4Bytes.size), still)
        // inJustDecodeBounds fills in only outWidth and outHeight, without decoding pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(still, 0, still.size, bounds)
        assertEquals(64, bounds.outWidth)
        assertEquals(48, bounds.outHeight)
    }

    @Test
    fun aJpegWithoutMotionXmpIsRefused() {
        val jpeg = ffmpeg("plain.jpg", "-f", "lavfi", "-i", "color=c=blue:s=32x32", "-frames:v", "1")
        val uri = AndroidStorage.saveFile(context.contentResolver, jpeg, "DCIM/Camera", "plain.jpg")!!
        val split = Robolectric.buildActivity(MotionImageSplitActivity::class.java,
            Intent(context, MotionImageSplitActivity::class.java).putExtra(MediaStore.MediaColumns.DATA, uri)).setup().get()
        // The screen opens a dialog on its own for a JPEG without motion XMP. The cast to
        // AlertDialog? lets a missing dialog return null and keep the polling going.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }!!
        assertEquals(context.getString(R.string.cl_error_failed_to_open_file),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Pressing the positive button must finish the screen, and idling runs the work the click
        // posts before isFinishing is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(split.isFinishing)
    }

    /**
     * The button starts an activity for a result. That request is answered with RESULT_OK and the
     * URI as data, as a picker would answer.
     */
    private fun pick(activity: Activity, buttonId: Int, uri: Uri) {
        activity.findViewById<Button>(buttonId).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Idling first lets a dialog raised by the click exist before getLatestDialog is read.
     */
    private fun confirmLatestDialog() {
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun findImage(namePattern: String) = find(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, namePattern)

    private fun findVideo(namePattern: String) = find(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, namePattern)

    /**
     * Matches the display name LIKE the pattern and RELATIVE_PATH equal to the output folder plus
     * "/". The first row's _ID is appended to the collection URI. Returns null when no row matches
     * or the query itself returns null.
     */
    private fun find(collection: Uri, namePattern: String): Uri? =
        context.contentResolver.query(collection, arrayOf(MediaStore.MediaColumns._ID),
            "${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ? AND ${MediaStore.MediaColumns.RELATIVE_PATH} = ?",
            arrayOf(namePattern, OutputPathHolder.outputPath() + "/"), null)?.use {
            if (it.moveToFirst()) Uri.withAppendedPath(collection, it.getLong(0).toString()) else null
        }

    private fun read(uri: Uri) = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }

    /**
     * -y overwrites an earlier file and -v error limits the log to errors; the output path goes
     * last.
     */
    private fun ffmpeg(name: String, vararg args: String): File {
        val out = File(context.cacheDir, name)
        val p = ProcessBuilder(listOf("/usr/bin/ffmpeg", "-y", "-v", "error") + args + out.path).redirectErrorStream(true).start()
        // Reading all the output before waitFor keeps the process from blocking on a full pipe,
        // and stderr is merged in, so a non-zero exit fails with ffmpeg's own messages.
        val log = p.inputStream.bufferedReader().readText()
        assertEquals(log, 0, p.waitFor())
        return out
    }

    /**
     * Makes up to 200 polls 50 ms apart, about ten seconds. Returns the first non-null value, or
     * null on timeout, which the callers' !! turns into a failure.
     */
    private fun <T> waitFor(get: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
