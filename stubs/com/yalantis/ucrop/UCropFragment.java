// Stand-in for uCrop's UCropFragment (not served for AndroidX): shows the input image with a crop rectangle (drag a
// corner to resize it, drag inside to move it); cropAndSaveImage writes the rectangle's pixels as JPEG to the output
// uri and reports to the host (UCropFragmentCallback) with the output uri and size, or the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropFragment extends Fragment {
    public static final String TAG = "UCropFragment";

    private UCropFragmentCallback callback;
    private CropView cropView;

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = getParentFragment() instanceof UCropFragmentCallback
                ? (UCropFragmentCallback) getParentFragment() : (UCropFragmentCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cropView = new CropView(requireContext());
        Uri input = requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI);
        try (InputStream stream = requireContext().getContentResolver().openInputStream(input)) {
            cropView.setBitmap(BitmapFactory.decodeStream(stream));
        } catch (Exception e) {
            callback.onCropFinish(getError(e));
        }
        return cropView;
    }

    /**
     * The crop and the write run at once on the calling thread, and loadingProgress(true) and
     * loadingProgress(false) both arrive before onCropFinish; uCrop crops in a background task and
     * reports when that task ends.
     */
    public void cropAndSaveImage() {
        callback.loadingProgress(true);
        Uri output = requireArguments().getParcelable(UCrop.EXTRA_OUTPUT_URI);
        UCropResult result;
        try {
            RectF r = cropView.crop;
            int left = Math.round(r.left), top = Math.round(r.top);
            int width = Math.round(r.right) - left, height = Math.round(r.bottom) - top;
            Bitmap cropped = Bitmap.createBitmap(cropView.bitmap, left, top, width, height);
            try (OutputStream out = requireContext().getContentResolver().openOutputStream(output)) {
                // The format is always JPEG and the quality always 90, which are uCrop's defaults;
                // uCrop reads the compression format and quality from the options in the
                // arguments, and no option is read here.
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The result holds only the output uri and the crop's width and height; uCrop's result
            // also carries the crop's aspect ratio and its x and y offset in the source image.
            result = new UCropResult(Activity.RESULT_OK, new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, height));
        } catch (Exception e) {
            result = getError(e);
        }
        callback.loadingProgress(false);
        callback.onCropFinish(result);
    }

    private UCropResult getError(Throwable throwable) {
        return new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }

    /** The image fitted in the view, the crop rectangle in image pixels over it. */
    static class CropView extends View {
        /**
         * Only a free rectangle is offered here, resized by its corners or moved by a drag inside
         * it; uCrop's crop view also zooms, rotates and can hold a fixed aspect ratio.
         */
        Bitmap bitmap;
        final RectF crop = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float touchSlop;
        private int dragCorner = -1; // 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, 4 inside
        private float lastX, lastY;

        CropView(Context context) {
            super(context);
            touchSlop = 24 * context.getResources().getDisplayMetrics().density;
        }

        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            invalidate();
        }

        float scale() {
            return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        }

        float offsetX() {
            return (getWidth() - bitmap.getWidth() * scale()) / 2f;
        }

        float offsetY() {
            return (getHeight() - bitmap.getHeight() * scale()) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null) return;
            float s = scale(), x = offsetX(), y = offsetY();
            canvas.drawBitmap(bitmap, null, new RectF(x, y, x + bitmap.getWidth() * s, y + bitmap.getHeight() * s), null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            canvas.drawRect(x + crop.left * s, y + crop.top * s, x + crop.right * s, y + crop.bottom * s, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (bitmap == null) return false;
            float s = scale();
            float ix = (event.getX() - offsetX()) / s, iy = (event.getY() - offsetY()) / s;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    float slop = touchSlop / s;
                    float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.right, crop.bottom}, {crop.left, crop.bottom}};
                    dragCorner = -1;
                    for (int i = 0; i < 4; i++) {
                        if (Math.abs(ix - corners[i][0]) <= slop && Math.abs(iy - corners[i][1]) <= slop) {
                            dragCorner = i;
                            break;
                        }
                    }
                    if (dragCorner < 0 && crop.contains(ix, iy)) dragCorner = 4;
                    lastX = ix;
                    lastY = iy;
                    return dragCorner >= 0;
                case MotionEvent.ACTION_MOVE:
                    float w = bitmap.getWidth(), h = bitmap.getHeight();
                    float cx = Math.max(0, Math.min(w, ix)), cy = Math.max(0, Math.min(h, iy));
                    if (dragCorner == 0) { crop.left = Math.min(cx, crop.right - 1); crop.top = Math.min(cy, crop.bottom - 1); }
                    if (dragCorner == 1) { crop.right = Math.max(cx, crop.left + 1); crop.top = Math.min(cy, crop.bottom - 1); }
                    if (dragCorner == 2) { crop.right = Math.max(cx, crop.left + 1); crop.bottom = Math.max(cy, crop.top + 1); }
                    if (dragCorner == 3) { crop.left = Math.min(cx, crop.right - 1); crop.bottom = Math.max(cy, crop.top + 1); }
                    if (dragCorner == 4) {
                        float dx = Math.max(-crop.left, Math.min(w - crop.right, ix - lastX));
                        float dy = Math.max(-crop.top, Math.min(h - crop.bottom, iy - lastY));
                        crop.offset(dx, dy);
                    }
                    lastX = ix;
                    lastY = iy;
                    invalidate();
                    return true;
                default:
                    dragCorner = -1;
                    return true;
            }
        }
    }
}
