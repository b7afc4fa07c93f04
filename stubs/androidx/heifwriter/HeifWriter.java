// Stand-in for androidx.heifwriter's HeifWriter (androidx.heifwriter:heifwriter, which Maven Central doesn't serve; on a
// device it encodes on the HEVC codec through EGL and MediaMuxer): the called members, bitmap input, one image;
// stop() hands the image on to Debian's heif-enc (libheif-examples) at the builder's quality; its libheif 1.15 crops an odd
// width or height to even.
package androidx.heifwriter;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class HeifWriter implements AutoCloseable {
    public static final int INPUT_MODE_BITMAP = 2;

    private final String path;
    private final int width, height, quality;
    private File input;

    private HeifWriter(Builder builder) {
        path = builder.path;
        width = builder.width;
        height = builder.height;
        quality = builder.quality;
    }

    public void start() {
    }

    /** The image, drawn at the writer's size. */
    public void addBitmap(Bitmap bitmap) throws IOException {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        input = File.createTempFile("heifwriter", ".png");
        try (OutputStream out = new FileOutputStream(input)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Writes the HEIF file; throws when heif-enc fails or takes longer than timeoutMs (0: no limit). */
    public void stop(long timeoutMs) throws Exception {
        if (input == null) throw new IllegalStateException("no image added");
        Process process = new ProcessBuilder("heif-enc", "-q", String.valueOf(quality), "-o", path, input.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (timeoutMs > 0 && !process.waitFor(timeoutMs, TimeUnit.MILLISECONDS)) {
            process.destroy();
            throw new TimeoutException("heif-enc timed out");
        }
        if (process.waitFor() != 0) throw new IOException("heif-enc failed: " + process.exitValue());
    }

    @Override
    public void close() {
        if (input != null) input.delete();
    }

    public static final class Builder {
        private final String path;
        private final int width, height;
        private int quality = 100;

        public Builder(String path, int width, int height, int inputMode) {
            this.path = path;
            this.width = width;
            this.height = height;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public HeifWriter build() {
            return new HeifWriter(this);
        }
    }
}
