/*
 * Holds one motion photo as a parcelable record that pairs the still image uri with a separate
 * video uri, keeping each part's byte size beside the shared media fields; isMotionPhoto defaults
 * to true.
 */
package com.github.pelvenor.motion.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VivoMotionPhoto(
    override val uri: Uri,
    val videoUri: Uri,
    override val displayName: String,
    override val relativePath: String,
    override val width: Int,
    override val height: Int,
    override val size: Long,
    val imageSize: Long,
    val videoSize: Long,
    override val dateAdd: Long,
    override val dateModified: Long,
    override val dateToken: Long,
    override val duration: Long,
    override val isMotionPhoto: Boolean = true
) : BaseMediaItem, Parcelable
