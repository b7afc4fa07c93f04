/*
 * Returns a new list sorted by modification time or by lowercased display name, chosen by
 * MediaSortType; the when has no else branch.
 */
package com.github.pelvenor.sort

import com.lorretec.media.MediaStoreItem

object MediaSortFilter {
    @JvmStatic
    fun sort(list: List<MediaStoreItem>, type: MediaSortType): List<MediaStoreItem> {
        return when (type) {
            MediaSortType.TIME_DESC -> list.sortedByDescending { it.info.dateModified }
            MediaSortType.TIME_ASC -> list.sortedBy { it.info.dateModified }
            // Lowercasing makes "b" and "B" tie, and ties keep their input order.
            MediaSortType.NAME_A_Z -> list.sortedBy { it.info.displayName.lowercase() }
            MediaSortType.NAME_Z_A -> list.sortedByDescending { it.info.displayName.lowercase() }
        }
    }
}
