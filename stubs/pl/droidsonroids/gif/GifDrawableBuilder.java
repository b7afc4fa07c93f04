// Stand-in for android-gif-drawable (pl.droidsonroids.gif; served, but its decoder is a native library that can't load on
// the JVM): the called members, decoding with the JDK's GIF reader (javax.imageio) into android.graphics.Bitmap.
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class GifDrawableBuilder {
    private final GifOptions options = new GifOptions();
    private InputSource inputSource;

    public GifDrawableBuilder sampleSize(int sampleSize) {
        options.setInSampleSize(sampleSize);
        return this;
    }

    public GifDrawableBuilder from(ContentResolver contentResolver, Uri uri) {
        inputSource = new InputSource.UriSource(contentResolver, uri);
        return this;
    }

    public GifDrawableBuilder from(File file) {
        inputSource = new InputSource.FileSource(file);
        return this;
    }

    public GifDrawable build() throws IOException {
        if (inputSource == null) throw new NullPointerException("Source is not set");
        return new GifDrawable(inputSource, options);
    }
}
