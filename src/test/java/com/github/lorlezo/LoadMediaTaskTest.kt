package com.github.lorlezo

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.MediaStoreStandIn
import java.io.File

/**
 * The media picker's loading: the files of the media store grouped into folders behind one folder
 * that holds them all, only of the types the picker's options ask for.
 */
@RunWith(RobolectricTestRunner::class)
class LoadMediaTaskTest {
    @get:Rule
    val storage = TemporaryFolder()

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun write(path: String, format: Bitmap.CompressFormat, width: Int, height: Int, modified: Long): File {
        val file = File(storage.root, path)
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, it) }
        file.setLastModified(modified)
        return file
    }

    @Before
    fun mediaStore() {
        write("DCIM/Camera/a.png", Bitmap.CompressFormat.PNG, 40, 30, 4_000_000L)
        write("DCIM/Camera/b.jpg", Bitmap.CompressFormat.JPEG, 20, 10, 3_000_000L)
        write("Pictures/Screenshots/c.png", Bitmap.CompressFormat.PNG, 8, 8, 2_000_000L)
        // Not a real GIF inside, but typed by its name as the media store does.
        write("Pictures/d.gif", Bitmap.CompressFormat.PNG, 8, 8, 1_000_000L)
        MediaStoreStandIn.ROOT = storage.root
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun imagesAreGroupedIntoFoldersBehindTheAllFolder() = runBlocking {
        val options = ImageSelector.Options().images()
        val folders = LoadMediaTask.loadMediaFolders(
            options.mimeTypes!!, options.blockMimeTypes!!, context.contentResolver, "全部"
        )

        assertEquals(listOf("全部", "Camera", "Screenshots"), folders.map { it.name })
        assertEquals(listOf("a.png", "b.jpg", "c.png"), folders[0].items.map { it.info.displayName })
        assertEquals(listOf("a.png", "b.jpg"), folders[1].items.map { it.info.displayName })
        assertEquals("DCIM/Camera/", folders[1].path)
        val first = folders[1].items[0].info
        assertEquals(40, first.width)
        assertEquals(30, first.height)
        assertEquals("image/png", first.mimeType)
    }

    @Test
    fun gifPickerListsOnlyGifs() = runBlocking {
        val options = ImageSelector.Options().gif()
        val folders = LoadMediaTask.loadMediaFolders(
            options.mimeTypes!!, arrayListOf(), context.contentResolver, "全部"
        )

        assertEquals(listOf("全部", "Pictures"), folders.map { it.name })
        assertEquals(listOf("d.gif"), folders[1].items.map { it.info.displayName })
    }

    @Test
    fun noMatchingFilesGivesNoFolders() = runBlocking {
        val options = ImageSelector.Options().videos()
        val folders = LoadMediaTask.loadMediaFolders(
            options.mimeTypes!!, arrayListOf(), context.contentResolver, "全部"
        )

        assertEquals(0, folders.size)
    }
}
