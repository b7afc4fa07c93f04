/*
 * Runs the video to motion photo screens on real media made by the host's ffmpeg and measured by
 * ffprobe. The first test picks the second preset and saves. It polls the media store for an image
 * named motion_ and reads the MotionPhoto length from its XMP. It then checks that the bytes at
 * the end of the file form a three second video. Other tests check that the short trim screen
 * returns its clip with RESULT_OK, and that the screen finishes when opened without a video.
 * framesSettle waits for timeline frames to stop changing before the test moves on.
 */
package com.media.images

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.Button
import android.widget.VideoView
import androidx.exifinterface.media.ExifInterface
import com.lorretec.AndroidStorage
import com.media.images.features.shorttrim.MotionVideoTrimActivity
import com.media.images.features.trim.VideoToMotionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoToMotionActivityTest {

    /**
     * This is a getter, so each use reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theAndroidPresetMakesAMotionPhotoWithAThreeSecondVideo() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Five seconds at 10 frames per second, with a keyframe every 5 frames, which is every 0.5
        // s.
        val mp4 = ffmpeg("five.mp4", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10", "-t", "5", "-g", "5", "-pix_fmt", "yuv420p", "-c:v", "mpeg4")
        val uri = AndroidStorage.saveFile(context.contentResolver, mp4, "DCIM/Camera", "five.mp4")!!

        val activity = Robolectric.buildActivity(VideoToMotionActivity::class.java,
            Intent(context, VideoToMotionActivity::class.java).putExtra("_data", uri)).setup().visible().get()
        // A start time of 0 counts every cached frame.
        framesSettle(0)
        // The second preset: Android motion photos, 3 s.
        val picked = System.currentTimeMillis()
        activity.findViewById<ViewGroup>(R.id.single_selected_view).getChildAt(1).performClick()
        framesSettle(picked)
        activity.findViewById<Button>(R.id.bt_save).performClick()

        var motion: Uri? = null
        // Runs up to 200 rounds, each with a 50 ms idle and sleeps. return@repeat skips only the
        // rest of a pass, so later passes query again and find the same row.
        repeat(200) {
            idle(1)
            // In SQL LIKE, % matches any rest of the name and _ matches any single character.
            motion = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID),
                "${MediaStore.MediaColumns.DISPLAY_NAME} LIKE 'motion_%'", null, null)?.use {
                if (it.moveToFirst()) Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getString(0)) else null
            }
            if (motion != null) return@repeat
            Thread.sleep(50)
        }
        assertNotNull(motion)
        val bytes = context.contentResolver.openInputStream(motion!!)!!.use { it.readBytes() }
        val xmp = context.contentResolver.openInputStream(motion!!)!!.use { ExifInterface(it) }.getAttribute(ExifInterface.TAG_XMP)!!
        // The last Item:Length bytes of the file are cut out as the MP4. For example, a 90 000
        // byte file with a Length of 30 000 gives bytes 60 000 to 90 000.
        val length = Regex("Item:Semantic=\"MotionPhoto\" Item:Length=\"(\\d+)\"").find(xmp)!!.groupValues[1].toInt()
        val video = File(context.cacheDir, "tail.mp4").apply { writeBytes(bytes.copyOfRange(bytes.size - length, bytes.size)) }
        // With these options ffprobe prints only the container duration in seconds, with no key or
        // section, so the output parses as a Double.
        val seconds = ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "default=nw=1:nk=1", video.path)
            .start().inputStream.bufferedReader().readText().trim().toDouble()
        assertEquals(3.0, seconds, 0.15)
    }

    @Test
    fun shortTrimAnswersItsCallerWithTheClip() {
        val uri = Uri.fromFile(ffmpeg("two.mp4", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10", "-t", "2", "-pix_fmt", "yuv420p", "-c:v", "mpeg4"))
        val activity = Robolectric.buildActivity(MotionVideoTrimActivity::class.java,
            Intent(context, MotionVideoTrimActivity::class.java).putExtra("_data", uri)).setup().visible().get()
        // Robolectric's video view plays nothing: its player is prepared here, on the video's length
        val player = MediaPlayer().apply { setDataSource(context, uri); prepare() }
        // Calls the video view's prepared listener directly with that player.
        shadowOf(activity.findViewById<VideoView>(R.id.video_view)).onPreparedListener.onPrepared(player)

        activity.findViewById<Button>(R.id.bt_save).performClick()
        // Idles for up to 100 rounds and stops idling once the activity is finishing; the loop
        // itself still counts out every round.
        repeat(100) { if (!activity.isFinishing) idle(1) }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries a file path string in _data, which ffprobe reads directly.
        val clip = shadowOf(activity).resultIntent.getStringExtra("_data")!!
        val seconds = ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "default=nw=1:nk=1", clip)
            .start().inputStream.bufferedReader().readText().trim().toDouble()
        // The two second input is expected to come back at its full length, within 0.15 s.
        assertEquals(2.0, seconds, 0.15)
    }

    @Test
    fun theScreenOpenedWithoutAVideoFinishesAndIsDestroyed() {
        val controller = Robolectric.buildActivity(VideoToMotionActivity::class.java,
            Intent(context, VideoToMotionActivity::class.java)).setup()
        assertTrue(controller.get().isFinishing)
        // destroy runs the rest of the lifecycle, so a screen that never loaded a video must also
        // tear down without throwing.
        controller.destroy()
    }

    /**
     * Lets the screen work until the timeline's frames written from [since] on have stopped coming for a second: a frame
     * of the earlier load arriving after a preset change would size the new timeline.
     */
    private fun framesSettle(since: Long) {
        val dir = File(context.cacheDir, VideoToMotionActivity.MOTION_CACHE_DIR_NAME)
        var seen = ""
        var still = 0
        repeat(1000) {
            idle(1)
            // A signature made of the name and modification time of each frame file written since
            // the given time. A file that is added or rewritten changes it.
            val frames = dir.listFiles().orEmpty().filter { it.lastModified() >= since }.joinToString { it.name + it.lastModified() }
            // The frames count as settled after 50 equal reads in a row, each following 50 ms of
            // looper time and a 20 ms sleep. An empty listing never counts as settled.
            if (frames.isNotEmpty() && frames == seen) { if (++still == 50) return } else { still = 0; seen = frames }
        }
        // Reached only when 1000 rounds pass without the frames settling.
        throw AssertionError("the timeline's frames kept coming")
    }

    /**
     * Each step advances the main looper's clock by 50 ms, then sleeps 20 ms of real time so that
     * other threads can make progress.
     */
    private fun idle(steps: Int) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(20)
    }

    private fun ffmpeg(name: String, vararg args: String): File {
        val out = File(context.cacheDir, name)
        // -y overwrites the output file and -v error limits the output to errors. stderr is merged
        // into stdout so that one read drains both streams.
        val p = ProcessBuilder(listOf("/usr/bin/ffmpeg", "-y", "-v", "error") + args + out.path).redirectErrorStream(true).start()
        val log = p.inputStream.bufferedReader().readText()
        // When ffmpeg exits with a non-zero code, its log becomes the failure message.
        assertEquals(log, 0, p.waitFor())
        return out
    }
}
