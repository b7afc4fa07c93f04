/*
 * Groups one-line static setters for ImageDecoder options and window cutout mode, so callers can
 * apply them without touching the platform types directly.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public abstract class DisplayWindowHelper {
    public static void requireMutable(ImageDecoder imageDecoder) {
        imageDecoder.setMutableRequired(true);
    }

    public static void setCutoutAlways(WindowManager.LayoutParams layoutParams) {
        // 3 is the platform's LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS value.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
        imageDecoder.setAllocator(1);
    }
}
