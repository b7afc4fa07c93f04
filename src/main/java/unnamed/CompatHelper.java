/*
 * Gathers one-line static calls into platform and Compose APIs, giving callers a color space, an
 * autofill callback, a UTC zone, option resets or a canvas clip without touching those types
 * directly. ColorSpace.get and Canvas.clipOutRect exist on Android only from API level 26, so
 * callers of those wrappers need that level.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.view.autofill.AutofillManager;

import androidx.compose.ui.autofill.AutofillCallback;
import androidx.compose.ui.autofill.AutofillSemanticCallback;

import java.time.ZoneId;

public abstract class CompatHelper {
    public static ColorSpace srgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static AutofillManager.AutofillCallback asAutofillCallback(Object obj) {
        // This is only a cast: an object of any other type throws ClassCastException here.
        return (AutofillManager.AutofillCallback) obj;
    }

    public static void noop() {
    }

    public static AutofillCallback newAutofillCallback() {
        return new AutofillCallback();
    }

    public static ZoneId utcZone() {
        return ZoneId.of("UTC");
    }

    public static void createSemanticCallback() {
        new AutofillSemanticCallback();
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
