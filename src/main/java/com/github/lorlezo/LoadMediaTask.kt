/*
 * Picks a MediaStore collection, has MediaLoader build media folders from it using the type
 * filters, and returns only the entries that are MediaFolder instances. As a suspend function it
 * does its own dispatcher switch, so callers need no thread handling.
 */
package com.github.lorlezo

import android.content.ContentResolver
import android.provider.MediaStore
import com.lorretec.media.MimeType
import com.lorretec.picker.MediaFolder
import com.lorretec.picker.MediaLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 从 MediaStore 读取选择器要列出的媒体，按文件夹分组。
 */
object LoadMediaTask {

    /**
     * 查询的集合由第一个 MIME 类型决定（视频、音频，其余为图片），只保留 [mimeTypes] 中的类型
     * （为空时不限），去掉 [blockMimeTypes] 中的类型。有结果时首个文件夹名为 [allFolderName]，
     * 包含全部条目。查询在 IO 线程执行。
     */
    @JvmStatic
    suspend fun loadMediaFolders(
        mimeTypes: List<String>,
        blockMimeTypes: List<String>,
        resolver: ContentResolver,
        allFolderName: String
    ): ArrayList<MediaFolder> = withContext(Dispatchers.IO) {
        // An empty type list falls through to the images collection.
        val first = mimeTypes.firstOrNull() ?: ""
        val contentUri = when {
            MimeType.isVideo(first) -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            MimeType.isAudio(first) -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val folders = MediaLoader.Builder(resolver).run {
            externalContentUri = contentUri
            targetMimeTypes = mimeTypes.toTypedArray()
            this.blockMimeTypes = blockMimeTypes.toTypedArray()
            buildFolders(allFolderName)
        }
        val result = ArrayList<MediaFolder>()
        // A null result becomes an empty list, and entries of any other type are dropped.
        folders?.forEach { if (it is MediaFolder) result.add(it) }
        result
    }
}
