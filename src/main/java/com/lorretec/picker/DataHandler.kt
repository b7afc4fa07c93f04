/*
 * Contract for turning one MediaStore cursor row, plus its already-read common columns, into a
 * result object and for exposing the folder list collected meanwhile.
 */
package com.lorretec.picker

import android.database.Cursor
import android.net.Uri

interface DataHandler<T> {
    /**
     * 文件夹列表
     */
    fun getFolders(): ArrayList<*>?

    /**
     * 从cursor获取数据
     * @param extraItems 额外读取的列名
     * @return 文件夹信息
     */
    fun handleItem(
        id: Long, cursor: Cursor, extraItems: ArrayList<String>, contentUri: Uri,  displayName: String,
        title: String,
        size: Long,
        mediaType: Long,
        duration: Long,
        absolutePath: String,
        relativePath: String
    ): Any
}
