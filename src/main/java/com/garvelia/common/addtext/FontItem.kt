/*
 * Holds one font entry's source type, name and paths; the three-argument constructor sets
 * previewUrl and remotePath to empty strings and remoteLength to zero.
 */
package com.garvelia.common.addtext

import com.garvelia.common.addtext.model.FontSourceType

data class FontItem(
    @JvmField val sourceType: FontSourceType,
    var displayName: String,
    @JvmField var localPath: String,
    val previewUrl: String,
    val remotePath: String,
    val remoteLength: Int
) {
    constructor(sourceType: FontSourceType, displayName: String, localPath: String) :
        this(sourceType, displayName, localPath, "", "", 0)
}
