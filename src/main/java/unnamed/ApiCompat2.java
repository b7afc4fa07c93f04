/*
 * Static wrappers around newer Android platform APIs: ICU hour-cycle ordinals, boring-layout
 * metrics and construction, an editor-bounds builder, back-callback casting and registration, and
 * typed Uri extras read from an Intent. Each method stands alone, holds no state and hands its
 * arguments straight to the platform call.
 */
package unnamed;

import android.content.Intent;
import android.icu.text.DateFormat;
import android.net.Uri;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class ApiCompat2 {

    /**
     * Returns the enum position of the 12-hour cycle so callers can compare hour cycles as plain
     * ints. The three methods below do the same for the 23, 24 and 11 cycles.
     */
    public static int hourCycle12Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int hourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int hourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static int hourCycle11Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    /**
     * Passes true to turn on fallback line spacing, and null so the platform allocates fresh
     * Metrics. The result is null when the text does not qualify as boring.
     */
    public static BoringLayout.Metrics boringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int i11, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean z11, TextUtils.TruncateAt truncateAt, int i12) {
        // Fixes the spacing multiplier at 1.0 and the extra spacing at 0, so lines use the font's
        // own height. The trailing true turns on fallback line spacing again, matching
        // boringMetrics.
        return new BoringLayout(charSequence, textPaint, i11, alignment, 1.0f, 0.0f, metrics, z11, truncateAt, i12, true);
    }

    public static EditorBoundsInfo.Builder editorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * Unchecked cast: an object that is not an OnBackInvokedCallback throws ClassCastException.
     */
    public static OnBackInvokedCallback backCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    /**
     * Reads the extra under the fixed key "uri". The typed getParcelableExtra returns null when
     * the extra is absent.
     */
    public static Object getIntentUri(Intent intent) {
        return intent.getParcelableExtra("uri", Uri.class);
    }

    public static Object getIntentUriByKey(Intent intent, String str) {
        return intent.getParcelableExtra(str, Uri.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, androidx.appcompat.app.c cVar) {
        // Higher priorities are asked first, so 1000000 puts this callback ahead of callbacks
        // registered at PRIORITY_DEFAULT (0).
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, cVar);
    }
}
