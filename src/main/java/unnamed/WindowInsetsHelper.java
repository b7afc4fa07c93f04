/*
 * Static wrappers around window inset and system bar appearance APIs. Each method makes one
 * framework call with the arguments it receives and keeps no state.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void touchHiddenStateInsets(WindowInsetsAnimationController controller) {
        controller.getHiddenStateInsets();
    }

    public static void resetSystemBarsAppearance(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 0);
    }

    /**
     * setSystemBarsAppearance takes the new flag values first and a mask second, and only the
     * masked bits change. Passing 8 as both sets that flag; passing 0 with mask 8 clears it and
     * leaves the other appearance bits as they were.
     */
    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 8);
    }

    /**
     * Same set-and-clear pattern as the pair above, with flag value 16 in place of 8.
     */
    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 16);
    }
}
