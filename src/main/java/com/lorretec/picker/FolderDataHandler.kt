/*
 * Groups MediaStore rows into folders while they are read. Each handleItem call builds the item
 * through itemHandler and derives a folder name and bucket path from the row's paths. It then adds
 * the item to the matching entry in folders, creating that entry the first time. The list is kept
 * in the instance, grows across calls and is what getFolders returns.
 */
package com.lorretec.picker

import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import com.lorretec.media.MediaStoreItem
import java.io.File

open class FolderDataHandler : DataHandler<MediaFolder?> {
    /**
     * This builds the per-row item that is stored inside each folder's items list.
     */
    val itemHandler = MediaStoreItemDataHandler()
    private val folders = ArrayList<MediaFolder?>()

    /**
     * 文件夹列表
     */
    override fun getFolders(): ArrayList<MediaFolder?> {
        return folders
    }

    /**
     * 从cursor获取数据
     * @param items 额外读取的列名
     * @return 文件夹信息
     */
    override fun handleItem(
        id: Long,
        cursor: Cursor,
        items: ArrayList<String>,
        contentUri: Uri,
        displayName: String,
        title: String,
        size: Long,
        mediaType: Long,
        duration: Long,
        absolutePath: String,
        relativePath: String
    ): Any {
        val item = itemHandler.handleItem(
            id,
            cursor,
            items,
            contentUri,
            displayName,
            title,
            size,
            mediaType,
            duration,
            absolutePath,
            relativePath
        )


        var _folderName = ""
        var _bucketPath = ""

        // The absolute path counts only if the file exists, has nonzero length and has a parent.
        // For example, "/sdcard/DCIM/a.jpg" gives name "DCIM" and path "/sdcard/DCIM", and
        // otherwise both fields are "".
        if (!TextUtils.isEmpty(absolutePath)) {
            val file = File(absolutePath)
            val parent = file.parentFile
            val result =
                if (TextUtils.isEmpty(absolutePath) || !file.exists() || file.length() <= 0L || parent == null) arrayOf(
                    "",
                    ""
                ) else arrayOf(parent.name, parent.absolutePath)
            _folderName = result[0]
            _bucketPath = result[1]
        }
        // When a relative path is present, its result replaces whatever the absolute path
        // produced.
        if (!TextUtils.isEmpty(relativePath)) {
            val result = if (TextUtils.isEmpty(relativePath)) arrayOf(
                "",
                ""
            ) else if (TextUtils.isEmpty(relativePath)) arrayOf(
                relativePath,
                relativePath
            ) else if (TextUtils.isEmpty(relativePath)) arrayOf(relativePath, relativePath) else {
                val separator = File.separator
                if (relativePath.contains(separator)) {
                    // Trailing empty segments are dropped, so "DCIM/Camera/" splits to ["DCIM",
                    // "Camera"]. That gives name "Camera" with bucket path "DCIM/Camera/".
                    val parts =
                        relativePath.split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    var result1 = ""
                    if (parts.size > 0) {
                        val lastPath = parts[parts.size - 1]
                        if (TextUtils.isEmpty(lastPath)) {
                            if (parts.size - 2 >= 0 && !TextUtils.isEmpty(parts[parts.size - 2])) {
                                result1 = parts[parts.size - 2]
                            }
                        } else {
                            result1 = lastPath
                        }
                    }
                    arrayOf<String>(result1, relativePath)
                } else {
                    // A path without a separator, such as "Music", is used as both name and bucket
                    // path.
                    arrayOf<String>(relativePath, relativePath)
                }
            }
            _folderName = result[0]
            _bucketPath = result[1]
        }


        val folder: MediaFolder? = MediaFolder()
        folder?.name = _folderName
        folder?.path = _bucketPath

        // The lookup relies on MediaFolder's equals. A new folder starts with a one-item list,
        // while a match only gets the item appended.
        val index: Int = folders.indexOf(folder)
        if (index == -1) {
            val list = ArrayList<MediaStoreItem>()
            list.add(item)

            folder?.items = list

            folders.add(folder)
        } else {
            folders.get(index)?.items?.add(item)
        }
        // The freshly built folder is returned in both cases. When a match already existed, this
        // instance is not the one held in the list, and its items are not set.
        return folder!!
    }
}
