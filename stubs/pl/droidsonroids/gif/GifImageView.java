// Stand-in for android-gif-drawable (pl.droidsonroids.gif; served, but its decoder is a native library that can't load on
// the JVM): the called members, decoding with the JDK's GIF reader (javax.imageio) into android.graphics.Bitmap.
package pl.droidsonroids.gif;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

/** An ImageView that shows a GIF Uri as an animated GifDrawable. */
public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri != null) {
            try {
                setImageDrawable(new GifDrawable(getContext().getContentResolver(), uri));
                return;
            } catch (IOException ignored) {
                // not a GIF: shown as a plain image
            }
        }
        super.setImageURI(uri);
    }
}
