/*
 * Implementers receive a MediaStoreItem through their only method, removeImage.
 */
package com.github.pelvenor

import com.lorretec.media.MediaStoreItem

/**
 * 已选列表的回调：移除一张图片。
 */
interface SetupSelectListCallback {
    fun removeImage(item: MediaStoreItem)
}
