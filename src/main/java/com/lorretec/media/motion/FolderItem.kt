/*
 * Groups media items under one folder name, with optional path, icon resource and cover.
 */
package com.lorretec.media.motion

import android.net.Uri

data class FolderItem(
    val name: String,
    val relativePath: String?,
    val mediaItems: List<BaseMediaItem>,
    val iconResId: Int? = null,
    val coverUri: Uri?
)
