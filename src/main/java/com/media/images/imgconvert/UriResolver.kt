package com.media.images.imgconvert

import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

object UriResolver {

    /** The uri of a picked item: its content uri, or its file. */
    fun toUri(media: LocalMedia): Uri {
        val path = media.path.orEmpty()
        return if (path.startsWith("content://") || path.startsWith("file://")) Uri.parse(path)
        else Uri.fromFile(File(media.realPath ?: path))
    }
}
