/*
 * Checks that ShareUtils.shareUri opens a chooser around an ACTION_SEND intent for a cache file.
 * The file is passed as a FileProvider content URI with read permission, and nothing is started
 * when the file is missing.
 */
package com.lorretec.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareUtilsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun fileIsSharedThroughTheFileProvider() {
        val file = File(activity.cacheDir, "out.gif").apply { writeBytes("GIF89a".toByteArray()) }

        ShareUtils.shareUri(activity, Uri.fromFile(file), "image/gif", ShareOptions(title = "分享"))

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("分享", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/gif", share.type)
        // The read grant lets the receiving app open the content URI.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The cache file maps to the provider's cache root and keeps its name.
        assertEquals("content://com.garvelia.gifmaker.FileProvider/cache/out.gif", uri.toString())
        // The URI is also placed in the clip data, where Android applies the grant flags for the
        // chooser's target.
        assertEquals(uri, share.clipData!!.getItemAt(0).uri)
    }

    @Test
    fun missingFileSharesNothing() {
        ShareUtils.shareUri(activity, Uri.fromFile(File(activity.cacheDir, "gone.gif")), "image/gif", ShareOptions())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
