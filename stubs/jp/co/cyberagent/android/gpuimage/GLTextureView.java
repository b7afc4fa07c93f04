/*
 * Stand-in for jp.co.cyberagent.android:gpuimage's GLTextureView, the OpenGL ES surface the GIF
 * maker shows its frames on (a GL renderer, which needs a device GPU). This plain view shows the
 * frame GPUImage gives it.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.widget.ImageView;

public class GLTextureView extends ImageView {
    public GLTextureView(Context context) {
        super(context);
    }
}
