/*
 * Draws a custom bullet onto a platform Canvas. invoke asks the span's Shape for an Outline from
 * the stored size, the layout direction and the span's d field. It then draws that outline with
 * the stored Paint at horizontal position offsetX and vertical center offsetY. Generic path
 * outlines, rounded rects and plain rects each use their own drawing branch.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletOutlineDrawer implements Function0 {

    public final Canvas canvas;
    /**
     * A positive value selects Ltr and anything else selects Rtl. The value also multiplies the
     * width in the rounded and rectangle branches, so -1 draws toward the left of offsetX.
     */
    public final int direction;
    public final int offsetX;
    public final CustomBulletSpan span;
    public final Paint paint;
    /**
     * Packed size value passed unchanged as the first argument of the shape's outline call.
     */
    public final long size;
    public final float offsetY;

    public BulletOutlineDrawer(CustomBulletSpan bulletSpan, long j, int i, Canvas canvas, Paint paint, int i2, float f) {
        this.span = bulletSpan;
        this.size = j;
        this.direction = i;
        this.canvas = canvas;
        this.paint = paint;
        this.offsetX = i2;
        this.offsetY = f;
    }

    @Override
    public final Object invoke() {
        CustomBulletSpan bulletSpan = this.span;
        Shape shape = bulletSpan.a;
        Outline outlineA = shape.a(this.size, this.direction > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl, bulletSpan.d);
        int i = this.offsetX;
        boolean z = outlineA instanceof Outline.Generic;
        Canvas nativeCanvas = this.canvas;
        Paint paint2 = this.paint;
        float fCenterY = this.offsetY;
        if (z) {
            nativeCanvas.save();
            Path path = ((Outline.Generic) outlineA).a;
            Rect boundsOrNull = path.getBounds();
            // The canvas is shifted down by offsetY minus half the path bounds height (d - b). A
            // height of 10 with offsetY 20 gives a shift of 15. save() and restore() keep the
            // shift from leaking into later drawing.
            nativeCanvas.translate(i, fCenterY - ((boundsOrNull.d - boundsOrNull.b) / 2.0f));
            // Only an AndroidPath exposes the platform Path that drawPath needs; any other Path
            // goes to the error helper, and invoke returns null.
            if (!(path instanceof AndroidPath)) {
                MultiCallbackAdapter.throwUnsupportedOperation("Unable to obtain android.graphics.Path");
                return null;
            }
            nativeCanvas.drawPath(((AndroidPath) path).a, paint2);
            nativeCanvas.restore();
        } else if (outlineA instanceof Outline.Rounded) {
            RoundRect roundRect = ((Outline.Rounded) outlineA).a;
            // When RoundRectKt.b accepts the rect, it is drawn directly. Both corner radii come
            // from the float in the high 32 bits of field e. Otherwise the rect is turned into a
            // new path and drawn with the same vertical shift.
            if (RoundRectKt.b(roundRect)) {
                float fIntBitsToFloat = Float.intBitsToFloat((int) (roundRect.e >> 32));
                float f2 = i;
                // The right edge is offsetX plus width times direction. Width 10, offsetX 50 and
                // direction -1 give a right edge of 40.
                nativeCanvas.drawRoundRect(f2, fCenterY - (roundRect.a() / 2.0f), (roundRect.b() * this.direction) + f2, fCenterY + (roundRect.a() / 2.0f), fIntBitsToFloat, fIntBitsToFloat, paint2);
            } else {
                Path pathA0 = AndroidPath_androidKt.a();
                Path.r(pathA0, roundRect);
                nativeCanvas.save();
                nativeCanvas.translate(i, fCenterY - (roundRect.a() / 2.0f));
                nativeCanvas.drawPath(((AndroidPath) pathA0).a, paint2);
                nativeCanvas.restore();
            }
        } else {
            if (!(outlineA instanceof Outline.Rectangle)) {
                ThrowHelper.throwNoWhenBranchMatched();
                return null;
            }
            Rect rect = ((Outline.Rectangle) outlineA).a;
            // Half the rect height, (d - b) / 2, centers the rectangle vertically on offsetY.
            float f6 = (rect.d - rect.b) / 2.0f;
            nativeCanvas.drawRect(i, fCenterY - f6, ComposeHelpers.scaleAndOffset(rect.c, rect.a, this.direction, i), fCenterY + f6, paint2);
        }
        return Unit.INSTANCE;
    }
}
