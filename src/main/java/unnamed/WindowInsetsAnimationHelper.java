/*
 * Static wrappers around two platform calls: one reads the SDK extension version for API level 30,
 * and one builds a WindowInsetsAnimation from a type mask, an interpolator and a duration in
 * milliseconds.
 */
package unnamed;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimationHelper {
    public static int getSdkExtensionVersion() {
        // SdkExtensions exists only from API 30, so callers need to check the platform version
        // before calling this.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimation createWindowInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    // Intentionally empty.
    public static void noOp() {}
}
