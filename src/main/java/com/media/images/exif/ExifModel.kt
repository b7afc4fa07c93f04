package com.media.images.exif

import android.net.Uri
import com.media.images.models.ExifMetadata

/** One image of [RemoveExifActivity]; metadata stays null until it has been read. */
class ExifModel(val uri: Uri) {
    var metadata: ArrayList<ExifMetadata>? = null
}
