package com.media.images

import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import java.io.File

/** Small images the image-tool tests write. */
object ImageToolsTestFiles {

    fun image(file: File, width: Int, height: Int, color: Int, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        file.outputStream().use { bitmap.compress(format, 90, it) }
        return file
    }

    /** What a command-line tool (heif-info, pdfinfo, gifsicle) prints. */
    fun tool(vararg command: String): String = ProcessBuilder(*command).redirectErrorStream(true).start().inputStream.bufferedReader().readText()

    /** A JPEG with Make, Model and a GPS position. */
    fun jpegWithExif(file: File, latitude: Double, longitude: Double): File {
        image(file, 16, 12, 0xFF336699.toInt(), Bitmap.CompressFormat.JPEG)
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_MAKE, "TestMake")
            setAttribute(ExifInterface.TAG_MODEL, "TestModel")
            setLatLong(latitude, longitude)
            saveAttributes()
        }
        return file
    }
}
