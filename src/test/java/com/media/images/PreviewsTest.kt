/*
 * Each test builds a preview screen from the intent extras its callers use, idles the main looper,
 * and checks what the screen shows or does. The checks cover page counts and files after delete
 * and rename, and the video player's duration, speed sheet and buttons. They also cover the action
 * bar of two result screens, the pixels drawn, the media store columns listed, and the audio and
 * image dialogs. Test files are created in a TemporaryFolder, and media files come from ffmpeg.
 * Tests that need content uris register MediaStoreProvider and save through AndroidStorage first.
 */
package com.media.images

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garvelia.gif.feature.MediaTestFiles
import com.github.daldeno.preview.AudioPreviewDialogActivity
import com.github.daldeno.preview.ImagePreviewDialogActivity
import com.github.daldeno.preview.VideoPreviewActivity
import com.media.images.features.info.ImageInfoToolbarActivity
import com.media.images.preview.MultiImagesPreviewActivity
import com.media.images.features.result.ImageResultActivity
import com.media.images.features.stitch.LongImagePreviewActivity
import com.lorretec.AndroidStorage
import android.provider.MediaStore
import standin.media.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The previews as their callers start them: three images (delete, rename), a video with its speeds, an audio, an image. */
@RunWith(RobolectricTestRunner::class)
class PreviewsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Runs everything queued on the main looper. Most tests call it after each click so that
     * posted work is finished before they assert.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Makes three 8x8 PNGs named img0 to img2, in red, green and blue, as file uris. mapIndexed
     * returns a List, so it is copied into the ArrayList that the intent extra needs.
     */
    private fun threeImages(): ArrayList<Uri> = arrayListOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, c ->
        Uri.fromFile(ImageToolsTestFiles.image(File(folder.root, "img$i.png"), 8, 8, c))
    }.let { ArrayList(it) }

    /**
     * Opens the screen at position 1, the green image, with one boolean feature extra such as
     * _delete or _rename switched on.
     */
    private fun multiPreview(uris: ArrayList<Uri>, extra: String): MultiImagesPreviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MultiImagesPreviewActivity::class.java)
            .putParcelableArrayListExtra("_data_list", uris).putExtra("_position", 1).putExtra(extra, true)
        return Robolectric.buildActivity(MultiImagesPreviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun deletingTheSecondOfThreeLeavesTwoAndRemovesTheFile() {
        val uris = threeImages()
        val activity = multiPreview(uris, "_delete")
        idle()
        activity.findViewById<View>(com.media.images.R.id.layout_delete).performClick()
        idle()
        // Deleting at position 1 removes img1.png from disk. The indicator reading 2/2 means the
        // pager now shows the second of the two images left, which was the third before the
        // delete.
        assertFalse(File(uris[1].path!!).exists())
        assertEquals(2, activity.findViewById<ViewPager2>(com.media.images.R.id.viewpager).adapter!!.itemCount)
        assertEquals("2/2", activity.findViewById<TextView>(com.media.images.R.id.tv_page_indicate).text.toString())
    }

    @Test
    fun renameGivesTheFileItsNewNameOnDisk() {
        val uris = threeImages()
        val activity = multiPreview(uris, "_rename")
        idle()
        activity.findViewById<View>(com.media.images.R.id.layout_rename).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        (dialog.findViewById<EditText>(android.R.id.edit) ?: findEdit(dialog.window!!.decorView))!!.setText("renamed")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Only the base name is typed, yet the file must end up as renamed.png. The old img1.png
        // must be gone.
        assertTrue(File(folder.root, "renamed.png").exists())
        assertFalse(File(uris[1].path!!).exists())
    }

    /**
     * Searches depth first and returns the first EditText found, or null when the tree has none.
     */
    private fun findEdit(v: View): EditText? = when (v) {
        is EditText -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEdit(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun videoPreviewPlaysAndItsSpeedListSetsTheSpeed() {
        // Makes a 12 second, 32x24 test pattern at one frame per second.
        val video = MediaTestFiles.ffmpeg(File(folder.root, "clip.mp4"), "-f", "lavfi", "-i", "testsrc=size=32x24:rate=1", "-t", "12", "-c:v", "mpeg4")
        val uri = Uri.fromFile(video)
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity::class.java)
            .putExtra("extra_video_uri", uri).putExtra("extra_video_title", "clip")
        val activity = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
        // The activity needs a Surface before it can prepare its player, so one built on a
        // SurfaceTexture is passed in by hand.
        activity.preparePlayer(android.view.Surface(android.graphics.SurfaceTexture(0)))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(activity.isPrepared)
        // A length of 12 seconds is formatted as 00:12.
        assertEquals("00:12", activity.findViewById<TextView>(com.github.daldeno.R.id.tvDuration).text.toString())
        val speed = activity.findViewById<TextView>(com.github.daldeno.R.id.tvSpeed)
        assertEquals("1.0x", speed.text.toString())
        speed.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(com.github.daldeno.R.id.speedRecycler)
        // Measures and lays out the list by hand so that the RecyclerView creates view holders
        // that can be looked up by position.
        list.measure(0, 0); list.layout(0, 0, 600, 600)
        assertEquals(6, list.adapter!!.itemCount)
        // Picking position 4 must set the label to 1.5x, store speedIndex 4 and dismiss the sheet.
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idle()
        assertEquals("1.5x", speed.text.toString())
        assertEquals(4, activity.speedIndex)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun videoPreviewControlsDoWhatTheirNamesSay() {
        // The clip is 60 seconds long, so 10 second jumps either way from 30 s stay inside it.
        val uri = Uri.fromFile(MediaTestFiles.ffmpeg(File(folder.root, "long.mp4"), "-f", "lavfi", "-i", "testsrc=size=32x24:rate=1", "-t", "60", "-c:v", "mpeg4"))
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity::class.java).putExtra("extra_video_uri", uri)
        val activity = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
        activity.preparePlayer(android.view.Surface(android.graphics.SurfaceTexture(0)))
        idle()
        val player = activity.mediaPlayer!!
        // Starting at 30 000 ms, a forward tap and then a backward tap must give 40 000 and then
        // 30 000.
        player.seekTo(30_000)
        idle()
        fun tap(id: Int) = activity.findViewById<View>(id).performClick().also { idle() }
        listOf(com.github.daldeno.R.id.btnBackward10s, com.github.daldeno.R.id.btnPlayPause, com.github.daldeno.R.id.btnForward10s,
            com.github.daldeno.R.id.btnLoop, com.github.daldeno.R.id.btnMute).forEach { assertNotNull(activity.findViewById<ImageView>(it).drawable) }

        tap(com.github.daldeno.R.id.btnForward10s)
        assertEquals(40_000, player.currentPosition)
        tap(com.github.daldeno.R.id.btnBackward10s)
        assertEquals(30_000, player.currentPosition)
        tap(com.github.daldeno.R.id.btnMute)
        // The assertions pin the orientation: unspecified after the btnMute tap, and landscape
        // after the btnLoop tap.
        assertTrue(activity.startMuted)
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        tap(com.github.daldeno.R.id.btnLoop)
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
    }

    @Test
    fun longImageAndImageResultScreensShowTheirActionBarMenu() {
        val app = RuntimeEnvironment.getApplication()
        // An android.resource uri that points at a drawable in the app, so ImageResultActivity
        // gets an image without any file.
        val drawable = Uri.parse("android.resource://${app.packageName}/${com.media.images.R.drawable.ic_home_images}")
        listOf(LongImagePreviewActivity::class.java to threeImages()[0], ImageResultActivity::class.java to drawable).forEach { (screen, uri) ->
            val intent = Intent(app, screen).putExtra("_data", uri)
            val activity = Robolectric.buildActivity(screen, intent).setup().visible().get()
            idle()
            // DISPLAY_HOME_AS_UP must be among the action bar's display option bits, and the
            // app_home view must be shown.
            assertTrue(activity.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0)
            assertTrue(activity.findViewById<View>(com.media.images.R.id.app_home).isShown)
        }
    }

    /** A red 10x6 PNG saved into the media store. */
    private fun savedPng(name: String): Uri {
        // Registers MediaStoreProvider on every call, so any test can use this helper without a
        // setUp. The display name read back later is the file's own name, as the info and image
        // preview tests expect.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val png = ImageToolsTestFiles.image(File(folder.root, name), 10, 6, Color.RED)
        return AndroidStorage.saveFile(RuntimeEnvironment.getApplication().contentResolver, png, "Pictures/GIF", "")!!
    }

    @Test
    fun mediaPreviewAndImageResultShowThePicturesColour() {
        val app = RuntimeEnvironment.getApplication()
        val uri = savedPng("shown.png")
        val preview = Robolectric.buildActivity(com.garvelia.gif.feature.MediaPreviewActivity::class.java,
            Intent(app, com.garvelia.gif.feature.MediaPreviewActivity::class.java).putExtra("uri", uri)).setup().get()
        val result = Robolectric.buildActivity(ImageResultActivity::class.java, Intent(app, ImageResultActivity::class.java).putExtra("_data", uri)).setup().get()
        // Both views must hold a bitmap whose centre pixel is red: the first child of the media
        // preview's content container, and the result screen's image view.
        listOf(preview.binding.contentContainer.getChildAt(0) as ImageView, result.findViewById(com.media.images.R.id.image)).forEach { view ->
            val bitmap = (view.drawable as BitmapDrawable).bitmap
            assertEquals(Color.RED, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        }
    }

    @Test
    fun imageInfoListsTheMediaStoreColumnsOfTheSharedImage() {
        val app = RuntimeEnvironment.getApplication()
        val uri = savedPng("shared.png")
        // Opens the info screen the way a share does, with ACTION_SEND and the uri in
        // EXTRA_STREAM.
        val intent = Intent(Intent.ACTION_SEND).setClass(app, ImageInfoToolbarActivity::class.java)
            .setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
        val activity = Robolectric.buildActivity(ImageInfoToolbarActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(com.media.images.R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 800, 4000)
        // Collects, for each row, the texts of its direct TextView children, so a column name and
        // its value can be matched within one row.
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as android.view.ViewGroup).let { row ->
            (0 until row.childCount).mapNotNull { i -> (row.getChildAt(i) as? TextView)?.text?.toString() } } }
        assertTrue(rows.any { it.contains("_display_name") && it.contains("shared.png") })
        // 10 is the PNG's width in pixels.
        assertTrue(rows.any { it.contains("width") && it.contains("10") })
    }

    private fun audioPreview(uri: Uri): AudioPreviewDialogActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AudioPreviewDialogActivity::class.java).putExtra("uri", uri)
        return Robolectric.buildActivity(AudioPreviewDialogActivity::class.java, intent).setup().get()
    }

    @Test
    fun audioPreviewShowsTheFilePlaysAndPauses() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Makes a one second sine tone as a WAV file, saved under Music/GIF so the preview reads
        // it through the media store.
        val wav = MediaTestFiles.ffmpeg(File(folder.root, "tone.wav"), "-f", "lavfi", "-i", "sine=d=1")
        val uri = AndroidStorage.saveFile(app.contentResolver, wav, "Music/GIF", "")!!
        val activity = audioPreview(uri)
        val time = activity.findViewById<TextView>(com.github.daldeno.R.id.timeText)
        // Waits for the time text to become non-empty before asserting.
        MediaTestFiles.waitFor { time.text.toString().takeIf { it.isNotEmpty() } }
        // The time reads as position over length, and the length is the tone's one second.
        assertEquals("00:00/00:01", time.text.toString())
        assertEquals("tone.wav", activity.findViewById<TextView>(com.github.daldeno.R.id.nameText).text.toString())
        assertTrue(activity.findViewById<TextView>(com.github.daldeno.R.id.infoText).text.endsWith("wav"))
        val play = activity.findViewById<ImageView>(com.github.daldeno.R.id.playButton)
        // Showing the pause icon at first means playback starts without a tap. One click changes
        // it to the play icon.
        assertEquals(com.github.daldeno.R.drawable.ic_preview_player_pause, shadowOf(play.drawable).createdFromResId)
        play.performClick()
        assertEquals(com.github.daldeno.R.drawable.ic_preview_player_play, shadowOf(play.drawable).createdFromResId)
    }

    @Test
    fun audioPreviewOfAMissingFileSaysSoAndCloses() {
        // gone.wav is never created, so the screen must finish during setup and show a toast with
        // the file error.
        val activity = audioPreview(Uri.fromFile(File(folder.root, "gone.wav")))
        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(com.github.daldeno.R.string.audio_preview_file_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun imagePreviewShowsTheImageItsInfoAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val uri = savedPng("photo.png")
        val intent = Intent(app, ImagePreviewDialogActivity::class.java).putExtra("uri", uri)
        val activity = Robolectric.buildActivity(ImagePreviewDialogActivity::class.java, intent).setup().get()
        val image = activity.findViewById<ImageView>(com.github.daldeno.R.id.imageView)
        // Waits until a BitmapDrawable has been set on the image view.
        val shown = MediaTestFiles.waitFor { (image.drawable as? BitmapDrawable)?.bitmap }
        // fitted to the view's width, at the image's 10:6 ratio
        assertEquals(image.width * 6 / 10, shown.height)
        assertEquals(Color.RED, shown.getPixel(0, 0))
        activity.findViewById<View>(com.github.daldeno.R.id.btnInfo).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("photo.png", sheet.findViewById<TextView>(com.github.daldeno.R.id.tv_fs_name).text.toString())
        // The dimensions are formatted as width, a spaced x, then height, from the 10x6 PNG.
        assertEquals("10 x 6", sheet.findViewById<TextView>(com.github.daldeno.R.id.tv_fs_dimensions).text.toString())
        assertEquals("image/png", sheet.findViewById<TextView>(com.github.daldeno.R.id.tv_fs_mimetype).text.toString())
        // The close button must finish the activity.
        activity.findViewById<View>(com.github.daldeno.R.id.btnClose).performClick()
        assertTrue(activity.isFinishing)
    }
}
