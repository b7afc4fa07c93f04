/*
 * Resolves a Uri into a MediaInfo by choosing a query routine from the uri's scheme, and for
 * content uris from its authority. Each routine fills display name, size and MIME type from what
 * it can reach: MediaStore columns, OpenableColumns, the file system, the asset manager or the
 * resolver's file descriptors. Each MIME chain tries cheap sources first, and a non-empty
 * savedMimeType, when consulted, wins over any lookup. isIgnore skips the second stage: extra
 * MediaStore columns for image, video and audio rows, or VideoMetadataManager calls elsewhere. The
 * object keeps no state, and the cursor helpers at the end turn absent or null columns into "" or
 * 0.
 */
package com.lorretec.media.query

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import com.lorretec.LogUtils
import com.lorretec.media.MagicBytes
import com.lorretec.media.MediaInfo
import com.lorretec.media.MimeType
import java.io.File

/**
 * URI 查询管理器：全量查询所有支持的 MediaInfo 字段并填充属性值
 */
object UriQueryManager {

    /**
     * Returns null only when a routine cannot build a base record: no MediaStore row, an empty or
     * absent file path, an empty asset path, or an empty no-scheme uri. Other failures are logged
     * and yield a partly filled MediaInfo. With isIgnore set, the type-specific stage and the
     * VideoMetadataManager MIME fallback are both skipped.
     */
    @JvmStatic
    fun queryMediaInfo(
            context: Context,
            uri: Uri,
            savedMimeType: String?,
            isIgnore: Boolean
    ): MediaInfo? {
        // The scheme string is matched exactly, so a differently cased scheme such as "Content"
        // falls through to the unsupported branch.
        return when (uri.scheme) {
            "content" -> {
                // Content uris split by provider: uris served by MediaStore get the column-based
                // query, and any other provider goes through OpenableColumns.
                if (isMediaStoreUri(uri)) {
                    queryFromMediaStore(context, uri, savedMimeType, isIgnore)
                } else {
                    queryFromOpenableColumnsWithMimeType(context, uri, savedMimeType, isIgnore)
                }
            }
            "file" -> {
                // Asset uris are recognised by this exact prefix on the still-encoded string;
                // queryAssetUri strips the same prefix again after decoding.
                if (uri.toString().startsWith("file:///android_asset/")) {
                    queryAssetUri(context, uri, savedMimeType, isIgnore)
                } else {
                    queryFileUri(context, uri, savedMimeType, isIgnore)
                }
            }
            "android.resource" -> {
                queryAndroidResourceUri(context, uri, savedMimeType, isIgnore)
            }
            // A string parsed without a scheme, such as a bare "/sdcard/a.jpg", has a null scheme
            // and is treated as a plain file path.
            null -> {
                queryNoSchemeUri(context, uri, savedMimeType, isIgnore)
            }
            else -> {
                LogUtils.warn("UriQueryManager unsupported uri scheme: ${uri.scheme}")
                // Unknown schemes get only a name and a guessed type taken from the uri text;
                // nothing is opened or read.
                handleUnsupportedUri(uri, savedMimeType)
            }
        }
    }

    // ==================== MediaStore ====================

    private fun queryFromMediaStore(
            context: Context,
            uri: Uri,
            savedMimeType: String?,
            isIgnore: Boolean
    ): MediaInfo? {
        // Stays null unless the base query returns a row; a null here makes the whole method
        // return null before any type-specific query runs.
        var mediaInfo: MediaInfo? = null
        var cursor: Cursor? = null
        try {
            val projectionList = ArrayList<String>()
            val baseColumns = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DATE_MODIFIED
            )
            projectionList.addAll(baseColumns)

            // RELATIVE_PATH exists from Q on and DATA is deprecated there, so exactly one of the
            // two is requested; populateBaseInfo reads the matching one under the same version
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                projectionList.add(MediaStore.MediaColumns.RELATIVE_PATH)
            } else {
                @Suppress("DEPRECATION")
                projectionList.add(MediaStore.MediaColumns.DATA)
            }

            // No selection is passed because the uri names a single item; only the first row is
            // read.
            cursor = context.contentResolver.query(uri, projectionList.toTypedArray(), null, null, null)

            if (cursor != null && cursor.moveToFirst()) {
                val mi = MediaInfo()
                populateBaseInfo(cursor, mi)
                mediaInfo = mi
            }
        } catch (e: Exception) {
            LogUtils.error("UriQueryManager queryBaseInfo error: ${e.message}")
        } finally {
            cursor?.close()
        }

        // From here baseInfo is non-null, and every later failure only leaves fields at their base
        // values.
        val baseInfo = mediaInfo ?: return null
        
        if (isIgnore) return baseInfo

        // Picks the type used to choose the second query: a non-empty savedMimeType beats the
        // MIME_TYPE column, which beats ContentResolver.getType. For example, saved null with
        // column "video/mp4" runs the video branch. The chosen value only selects a branch;
        // baseInfo.mimeType keeps the column value.
        val mime = if (savedMimeType.isNullOrEmpty().not()) {
            savedMimeType.orEmpty()
        } else if (baseInfo.mimeType.isNullOrEmpty().not()) {
            baseInfo.mimeType
        } else {
            context.contentResolver.getType(uri) ?: ""
        }
        // With no type from any source there is no way to pick a branch, so the base record is
        // returned as is.
        if (mime.isNullOrEmpty()) return baseInfo

        // Only the first matching branch runs, and each opens and closes its own cursor, so a
        // failure in one is logged without touching the base fields.
        when {
            MimeType.isImage(mime) -> {
                var cursor: Cursor? = null
                try {
                    val projection = mutableListOf(
                        MediaStore.Images.ImageColumns.DATE_TAKEN,
                        MediaStore.Images.ImageColumns.WIDTH,
                        MediaStore.Images.ImageColumns.HEIGHT,
                        MediaStore.Images.ImageColumns.ORIENTATION
                    )
                    // The "xmp" column is named by string and requested only from R on; the read
                    // below is guarded by the same check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        projection.add("xmp")
                    }
                    cursor = context.contentResolver.query(uri, projection.toTypedArray(), null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        // The helpers give 0 for an absent or null column, so a row lacking
                        // ORIENTATION sets rotate to 0 instead of failing.
                        baseInfo.dateTaken = getLongColumn(cursor, MediaStore.Images.ImageColumns.DATE_TAKEN)
                        baseInfo.width = getIntColumn(cursor, MediaStore.Images.ImageColumns.WIDTH)
                        baseInfo.height = getIntColumn(cursor, MediaStore.Images.ImageColumns.HEIGHT)
                        baseInfo.rotate = getIntColumn(cursor, MediaStore.Images.ImageColumns.ORIENTATION)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // getColumnIndex gives -1 if the provider left the column out; a null
                            // or zero-length blob leaves xmp unset, otherwise the bytes are
                            // decoded as UTF-8.
                            val xmpIdx = cursor.getColumnIndex("xmp")
                            val xmpBlob = if (xmpIdx != -1 && !cursor.isNull(xmpIdx)) cursor.getBlob(xmpIdx) else null
                            if (xmpBlob != null && xmpBlob.isNotEmpty()) {
                                baseInfo.xmp = String(xmpBlob, Charsets.UTF_8)
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.error("UriQueryManager queryImageSpecificInfo error: ${e.message}")
                } finally {
                    cursor?.close()
                }
            }
            MimeType.isVideo(mime) -> {
                var cursor: Cursor? = null
                try {
                    val projection = mutableListOf(
                        MediaStore.Video.VideoColumns.DURATION,
                        MediaStore.Video.VideoColumns.WIDTH,
                        MediaStore.Video.VideoColumns.HEIGHT,
                        MediaStore.Video.VideoColumns.DATE_TAKEN
                    )
                    // The video orientation column is requested and read only from Q on; on older
                    // platforms rotate is not assigned by this branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        projection.add(MediaStore.MediaColumns.ORIENTATION)
                    }
                    cursor = context.contentResolver.query(uri, projection.toTypedArray(), null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        baseInfo.duration = getLongColumn(cursor, MediaStore.Video.VideoColumns.DURATION)
                        baseInfo.width = getIntColumn(cursor, MediaStore.Video.VideoColumns.WIDTH)
                        baseInfo.height = getIntColumn(cursor, MediaStore.Video.VideoColumns.HEIGHT)
                        baseInfo.dateTaken = getLongColumn(cursor, MediaStore.Video.VideoColumns.DATE_TAKEN)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            baseInfo.rotate = getIntColumn(cursor, MediaStore.MediaColumns.ORIENTATION)
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.error("UriQueryManager queryVideoSpecificInfo error: ${e.message}")
                } finally {
                    cursor?.close()
                }
            }
            MimeType.isAudio(mime) -> {
                var cursor: Cursor? = null
                try {
                    val projection = mutableListOf(
                        MediaStore.Audio.AudioColumns.DURATION
                    )
                    // Audio rows get DATE_TAKEN only from Q on; before that only DURATION is read.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        projection.add(MediaStore.Audio.AudioColumns.DATE_TAKEN)
                    }
                    cursor = context.contentResolver.query(uri, projection.toTypedArray(), null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        baseInfo.duration = getLongColumn(cursor, MediaStore.Audio.AudioColumns.DURATION)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            baseInfo.dateTaken = getLongColumn(cursor, MediaStore.Audio.AudioColumns.DATE_TAKEN)
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.error("UriQueryManager queryAudioSpecificInfo error: ${e.message}")
                } finally {
                    cursor?.close()
                }
            }
            else -> {}
        }

        // Returned even if the type-specific query failed, since its errors are only logged.
        return baseInfo
    }

    private fun isMediaStoreUri(uri: Uri): Boolean {
        val authority = uri.authority ?: return false
        val uriStr = uri.toString()
        return authority == "media" ||
               uriStr.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) ||
               uriStr.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()) ||
               uriStr.startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()) ||
               uriStr.startsWith(MediaStore.Files.getContentUri("external").toString())
    }

    /**
     * Never returns null: every step that fails is logged and leaves its field at its default.
     * Steps run in order: name and size from OpenableColumns, then name and size fallbacks, then
     * the MIME chain, then enrichment for audio and video.
     */
    private fun queryFromOpenableColumnsWithMimeType(context: Context, uri: Uri, savedMimeType: String?, isIgnore: Boolean): MediaInfo {
        val mediaInfo = MediaInfo()
        val contentResolver: ContentResolver = context.contentResolver
        
        // 1. Query DISPLAY_NAME and SIZE
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        var cursor: Cursor? = null
        try {
            // Only DISPLAY_NAME and SIZE are asked for; a provider may omit either, in which case
            // the helpers give "" or 0.
            cursor = contentResolver.query(uri, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                mediaInfo.displayName = getStringColumn(cursor, OpenableColumns.DISPLAY_NAME)
                mediaInfo.size = getLongColumn(cursor, OpenableColumns.SIZE)
            }
        } catch (e: Exception) {
            LogUtils.error("UriQueryManager queryFromOpenableColumnsWithMimeType error: ${e.message}")
        } finally {
            cursor?.close()
        }

        // Fallback for displayName if not found in cursor
        if (mediaInfo.displayName.isNullOrEmpty().not()) {
            // already set
        } else {
            val lastSegment = uri.lastPathSegment
            if (lastSegment.isNullOrEmpty().not()) {
                mediaInfo.displayName = lastSegment.orEmpty()
            }
        }

        // 2. Query Size (fallback if cursor missed)
        if (mediaInfo.size == 0L) {
            // Reached when size is 0, whether the column was missing or the content is really
            // empty. A descriptor that reports AssetFileDescriptor.UNKNOWN_LENGTH sets size to -1.
            try {
                contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
                    mediaInfo.size = afd.length
                }
            } catch (e: Exception) {
                LogUtils.debug("UriQueryManager queryNonMediaStoreUri cannot get size from AssetFileDescriptor: ${e.message}")
            }
        }

        // 3. Query MIME TYPE via ContentResolver.getType
        var mime = if (savedMimeType.isNullOrEmpty().not()) savedMimeType.orEmpty() else contentResolver.getType(uri) ?: ""
        // So far a non-empty savedMimeType, else ContentResolver.getType. If both give nothing,
        // the content's header bytes are read through MagicBytes, then the display name's
        // extension is tried, then VideoMetadataManager unless isIgnore is set.
        if (mime.isNullOrEmpty()) {
            mime = getMimeTypeFromStream(contentResolver, uri)
        }
        if (mime.isNullOrEmpty()) {
            // The text after the last dot, for example "JPG" from "photo.JPG", which the helper
            // lowercases; a name without a dot gives "" and so an empty type.
            val ext = mediaInfo.displayName.substringAfterLast('.', "")
            mime = getMimeTypeFromExtension(ext)
        }
        if (!isIgnore && mime.isNullOrEmpty()) {
            mime = VideoMetadataManager.getMimeType(context, uri)
        }

        // An empty result leaves mimeType as MediaInfo holds it by default.
        if (mime.isNullOrEmpty().not()) {
            mediaInfo.mimeType = mime
        }

        // 4. Audio/video specific info
        if (!isIgnore && (MimeType.isVideo(mediaInfo.mimeType) || MimeType.isAudio(mediaInfo.mimeType))) {
            // Only audio and video types are handed on for further fields, and only when isIgnore
            // is false.
            VideoMetadataManager.enrichMediaInfo(context, uri, mediaInfo)
        }

        return mediaInfo
    }

    // ==================== file URI ====================

    private fun queryFileUri(context: Context, uri: Uri, savedMimeType: String?, isIgnore: Boolean): MediaInfo? {
        val path = uri.path
        if (path.isNullOrEmpty()) {
            LogUtils.error("UriQueryManager queryFileUri path is null")
            return null
        }

        val file = File(path)
        // A missing file returns null here, whereas the no-scheme route returns an empty MediaInfo
        // in the same case.
        if (!file.exists()) {
            LogUtils.error("UriQueryManager queryFileUri file not exists: $path")
            return null
        }

        // Name and size come straight from the File, so no stream is opened unless the MIME chain
        // needs header bytes.
        val mediaInfo = MediaInfo()

        // 1. Displayer name
        mediaInfo.displayName = file.name

        // 2. Size
        mediaInfo.size = file.length()

        // 3. MIME TYPE by extension or magic bytes
        var mime = if (savedMimeType.isNullOrEmpty().not()) savedMimeType.orEmpty() else getMimeTypeFromExtension(file.extension)
        // Chain: a non-empty savedMimeType, else File.extension (the text after the last dot of
        // the name, "" if none); then header bytes read from the file itself; then
        // VideoMetadataManager unless isIgnore is set.
        if (mime.isNullOrEmpty()) {
            mime = getMimeTypeFromFile(file)
        }
        if (!isIgnore && mime.isNullOrEmpty()) {
            mime = VideoMetadataManager.getMimeType(context, uri)
        }

        if (mime.isNullOrEmpty().not()) {
            mediaInfo.mimeType = mime
        }

        // 4. Specific info
        if (!isIgnore && (MimeType.isVideo(mediaInfo.mimeType) || MimeType.isAudio(mediaInfo.mimeType))) {
            VideoMetadataManager.enrichMediaInfo(context, uri, mediaInfo)
        }

        return mediaInfo
    }

    // ==================== asset / android.resource URI ====================

    private fun queryAssetUri(context: Context, uri: Uri, savedMimeType: String?, isIgnore: Boolean): MediaInfo? {
        val uriStr = Uri.decode(uri.toString())
        val assetPath = uriStr.substring("file:///android_asset/".length)
        // A uri that is exactly the asset prefix leaves nothing to open, so null is returned.
        if (assetPath.isNullOrEmpty()) {
            LogUtils.error("UriQueryManager queryAssetUri assetPath is null")
            return null
        }

        val mediaInfo = MediaInfo()

        // The part after the last slash, with the whole path as default: "sounds/a.mp3" gives
        // "a.mp3", and "a.mp3" stays "a.mp3".
        val displayName = assetPath.substringAfterLast('/', assetPath)
        mediaInfo.displayName = displayName

        var mime = if (savedMimeType.isNullOrEmpty().not()) savedMimeType.orEmpty() else getMimeTypeFromExtension(displayName.substringAfterLast('.', ""))
        if (mime.isNullOrEmpty()) {
            // Header bytes come from the asset stream, which use closes; any read error is logged
            // and gives "", so the next step can still run.
            mime = try {
                context.assets.open(assetPath).use { input ->
                    val magicBytes = MagicBytes.readHeader(input)
                    if (magicBytes != null) MimeType.fromExtension(MagicBytes.detectExtension(magicBytes)) else ""
                }
            } catch (e: Exception) {
                LogUtils.error("UriQueryManager queryAssetUri mime from header error: ${e.message}")
                ""
            }
        }
        if (!isIgnore && mime.isNullOrEmpty()) {
            mime = VideoMetadataManager.getMimeType(context, uri)
        }

        if (mime.isNullOrEmpty().not()) {
            mediaInfo.mimeType = mime
        }

        // Size from AssetFileDescriptor
        try {
            // AssetManager.openFd works only for assets stored uncompressed; for others it throws,
            // the error is logged at debug level and size keeps its default.
            context.assets.openFd(assetPath)?.use { afd ->
                mediaInfo.size = afd.length
            }
        } catch (e: Exception) {
            LogUtils.debug("UriQueryManager queryAssetUri cannot get size: ${e.message}")
        }

        // Enrich video/audio info
        if (!isIgnore && (MimeType.isVideo(mediaInfo.mimeType) || MimeType.isAudio(mediaInfo.mimeType))) {
            VideoMetadataManager.enrichMediaInfo(context, uri, mediaInfo)
        }

        return mediaInfo
    }

    private fun queryAndroidResourceUri(context: Context, uri: Uri, savedMimeType: String?, isIgnore: Boolean): MediaInfo? {
        val mediaInfo = MediaInfo()

        val pathSegments = uri.pathSegments
        if (pathSegments.size >= 2) {
            val resourceName = pathSegments[pathSegments.size - 1]
            mediaInfo.displayName = resourceName
            // Unlike the other routes, savedMimeType is taken as is and an empty one falls
            // through; "clip" has no dot, so the extension step gives "" and the stream header is
            // read next.
            var mime = savedMimeType.orEmpty()
            if (mime.isNullOrEmpty()) {
                val ext = resourceName.substringAfterLast('.', "")
                mime = getMimeTypeFromExtension(ext)
            }
            if (mime.isNullOrEmpty()) {
                mime = getMimeTypeFromStream(context.contentResolver, uri)
            }
            if (!isIgnore && mime.isNullOrEmpty()) {
                mime = VideoMetadataManager.getMimeType(context, uri)
            }
            if (mime.isNullOrEmpty().not()) {
                mediaInfo.mimeType = mime.orEmpty()
            }
        }

        // Size
        try {
            // Size is read through the resolver's descriptor even when name and type were skipped.
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
                mediaInfo.size = afd.length
            }
        } catch (e: Exception) {
            LogUtils.debug("UriQueryManager queryAndroidResourceUri cannot get size: ${e.message}")
        }

        // Enrich video/audio info
        if (!isIgnore && (MimeType.isVideo(mediaInfo.mimeType) || MimeType.isAudio(mediaInfo.mimeType))) {
            VideoMetadataManager.enrichMediaInfo(context, uri, mediaInfo)
        }

        return mediaInfo
    }

    // ==================== 无 scheme 的 URI ====================

    private fun queryNoSchemeUri(context: Context, uri: Uri, savedMimeType: String?, isIgnore: Boolean): MediaInfo? {
        LogUtils.warn("UriQueryManager uri has no scheme: $uri")
        val uriStr = uri.toString()
        // An empty string has nothing to resolve, so null is returned.
        if (uriStr.isEmpty()) {
            return null
        }

        // Treat the whole uri string as a plain file path
        val file = File(uriStr)
        // A path that does not exist gives an empty MediaInfo, not null.
        if (!file.exists()) {
            return MediaInfo()
        }

        val mediaInfo = MediaInfo()
        mediaInfo.displayName = file.name
        mediaInfo.size = file.length()

        // Same chain as queryFileUri: a non-empty savedMimeType, else the extension, then header
        // bytes from the file, then VideoMetadataManager unless isIgnore is set.
        var mime = if (savedMimeType.isNullOrEmpty().not()) savedMimeType.orEmpty() else getMimeTypeFromExtension(file.extension)
        if (mime.isNullOrEmpty()) {
            mime = getMimeTypeFromFile(file)
        }
        if (!isIgnore && mime.isNullOrEmpty()) {
            mime = VideoMetadataManager.getMimeType(context, uri)
        }

        if (mime.isNullOrEmpty().not()) {
            mediaInfo.mimeType = mime
        }

        if (!isIgnore && (MimeType.isVideo(mediaInfo.mimeType) || MimeType.isAudio(mediaInfo.mimeType))) {
            VideoMetadataManager.enrichMediaInfo(context, uri, mediaInfo)
        }

        return mediaInfo
    }

    // ==================== 不支持的 URI ====================

    private fun handleUnsupportedUri(uri: Uri, savedMimeType: String?): MediaInfo {
        LogUtils.debug("UriQueryManager unsupported uri type: ${uri.scheme}, returning empty MediaInfo")
        val mediaInfo = MediaInfo()
        val lastSegment = uri.lastPathSegment
        if (!lastSegment.isNullOrEmpty()) {
            mediaInfo.displayName = lastSegment
            if (savedMimeType.isNullOrEmpty().not()) {
                mediaInfo.mimeType = savedMimeType.orEmpty()
            } else {
                mediaInfo.mimeType = getMimeTypeFromExtension(lastSegment.substringAfterLast('.', ""))
            }
        }
        return mediaInfo
    }

    // ==================== 基础工具方法 ====================

    @JvmStatic
    fun populateBaseInfo(cursor: Cursor, mediaInfo: MediaInfo) {
        // The cursor must already sit on a row. Columns are looked up by name, so a projection
        // that lacks one leaves "" or 0 in its field. Only one of relativePath and data is set,
        // chosen by platform version.
        mediaInfo.id = getLongColumn(cursor, MediaStore.MediaColumns._ID)
        mediaInfo.displayName = getStringColumn(cursor, MediaStore.MediaColumns.DISPLAY_NAME)
        mediaInfo.mimeType = getStringColumn(cursor, MediaStore.MediaColumns.MIME_TYPE)
        mediaInfo.size = getLongColumn(cursor, MediaStore.MediaColumns.SIZE)
        mediaInfo.dateAdded = getLongColumn(cursor, MediaStore.MediaColumns.DATE_ADDED)
        mediaInfo.dateModified = getLongColumn(cursor, MediaStore.MediaColumns.DATE_MODIFIED)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaInfo.relativePath = getStringColumn(cursor, MediaStore.MediaColumns.RELATIVE_PATH)
        } else {
            @Suppress("DEPRECATION")
            mediaInfo.data = getStringColumn(cursor, MediaStore.MediaColumns.DATA)
        }
    }

    @JvmStatic
    fun getStringColumn(cursor: Cursor, columnName: String): String {
        // -1 means the cursor has no such column; a null value also gives "", so callers never
        // receive null.
        val columnIndex = cursor.getColumnIndex(columnName)
        return if (columnIndex != -1) {
            cursor.getString(columnIndex) ?: ""
        } else {
            ""
        }
    }

    @JvmStatic
    fun getLongColumn(cursor: Cursor, columnName: String): Long {
        val columnIndex = cursor.getColumnIndex(columnName)
        // isNull is checked first because what getLong does on a null value depends on the Cursor
        // implementation; both absent and null give 0.
        return if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            cursor.getLong(columnIndex)
        } else {
            0L
        }
    }

    @JvmStatic
    fun getIntColumn(cursor: Cursor, columnName: String): Int {
        val columnIndex = cursor.getColumnIndex(columnName)
        // Same rule as getLongColumn: an absent or null column gives 0.
        return if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            cursor.getInt(columnIndex)
        } else {
            0
        }
    }

    @JvmStatic
    fun getMimeTypeFromExtension(extension: String?): String {
        // Null or "" gives "" without calling MimeType; lowercasing makes "JPG" and "jpg" map the
        // same way.
        if (extension.isNullOrEmpty()) return ""
        return MimeType.fromExtension(extension.lowercase())
    }

    @JvmStatic
    fun getMimeTypeFromStream(resolver: ContentResolver, uri: Uri): String {
        // Opens the content through the resolver, lets MagicBytes read the header, and closes the
        // stream in finally. A null stream, an unreadable header or any thrown exception, such as
        // a missing file or a denied permission, gives "".
        var inputStream: java.io.InputStream? = null
        return try {
            inputStream = resolver.openInputStream(uri)
            if (inputStream != null) {
                val magicBytes = MagicBytes.readHeader(inputStream)
                if (magicBytes != null) {
                    MimeType.fromExtension(MagicBytes.detectExtension(magicBytes))
                } else {
                    ""
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            LogUtils.error("UriQueryManager queryMimeTypeFromFileHeader error: ${e.message}")
            ""
        } finally {
            inputStream?.close()
        }
    }

    @JvmStatic
    fun getMimeTypeFromFile(file: File): String {
        // Same as getMimeTypeFromStream but for a File; the FileInputStream constructor throws for
        // a missing or unreadable file, and that case is logged and gives "".
        var inputStream: java.io.FileInputStream? = null
        return try {
            inputStream = java.io.FileInputStream(file)
            val magicBytes = MagicBytes.readHeader(inputStream)
            if (magicBytes != null) {
                MimeType.fromExtension(MagicBytes.detectExtension(magicBytes))
            } else {
                ""
            }
        } catch (e: Exception) {
            LogUtils.error("UriQueryManager queryMimeTypeFromFileHeader error: ${e.message}")
            ""
        } finally {
            inputStream?.close()
        }
    }
}
