package com.lorretec.media.query

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UriQueryManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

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
        val file = writePng("frame", 8, 8)
        assertEquals("image/png", UriQueryManager.queryMediaInfo(context, Uri.fromFile(file), null, false)!!.mimeType)
    }

    @Test
    fun mediaStoreUriGivesWidthAndHeight() {
        MediaProvider.file = writePng("photo.png", 40, 30)
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7)
        val info = UriQueryManager.queryMediaInfo(context, uri, null, false)!!
        assertEquals(7L, info.id)
        assertEquals("photo.png", info.displayName)
        assertEquals(MediaProvider.file.length(), info.size)
        assertEquals("image/png", info.mimeType)
        assertEquals(40, info.width)
        assertEquals(30, info.height)
    }

    /** Serves one image file as the device's media store would: its columns, read from the file. */
    class MediaProvider : ContentProvider() {
        companion object {
            lateinit var file: File
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            val columns = mapOf(
                MediaStore.MediaColumns._ID to ContentUris.parseId(uri), MediaStore.MediaColumns.DISPLAY_NAME to file.name,
                MediaStore.MediaColumns.MIME_TYPE to "image/png", MediaStore.MediaColumns.SIZE to file.length(),
                MediaStore.MediaColumns.WIDTH to bounds.outWidth, MediaStore.MediaColumns.HEIGHT to bounds.outHeight,
                MediaStore.MediaColumns.RELATIVE_PATH to "Pictures/", MediaStore.MediaColumns.ORIENTATION to 0
            )
            return MatrixCursor(projection).apply { addRow(projection!!.map { columns[it] }) }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
