package com.lorretec.picker

import android.net.Uri
import android.os.Parcelable
import android.util.Size
import kotlinx.parcelize.Parcelize

/**
 * A picked image: its uri, MIME type, file size in bytes and pixel size.
 */
@Parcelize
data class MediaItem(val uri: Uri, val mimeType: String, val fileSize: Long, val size: Size) : Parcelable
