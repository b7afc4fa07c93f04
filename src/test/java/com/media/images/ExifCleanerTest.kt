/*
 * Runs ExifCleaner against JPEGs in the cache directory. The first test reads the metadata of a
 * JPEG written with Make, Model and a GPS position, passes that list straight to clearMetadata,
 * and reopens the returned URI. It then checks that Make survived and that neither the GPS
 * latitude nor a lat/long pair can be read. The second test checks that a JPEG written without
 * EXIF yields an empty metadata list.
 */
package com.media.images

import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.media.images.core.ExifCleaner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExifCleanerTest {

    @Test
    fun removesGpsAndKeepsMake() {
        // The provider is registered so that the cleaned output URI can be opened through the
        // content resolver. The read-only test below does without it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val jpeg = Uri.fromFile(ImageToolsTestFiles.jpegWithExif(File(context.cacheDir, "gps.jpg"), 48.1, 11.5))
        val cleaner = ExifCleaner()
        val metadata = cleaner.readMetadata(context.contentResolver, jpeg)
        // This guards the test: if the GPS tag were missing before cleaning, the null checks after
        // it would prove nothing.
        assertTrue(metadata.any { it.tag == ExifInterface.TAG_GPS_LATITUDE })

        // clearMetadata returns a nullable URI, and !! turns a null result into an immediate
        // failure.
        val out = cleaner.clearMetadata(context.contentResolver, jpeg, metadata)!!

        val exif = context.contentResolver.openInputStream(out)!!.use { ExifInterface(it) }
        assertEquals("TestMake", exif.getAttribute(ExifInterface.TAG_MAKE))
        assertNull(exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE))
        // latLong is null when no position can be read, so this also covers the longitude.
        assertNull(exif.latLong)
    }

    @Test
    fun anImageWithoutExifHasNoMetadata() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val jpeg = ImageToolsTestFiles.image(File(context.cacheDir, "plain.jpg"), 8, 8, android.graphics.Color.GRAY, android.graphics.Bitmap.CompressFormat.JPEG)
        val metadata = ExifCleaner().readMetadata(context.contentResolver, Uri.fromFile(jpeg))
        // The failure message lists every tag=value found, showing what a plain JPEG still
        // reported.
        assertTrue(metadata.joinToString { it.tag + "=" + it.value }, metadata.isEmpty())
    }
}
