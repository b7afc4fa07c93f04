/*
 * Saves a small PNG twice under the same name through AndroidStorage.saveFile with
 * MediaStoreProvider registered. It checks that each returned URI reads back the PNG's bytes and
 * that the files land under external storage.
 */
package com.lorretec

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AndroidStorageTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun savedFileIsAFileOfTheMediaStoreFolder() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val png = File(context.cacheDir, "frame.png")
        png.outputStream().use { Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val uri = AndroidStorage.saveFile(context.contentResolver, png, "Pictures/GIF", "out.png")!!
        // Saving the same name again does not overwrite: the second copy becomes out (1).png,
        // checked at the end.
        val again = AndroidStorage.saveFile(context.contentResolver, png, "Pictures/GIF", "out.png")!!

        assertArrayEquals(png.readBytes(), context.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
        // The relative path passed to saveFile is resolved against the external storage directory.
        val folder = File(Environment.getExternalStorageDirectory(), "Pictures/GIF")
        assertArrayEquals(png.readBytes(), File(folder, "out.png").readBytes())
        assertArrayEquals(png.readBytes(), context.contentResolver.openInputStream(again)!!.use { it.readBytes() })
        assertTrue(File(folder, "out (1).png").exists())
    }
}
