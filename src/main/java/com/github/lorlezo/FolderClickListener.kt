/*
 * Both overloads have empty default bodies, so an implementer overrides only the one it uses.
 */
package com.github.lorlezo

import com.lorretec.media.motion.FolderItem
import com.lorretec.picker.MediaFolder

/**
 * 文件夹列表的点击回调。媒体选择页用带位置的一种，动态照片页用 [FolderItem] 的一种。
 */
interface FolderClickListener {
    fun onFolderClick(folder: MediaFolder, position: Int) {}

    fun onFolderClick(folder: FolderItem) {}
}
