/*
 * Checks UriQueryManager.queryMediaInfo for file URIs and for a media-store URI. Name, size and
 * MIME type are checked in both cases, and id, relative path and dimensions only for the
 * media-store case.
 */
package com.lorretec.media.query

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.lorretec.AndroidStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UriQueryManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Writes a blank PNG of the given size into the cache folder, lossless at quality 100.
     */
    private fun writePng(name: String, width: Int, height: Int): File {
        val file = File(context.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun fileUriGivesNameSizeAndMimeType() {
        val file = writePng("frame.png", 40, 30)
        val info = UriQueryManager.queryMediaInfo(context, Uri.fromFile(file), null, false)!!
        assertEquals("frame.png", info.displayName)
        assertEquals(file.length(), info.size)
        assertEquals("image/png", info.mimeType)
    }

    @Test
    fun fileWithoutExtensionIsTypedByItsFirstBytes() {
        // A name without an extension leaves only the file content to go by, here the PNG
        // signature.
        val file = writePng("frame", 8, 8)
        assertEquals("image/png", UriQueryManager.queryMediaInfo(context, Uri.fromFile(file), null, false)!!.mimeType)
    }

    @Test
    fun mediaStoreUriGivesWidthAndHeight() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val file = writePng("photo.png", 40, 30)
        val uri = AndroidStorage.saveFile(context.contentResolver, file, "Pictures/GIF", "")!!
        val info = UriQueryManager.queryMediaInfo(context, uri, null, false)!!
        // The id is the numeric last segment of the content URI.
        assertEquals(ContentUris.parseId(uri), info.id)
        assertEquals("photo.png", info.displayName)
        assertEquals(file.length(), info.size)
        assertEquals("image/png", info.mimeType)
        // The relative path ends with a slash, in the form the media store keeps it.
        assertEquals("Pictures/GIF/", info.relativePath)
        // Width and height come from the store record; the file-URI tests check no dimensions.
        assertEquals(40, info.width)
        assertEquals(30, info.height)
    }
}
