/*
 * Draws one region of its bitmap, given in clipRect as fractions of the bitmap size, stretched
 * over the whole view. onSizeChanged turns clipRect into the pixel srcRect and sets destRect to
 * the view bounds. setClipRect and setImageURI call it again at the current size, so both rects
 * follow a new clip or image, and onDraw only copies that region.
 */
package com.media.images.features.stitch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lorretec.LogUtils;

public class CroppedImageView extends AppCompatImageView {
    public Rect srcRect,destRect;
    public Bitmap bitmap;
    /**
     * Fractions of the bitmap's width and height, from 0 to 1; the default covers the whole image.
     */
    public RectF clipRect = new RectF(0,0,1,1);
    public CroppedImageView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
    }

    public CroppedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CroppedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until onSizeChanged has found a drawable. super.onDraw is never called,
        // so the ImageView's scale type plays no part.
        if(bitmap != null){
            canvas.drawBitmap(bitmap,srcRect,destRect,null);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = getDrawable();
        // With no drawable, the bitmap and rects from the previous call are kept.
        if (drawable == null) {
            return; // 图片未设置
        }
        bitmap = ((BitmapDrawable) drawable).getBitmap();
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        // 计算裁剪矩形的实际像素位置
        float roiTop = clipRect.top * imageHeight;
        float roiBottom = clipRect.bottom * imageHeight;
        float roiLeft = clipRect.left * imageWidth;
        float roiRight = clipRect.right * imageWidth;

        // Casting truncates: clipRect (0, 0.5, 1, 1) on a 400x800 bitmap gives srcRect (0, 400,
        // 400, 800).
        srcRect = new Rect((int)roiLeft,(int)roiTop,(int)roiRight,(int)roiBottom);
        destRect = new Rect(0,0,w,h);
        LogUtils.log("display mSrcRect: " + srcRect + " , mDestRect: " + destRect + " , display: " + clipRect);
        invalidate();

    }

    public void setClipRect(RectF rectF){
        clipRect.set(rectF);
        // Recomputes srcRect from the new fractions at the current size. Before the first layout
        // that size is 0x0, which leaves destRect empty until the real onSizeChanged runs.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        requestLayout();
    }

}
