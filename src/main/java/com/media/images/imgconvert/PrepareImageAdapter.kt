package com.media.images.imgconvert

import com.luck.picture.lib.entity.LocalMedia

/**
 * The images queued for converting, in the order they will be converted (dragged to reorder).
 */
class PrepareImageAdapter(dragListener: OnStartDragListener) : SortImageAdapter(ArrayList(), dragListener) {

    fun setImages(list: List<LocalMedia?>?) {
        items = ArrayList(list.orEmpty())
    }

    fun getImages(): ArrayList<LocalMedia> = ArrayList(items.orEmpty().filterNotNull())
}
