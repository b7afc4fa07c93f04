// Stand-in for android-gif-drawable (pl.droidsonroids.gif; served, but its decoder is a native library that can't load on
// the JVM): the called members, decoding with the JDK's GIF reader (javax.imageio) into android.graphics.Bitmap.
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Where the GIF's bytes come from. */
public abstract class InputSource {
    abstract InputStream open() throws IOException;

    byte[] read() throws IOException {
        try (InputStream in = open()) {
            return in.readAllBytes();
        }
    }

    public static final class UriSource extends InputSource {
        private final ContentResolver contentResolver;
        private final Uri uri;

        public UriSource(ContentResolver contentResolver, Uri uri) {
            this.contentResolver = contentResolver;
            this.uri = uri;
        }

        @Override
        InputStream open() throws IOException {
            InputStream in = contentResolver.openInputStream(uri);
            if (in == null) throw new IOException("Could not open " + uri);
            return in;
        }
    }

    public static final class FileSource extends InputSource {
        private final File file;

        public FileSource(File file) {
            this.file = file;
        }

        @Override
        InputStream open() throws IOException {
            return new FileInputStream(file);
        }
    }
}
