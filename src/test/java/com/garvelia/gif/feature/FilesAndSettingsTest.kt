/*
 * Drives the whole app from its launcher under Robolectric, with a media store provider, and
 * checks the Files tab, the Settings entries and the screens they lead to. Most tests get
 * MainActivity from AppDriver.mainScreen() and switch the bottom navigation to a tab. They then
 * tap views or preferences and check the intent the main screen queued, using
 * AppDriver.nextStarted, or the state the opened screen reaches once await sees it. The update
 * tests serve a JSON reply from a local HttpServer and follow the dialog and the SPUtils values a
 * later launch leaves behind. Asynchronous loading is always waited on with await or idle before
 * any assertion.
 */
package com.garvelia.gif.feature

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.R
import com.garvelia.gif.custom.FontManageActivity
import com.garvelia.gif.dev.FrameRangeSliderActivity
import com.garvelia.gif.custom.StickerManageActivity
import com.garvelia.gif.feature.AppDriver.assertOpens
import com.garvelia.gif.TestGifs.await
import com.garvelia.gif.feature.AppDriver.idle
import com.garvelia.gif.feature.gifmaker.widget.rangeslider.FrameRangeSlider
import com.garvelia.gif.feature.main.settings.SettingsFragment
import com.garvelia.gifmaker.MainActivity
import com.garvelia.gifmaker.ads.DailyRewardActivity
import com.github.daldeno.WebActivity
import com.github.daldeno.ads.AdManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorretec.utils.SPUtils
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** The Files tab and what the Settings entries open. */
@RunWith(RobolectricTestRunner::class)
class FilesAndSettingsTest {
    /**
     * Each test starts with the media store that MediaTestFiles sets up, so saved GIFs and content
     * uris can be looked up.
     */
    @Before
    fun mediaStore() = MediaTestFiles.mediaStore()

    /**
     * Selecting the settings menu item makes the bottom navigation show the settings tab; after
     * idling, exactly one SettingsFragment must be attached.
     */
    private fun settings(main: MainActivity): SettingsFragment {
        main.findViewById<BottomNavigationView>(R.id.bottomnav).selectedItemId = R.id.menu__settings
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    /**
     * Clicks the preference with this key and returns the intent the main screen was asked to
     * start, or null if the click started nothing.
     */
    private fun tap(main: MainActivity, settings: SettingsFragment, key: String): Intent? {
        (settings as PreferenceFragmentCompat).findPreference<Preference>(key)!!.performClick()
        return AppDriver.nextStarted(main)
    }

    @Test
    fun settingsEntriesOpenWhatTheirTitlesSay() {
        val main = AppDriver.mainScreen()
        val settings = settings(main)

        // The queued intent wraps the real one under EXTRA_INTENT, the way a chooser does; the
        // inner one is a mailto SENDTO whose subject starts with the feedback title.
        val feedback = tap(main, settings, "key_feedback")!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("mailto", feedback.data!!.scheme)
        assertTrue(feedback.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("意见反馈"))
        // the version the manifest gives
        assertTrue(feedback.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("V1.0.0"))
        // The current-version summary reads versionName(versionCode), here 1.0.0(1); the update
        // tests rely on this installed code of 1.
        assertEquals("1.0.0(1)", settings.findPreference<Preference>(main.getString(R.string.key_current_version))!!.summary.toString())

        val privacy = tap(main, settings, "key_privacy_safe")
        assertOpens(privacy, WebActivity::class.java)
        // Both web entries open WebActivity and pass the page under the "_url" extra; only a word
        // in each URL is checked.
        assertTrue(privacy!!.getStringExtra("_url")!!.contains("privacy"))
        val disclaimer = tap(main, settings, "key_disclaimer")
        assertOpens(disclaimer, WebActivity::class.java)
        assertTrue(disclaimer!!.getStringExtra("_url")!!.contains("agreement"))

        // Keys are used as they stand: key_follow opens FontManageActivity, key_support opens
        // StickerManageActivity and ad_free_status opens DailyRewardActivity.
        assertOpens(tap(main, settings, "key_follow"), FontManageActivity::class.java)
        assertOpens(tap(main, settings, "key_support"), StickerManageActivity::class.java)
        assertOpens(tap(main, settings, "ad_free_status"), DailyRewardActivity::class.java)
        val share = tap(main, settings, "key_share_app")!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(main.packageName))
        // The rate entry starts a view intent whose data is a store details page naming this
        // package.
        assertTrue(tap(main, settings, "key_rate_us")!!.data.toString().contains("details?id=" + main.packageName))
    }

    @Test
    fun aMoreAppsRowOpensThatAppsMarketPage() {
        val main = AppDriver.mainScreen()
        val list = settings(main).listView
        // The adapter maps the more-apps preference key to its row position, which is then
        // scrolled to and laid out so its view holder exists.
        val position = (list.adapter as PreferenceGroup.PreferencePositionCallback)
            .getPreferenceAdapterPosition(main.getString(R.string.key_more_original_applications))
        list.scrollToPosition(position)
        AppDriver.layout(list)
        val apps = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RecyclerView>(R.id.moreApps)
        // The nested moreApps list is laid out separately, otherwise it would have no children to
        // tap.
        AppDriver.layout(apps)
        // the first app listed after this one
        apps.getChildAt(0).performClick()
        assertTrue(AppDriver.nextStarted(main)!!.data.toString().contains("details?id=com.xbear.video2audio"))
    }

    @Test
    fun importedFontIsListed() {
        val main = AppDriver.mainScreen()
        val fonts = AppDriver.open<FontManageActivity>(tap(main, settings(main), "key_follow")!!)
        fonts.findViewById<View>(R.id.btn_font_import).performClick()
        val pick = shadowOf(fonts).nextStartedActivityForResult
        // The import button asks for a document with ACTION_OPEN_DOCUMENT; the result is fed back
        // with the chosen file in clipData rather than in data.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // A 64-byte file named Hand.ttf is enough here; only its name is checked in the list, not
        // its contents.
        val font = File(AppDriver.app.cacheDir, "Hand.ttf").apply { writeBytes(ByteArray(64)) }
        val result = Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(font)) }
        shadowOf(fonts).receiveResult(pick.intent, Activity.RESULT_OK, result)
        await { fonts.fontAdapter.items.isNotEmpty() }
        assertEquals("Hand.ttf", File(fonts.fontAdapter.items.single().localPath).name)
        val list = fonts.findViewById<RecyclerView>(R.id.rv_font_manage)
        AppDriver.layout(list)
        // After layout, the one imported font gives exactly one row.
        assertEquals(1, list.childCount)
    }

    @Test
    fun importedStickerIsListed() {
        val main = AppDriver.mainScreen()
        val stickers = AppDriver.open<StickerManageActivity>(tap(main, settings(main), "key_support")!!)
        // The count is taken before import, because the sticker list may already hold entries; the
        // import must add exactly one.
        val before = stickers.stickerAdapter.items.size
        stickers.binding.btnImport.performClick()
        val pick = shadowOf(stickers).nextStartedActivityForResult
        // the document picker answers content uris, here the media store's
        val png = File(android.os.Environment.getExternalStorageDirectory(), "Pictures/cat.png").apply { parentFile!!.mkdirs() }
        android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png.outputStream())
        // The picked PNG is returned as its media store content uri, found through
        // AppDriver.contentUri from the file's path.
        shadowOf(stickers).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri("", AppDriver.contentUri(png)) })
        await { stickers.stickerAdapter.items.size == before + 1 }
    }

    @Test
    fun rewardScreenWithNoAdLeavesAdsOn() {
        val main = AppDriver.mainScreen()
        val reward = AppDriver.open<DailyRewardActivity>(tap(main, settings(main), "ad_free_status")!!)
        reward.binding.btnWatch.performClick()
        await { true }
        // With no ad to show, tapping watch must not switch ads off, and the button must read the
        // plain reward label again.
        assertFalse(AdManager.isAdFree(reward))
        assertEquals(reward.getString(R.string.ad_reward_button), reward.binding.btnWatch.text.toString())
    }

    /** Taps the Files tab's sub-tab at [position]: 草稿, GIF, 录制. */
    private fun tapSubTab(tab: com.garvelia.gif.feature.main.files.FileTypeContainerFragment, position: Int) {
        // The tab strip is laid out first so the view holder at position exists to be clicked.
        val tabs = tab.requireView().findViewById<RecyclerView>(R.id.file_type_tabs)
        AppDriver.layout(tabs)
        tabs.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun filesTabListsTheSavedGifAndTheRecordedTabEveryGif() {
        AppDriver.savedGif("saved.gif", Color.RED)
        // other.gif goes to Pictures, outside the app's save folder, so the GIF tab must show one
        // item while the third sub-tab shows both.
        AppDriver.savedGif("other.gif", Color.BLUE, dir = "Pictures")
        val main = AppDriver.mainScreen()
        main.findViewById<BottomNavigationView>(R.id.bottomnav).selectedItemId = R.id.menu__files
        idle()
        val tab = main.supportFragmentManager.fragments
            .filterIsInstance<com.garvelia.gif.feature.main.files.FileTypeContainerFragment>().single()
        fun shown(): RecyclerView = tab.currentFragment!!.requireView().findViewById(R.id.recycler_view)
        await { shown().adapter!!.itemCount > 0 }
        assertEquals(1, shown().adapter!!.itemCount)
        // the display type button goes medium grid -> small grid -> list, and the list rows name the file
        val displayType = tab.currentFragment!!.requireView().findViewById<View>(R.id.display_type_button)
        displayType.performClick()
        // The first press switches to a 4-column grid and the second to 1 column, the list form.
        assertEquals(4, (shown().layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        displayType.performClick()
        assertEquals(1, (shown().layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        // only the list's own spacing is left
        assertEquals(1, shown().itemDecorationCount)
        // Switching the display type may reload the adapter, so the single item is waited for
        // again before layout.
        await { shown().adapter!!.itemCount == 1 }
        AppDriver.layout(shown())
        assertEquals("saved.gif", shown().getChildAt(0).findViewById<android.widget.TextView>(R.id.text_name).text.toString())
        // the thumbnail: Glide asks the media store's thumbnails first, then reads the picture itself
        await { shown().getChildAt(0).findViewById<android.widget.ImageView>(R.id.image_thumbnail).drawable is android.graphics.drawable.BitmapDrawable }
        tapSubTab(tab, 2)
        await { tab.currentFragment!!.view != null && shown().adapter!!.itemCount > 1 }
        // Sub-tab 2 lists both GIFs, including the one saved outside the app's folder.
        assertEquals(2, shown().adapter!!.itemCount)
    }

    @Test
    fun refreshingAfterTheLastGifWentEmptiesTheList() {
        val gif = AppDriver.savedGif("gone.gif", Color.RED)
        val main = AppDriver.mainScreen()
        main.findViewById<BottomNavigationView>(R.id.bottomnav).selectedItemId = R.id.menu__files
        idle()
        val tab = main.supportFragmentManager.fragments
            .filterIsInstance<com.garvelia.gif.feature.main.files.FileTypeContainerFragment>().single()
        val gifs = tab.currentFragment as com.garvelia.gif.feature.main.files.GIFsFragment
        val list = gifs.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount == 1 }
        // the GIF is removed elsewhere, and the list is pulled down to refresh
        gif.delete()
        // loadGifs is called directly, as a pull-to-refresh would do; with the file gone, the
        // empty layout must appear and the adapter must hold nothing.
        gifs.loadGifs()
        await { gifs.requireView().findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun draftTabOpensADraftInTheMakerAndDeletesIt() {
        // A draft is a folder under filesDir/gifmaker holding config.json and frames/0.png; one
        // 8x8 frame and an empty JSON object are enough for it to be listed.
        val draft = File(AppDriver.app.filesDir, "gifmaker/draft1").apply { File(this, "frames").mkdirs() }
        File(draft, "config.json").writeText("{}")
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, File(draft, "frames/0.png").outputStream())
        val main = AppDriver.mainScreen()
        main.findViewById<BottomNavigationView>(R.id.bottomnav).selectedItemId = R.id.menu__files
        idle()
        val tab = main.supportFragmentManager.fragments
            .filterIsInstance<com.garvelia.gif.feature.main.files.FileTypeContainerFragment>().single()
        tapSubTab(tab, 0)
        val drafts = tab.currentFragment as com.garvelia.gif.feature.gifmaker.draft.GIFSpaceFragment
        val list = drafts.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        await { list.adapter!!.itemCount == 1 }
        AppDriver.layout(list)
        list.getChildAt(0).performClick()
        val maker = AppDriver.nextStarted(main)
        assertOpens(maker, GifMakerActivity::class.java)
        // Tapping the card starts GifMakerActivity with the draft's folder name in the "draft"
        // extra.
        assertEquals("draft1", maker!!.getStringExtra("draft"))

        list.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(draft.exists())
        assertEquals(0, list.adapter!!.itemCount)
        // the list lays out again without the deleted draft's card (its removal animation done)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(0, list.childCount)
    }

    @Test
    fun twoDeletesInARowEachRemoveTheirOwnFileAndRow() {
        val files = listOf(AppDriver.savedGif("first.gif", Color.RED), AppDriver.savedGif("second.gif", Color.BLUE))
        val main = AppDriver.mainScreen()
        main.findViewById<BottomNavigationView>(R.id.bottomnav).selectedItemId = R.id.menu__files
        idle()
        val tab = main.supportFragmentManager.fragments
            .filterIsInstance<com.garvelia.gif.feature.main.files.FileTypeContainerFragment>().single()
        val list = tab.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount == 2 }
        // each delete removes one file: the second request's consent deletes its own file, not the first one's again
        for (left in listOf(1, 0)) {
            AppDriver.layout(list)
            list.getChildAt(0).findViewById<View>(R.id.button_menu).performClick()
            val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_delete))
            // the system asks the user; the user allows, and the answer comes back to the main screen
            val request = shadowOf(main).lastIntentSenderRequest
            request.send()
            val consent = Robolectric.buildActivity(standin.media.DeleteRequestActivity::class.java,
                shadowOf(AppDriver.app).nextStartedActivity).setup().get()
            shadowOf(main).callOnActivityResult(request.requestCode, shadowOf(consent).resultCode, null)
            // Both files and rows are counted, so a second consent that deleted the first file
            // again would leave the count wrong.
            assertEquals(left, files.count { it.exists() })
            assertEquals(left, list.adapter!!.itemCount)
        }
    }

    /**
     * Counts replies served; it is volatile because the server's thread increments it while the
     * test thread reads it inside await.
     */
    @Volatile private var served = 0

    /** Later launches of the app with its update address pointed at a server on this machine answering [reply]. */
    private fun checkForUpdate(reply: String, check: (privacy: android.app.Dialog) -> Unit) {
        // Port 0 lets the system pick a free port on the loopback address, and a backlog of 0
        // takes the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Each request to /update.json gets the reply with status 200 and a content length equal
        // to the body's byte count, and is then counted in served.
        server.createContext("/update.json") { exchange ->
            val body = reply.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
            served++
        }
        server.start()
        try {
            // The first launch takes the privacy consent; the update address is stored after it,
            // and that launch's privacy dialog is kept as the latest dialog before the next
            // launch.
            AppDriver.mainScreen()
            SPUtils.put(AppDriver.app, "pref_update_url", "http://${server.address.hostString}:${server.address.port}/update.json")
            val privacy = ShadowDialog.getLatestDialog()
            // A second MainActivity stands for the next launch, the one the checks look at.
            Robolectric.buildActivity(MainActivity::class.java).setup()
            check(privacy)
        } finally {
            // stop(0) closes the server at once, even when a check failed.
            server.stop(0)
        }
    }

    @Test
    fun updateInfoIsStoredAndShownAndCanBeIgnored() = checkForUpdate(
        """{"versionCode":99,"versionName":"9.9.0","changelog":"更快的压缩","forceUpdate":false}""") { privacy ->
        await { ShadowDialog.getLatestDialog() !== privacy }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.contains("9.9.0"))
        assertEquals("更快的压缩", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The stored update info holds the reply's JSON, checked here by its versionName field.
        assertTrue((SPUtils.get(AppDriver.app, "pref_update_info", "") as String).contains("\"versionName\":\"9.9.0\""))
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // The negative button ignores the offer and records a time above zero under
        // pref_update_ignore_time.
        assertTrue(SPUtils.get(AppDriver.app, "pref_update_ignore_time", 0L) as Long > 0)
        // the next launch gets the same offer and, ignored, doesn't show it
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // served above 1 shows the next launch fetched the reply again; twenty rounds of idling
        // and 25 ms sleeps then give any dialog time to appear.
        await { served > 1 }
        repeat(20) { idle(); Thread.sleep(25) }
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun anUpdateNotNewerThanTheInstalledVersionIsNotOffered() = checkForUpdate(
        """{"versionCode":1,"versionName":"1.0.0","changelog":"","forceUpdate":false}""") { privacy ->
        await { (SPUtils.get(AppDriver.app, "pref_update_info", "") as String).isNotEmpty() }
        repeat(20) { idle(); Thread.sleep(25) }
        // versionCode 1 equals the installed code, so the info is stored but no dialog follows the
        // privacy one.
        assertTrue(ShadowDialog.getLatestDialog() === privacy)
    }

    @Test
    fun invalidUpdateReplyStoresNothing() = checkForUpdate("""{"versionCode":0,"versionName":"9.9.0"}""") { privacy ->
        await { served > 0 }
        repeat(20) { idle(); Thread.sleep(25) }
        assertEquals("", SPUtils.get(AppDriver.app, "pref_update_info", ""))
        assertTrue(ShadowDialog.getLatestDialog() === privacy)
    }

    @Test
    fun frameRangeSliderShowsTheRangeTheThumbIsDraggedTo() {
        val screen = Robolectric.buildActivity(FrameRangeSliderActivity::class.java).setup().get()
        idle()
        val frames = screen.findViewById<FrameRangeSlider>(R.id.range_slider_frames)
        assertEquals(15, screen.findViewById<android.view.ViewGroup>(R.id.cell_container).childCount)
        // The frame slider spans 15 cells, each one frame preview wide.
        assertEquals(15 * screen.resources.getDimensionPixelSize(R.dimen.gif_maker_frame_preview_size), frames.layoutParams.width)
        assertEquals(1, frames.leftIndex)
        assertEquals(5, frames.rightIndex)
        // a tap selects the slider; then the left thumb is dragged two ticks and more to the right
        val slider = screen.findViewById<FrameRangeSlider>(R.id.range_slider)
        val y = slider.height / 2f
        fun touch(action: Int, x: Float) = slider.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, slider.width / 2f); touch(MotionEvent.ACTION_UP, slider.width / 2f)
        idle()
        // One tick is the slider width minus both thumbs, divided by 5. The drag starts at x = 2,
        // at the left end, and moves 2.2 ticks, past the second tick but short of the third.
        val interval = (slider.width - 2 * slider.getThumbWidth()) / 5f
        touch(MotionEvent.ACTION_DOWN, 2f); touch(MotionEvent.ACTION_MOVE, 2f + interval * 2.2f); touch(MotionEvent.ACTION_UP, 2f + interval * 2.2f)
        // The value text is compared exactly, trailing space included, and leftIndex must agree
        // with it.
        assertEquals("Left Index : 2, Right Index : 5 ", screen.findViewById<android.widget.TextView>(R.id.range_slider_value).text.toString())
        assertEquals(2, slider.leftIndex)
    }
}
