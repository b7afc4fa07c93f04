package com.lorretec

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.lorretec.media.MimeType
import java.io.File

/**
 * Copies between app files and the shared media store.
 */
object AndroidStorage {
    @JvmField
    val EXTERNAL_CONTENT_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @JvmField
    val VIDEO_CONTENT_URI: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    @JvmField
    val AUDIO_CONTENT_URI: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    /**
     * Copies file into the media store as folder/displayName (folder relative to the storage
     * root, e.g. "DCIM/GIF"); the collection follows the MIME type of the name. An empty name
     * keeps the file's name. Returns the new item's uri, or null when the insert or copy fails.
     */
    @JvmStatic
    fun saveFile(resolver: ContentResolver, file: File, folder: String, displayName: String): Uri? {
        val name = displayName.ifEmpty { file.name }
        val mimeType = MimeType.fromExtension(name.substringAfterLast('.', file.extension).lowercase())
        val collection = when {
            MimeType.isImage(mimeType) -> EXTERNAL_CONTENT_URI
            MimeType.isVideo(mimeType) -> VIDEO_CONTENT_URI
            MimeType.isAudio(mimeType) -> AUDIO_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        val scoped = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        // Before Q the row names an absolute path, and the folder has to exist.
        val dir = if (scoped) folder else File(Environment.getExternalStorageDirectory(), folder).apply { mkdirs() }.absolutePath
        val uri = try {
            resolver.insert(collection, StorageUriUtils.buildMediaContentValues(dir, name, mimeType, file.length()))
        } catch (e: Exception) {
            LogUtils.error("AndroidStorage saveFile insert failed: ${e.message}")
            null
        } ?: return null
        try {
            resolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        } catch (e: Exception) {
            LogUtils.error("AndroidStorage saveFile copy failed: ${e.message}")
            resolver.delete(uri, null, null)
            return null
        }
        if (scoped) {
            resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
        }
        return uri
    }

    /**
     * Copies the content of uri into destFile.
     */
    @JvmStatic
    fun copyToFile(resolver: ContentResolver, uri: Uri, destFile: File): Result<File> = runCatching {
        destFile.parentFile?.mkdirs()
        resolver.openInputStream(uri)!!.use { input -> destFile.outputStream().use { input.copyTo(it) } }
        destFile
    }
}
