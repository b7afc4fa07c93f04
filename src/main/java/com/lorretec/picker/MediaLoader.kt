/*
 * Queries a MediaStore content URI, newest modification first, and passes each row that clears the
 * MIME and folder filters to a DataHandler. The handler's getFolders result becomes the query
 * result. Builder holds the resolver and the optional filters, and MediaLoader copies them when it
 * is constructed. buildFolders runs one query through a FolderDataHandler and, when that handler's
 * itemHandler collected items, inserts an all-items MediaFolder at index 0. The projection and the
 * extra width, height and duration columns depend on the SDK level, on legacy storage mode and on
 * which AndroidStorage URI is queried.
 */
package com.lorretec.picker

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.lorretec.AndroidStorage
import com.lorretec.LogUtils
import java.io.File

/**
 * Copies each builder field once, so later changes to the builder do not reach an existing loader;
 * only externalContentUri changes afterwards, when queryItems fills in its default.
 */
class MediaLoader(builder: Builder) {
    private val resolver: ContentResolver
    private var externalContentUri: Uri?

    private val targetFolderPath: String?
    private val targetMimeTypes: Array<out String>?
    private val blockMimeTypes: Array<out String>?

    init {
        resolver = builder.resolver
        externalContentUri = builder.externalContentUri
        targetFolderPath = builder.targetFolderPath
        targetMimeTypes = builder.targetMimeTypes
        blockMimeTypes = builder.blockMimeTypes
    }

    /**
     * Holds the query configuration; every filter starts null, which disables it, and the fields
     * are set directly before buildFolders runs or the builder is passed to MediaLoader.
     */
    class Builder(resolver: ContentResolver) {
        val resolver: ContentResolver
        var externalContentUri: Uri? = null
        var targetFolderPath: String? = null
        var targetMimeTypes: Array<out String>? = null
        var blockMimeTypes: Array<out String>? = null

        init {
            this.resolver = resolver
        }

        /**
         * Queries the media folders and, if any items were found, puts a folder
         * holding all of them at the front of the list.
         */
        fun buildFolders(destFolderName: String?): ArrayList<*>? {

            val dataHandler: FolderDataHandler = FolderDataHandler()
            @Suppress("UNCHECKED_CAST")
            val folders = MediaLoader(this).queryItems(dataHandler) as ArrayList<Any?>
            val items = dataHandler.itemHandler.items
            if (items.isNotEmpty()) {
                val folder: MediaFolder = MediaFolder()
                // A null or empty name falls back to "Recently"; the !! is reached only when
                // isEmpty was false, which also means the name is non-null.
                folder.name = if (TextUtils.isEmpty(destFolderName)) "Recently" else destFolderName!!
                folder.path = ""
                folder.items = items
                // Index 0 puts the combined folder ahead of every folder the handler returned.
                folders.add(0, folder)
            }
            return folders
        }
    }

    /**
     * Runs one query and returns whatever dataHandler.getFolders() gives after all rows are
     * handled, or a fresh empty list when the cursor is null or empty or any exception occurs;
     * filtered-out rows never reach the handler.
     */
    fun queryItems(dataHandler: DataHandler<*>): ArrayList<*>? {
        LogUtils.debug("MediaLoader execute start: -->")
        LogUtils.debug("MediaLoader externalContentUri: $externalContentUri")
        val sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        LogUtils.debug("MediaLoader order: $sortOrder")
        // No SQL filtering is used: selection and its arguments stay null, and every filter is
        // applied row by row in the loop below.
        val selection: String? = null
        LogUtils.debug("MediaLoader selection: $selection")
        val selectionArgs: Array<String?>? = null
        LogUtils.debug("MediaLoader selectionArgs: " + selectionArgs.contentToString())
        LogUtils.debug("MediaLoader targetFolderPath: $targetFolderPath")
        LogUtils.debug(
            "MediaLoader targetMimeTypes: " + targetMimeTypes.contentToString()
        )
        val extraProjections: Array<String?>? = null
        LogUtils.debug("MediaLoader extraProjections: " + extraProjections.contentToString())
        LogUtils.debug(
            "MediaLoader blockMimeTypes: " + blockMimeTypes.contentToString()
        )
        LogUtils.debug("MediaLoader xmlQuery: false")

        val sdkInt = Build.VERSION.SDK_INT
        val sdkHigherQ = sdkInt >= Build.VERSION_CODES.Q
        // The short-circuit keeps isExternalStorageLegacy, which exists only from Q on, from being
        // called on older releases; below Q this is simply false.
        val legacyStorage = sdkHigherQ && Environment.isExternalStorageLegacy()

        // Basic MediaStore fields
        val projection: MutableList<String?> = ArrayList()
        projection.add(MediaStore.MediaColumns._ID)        // 0
        projection.add(MediaStore.MediaColumns.DISPLAY_NAME) // 1
        projection.add(MediaStore.MediaColumns.SIZE)         // 2
        projection.add(MediaStore.MediaColumns.MIME_TYPE)   // 3
        projection.add(MediaStore.MediaColumns.DATE_ADDED)  // 4
        projection.add(MediaStore.MediaColumns.DATE_MODIFIED) // 5
        // Exactly one path column is added: DATA before Q or in legacy mode, RELATIVE_PATH under
        // scoped storage; the index lookups after the query mirror this choice.
        if (sdkHigherQ) {
            if (legacyStorage) {
                projection.add(MediaStore.MediaColumns.DATA)
            } else {
                projection.add(MediaStore.MediaColumns.RELATIVE_PATH)
            }
        } else {
            projection.add(MediaStore.MediaColumns.DATA)
        }

        // A null URI falls back to AndroidStorage.EXTERNAL_CONTENT_URI and is stored back, so later calls on this
        // loader reuse it.
        val mediaContentUri = if (externalContentUri == null) {
            externalContentUri = AndroidStorage.EXTERNAL_CONTENT_URI
            externalContentUri!!
        } else {
            externalContentUri!!
        }

        val uriItems = ArrayList<String>()
        // The media type is chosen by comparing the URIs' string forms, so only a URI equal to one
        // of the three AndroidStorage constants gains extra columns; any other URI keeps the base
        // projection.
        if (AndroidStorage.EXTERNAL_CONTENT_URI.toString() == mediaContentUri.toString()) {
            uriItems.add(MediaStore.Images.ImageColumns.WIDTH)
            uriItems.add(MediaStore.Images.ImageColumns.HEIGHT)
        } else if (AndroidStorage.VIDEO_CONTENT_URI.toString() == mediaContentUri.toString()) {
            uriItems.add(MediaStore.Video.VideoColumns.WIDTH)
            uriItems.add(MediaStore.Video.VideoColumns.HEIGHT)
            // Duration is requested only from Q on, and MediaStoreItemDataHandler likewise reads
            // it only from Q on.
            if (sdkHigherQ) {
                uriItems.add(MediaStore.Video.VideoColumns.DURATION)
            }
        } else if (AndroidStorage.AUDIO_CONTENT_URI.toString() == mediaContentUri.toString()) {
            if (sdkHigherQ) {
                uriItems.add(MediaStore.Audio.AudioColumns.DURATION)
            }
        }
        for (s in uriItems) {
            // Each extra column is added once; uriItems is later passed to the handler so it knows
            // which extra columns the cursor holds.
            if (!projection.contains(s)) {
                projection.add(s)
            }
        }

        var cursor: Cursor? = null
        try {
            cursor = resolver.query(
                mediaContentUri,
                projection.toTypedArray<String?>(),
                selection,
                selectionArgs,
                sortOrder
            )
            // A null cursor or zero rows returns a new empty list without calling getFolders; the
            // finally block still closes the cursor.
            if (cursor == null || cursor.count == 0) {
                return ArrayList<Any?>()
            }

            // getColumnIndexOrThrow throws when a column is absent, and the catch below turns that
            // into an empty result.
            val colId = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val colTitle = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val colMime = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val colSize = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val colAdded = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)
            val colModified = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)

            // -1 marks a column that is not part of the projection
            val divider = -1
            // Below Q, DATA is always projected; from Q on, it is projected only in legacy mode.
            val colData = if (sdkHigherQ) {
                if (legacyStorage) cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA) else divider
            } else {
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            }
            val colRelative = if (sdkHigherQ && !legacyStorage) {
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.RELATIVE_PATH)
            } else {
                divider
            }

            // Direct index retrieval
            while (cursor.moveToNext()) {
                // A null ID becomes 0 with a warning, and the content URI is then built with ID 0.
                val itemId = cursor.getLongSafely(colId)
                val mimeType = cursor.getStringOrNull(colMime) ?: ""
                // Blocked types are dropped first; with a null or empty block list, matchesAny
                // returns false and nothing is dropped.
                if (matchesAny(mimeType, blockMimeTypes)) continue
                // With a target list set, a row passes only on an exact case-insensitive match, so
                // "IMAGE/JPEG" passes for "image/jpeg" but "image/png" does not; an empty MIME
                // type never passes, because matchesAny rejects empty input.
                if (!targetMimeTypes.isNullOrEmpty() && !matchesAny(mimeType, targetMimeTypes)) continue

                // Scoped storage gives no absolute path, so itemPath is empty there and folder
                // filtering relies on relativePath.
                val itemPath = when {
                    sdkHigherQ && !legacyStorage -> ""
                    else -> cursor.getStringOrNull(colData) ?: ""
                }
                val relativePath = if (sdkHigherQ && !legacyStorage) cursor.getStringOrNull(colRelative) ?: "" else ""

                if (!isInTargetFolder(itemPath, relativePath, targetFolderPath)) continue

                // Build item
                val contentUri = ContentUris.withAppendedId(mediaContentUri, itemId)
                // Title, size and dates are read by index here; the handler also receives the
                // cursor, still positioned on this row, so it can read the extra columns itself.
                dataHandler.handleItem(
                    itemId,
                    cursor,
                    uriItems,
                    contentUri,
                    cursor.getStringOrEmpty(colTitle),
                    mimeType,
                    cursor.getLong(colSize),
                    cursor.getLong(colAdded),
                    cursor.getLong(colModified),
                    itemPath,
                    when {
                        sdkHigherQ && !legacyStorage -> cursor.getStringOrEmpty(colRelative)
                        else -> ""
                    },
                )
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by the handler, is logged and replaced by an
            // empty list, so rows already handled are left out of the return value.
            LogUtils.warn("MediaLoader query failed: ${e.localizedMessage}")
            return ArrayList<Any?>()
        } finally {
            // This runs on every exit path, so the cursor is closed after the early returns and
            // after failures as well.
            cursor?.close()
        }
        // The result depends on the handler: MediaStoreItemDataHandler returns its item list, and
        // UriDataHandler returns null.
        return dataHandler.getFolders()
    }

    // Helper functions
    private fun Cursor.getStringOrEmpty(index: Int): String = this.getString(index) ?: ""
    /**
     * An index of -1 and an SQL NULL both give null, which lets callers pass the -1 marker for
     * columns that were not projected.
     */
    private fun Cursor.getStringOrNull(index: Int): String? = if (index != -1 && !this.isNull(index)) this.getString(index) else null
    /**
     * Returns 0 and logs a warning when the index is -1 or the value is NULL.
     */
    private fun Cursor.getLongSafely(index: Int): Long {
        if (index != -1 && !this.isNull(index)) {
            return this.getLong(index)
        }
        LogUtils.warn("CursorExt", "getLongSafely: Column not found or null: $index")
        return 0L
    }

    companion object {
        @JvmStatic
        fun matchesAny(target: String, mimePatterns: Array<out String>?): Boolean {
            if (target.isEmpty() || mimePatterns.isNullOrEmpty()) return false
            for (pattern in mimePatterns) {
                if (target.equals(pattern, ignoreCase = true)) return true
            }
            return false
        }

        /**
         * Returns true when no target is set, or when the absolute path starts with the external
         * storage root plus a separator plus the target, or otherwise when relativePath starts
         * with the target. For example, with target "DCIM/Camera" a scoped row with relativePath
         * "DCIM/Camera/" passes through the last test; because both tests are plain prefix checks,
         * "DCIM/Camera2/" passes too.
         */
        @JvmStatic
        fun isInTargetFolder(path: String, relativePath: String, target: String?): Boolean {
            if (TextUtils.isEmpty(target)) return true
            return if (path.isEmpty() || !path.startsWith(Environment.getExternalStorageDirectory().absolutePath + File.separator + target)
            ) relativePath.isNotEmpty() && relativePath.startsWith(target!!) else true
        }
    }
}
