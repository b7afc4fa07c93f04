/*
 * Checks that MediaLoader builds, from the images under external storage, an all folder followed
 * by one folder per directory, newest file first.
 */
package com.lorretec.picker

import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaLoaderTest {
    /**
     * Each image is 10 pixels high and as wide as given, so width tells the items apart in the
     * assertions.
     */
    private fun writePng(path: String, width: Int, modified: Long) {
        val file = File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.setLastModified(modified)
    }

    @Test
    fun imagesOfTheStorageAreGroupedIntoFolders() {
        // Modified times make b the newest, then c, then a, so the all folder is b, c, a and
        // Camera is b, a.
        writePng("DCIM/Camera/a.png", 20, 1_000_000)
        writePng("DCIM/Camera/b.png", 30, 3_000_000)
        writePng("Pictures/Shots/c.png", 40, 2_000_000)
        // A text file must not produce a Download folder.
        File(Environment.getExternalStorageDirectory(), "Download/notes.txt").apply { parentFile!!.mkdirs() }.writeText("not an image")
        // The provider is registered only after all files exist.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)

        val folders = MediaLoader.Builder(RuntimeEnvironment.getApplication().contentResolver).buildFolders("全部")!!
            .map { it as MediaFolder }

        assertEquals(listOf("全部", "Camera", "Shots"), folders.map { it.name })
        assertEquals(listOf("b.png", "c.png", "a.png"), folders[0].items.map { it.info.displayName })
        assertEquals(listOf(30, 40, 20), folders[0].items.map { it.info.width })
        assertEquals(listOf("b.png", "a.png"), folders[1].items.map { it.info.displayName })
    }
}
