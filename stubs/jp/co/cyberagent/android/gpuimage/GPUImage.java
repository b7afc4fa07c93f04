/*
 * Stand-in for jp.co.cyberagent.android:gpuimage's GPUImage (the GL renderer behind the GIF maker's
 * preview; it needs OpenGL ES 2). The members the maker calls: the image is shown on the
 * GLTextureView stand-in as it is (the maker sets only the base filter, which changes nothing),
 * scaled as the scale type says.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    private final Context context;
    private GLTextureView glTextureView;
    private GPUImageFilter filter = new GPUImageFilter();
    private ScaleType scaleType = ScaleType.CENTER_CROP;

    public GPUImage(Context context) {
        this.context = context;
    }

    public void setGLTextureView(GLTextureView view) {
        glTextureView = view;
        setScaleType(scaleType);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        if (glTextureView != null) {
            glTextureView.setScaleType(scaleType == ScaleType.CENTER_INSIDE
                    ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        }
    }

    public void setImage(Bitmap bitmap) {
        if (glTextureView != null) {
            glTextureView.setImageBitmap(bitmap);
        }
    }

    public void deleteImage() {
        if (glTextureView != null) {
            glTextureView.setImageDrawable(null);
        }
    }
}
