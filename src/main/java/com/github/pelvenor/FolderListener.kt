/*
 * A single method hands one MediaFolder to the implementer.
 */
package com.github.pelvenor

import com.lorretec.picker.MediaFolder

/**
 * 文件夹列表的点击回调。
 */
interface FolderListener {
    fun listener(folder: MediaFolder)
}
