package com.garvelia.gif.feature

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garvelia.gif.permission.PermissionGIF
import com.garvelia.gifmaker.MainActivity
import com.garvelia.gifmaker.R
import com.waynejo.androidndkgif.GifEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Drives the program as a user does: starts it from its launcher, makes its input, waits for its work. */
object AppDriver {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** A 40x30 GIF with one 100 ms frame per colour, in the folder the app saves to. */
    fun savedGif(name: String, vararg colors: Int, dir: String = "DCIM/GIF制作星"): File {
        val file = File(Environment.getExternalStorageDirectory(), "$dir/$name").apply { parentFile!!.mkdirs() }
        GifEncoder().apply {
            init(40, 30, file.path)
            colors.forEach { encodeFrame(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(it) }, 100) }
            close()
        }
        return file
    }

    /** The media store's uri of [file]. */
    fun contentUri(file: File, collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI): Uri = app.contentResolver.query(MediaStore.Files.getContentUri("external"),
        arrayOf("_id"), "_data=?", arrayOf(file.path), null)!!.use {
        it.moveToFirst()
        ContentUris.withAppendedId(collection, it.getLong(0))
    }

    /** Launcher -> splash -> main screen, the media permission granted before; the user agrees to the privacy terms. */
    fun mainScreen(): MainActivity {
        shadowOf(app).grantPermissions(*PermissionGIF.getPermissions())
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** From the launcher, the intent that the Home button or tool titled [title] starts. */
    fun homeTile(title: String): Intent {
        val main = mainScreen()
        val word = MediaTestFiles.views(main.window.decorView).first { (it as? TextView)?.text?.toString() == title }
        generateSequence(word) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
        return shadowOf(main).nextStartedActivity
    }

    /** The intent [start] starts from a plain host screen, as the program's callers build it. */
    fun started(start: (Activity) -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return shadowOf(host).nextStartedActivity
    }

    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    fun nextStarted(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /** Lays a list out on a phone-sized screen so its rows exist. */
    fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The child of [group] whose text view [id] reads [text]. */
    fun row(group: ViewGroup, id: Int, text: String): View =
        (0 until group.childCount).map { group.getChildAt(it) }.first { it.findViewById<TextView>(id)?.text?.toString() == text }

    /** Each of [views] (NATIVE graphics measure the text) is shown and wide enough for its whole word on one line. */
    fun assertShowWords(views: Sequence<View>) {
        idle()
        views.map { it as TextView }.forEach {
            assertTrue("${it.text}: ${it.width} px", it.isShown && it.width - it.compoundPaddingLeft - it.compoundPaddingRight >=
                Math.ceil(it.paint.measureText(it.text.toString()).toDouble()))
        }
    }

    fun assertOpens(intent: Intent?, type: Class<*>) = assertEquals(type.name, intent?.component?.className)
}
