/*
 * Carries a preview's new filename and deletion flag as a Parcelable generated by Parcelize.
 */
package com.media.images.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImagePreviewResult(
    val newFilename: String,
    val deleted: Boolean
) : Parcelable
