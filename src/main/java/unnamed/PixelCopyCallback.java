/*
 * Bridges PixelCopy's completion callback to an EditorLambda. On result 0, which is
 * PixelCopy.SUCCESS, it passes on the destination bitmap. On any error code it passes null, so the
 * callback has to handle a missing bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final EditorLambda callback;
    public final Bitmap bitmap;

    public PixelCopyCallback(EditorLambda lambda, Bitmap bitmap) {
        this.callback = lambda;
        this.bitmap = bitmap;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int result) {
        if (result == 0) {
            this.callback.invoke(this.bitmap);
        } else {
            this.callback.invoke(null);
        }
    }
}
