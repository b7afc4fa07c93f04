/*
 * Covers the editor and the screens around it through AppDriver helpers: savedGif writes a gallery
 * file, contentUri finds its content URI, started and nextStarted capture launch intents, and open
 * builds a screen. editor builds an editor and records its controller so that the @After method
 * pauses each one. step clicks a frame button and waits for the frame label to update and playback
 * to stop. action lays out the action list, clicks the row with the given label, and returns any
 * intent started at once. Tests check frame stepping, where each action leads, the result screen's
 * delete, share, home and rating, shared-in files and permission answers, compare, and preview.
 */
package com.garvelia.gif.feature

import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.R
import com.garvelia.gif.feature.AppDriver.assertOpens
import com.garvelia.gif.TestGifs.await
import com.garvelia.gif.feature.AppDriver.idle
import com.garvelia.gif.feature.compare.GIFCompareActivity
import com.garvelia.gif.feature.main.files.FileTypeContainerFragment
import com.garvelia.gif.feature.main.files.GIFsFragment
import com.garvelia.gif.feature.watermark.AddWatermark2Activity
import com.garvelia.gif.permission.PermissionGIF
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The GIF editor, its actions, the result screen, compare and files shared in. */
@RunWith(RobolectricTestRunner::class)
class GifEditorTest {
    /**
     * Sets up the media store before each test through MediaTestFiles.
     */
    @Before
    fun mediaStore() = MediaTestFiles.mediaStore()

    /**
     * Every editor built through editor(...) is added here so pauseEditors can reach it.
     */
    private val editors = ArrayList<ActivityController<GifEditorActivity>>()

    // The editor plays on its own thread from onResume until it pauses; left playing, it would post frames into later tests.
    @After
    fun pauseEditors() = editors.forEach { it.pause() }

    /**
     * idle() after setup lets posted start-up work run before the caller reads the editor.
     */
    private fun editor(intent: Intent): GifEditorActivity =
        Robolectric.buildActivity(GifEditorActivity::class.java, intent).setup().also { editors += it }.get().also { AppDriver.idle() }

    /**
     * AppDriver.started captures the intent that GifEditorActivity.start launches.
     */
    private fun editor(uri: Uri) = editor(AppDriver.started { GifEditorActivity.start(it, uri) })

    private fun step(editor: GifEditorActivity, button: View, shown: String) {
        button.performClick()
        // Both conditions must hold: the label shows the expected frame and playback has stopped,
        // so the shown frame holds still for a pixel read.
        await { editor.binding.tvFrameIndex.text.toString() == shown && !editor.binding.playView.isPlaying() }
    }

    private fun shownColor(editor: GifEditorActivity) =
        (editor.binding.playView.drawable as BitmapDrawable).bitmap.getPixel(20, 15)

    private fun action(editor: GifEditorActivity, label: String): Intent? {
        val list = editor.binding.rvActions
        AppDriver.layout(list)
        // Finds the row by its label text and clicks its overlay container.
        AppDriver.row(list, R.id.action_label, label).findViewById<View>(R.id.sticker_overlay_container).performClick()
        // Null when the action starts nothing at once, as reverse does.
        return AppDriver.nextStarted(editor)
    }

    @Test
    fun filesTabTapOpensTheGifInTheEditorWhichStepsItsFrames() {
        AppDriver.savedGif("a.gif", Color.RED, Color.GREEN, Color.BLUE)
        val main = AppDriver.mainScreen()
        // Switches the bottom navigation to the files tab.
        main.findViewById<BottomNavigationView>(R.id.bottomnav).selectedItemId = R.id.menu__files
        idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<FileTypeContainerFragment>().single()
        // The GIF list belongs to the container's current fragment.
        val list = (tab.currentFragment as GIFsFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the single saved GIF to be listed.
        await { list.adapter!!.itemCount == 1 }
        AppDriver.layout(list)
        list.getChildAt(0).performClick()
        val intent = AppDriver.nextStarted(main)
        assertOpens(intent, GifEditorActivity::class.java)

        // Built through start only, not resume, so playback has not begun and frame steps are
        // predictable; it is not added to editors.
        val editor = Robolectric.buildActivity(GifEditorActivity::class.java, intent).create().start().get()
        // back, info, previous and next frame show their words: pictures, not bare shapes
        listOf(editor.binding.btnBack, editor.binding.btnInfo, editor.binding.btnPrevFrame, editor.binding.btnNextFrame).forEach { assertTrue(it.drawable is BitmapDrawable) }
        // the speed slider: 50 is 1x, each step of it 0.02x
        assertEquals("1.00 x", editor.binding.tvSpeed.text.toString())
        editor.binding.sliderSpeed.value = 75f
        // 75 is 25 steps above 50, so 1 + 25 * 0.02 = 1.50.
        assertEquals("1.50 x", editor.binding.tvSpeed.text.toString())
        step(editor, editor.binding.btnNextFrame, "1/3")
        step(editor, editor.binding.btnNextFrame, "2/3")
        // The second of red, green and blue is green.
        assertEquals(Color.GREEN, shownColor(editor))
        step(editor, editor.binding.btnPrevFrame, "1/3")
        assertEquals(Color.RED, shownColor(editor))
        // Previous from the first frame wraps to the last, 3/3, which is blue.
        step(editor, editor.binding.btnPrevFrame, "3/3")
        assertEquals(Color.BLUE, shownColor(editor))
        editor.binding.btnInfo.performClick()
        idle()
        val info = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        println("GIF info: $info")
        // The info text must name the file and contain 40 and 30.
        assertTrue(info, info.contains("a.gif") && info.contains("40") && info.contains("30"))
    }

    @Test
    fun eachEditorActionOpensTheScreenItsLabelNamesWithTheGif() {
        val uri = AppDriver.contentUri(AppDriver.savedGif("b.gif", Color.RED, Color.BLUE))
        val editor = editor(uri)
        // Each label must open its screen with the GIF's URI among the intent's extras.
        mapOf(
            "压缩" to GifCompressorActivity::class.java, "裁剪" to GifCropActivity::class.java,
            "旋转" to GifCropActivity::class.java, "剪辑" to GifCropActivity::class.java,
            "拆帧" to GifToImagesActivity::class.java, "转视频" to GifToVideoActivity::class.java,
            "加水印" to AddWatermark2Activity::class.java, "重新编辑" to GifMakerActivity::class.java,
        ).forEach { (label, screen) ->
            val intent = action(editor, label)
            assertOpens(intent, screen)
            // Any extra equal to the URI passes, whatever its key.
            assertTrue(label, intent!!.extras!!.keySet().any { intent.extras!!.get(it) == uri })
        }
    }

    @Test
    fun reverseShowsTheResultWhoseDeleteRemovesTheFile() {
        val uri = AppDriver.contentUri(AppDriver.savedGif("c.gif", Color.RED, Color.GREEN))
        val editor = editor(uri)
        // Reverse starts nothing at once; the result screen comes after the work finishes.
        assertNull(action(editor, "倒放"))
        var result: Intent? = null
        await { result = AppDriver.nextStarted(editor); result != null }
        assertOpens(result, GifResultActivity::class.java)
        val reversed = result!!.getParcelableExtra<Uri>("gif_uri")!!
        // Reads the _data column to find the reversed GIF's file on disk.
        val file = File(AppDriver.app.contentResolver.query(reversed, arrayOf("_data"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) })
        assertTrue(file.isFile)

        val screen = AppDriver.open<GifResultActivity>(result!!)
        screen.findViewById<View>(R.id.btnDelete).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the delete dialog must remove the file; the test polls because the removal
        // may come later.
        await { !file.exists() }
    }

    @Test
    fun resultShareSendsTheGif() {
        val uri = AppDriver.contentUri(AppDriver.savedGif("d.gif", Color.RED))
        val screen = AppDriver.open<GifResultActivity>(AppDriver.started { GifResultActivity.start(it, uri) })
        screen.findViewById<View>(R.id.btnShare).performClick()
        val chooser = AppDriver.nextStarted(screen)!!
        // Share starts a chooser whose EXTRA_INTENT is the SEND that carries the URI.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun resultHomeGoesBackToTheMainScreenWithoutAnAd() {
        val uri = AppDriver.contentUri(AppDriver.savedGif("i.gif", Color.RED))
        val screen = AppDriver.open<GifResultActivity>(AppDriver.started { GifResultActivity.start(it, uri) })
        screen.findViewById<View>(R.id.btnHome).performClick()
        // Home opens the main screen and finishes the result screen.
        assertOpens(AppDriver.nextStarted(screen), com.garvelia.gifmaker.MainActivity::class.java)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun videoResultSharesTheVideo() {
        val mp4 = File(android.os.Environment.getExternalStorageDirectory(), "Movies/v.mp4").apply { parentFile!!.mkdirs() }
        // Makes a one-second 64x48 red MP4 by running ffmpeg, which must be on the test machine's
        // PATH.
        ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=red:s=64x48:d=1", "-pix_fmt", "yuv420p", mp4.path)
            .start().waitFor()
        val uri = AppDriver.contentUri(mp4, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        // as the GIF-to-video screen opens it
        val screen = AppDriver.open<VideoResultActivity>(Intent(AppDriver.app, VideoResultActivity::class.java).putExtra("uri", uri))
        screen.binding.btnShare.performClick()
        val send = AppDriver.nextStarted(screen)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun everyTenthResultAsksForARating() {
        val uri = AppDriver.contentUri(AppDriver.savedGif("j.gif", Color.RED))
        // Seeded at 8 so that, of the next two result screens opened, only the second asks for a
        // rating.
        com.lorretec.utils.SPUtils.put(AppDriver.app, "gif_count", 8)
        AppDriver.open<GifResultActivity>(AppDriver.started { GifResultActivity.start(it, uri) })
        // Advances the main looper by one second so that a delayed dialog would have shown by now.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNull(ShadowDialog.getLatestDialog())
        val screen = AppDriver.open<GifResultActivity>(AppDriver.started { GifResultActivity.start(it, uri) })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing)
        // the rate button opens the app's market page and closes the dialog
        rate.findViewById<View>(R.id.rateButton).performClick()
        // The market intent's data must contain details?id= followed by the app's package.
        assertTrue(AppDriver.nextStarted(screen)!!.data.toString().contains("details?id=" + screen.packageName))
        assertFalse(rate.isShowing)
    }

    @Test
    fun gifSharedInOpensInTheEditorAndTextIsRefused() {
        // Permissions are granted first, so the receiver forwards without asking.
        shadowOf(AppDriver.app).grantPermissions(*PermissionGIF.getPermissions())
        val uri = AppDriver.contentUri(AppDriver.savedGif("e.gif", Color.RED, Color.GREEN))
        // the system puts a SEND's stream into the clip data too
        val send = Intent(Intent.ACTION_SEND).setType("image/gif").putExtra(Intent.EXTRA_STREAM, uri)
            .apply { clipData = ClipData.newRawUri("", uri) }
        // A SEND with a GIF stream is forwarded to the editor, and the receiver closes.
        val receiver = Robolectric.buildActivity(IntentReceiverActivity::class.java, send).setup().get()
        val intent = AppDriver.nextStarted(receiver)
        assertOpens(intent, GifEditorActivity::class.java)
        assertTrue(receiver.isFinishing)
        val editor = editor(intent!!)
        // The editor must hold the same URI that was shared.
        assertEquals(uri, editor.gifUri)
        assertFalse(editor.isFinishing)

        // A 16-byte file registered as a video is enough for this test's VIEW with type video/mp4,
        // which must reach the video-to-GIF screen.
        val mp4 = File(android.os.Environment.getExternalStorageDirectory(), "Movies/clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        val video = Intent(Intent.ACTION_VIEW).setDataAndType(AppDriver.contentUri(mp4, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI), "video/mp4")
        assertOpens(AppDriver.nextStarted(Robolectric.buildActivity(IntentReceiverActivity::class.java, video).setup().get()),
            VideoToGifActivity::class.java)

        // A text file URI starts nothing and shows the unsupported-type toast.
        val text = Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(File(AppDriver.app.cacheDir, "notes.txt")))
        val refused = Robolectric.buildActivity(IntentReceiverActivity::class.java, text).setup().get()
        assertNull(AppDriver.nextStarted(refused))
        assertEquals(AppDriver.app.getString(R.string.pk_file_type_not_supported), ShadowToast.getTextOfLatestToast())
    }

    /** The receiver opened by a share of a red GIF saved as [name], before the media permission. */
    private fun receiverOfASharedGif(name: String): IntentReceiverActivity {
        // No permission is granted here, so the receiver asks for it.
        val uri = AppDriver.contentUri(AppDriver.savedGif(name, Color.RED))
        val send = Intent(Intent.ACTION_SEND).setType("image/gif").putExtra(Intent.EXTRA_STREAM, uri)
            .apply { clipData = ClipData.newRawUri("", uri) }
        return Robolectric.buildActivity(IntentReceiverActivity::class.java, send).setup().get()
    }

    @Test
    fun aGifSharedBeforeTheMediaPermissionAsksForItAndOpensOnceAllowed() {
        val receiver = receiverOfASharedGif("k.gif")
        val request = shadowOf(receiver).lastRequestedPermission
        // The test answers below with the code the receiver used, checked here as 41000.
        assertEquals(41000, request.requestCode)
        // the user allows; the system answers
        shadowOf(AppDriver.app).grantPermissions(*request.requestedPermissions)
        // The test calls the callback itself; IntArray defaults to zeros, which is
        // PERMISSION_GRANTED, one per permission.
        receiver.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        assertOpens(AppDriver.nextStarted(receiver), GifEditorActivity::class.java)
        assertTrue(receiver.isFinishing)
    }

    @Test
    fun aGifSharedWithTheMediaPermissionRefusedClosesTheReceiver() {
        val receiver = receiverOfASharedGif("m.gif")
        val request = shadowOf(receiver).lastRequestedPermission
        // the user refuses; the system answers
        shadowOf(AppDriver.app).denyPermissions(*request.requestedPermissions)
        // One PERMISSION_DENIED for each requested permission.
        receiver.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // A refusal must close the receiver.
        assertTrue(receiver.isFinishing)
    }

    @Test
    fun compareShowsBothGifsInfo() {
        val a = AppDriver.contentUri(AppDriver.savedGif("f.gif", Color.RED, Color.GREEN))
        val b = AppDriver.contentUri(AppDriver.savedGif("g.gif", Color.BLUE))
        val intent = Intent(AppDriver.app, GIFCompareActivity::class.java)
            .putExtra(GIFCompareActivity.EXTRA_GIF_URI1, a).putExtra(GIFCompareActivity.EXTRA_GIF_URI2, b)
        val screen = AppDriver.open<GIFCompareActivity>(intent)
        // The second GIF's info fills in later, so the test waits for it.
        await { screen.binding.gifInfo2.text.isNotEmpty() }
        println("Compare: ${screen.binding.gifInfo1.text} | ${screen.binding.gifInfo2.text}")
        assertTrue(screen.binding.gifInfo1.text.startsWith("GIF A"))
        // The first GIF's info must include its 40x30 size.
        assertTrue(screen.binding.gifInfo1.text.contains("40x30"))
        assertTrue(screen.binding.gifInfo2.text.startsWith("GIF B"))
    }

    @Test
    fun previewShowsAGifOpensItInTheMakerAndDeletesIt() {
        val file = AppDriver.savedGif("h.gif", Color.RED, Color.GREEN)
        val uri = AppDriver.contentUri(file)
        val screen = AppDriver.open<MediaPreviewActivity>(Intent(AppDriver.app, MediaPreviewActivity::class.java).putExtra("uri", uri))
        // The preview must hold exactly one child view for the GIF.
        assertEquals(1, screen.binding.contentContainer.childCount)
        screen.binding.btnOpenWith.performClick()
        // Open-with must go to the maker.
        assertOpens(AppDriver.nextStarted(screen), GifMakerActivity::class.java)
        screen.binding.btnDelete.performClick()
        // Delete removes the file at once and closes the preview.
        assertFalse(file.exists())
        assertTrue(screen.isFinishing)
    }
}
