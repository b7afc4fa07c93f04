/*
 * Three callbacks for the single-image screen, chosen by kind. Kind 0 applies the view model's
 * canvas ratio to the canvas view's constraint layout params. Kind 1 decodes the view model's
 * image URI into a downsampled bitmap and shows it. Any other kind turns an emoji item's asset
 * path into a URI and stores it as the view model's image URI. Each branch works through the
 * activity's view model and binding and returns Unit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorretec.LogUtils;
import com.lorretec.UriUtils;
import com.lorretec.media.Resolution;
import com.lorretec.tools.ImageUtils;
import com.garvelia.gif.feature.gifmaker.imagesticker.model.EmojiItem;
import com.garvelia.gif.feature.single.SingleImageToGIFActivity;
import com.garvelia.gif.feature.single.data.CanvasRatio;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

public final class SingleImageToGifHandler implements Function1 {
    public final int kind;
    public final SingleImageToGIFActivity activity;

    public SingleImageToGifHandler(SingleImageToGIFActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SingleImageToGIFActivity activity = this.activity;
        switch (kind) {
            case 0: {
                CanvasRatio ratio = (CanvasRatio) value;
                // The ratio passed in is not read; the value applied is whatever the view model
                // holds now, and a null value leaves the layout untouched.
                CanvasRatio current = activity.getViewModel().getCanvasRatio().getValue();
                if (current != null) {
                    float widthRatio = current.getWidthRatio();
                    float heightRatio = current.getHeightRatio();
                    LogUtils.log("setCanvasRatio: [" + widthRatio + "," + heightRatio + "] ");
                    ViewGroup.LayoutParams layoutParams = activity.getBinding().canvasView.getLayoutParams();
                    layoutParams.getClass();
                    // The canvas view must sit in a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                    // Floats print with a decimal part, so widthRatio 16 and heightRatio 9 give
                    // the ratio string "16.0:9.0".
                    params.dimensionRatio = widthRatio + ":" + heightRatio;
                    activity.getBinding().canvasView.setLayoutParams(params);
                }
                return unit;
            }
            case 1: {
                Uri uri = (Uri) value;
                // As in kind 0, the argument is ignored and the URI comes from the view model; a
                // null URI does nothing.
                Uri sourceUri = activity.getViewModel().getImageUri().getValue();
                if (sourceUri != null) {
                    Bitmap bitmap = null;
                    done: {
                        Throwable error;
                        failed: {
                            BitmapFactory.Options options;
                            InputStream stream;
                            try {
                                Resolution resolution = ImageUtils.getResolution(activity, sourceUri);
                                // A null resolution, like a null stream, leaves the done block
                                // with no bitmap and nothing printed, so the views stay as they
                                // were.
                                if (resolution == null) {
                                    break done;
                                }
                                int width = resolution.getWidth();
                                int height = resolution.getHeight();
                                // Example: 4000x3000 halves to 2000 and 1500. At sample size 1,
                                // 2000 is still >= 1024, so the size doubles to 2, giving 1000 and
                                // 750, and stops. An 8000x6000 image stops at 4.
                                int halfWidth = width / 2;
                                int halfHeight = height / 2;
                                int minSampleSize = 1;
                                int sampleSize;
                                // Double the sample size until both half dimensions drop below 1024.
                                for (sampleSize = 1; halfWidth / sampleSize >= 1024 || halfHeight / sampleSize >= 1024; sampleSize *= 2) {
                                }
                                int inSampleSize = sampleSize >= 1 ? sampleSize : minSampleSize;
                                options = new BitmapFactory.Options();
                                options.inSampleSize = inSampleSize;
                                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                stream = ImageUtils.openStream(activity, sourceUri);
                                if (stream == null) {
                                    break done;
                                }
                            } catch (Exception exception) {
                                error = exception;
                                break failed;
                            }
                            Bitmap decoded;
                            try {
                                // If decoding throws, CloseableKt.closeFinally closes the stream,
                                // adding any close failure to the decode error as suppressed, and
                                // then the decode error is rethrown. An Exception is caught and
                                // printed below, while an Error escapes this handler.
                                decoded = BitmapFactory.decodeStream(stream, null, options);
                            } catch (Throwable decodeError) {
                                try {
                                    throw decodeError;
                                } catch (Throwable rethrown) {
                                    try {
                                        CloseableKt.closeFinally(stream, decodeError);
                                        throw rethrown;
                                    } catch (Exception closeError) {
                                        error = closeError;
                                        break failed;
                                    }
                                }
                            }
                            try {
                                // bitmap is assigned only after close returns, so a close failure
                                // after a good decode prints the error and drops the decoded
                                // bitmap.
                                stream.close();
                                bitmap = decoded;
                                break done;
                            } catch (Exception closeException) {
                                error = closeException;
                            }
                        }
                        error.printStackTrace();
                    }
                    // decodeStream can return null for undecodable data; nothing is shown then
                    // either.
                    if (bitmap != null) {
                        activity.getBinding().canvasView.setVisibility(View.VISIBLE);
                        activity.getBinding().emptyView.setVisibility(View.GONE);
                        activity.getBinding().canvasView.setImage(bitmap);
                    }
                }
                return unit;
            }
            default: {
                EmojiItem item = (EmojiItem) value;
                item.getClass();
                // Only the view model is updated here; kind 1 reads this same value when it next
                // runs.
                Uri uri = UriUtils.getAssetUri(item.getAssetPath());
                activity.getViewModel().getImageUri().setValue(uri);
                return unit;
            }
        }
    }
}
