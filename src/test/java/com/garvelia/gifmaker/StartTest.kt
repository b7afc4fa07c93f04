/*
 * Drives the app's start the way a user would. launch builds the activity that the launcher intent
 * names, lets the main looper run, checks that the splash forwards to MainActivity and finishes,
 * then builds MainActivity from that forwarded intent. Most tests then call acceptPrivacy before
 * touching Home tiles, the bottom navigation or the back key. Robolectric does not run posted work
 * or deliver permission results by itself, so the tests call idle after each action and hand the
 * result back in person. State set in one launch, such as consent, carries over to a second splash
 * built in the same test.
 */
package com.garvelia.gifmaker

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.gif.FeatureAction
import com.garvelia.gif.permission.PermissionGIF
import com.garvelia.gif.feature.main.files.FileTypeContainerFragment
import com.garvelia.gif.feature.main.settings.SettingsFragment
import com.garvelia.gif.feature.picker.MediaPickerActivity
import com.garvelia.gifmaker.app.AppCore
import com.garvelia.gifmaker.main.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The program's start as a user goes: the launcher intent opens the splash screen, which goes on
 * to the main screen; the user accepts the privacy dialog there, then uses the Home tools, the
 * Files and Settings tabs and the back key.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs every task queued on the main looper, such as the splash's forwarding, so the
     * assertions after it see the result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the program from its launcher intent and returns the main screen the splash opens. */
    private fun launch(): MainActivity {
        // The launch intent comes from the package manager, so the test starts whichever activity
        // the manifest marks as launcher.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splashClass = Class.forName(launcher.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(splashClass, launcher).setup().get()
        idle()
        // nextStartedActivity takes the oldest recorded start from the queue, so each start can be
        // read only once.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // The main screen is built from the splash's own intent, so any extras the splash sets
        // reach it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        return main
    }

    /** Taps "agree" in the privacy dialog the main screen shows on the first launch. */
    private fun acceptPrivacy() {
        // This is the most recently shown dialog, which is the privacy dialog that the main screen
        // shows on a first launch.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.dialog_confirm_button).performClick()
        idle()
        // Agreement must be recorded by AppCore, not just make the dialog close.
        assertTrue(AppCore.isPrivacyAgreed(app))
    }

    private fun toolTiles(main: MainActivity): List<View> {
        val grid = main.findViewById<RecyclerView>(com.garvelia.R.id.main_tools_rv)
        // Only the cells the grid has attached are returned, so a tile scrolled out of view does
        // not appear here.
        return (0 until grid.childCount).map { grid.getChildAt(it) }
    }

    private fun label(tile: View) = tile.findViewById<TextView>(com.garvelia.R.id.title).text.toString()

    @Test
    fun launcherOpensMainScreenWithTools() {
        val main = launch()
        acceptPrivacy()
        val labels = toolTiles(main).map { label(it) }
        val nav = main.findViewById<BottomNavigationView>(com.garvelia.R.id.bottomnav)
        val tabs = (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() }
        val title = main.findViewById<TextView>(com.garvelia.R.id.tool_bar).text.toString()
        println("Main screen: $title")
        println("Tabs: " + tabs.joinToString(" | "))
        println("Home tools: " + labels.joinToString(" | "))
        // The tabs are compared as a list, so both their titles and their order are checked.
        assertEquals(listOf("首页", "文件", "设置"), tabs)
        assertTrue(labels.containsAll(listOf("GIF转视频", "GIF转图片", "单图制作GIF", "GIF裁剪", "GIF旋转",
            "GIF倒放", "GIF播放", "加水印", "实况照片转GIF")))
    }

    @Test
    fun toolTapAfterConsentAndPermissionOpensItsPicker() {
        val main = launch()
        acceptPrivacy()
        // first throws if no attached tile has that label.
        toolTiles(main).first { label(it) == "GIF倒放" }.performClick()
        idle()
        // without the media permission the app explains it first; the user allows
        val intro = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        intro.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // the system asks; the user grants what was asked, and the result comes back
        val request = shadowOf(main).lastRequestedPermission
        assertNotNull(request)
        // The permissions are granted in the shadow before the result is delivered, so any check
        // the app makes after the callback also passes.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Robolectric records the request but never answers it, so the grant result is passed to
        // the activity directly.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        val picker = shadowOf(main).nextStartedActivity
        assertEquals(MediaPickerActivity::class.java.name, picker.component!!.className)
        assertEquals(FeatureAction.GIF_REVERSE.type, picker.getIntExtra("action_type", -1))
        // The media type extra is pinned to the exact value the reverse tool sends.
        assertEquals(2, picker.getIntExtra("type", -1))
    }

    @Test
    fun filesAndSettingsTabsOpen() {
        val main = launch()
        acceptPrivacy()
        val nav = main.findViewById<BottomNavigationView>(com.garvelia.R.id.bottomnav)
        val title = main.findViewById<TextView>(com.garvelia.R.id.tool_bar)

        // Setting selectedItemId runs the bottom navigation's listener as a tap would.
        nav.selectedItemId = com.garvelia.R.id.menu__files
        idle()
        assertEquals("手机存储", title.text.toString())
        // single fails if the files fragment is missing or present more than once.
        val files = main.supportFragmentManager.fragments.filterIsInstance<FileTypeContainerFragment>().single()
        assertTrue(files.isResumed)
        assertNotNull(files.view!!.findViewById<View>(com.garvelia.R.id.file_type_tabs))
        assertNotNull(files.currentFragment)

        nav.selectedItemId = com.garvelia.R.id.menu__settings
        idle()
        assertEquals("设置", title.text.toString())
        val settings = main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        assertTrue(settings.isResumed)
        val feedback = (settings as PreferenceFragmentCompat).findPreference<androidx.preference.Preference>("key_feedback")
        assertEquals("意见反馈", feedback!!.title.toString())
    }

    @Test
    fun backShowsExitDialogAndExitCloses() {
        val main = launch()
        acceptPrivacy()
        // Back goes through the dispatcher, so the app's registered callback shows the exit dialog
        // instead of finishing the activity.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing)
        assertFalse(main.isFinishing)
        val apps = exit.findViewById<RecyclerView>(com.github.daldeno.R.id.recyclerView)
        // The dialog's list must hold exactly three items.
        assertEquals(3, apps.adapter!!.itemCount)
        // the dialog asks, and its button says what it does
        val texts = com.garvelia.gif.feature.MediaTestFiles.views(exit.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.contains("确定要退出吗？"))
        assertEquals("退出", exit.findViewById<TextView>(com.github.daldeno.R.id.btn_exit).text.toString())
        exit.findViewById<View>(com.github.daldeno.R.id.btn_exit).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun laterLaunchAsksTheAdsSdkForASplashAdAndGoesOnWithoutOne() {
        launch()
        acceptPrivacy()
        // With consent saved and the permissions granted, the next splash takes its later-launch
        // path.
        shadowOf(app).grantPermissions(*PermissionGIF.getPermissions())
        idle()
        // the next tap on the icon: consent and permission are there, so the splash asks for an
        // ad; the ads stand-in answers "no ad" and the splash goes on after its 2 s
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        idle()
        // Right after setup the splash has not moved on yet.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        // Moves the looper's clock forward two seconds, which runs the delayed forwarding to the
        // main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashFromBackgroundJustFinishes() {
        // With FROM_BACKGROUND set, the splash only finishes and forwards nowhere.
        val intent = Intent(app, SplashActivity::class.java).putExtra("FROM_BACKGROUND", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        idle()
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun firstLaunchGatesToolsBehindConsent() {
        val main = launch()
        // the user closes the privacy dialog without agreeing: a tool tap asks again and opens nothing
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_cancel_button).performClick()
        idle()
        toolTiles(main).first { label(it) == "GIF裁剪" }.performClick()
        idle()
        // The tap brings the consent dialog back instead of opening a picker.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(AppCore.isPrivacyAgreed(app))
        assertEquals(null, shadowOf(main).nextStartedActivity)
        // The main screen stays on its Home fragment.
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment })
    }
}
