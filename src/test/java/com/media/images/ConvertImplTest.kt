/*
 * Runs ConvertImpl.convert on small JPEGs with MediaStoreProvider registered and reads the outputs
 * back through the content resolver. PNG output gives one file per input at the same 20x10 size,
 * undecodable inputs are skipped, and three inputs merge into one three-frame GIF. HEIC, WebP and
 * PDF outputs are inspected with command-line tools.
 */
package com.media.images

import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import com.luck.picture.lib.entity.LocalMedia
import com.media.images.imgconvert.ConvertImpl
import com.media.images.imgconvert.OutputFormat
import com.media.images.imgconvert.model.ConvertConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConvertImplTest {
    private val context = org.robolectric.RuntimeEnvironment.getApplication()

    /**
     * Builds three 20x10 JPEGs filled red, green and blue; path and realPath both hold the
     * absolute file path.
     */
    private fun threeJpegs(): ArrayList<LocalMedia> = arrayListOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexedTo(ArrayList()) { i, color ->
        val file = ImageToolsTestFiles.image(File(context.cacheDir, "in$i.jpg"), 20, 10, color, android.graphics.Bitmap.CompressFormat.JPEG)
        LocalMedia().apply { path = file.absolutePath; realPath = file.absolutePath }
    }

    @Test
    fun convertsThreeImagesToPngsOfTheSameSize() = runBlocking {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val config = ConvertConfig(OutputFormat.createPng(), threeJpegs()).apply { maxSize = 100; quality = Color.WHITE; fileName = "" }

        val result = ConvertImpl().convert(context, config)

        // PNG output gives one URI per input image.
        assertEquals(3, result.uris.size)
        result.uris.forEach { uri ->
            val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            // A PNG starts with byte 0x89 followed by the letters PNG.
            assertEquals(0x89.toByte(), bytes[0])
            assertEquals("PNG", String(bytes, 1, 3))
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // The 20x10 input stays 20x10; the maximum size of 100 is above both sides.
            assertEquals(20, bitmap.width)
            assertEquals(10, bitmap.height)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageThatCannotBeDecodedIsSkipped() = runBlocking {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // A text file named .jpg cannot be decoded as an image.
        val junk = File(context.cacheDir, "junk.jpg").apply { writeText("not an image") }
        val media = arrayListOf(LocalMedia().apply { path = junk.absolutePath; realPath = junk.absolutePath }, threeJpegs()[0])
        val config = ConvertConfig(OutputFormat.createPng(), media).apply { maxSize = 100; quality = Color.WHITE; fileName = "" }

        // Only the real JPEG yields an output, and the junk entry is skipped rather than failing
        // the whole conversion.
        assertEquals(1, ConvertImpl().convert(context, config).uris.size)
    }

    @Test
    fun convertsThreeImagesToOneGifOfThreeFrames() = runBlocking {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // GIF output merges all inputs into one file.
        val config = ConvertConfig(OutputFormat.createGif(), threeJpegs()).apply { maxSize = 100; quality = Color.WHITE; fileName = "all" }

        val result = ConvertImpl().convert(context, config)

        assertEquals(1, result.uris.size)
        val bytes = context.contentResolver.openInputStream(result.uris[0])!!.use { it.readBytes() }
        val reader = javax.imageio.ImageIO.getImageReadersByFormatName("gif").next()
        reader.input = javax.imageio.ImageIO.createImageInputStream(bytes.inputStream())
        // getNumImages(true) scans the whole stream to count frames, one per input.
        assertEquals(3, reader.getNumImages(true))
        // gifsicle needs a file path, so the bytes are first copied out of the media store.
        val gif = File(context.cacheDir, "all.gif").apply { writeBytes(bytes) }
        assertTrue(ImageToolsTestFiles.tool("gifsicle", "--info", gif.path).contains("loop count 2"))
    }

    /**
     * Converts the three JPEGs to the given format with a maximum size of 80 and copies the first
     * output's bytes into a cache file called name. It returns that file so command-line tools can
     * read it by path.
     */
    private fun convertedFile(format: OutputFormat, name: String): File {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val config = ConvertConfig(format, threeJpegs()).apply { maxSize = 80; quality = Color.WHITE; fileName = "out" }
        val result = runBlocking { ConvertImpl().convert(context, config) }
        val bytes = context.contentResolver.openInputStream(result.uris[0])!!.use { it.readBytes() }
        return File(context.cacheDir, name).apply { writeBytes(bytes) }
    }

    @Test
    fun convertsToHeicOfTheImagesSize() {
        val heic = convertedFile(OutputFormat.createHeic(), "out.heic")
        // heif-info reports the image dimensions, and 20x10 means the size was kept.
        assertTrue(ImageToolsTestFiles.tool("heif-info", heic.path).contains("image: 20x10"))
    }

    @Test
    fun convertsToWebpOfTheImagesSize() {
        val webp = convertedFile(OutputFormat.createWebp(), "out.webp")
        // webpinfo prints width and height on consecutive lines, the second indented by two
        // spaces.
        assertTrue(ImageToolsTestFiles.tool("webpinfo", webp.path).contains("Width: 20\n  Height: 10"))
    }

    @Test
    fun convertsThreeImagesToAPdfOfThreePages() {
        val pdf = convertedFile(OutputFormat.createPdf(), "out.pdf")
        val info = ImageToolsTestFiles.tool("pdfinfo", pdf.path)
        // Three pages, one per input image.
        assertTrue(info, Regex("Pages:\\s+3\n").containsMatchIn(info))
        // Each page is 20 by 10 points, matching the image's pixel size.
        assertTrue(info, Regex("Page size:\\s+20 x 10 pts").containsMatchIn(info))
    }
}
