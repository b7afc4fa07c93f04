/*
 * Each test writes an MP4 with ffmpeg, or an audio-only file, and finds its id in the media store
 * by display name. It launches VideoToGifActivity through its own start() from a bare
 * AppCompatActivity, so the intent is the one the picker sends. Tests set trim bounds on
 * trimHelper, open the config dialog, copy the resulting GIF out of its content Uri and check
 * width, height and frame count with ffprobe. Every controller is kept so @After can pause it.
 */
package com.garvelia.gif.feature

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.R
import com.garvelia.gif.feature.MediaTestFiles.waitFor
import com.garvelia.gif.feature.dialog.VideoToGIFConfigDialogV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Video to GIF, opened as the video picker opens it (`_data`), on an MP4 the test makes with ffmpeg. */
@RunWith(RobolectricTestRunner::class)
class VideoToGifActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private val screens = ArrayList<ActivityController<VideoToGifActivity>>()

    // The trim helper's progress thread posts to the screen while the video plays; the screen's pause stops it, as on a
    // device, so it doesn't post into later tests.
    @After
    fun pauseScreens() = screens.forEach { it.pause() }

    private fun open(file: File): VideoToGifActivity {
        MediaTestFiles.mediaStore()
        // Looks the file up in the video table by display name and takes the first row. If nothing
        // matches, getLong throws.
        val id = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID),
            "${MediaStore.MediaColumns.DISPLAY_NAME} = ?", arrayOf(file.name), null)!!.use { it.moveToFirst(); it.getLong(0) }
        val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
        // A bare activity stands in for the launcher, so start() records its intent there instead
        // of needing the real picker.
        val picker = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        VideoToGifActivity.start(picker, uri)
        // visible() attaches the window, so views are measured and can be clicked.
        return Robolectric.buildActivity(VideoToGifActivity::class.java, shadowOf(picker).nextStartedActivity).setup().visible()
            .also { screens += it }.get()
    }

    /** Opens the save dialog for the segment [startMs, endMs]. */
    private fun saveDialog(activity: VideoToGifActivity, startMs: Long, endMs: Long): VideoToGIFConfigDialogV2 {
        // Trim bounds can only be set once the video's info has loaded.
        waitFor { activity.viewModel.videoInfoState.value }
        // updateRightBound returns false until the trim helper accepts the end. takeIf turns false
        // into null, so waitFor retries. The right bound is set before the left one.
        waitFor { activity.trimHelper!!.takeIf { it.updateRightBound(endMs) } }
        assertTrue(activity.trimHelper!!.updateLeftBound(startMs))
        // The generate button opens the config dialog. The cast fails if any other dialog is the
        // latest.
        activity.binding.generateGif.performClick()
        return ShadowDialog.getLatestDialog() as VideoToGIFConfigDialogV2
    }

    private fun probe(file: File): String {
        // ffprobe decodes the first video stream to count its frames and prints width, height and
        // frame count as bare CSV, for example 72,54,10.
        val p = ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
            "-show_entries", "stream=width,height,nb_read_frames", "-of", "csv=p=0", file.path).start()
        // The output is read before waitFor, and trim removes the trailing newline.
        return p.inputStream.bufferedReader().readText().trim().also { p.waitFor() }
    }

    @Test
    fun generateMakesAGifOfTheSegmentAndOpensTheResult() {
        // 3 s of 80x60 at 10 fps.
        val activity = open(MediaTestFiles.mp4("DCIM/Camera/clip.mp4", 3, "80x60", 10))
        // The segment from 500 to 1500 ms lasts 1 s.
        val dialog = saveDialog(activity, 500, 1500)
        // one step smaller: 9/10 of 80x60; 10 fps
        dialog.findViewById<View>(R.id.scale_minus_layout).performClick()
        dialog.findViewById<View>(R.id.save_layout).performClick()

        // waitFor returns the intent once the screen has started one.
        val result = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(GifResultActivity::class.java.name, result.component!!.className)
        val gif = File(context.cacheDir, "result.gif")
        // ffprobe needs a file path, so the GIF is copied out of its content Uri into the cache.
        context.contentResolver.openInputStream(result.getParcelableExtra<Uri>("gif_uri")!!)!!.use { input -> gif.outputStream().use { input.copyTo(it) } }
        // 80x60 scaled by 9/10 gives 72x54, and 1 s at 10 fps gives 10 frames.
        assertEquals("72,54,10", probe(gif))
    }

    @Test
    fun anFfmpegMp4ShowsItsDurationAndTheFrameRatePickedMakesTheGif() {
        val activity = open(MediaTestFiles.mp4("DCIM/Camera/clip25.mp4", 3, "80x60", 25))
        // The duration label must read exactly "3.0 s" for the 3 s clip.
        waitFor { activity.trimBinding.tvDuration.text.toString().takeIf { it == "3.0 s" } }
        // The detected frame rate must match the 25 fps the clip was encoded at.
        waitFor { activity.viewModel.frameRateState.value.takeIf { it == 25 } }
        val dialog = saveDialog(activity, 0, 1000)
        dialog.findViewById<View>(R.id.fps_text).performClick()
        // the frame rates up to the video's own 25; the rows read the theme's colours
        val options = MediaTestFiles.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RecyclerView>().single()
        // Only FPS_CHOICES at or below the video's 25 fps are offered.
        assertEquals(VideoToGIFConfigDialogV2.FPS_CHOICES.filter { it <= 25 }.size, options.adapter!!.itemCount)
        AppDriver.layout(options)
        // 5 fps
        options.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.save_layout).performClick()

        val result = waitFor { shadowOf(activity).nextStartedActivity }
        val gif = File(context.cacheDir, "result.gif")
        context.contentResolver.openInputStream(result.getParcelableExtra<Uri>("gif_uri")!!)!!.use { input -> gif.outputStream().use { input.copyTo(it) } }
        // Full 80x60 size, and 1 s at 5 fps gives 5 frames.
        assertEquals("80,60,5", probe(gif))
    }

    @Test
    fun aSquareCropOnTheCropTabCropsTheGif() {
        val activity = open(MediaTestFiles.mp4("DCIM/Camera/clip.mp4", 3, "80x60", 10))
        // The crop view is created asynchronously, so the test waits for it before switching to
        // the crop tab.
        waitFor { activity.cropView }
        activity.binding.tabMode.getTabAt(1)!!.select()
        val ratios = activity.cropBinding.ratioList
        // the second ratio is 1:1
        waitFor { ratios.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        saveDialog(activity, 0, 1000).findViewById<View>(R.id.save_layout).performClick()

        val result = waitFor { shadowOf(activity).nextStartedActivity }
        val gif = File(context.cacheDir, "result.gif")
        context.contentResolver.openInputStream(result.getParcelableExtra<Uri>("gif_uri")!!)!!.use { input -> gif.outputStream().use { input.copyTo(it) } }
        // the largest centred square of the 80x60 frame (the view's pixel rounding may take one column)
        val (width, height, frames) = probe(gif).split(",").map { it.toInt() }
        assertEquals(60, height)
        assertTrue("width $width", width in 59..60)
        // The 1 s segment at the clip's 10 fps gives 10 frames.
        assertEquals(10, frames)
    }

    @Test
    fun extractFramesOpensTheMakerWithTheFrames() {
        val activity = open(MediaTestFiles.mp4("DCIM/Camera/clip.mp4", 3, "80x60", 10))
        // save_local_layout extracts frames for the 1000 to 2000 ms segment instead of encoding a
        // GIF.
        saveDialog(activity, 1000, 2000).findViewById<View>(R.id.save_local_layout).performClick()

        val maker = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(GifMakerActivity::class.java.name, maker.component!!.className)
        // The maker gets the source video Uri, and video_extra names a directory of extracted
        // frames.
        assertEquals(activity.videoUri, maker.getParcelableExtra<Uri>("video"))
        // listFiles gives null if the path is not a directory, which fails the test here.
        val frames = File(maker.getStringExtra("video_extra")!!).listFiles()!!
        // 1 s at 10 fps gives 10 frame files.
        assertEquals(10, frames.size)
    }

    @Test
    fun aLongVideoIsCutToTheTenSecondLimit() {
        // A 12 s clip, longer than the limit.
        val activity = open(MediaTestFiles.mp4("DCIM/Camera/long.mp4", 12, "32x24", 5))
        waitFor { activity.viewModel.videoInfoState.value }
        // The segment starts at 0 and is capped at 10_000 ms even though the clip is 12 s long.
        assertEquals(0L, activity.viewModel.startPositionState.value)
        assertEquals(10_000L, activity.viewModel.durationLimitState.value)
    }

    @Test
    fun aFileWithoutVideoShowsTheLoadError() {
        // An AAC sine tone in an .mp4 container with no video stream. open() still looks it up in
        // the video table like the other files.
        val audio = MediaTestFiles.ffmpeg(File(MediaTestFiles.root, "DCIM/Camera/sound.mp4"), "-f", "lavfi", "-i", "sine=frequency=440:duration=1", "-c:a", "aac")
        val activity = open(audio)
        // The load error dialog is set asynchronously, so the test waits for it to be non-null
        // before checking that it is showing.
        waitFor { activity.loadErrorDialog }
        assertTrue(activity.loadErrorDialog!!.dialog.isShowing)
    }
}
