package com.lorretec.picker

import com.lorretec.media.MediaStoreItem
import java.util.Objects

/**
 * A folder of media items. Two folders are equal when name and path are, whatever they hold.
 */
class MediaFolder {
    var name: String = ""
    var path: String = ""
    var items: ArrayList<MediaStoreItem> = ArrayList()

    override fun equals(other: Any?): Boolean = other is MediaFolder && other.name == name && other.path == path

    override fun hashCode(): Int = Objects.hash(name, path)
}
