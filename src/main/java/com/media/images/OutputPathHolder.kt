package com.media.images

import android.os.Environment
import com.media.images.imgconvert.OutputFormat
import java.io.File

/**
 * Where the image tools save: the program's save folder (relative to the storage root, as the
 * media store takes it), the same folder its GIFs go to.
 */
object OutputPathHolder {

    private const val APP_FOLDER = "GIF制作星"

    /** Images and videos. */
    @JvmStatic
    fun outputPath(): String = Environment.DIRECTORY_DCIM + File.separator + APP_FOLDER

    /** PDF files (the media store keeps documents under Documents). */
    @JvmStatic
    fun pdfDir(): String = Environment.DIRECTORY_DOCUMENTS + File.separator + APP_FOLDER

    /** The formats the convert tool offers, in the order its chips show them. */
    @JvmStatic
    fun supportedFormats(): Array<String> = arrayOf(
        OutputFormat.FORMAT_JPG, OutputFormat.FORMAT_PNG, OutputFormat.FORMAT_WEBP, OutputFormat.FORMAT_HEIC,
        OutputFormat.FORMAT_BMP, OutputFormat.FORMAT_GIF, OutputFormat.FORMAT_PDF,
    )

    /** The MIME type of a file written in format. */
    @JvmStatic
    fun mimeType(format: OutputFormat): String = when (format.name) {
        OutputFormat.FORMAT_JPG -> "image/jpeg"
        OutputFormat.FORMAT_PDF -> "application/pdf"
        else -> "image/" + format.name.lowercase()
    }
}
