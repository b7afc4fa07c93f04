// Stand-in for android-gif-drawable (pl.droidsonroids.gif; served, but its decoder is a native library that can't load on
// the JVM): the called members, decoding with the JDK's GIF reader (javax.imageio) into android.graphics.Bitmap.
package pl.droidsonroids.gif;

import java.io.IOException;

/** The data could not be decoded as a GIF. */
public class GifIOException extends IOException {
    GifIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
