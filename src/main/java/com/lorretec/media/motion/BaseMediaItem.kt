/*
 * Common read-only shape of a parcelable media entry: location, file size, dimensions, timestamps,
 * duration and a motion-photo flag.
 */
package com.lorretec.media.motion

import android.net.Uri
import android.os.Parcelable

sealed interface BaseMediaItem : Parcelable {
    val displayName: String
    val uri: Uri
    val relativePath: String
    val width: Int
    val height: Int
    val size: Long
    val dateAdd: Long
    val dateModified: Long
    val dateToken: Long
    val duration: Long
    val isMotionPhoto:Boolean
}
