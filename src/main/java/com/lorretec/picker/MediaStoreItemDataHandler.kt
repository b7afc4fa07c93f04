/*
 * Collects one MediaStoreItem for each row handed over by MediaLoader.queryItems, appending each
 * to items; getFolders returns that same list without grouping it. handleItem reads width, height
 * and duration from the cursor's current row, but only for names present in extraItems, then wraps
 * the row values in a MediaInfo paired with the row's content URI.
 */
package com.lorretec.picker

import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.lorretec.media.MediaInfo
import com.lorretec.media.MediaStoreItem

class MediaStoreItemDataHandler : DataHandler<MediaStoreItem> {
    /**
     * This mutable result list grows with each handled row and is the list getFolders returns.
     */
    @JvmField
    val items: ArrayList<MediaStoreItem>

    init {
        items = ArrayList<MediaStoreItem>()
    }

    override fun getFolders(): ArrayList<*> {
        return items
    }

    override fun handleItem(
        id: Long,
        cursor: Cursor,
        extraItems: ArrayList<String>,
        uri: Uri,
        displayName: String,
        mimeType: String,
        size: Long,
        dateAdded: Long,
        dateModified: Long,
        path: String,
        relativePath: String
    ): MediaStoreItem {
        var width = 0
        var height = 0
        var duration: Long = 0
        val sdkHigherQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        // Columns not listed in extraItems stay 0, so an audio query below Q yields 0 for width,
        // height and duration.
        for (extraItem in extraItems) {
            if (extraItem == MediaStore.MediaColumns.WIDTH) {
                width = cursor.getInt(cursor.getColumnIndexOrThrow(extraItem))
            } else if (extraItem == MediaStore.MediaColumns.HEIGHT) {
                height = cursor.getInt(cursor.getColumnIndexOrThrow(extraItem))
            } else if (extraItem == MediaStore.MediaColumns.DURATION) {
                // Duration is read only from Q on, matching the SDK levels at which MediaLoader
                // projects it.
                if (sdkHigherQ) {
                    duration = cursor.getLong(cursor.getColumnIndexOrThrow(extraItem))
                }
            }
        }

        // Positions not taken from the row receive a literal 0 or an empty string.
        val info: MediaInfo = MediaInfo(
            id, displayName, mimeType, path, relativePath, size,
            dateAdded, dateModified, 0, width, height,
            0, duration, ""
        )
        val item: MediaStoreItem = MediaStoreItem(uri, info)
        items.add(item)
        return item
    }
}
