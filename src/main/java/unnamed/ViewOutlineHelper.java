/*
 * Static one-line wrappers over View and StaticLayout.Builder setters for shadow colors, fallback
 * line spacing and the accessibility heading flag.
 */
package unnamed;

import android.text.StaticLayout;
import android.view.View;

public abstract class ViewOutlineHelper {
    public static void setSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    public static void enableFallbackLineSpacing(StaticLayout.Builder builder) {
        // Always passes true. There is no helper here to turn it back off.
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void markAccessibilityHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    public static void setAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }
}
