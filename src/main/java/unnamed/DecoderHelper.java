/*
 * Static helpers that each apply one fixed setting to a BottomAppBar or an ImageDecoder, or create
 * or cast an ImageDecoder source, returning nothing.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.nio.ByteBuffer;

public abstract class DecoderHelper {
    public static void clearSpotShadowColor(BottomAppBar bottomAppBar) {
        // Color int 0 is fully transparent, so the spot shadow gets no visible tint; the ambient
        // shadow below is handled the same way.
        bottomAppBar.setOutlineSpotShadowColor(0);
    }

    public static void disableMemoryLimit(ImageDecoder imageDecoder) {
        // 0 is the value of ImageDecoder.MEMORY_POLICY_LOW_RAM.
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        // 3 is ImageDecoder.ALLOCATOR_HARDWARE.
        imageDecoder.setAllocator(3);
    }

    public static void clearAmbientShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }

    public static void checkSource(Object obj) {
        // The cast throws ClassCastException when obj is some other type; null passes.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void createSourceFromBuffer(ByteBuffer byteBuffer) {
        ImageDecoder.createSource(byteBuffer);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
        imageDecoder.setAllocator(1);
    }
}
