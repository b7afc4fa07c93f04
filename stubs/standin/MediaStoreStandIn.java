// Stand-in for the device's media store (the content provider behind android.provider.MediaStore,
// authority "media"), which Robolectric does not have. It serves the files under one folder through
// the MediaStore columns and Uris the queries use: content://media/external/{images,video,audio}/media
// and content://media/external/file, each row a file typed by its extension (_id, _display_name,
// _size, mime_type, date_added, date_modified, datetaken, relative_path, _data, width, height,
// duration, orientation, bucket_display_name, xmp), "col = ?" selections joined by AND, a one-column
// sort order, opening a file by its Uri, and inserts and deletes that create or remove files there.
// A test or the start command sets ROOT and registers it, e.g.
// Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY).
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaStoreStandIn extends ContentProvider {
    /** The folder whose files make up the media store. */
    public static File ROOT;

    private static final String[] ALL_COLUMNS = {
        MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED,
        MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DURATION,
        MediaStore.MediaColumns.ORIENTATION, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "xmp"
    };

    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        String[] pairs = {
            "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif", "webp", "image/webp",
            "bmp", "image/bmp", "heic", "image/heic", "heif", "image/heif",
            "mp4", "video/mp4", "3gp", "video/3gpp", "mkv", "video/x-matroska", "webm", "video/webm",
            "mov", "video/quicktime", "avi", "video/avi",
            "mp3", "audio/mpeg", "m4a", "audio/mp4", "aac", "audio/aac", "wav", "audio/x-wav", "ogg", "audio/ogg",
            "flac", "audio/flac", "amr", "audio/amr"
        };
        for (int i = 0; i < pairs.length; i += 2) TYPES.put(pairs[i], pairs[i + 1]);
    }

    /** Ids are handed out once per file path, so a file keeps its id while others come and go. */
    private static final Map<String, Long> IDS = new LinkedHashMap<>();

    private static synchronized long idOf(File file) {
        String key = file.getAbsolutePath();
        Long id = IDS.get(key);
        if (id == null) {
            id = (long) IDS.size() + 1;
            IDS.put(key, id);
        }
        return id;
    }

    private static String mimeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /** "image/", "video/", "audio/" for the media collections, "" for the files collection. */
    private static String prefixOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String collection = segments.size() > 1 ? segments.get(1) : "";
        switch (collection) {
            case "images": return "image/";
            case "video": return "video/";
            case "audio": return "audio/";
            default: return "";
        }
    }

    private static Long idIn(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.parseLong(last) : null;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child, out);
            else if (mimeOf(child) != null) out.add(child);
        }
    }

    private static List<File> files(Uri uri) {
        List<File> all = new ArrayList<>();
        if (ROOT != null) collect(ROOT, all);
        all.sort(Comparator.comparing(File::getAbsolutePath));
        String prefix = prefixOf(uri);
        Long id = idIn(uri);
        List<File> out = new ArrayList<>();
        for (File file : all) {
            if (!mimeOf(file).startsWith(prefix)) continue;
            if (id != null && idOf(file) != id) continue;
            out.add(file);
        }
        return out;
    }

    private static String relativePath(File file) {
        String parent = ROOT.toURI().relativize(file.getParentFile().toURI()).getPath();
        return parent.isEmpty() || parent.endsWith("/") ? parent : parent + "/";
    }

    /** The XMP packet of an image file, or null. */
    private static byte[] xmpOf(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            int start = text.indexOf("<x:xmpmeta");
            int end = text.indexOf("</x:xmpmeta>", start);
            if (start < 0 || end < 0) return null;
            return text.substring(start, end + "</x:xmpmeta>".length()).getBytes(StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return null;
        }
    }

    private static Object valueOf(File file, String column) {
        String mime = mimeOf(file);
        switch (column) {
            case MediaStore.MediaColumns._ID: return idOf(file);
            case MediaStore.MediaColumns.DISPLAY_NAME: return file.getName();
            case MediaStore.MediaColumns.SIZE: return file.length();
            case MediaStore.MediaColumns.MIME_TYPE: return mime;
            case MediaStore.MediaColumns.DATE_ADDED:
            case MediaStore.MediaColumns.DATE_MODIFIED: return file.lastModified() / 1000;
            case MediaStore.MediaColumns.DATE_TAKEN: return file.lastModified();
            case MediaStore.MediaColumns.RELATIVE_PATH: return relativePath(file);
            case MediaStore.MediaColumns.DATA: return file.getAbsolutePath();
            case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: return file.getParentFile().getName();
            case MediaStore.MediaColumns.ORIENTATION: return 0;
            case MediaStore.MediaColumns.DURATION: return 0L;
            case MediaStore.MediaColumns.WIDTH:
            case MediaStore.MediaColumns.HEIGHT: {
                if (!mime.startsWith("image/")) return 0;
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), bounds);
                return column.equals(MediaStore.MediaColumns.WIDTH) ? Math.max(bounds.outWidth, 0) : Math.max(bounds.outHeight, 0);
            }
            case "xmp": return mime.startsWith("image/") ? xmpOf(file) : null;
            default: throw new IllegalArgumentException("column not served: " + column);
        }
    }

    /** True when the row matches "col = ?" terms joined by AND. */
    private static boolean matches(File file, String selection, String[] args) {
        if (selection == null || selection.trim().isEmpty()) return true;
        String[] terms = selection.split("(?i)\\s+AND\\s+");
        for (int i = 0; i < terms.length; i++) {
            String[] parts = terms[i].split("=");
            if (parts.length != 2 || !parts[1].trim().equals("?")) {
                throw new IllegalArgumentException("selection not served: " + selection);
            }
            Object value = valueOf(file, parts[0].trim());
            if (value == null || !String.valueOf(value).equals(args[i])) return false;
        }
        return true;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : ALL_COLUMNS;
        List<File> rows = new ArrayList<>();
        for (File file : files(uri)) {
            if (matches(file, selection, selectionArgs)) rows.add(file);
        }
        if (sortOrder != null && !sortOrder.trim().isEmpty()) {
            String[] order = sortOrder.trim().split("\\s+");
            Comparator<File> comparator = Comparator.comparing(f -> (Comparable) valueOf(f, order[0]));
            if (order.length > 1 && order[1].equalsIgnoreCase("DESC")) comparator = comparator.reversed();
            rows.sort(comparator);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : rows) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) row[i] = valueOf(file, columns[i]);
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        List<File> found = idIn(uri) != null ? files(uri) : null;
        return found != null && !found.isEmpty() ? mimeOf(found.get(0)) : null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> found = idIn(uri) != null ? files(uri) : new ArrayList<>();
        if (found.isEmpty()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(found.get(0), ParcelFileDescriptor.parseMode(mode));
    }

    /** Creates an empty file named by DISPLAY_NAME under RELATIVE_PATH (by default the collection's folder). */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String prefix = prefixOf(uri);
        String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (folder == null) folder = prefix.equals("video/") ? "Movies/" : prefix.equals("audio/") ? "Music/" : "Pictures/";
        File file = new File(new File(ROOT, folder), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            file.getParentFile().mkdirs();
            if (!file.exists() && !file.createNewFile()) return null;
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, idOf(file));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (File file : files(uri)) {
            if (matches(file, selection, selectionArgs) && file.delete()) count++;
        }
        return count;
    }

    /** Files are visible as soon as they are written, so there is nothing to change; the matched rows are counted. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        for (File file : files(uri)) {
            if (matches(file, selection, selectionArgs)) count++;
        }
        return count;
    }
}
