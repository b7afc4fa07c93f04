/*
 * A plain value that ties a draft id to its preview image and display name.
 */
package com.garvelia.gif.feature.gifmaker.model

data class DraftPreviewModel(
    val draftId: String,
    val previewImage: String,
    val displayName: String
)
