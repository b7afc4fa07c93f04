package com.lorretec.media

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One media store row: its content uri and the columns read with it.
 */
@Parcelize
data class MediaStoreItem(val uri: Uri, val info: MediaInfo) : Parcelable
