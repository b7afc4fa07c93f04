// Stand-in for android-gif-drawable (pl.droidsonroids.gif; served, but its decoder is a native library that can't load on
// the JVM): the called members, decoding with the JDK's GIF reader (javax.imageio) into android.graphics.Bitmap.
package pl.droidsonroids.gif;

public class GifOptions {
    int inSampleSize = 1;

    /** Frames are decoded at 1/inSampleSize of the GIF's width and height. */
    public void setInSampleSize(int inSampleSize) {
        this.inSampleSize = inSampleSize < 1 ? 1 : inSampleSize;
    }
}
