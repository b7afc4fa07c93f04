// Stand-in for the device's media store (the system MediaProvider behind MediaStore.AUTHORITY "media"), which Robolectric
// has not: the files under a root folder are the rows of the Images/Video/Audio/Files collections, with the MediaStore
// columns, in an in-memory SQLite table, so the callers' own selections and sort orders apply; inserts make real files
// at RELATIVE_PATH/DISPLAY_NAME under the root. A test or the start command registers it:
//   Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
// The root is the system property standin.media.root, else the external storage directory.
package standin.media

import android.app.PendingIntent
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection

class MediaStoreProvider : ContentProvider() {
    private lateinit var root: File
    private lateinit var db: SQLiteDatabase
    private lateinit var columns: Set<String>

    override fun onCreate(): Boolean {
        root = File(System.getProperty("standin.media.root") ?: Environment.getExternalStorageDirectory().path).apply { mkdirs() }
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT, title TEXT," +
                " mime_type TEXT, media_type INTEGER, _size INTEGER, width INTEGER, height INTEGER, orientation INTEGER DEFAULT 0," +
                " duration INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER, bucket_id INTEGER," +
                " bucket_display_name TEXT, relative_path TEXT, is_pending INTEGER DEFAULT 0, xmp BLOB," +
                " volume_name TEXT DEFAULT 'external_primary')"
        )
        columns = db.query("files", null, "0", null, null, null, null).use { it.columnNames.toSet() }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // The store keeps no thumbnails: a thumbnails table has no rows, and the caller reads the picture itself.
        if (uri.pathSegments.getOrNull(2) == "thumbnails") return MatrixCursor(projection ?: arrayOf("_id", "_data"))
        scan()
        val (where, whereArgs) = where(uri, selection, args, true)
        return db.query("files", projection, where, whereArgs, null, null, sort)
    }

    override fun getType(uri: Uri): String? = item(uri)?.third

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val v = known(values)
        val data = v.getAsString("_data")?.let(::File)
        val name = v.getAsString("_display_name") ?: data?.name ?: return null
        val mime = v.getAsString("mime_type") ?: mimeOf(File(name))
        val type = mediaType(uri) ?: mediaType(mime)
        val dir = data?.parentFile ?: File(root, v.getAsString("relative_path") ?: when (type) {
            1 -> "Pictures"; 2 -> "Music"; 3 -> "Movies"; else -> "Download"
        })
        // A name taken already gets " (1)", " (2)"... before its extension, as on a device.
        val base = name.substringBeforeLast('.')
        var file = File(dir, name)
        var n = 0
        while (file.exists()) file = File(dir, "$base (${++n})" + name.removePrefix(base))
        dir.mkdirs()
        file.createNewFile()
        v.put("_display_name", file.name)
        v.put("mime_type", mime)
        v.put("media_type", type)
        if (!v.containsKey("date_added")) v.put("date_added", System.currentTimeMillis() / 1000)
        if (!v.containsKey("datetaken")) v.put("datetaken", System.currentTimeMillis())
        describe(file, mime, v)
        val id = db.insertOrThrow("files", null, v)
        return ContentUris.withAppendedId(uri, id)
    }

    /** A new DISPLAY_NAME or RELATIVE_PATH moves the file; the columns read from the file are read again. */
    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val rows = rows(uri, selection, args)
        for ((id, path, mime) in rows) {
            val v = known(values)
            var file = File(path)
            if (v.containsKey("_display_name") || v.containsKey("relative_path")) {
                val moved = File(v.getAsString("relative_path")?.let { File(root, it) } ?: file.parentFile, v.getAsString("_display_name") ?: file.name)
                moved.parentFile?.mkdirs()
                if (!moved.exists() && file.renameTo(moved)) file = moved
            }
            describe(file, v.getAsString("mime_type") ?: mime ?: mimeOf(file), v)
            db.update("files", v, "_id = ?", arrayOf(id.toString()))
        }
        return rows.size
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val rows = rows(uri, selection, args)
        for ((id, path) in rows) {
            File(path).delete()
            db.delete("files", "_id = ?", arrayOf(id.toString()))
        }
        return rows.size
    }

    // MediaStore.createDeleteRequest asks the media store for its delete-consent screen (EXTRA_CLIP_DATA in,
    // EXTRA_RESULT out): the stand-in's is DeleteRequestActivity, carrying the request's extras with the uris. Every
    // request's intent is the same one to the system, so FLAG_UPDATE_CURRENT puts each request's extras into it.
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_delete_request") return super.call(method, arg, extras)
        val consent = Intent(context, DeleteRequestActivity::class.java).putExtras(extras ?: Bundle())
        return Bundle().apply { putParcelable("result", PendingIntent.getActivity(context, 0, consent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = item(uri)?.second ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    /** The values of the columns the table has; like the device's provider, the store keeps only its own columns. */
    private fun known(values: ContentValues?) = ContentValues(values ?: ContentValues()).apply { keySet().retainAll(columns) }

    /** The collection's media type (null for the Files collection), the item id of a single-item Uri, the caller's selection. */
    private fun where(uri: Uri, selection: String?, args: Array<out String>?, hidePending: Boolean): Pair<String, Array<String>> {
        val clauses = ArrayList<String>()
        val values = ArrayList<String>()
        mediaType(uri)?.let { clauses.add("media_type = ?"); values.add(it.toString()) }
        val id = uri.lastPathSegment?.toLongOrNull()
        if (id != null) {
            clauses.add("_id = ?"); values.add(id.toString())
        } else if (hidePending) {
            clauses.add("is_pending = 0")
        }
        if (!selection.isNullOrBlank()) {
            clauses.add("($selection)"); args?.forEach { values.add(it) }
        }
        return Pair(clauses.joinToString(" AND ").ifEmpty { "1" }, values.toTypedArray())
    }

    /** The row of a single-item Uri (collection/<id>). */
    private fun item(uri: Uri) = if (uri.lastPathSegment?.toLongOrNull() == null) null else rows(uri, null, null).firstOrNull()

    private fun rows(uri: Uri, selection: String?, args: Array<out String>?): List<Triple<Long, String, String?>> {
        val (where, whereArgs) = where(uri, selection, args, false)
        return db.query("files", arrayOf("_id", "_data", "mime_type"), where, whereArgs, null, null, null).use { c ->
            List(c.count) { c.moveToNext(); Triple(c.getLong(0), c.getString(1), c.getString(2)) }
        }
    }

    private fun mediaType(uri: Uri): Int? = when (uri.pathSegments.getOrNull(1)) {
        "images" -> 1; "audio" -> 2; "video" -> 3; else -> null
    }

    private fun mediaType(mime: String): Int = when (mime.substringBefore('/')) {
        "image" -> 1; "audio" -> 2; "video" -> 3; else -> 0
    }

    /** By extension, as the device does; a file without a known one by its first bytes. */
    private fun mimeOf(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: runCatching { file.inputStream().buffered().use { URLConnection.guessContentTypeFromStream(it) } }.getOrNull()
            ?: "application/octet-stream"

    /** Adds a row for each new file under the root (hidden ones and Android/ left out), reads changed ones again, drops gone ones. */
    @Synchronized
    private fun scan() {
        val indexed = HashMap<String, Triple<Long, Long, String?>>()
        db.query("files", arrayOf("_data", "_size", "date_modified", "mime_type"), null, null, null, null, null).use { c ->
            while (c.moveToNext()) indexed[c.getString(0)] = Triple(c.getLong(1), c.getLong(2), c.getString(3))
        }
        root.walkTopDown().onEnter { it == root || !it.name.startsWith(".") && it != File(root, "Android") }
            .filter { it.isFile && !it.name.startsWith(".") }.forEach { file ->
                val seen = indexed[file.path]
                if (seen != null && seen.first == file.length() && seen.second == file.lastModified() / 1000) return@forEach
                val v = ContentValues()
                val mime = seen?.third ?: mimeOf(file)
                describe(file, mime, v)
                if (seen != null) {
                    db.update("files", v, "_data = ?", arrayOf(file.path))
                } else {
                    v.put("_display_name", file.name)
                    v.put("mime_type", mime)
                    v.put("media_type", mediaType(mime))
                    v.put("date_added", file.lastModified() / 1000)
                    v.put("datetaken", file.lastModified())
                    db.insert("files", null, v)
                }
            }
        indexed.keys.filter { !File(it).exists() }.forEach { db.delete("files", "_data = ?", arrayOf(it)) }
    }

    /** The columns read from the file: path, folder, size, times, and an image's bounds or a video's or sound's stream. */
    private fun describe(file: File, mime: String, v: ContentValues) {
        val dir = file.parentFile ?: root
        v.put("_data", file.path)
        v.put("title", file.nameWithoutExtension)
        v.put("relative_path", dir.toRelativeString(root).let { if (it.isEmpty()) "" else "$it/" })
        v.put("bucket_id", dir.path.lowercase().hashCode())
        v.put("bucket_display_name", dir.name)
        v.put("_size", file.length())
        v.put("date_modified", file.lastModified() / 1000)
        if (file.length() == 0L) return
        when (mediaType(mime)) {
            1 -> {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(file.path, bounds)
                v.put("width", bounds.outWidth.coerceAtLeast(0))
                v.put("height", bounds.outHeight.coerceAtLeast(0))
                if (mime == "image/jpeg") runCatching {
                    val exif = ExifInterface(file)
                    v.put("orientation", when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) { 6 -> 90; 3 -> 180; 8 -> 270; else -> 0 })
                    v.put("xmp", exif.getAttributeBytes(ExifInterface.TAG_XMP))
                }
            }
            2, 3 -> probe(file, v)
        }
    }

    /** Width, height (first video stream) and duration in ms, from Debian's ffprobe when it is there. */
    private fun probe(file: File, v: ContentValues) {
        if (!File("/usr/bin/ffprobe").canExecute()) return
        runCatching {
            val p = ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:format=duration", "-of", "default=nw=1", file.path).redirectErrorStream(true).start()
            val out = p.inputStream.bufferedReader().readLines().associate { it.substringBefore('=') to it.substringAfter('=') }
            p.waitFor()
            out["width"]?.toIntOrNull()?.let { v.put("width", it) }
            out["height"]?.toIntOrNull()?.let { v.put("height", it) }
            out["duration"]?.toDoubleOrNull()?.let { v.put("duration", (it * 1000).toLong()) }
        }
    }
}
