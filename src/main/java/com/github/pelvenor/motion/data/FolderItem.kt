/*
 * Class with no properties whose toString returns fixed text and whose equals is true for the same
 * instance and false for non-FolderItem objects.
 */
package com.github.pelvenor.motion.data

/**
 * 文件夹条目
 */
class FolderItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderItem) return false
        throw NullPointerException()
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString() = "FolderItem(name=null, relativePath=null, mediaItems=null, iconResId=null, coverUri=null)"
}
