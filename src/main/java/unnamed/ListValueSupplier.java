/*
 * Returns a value from a captured list when invoked, with kind choosing the element and how it is
 * handled. Kinds 0 and 1 return the list's third element cast to Integer. Kind 2 and every other
 * kind cast the first element to KType and return its h().
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

public final class ListValueSupplier implements Function0 {
    public final int kind;
    /**
     * Kinds 0 and 1 need at least three elements and the rest need at least one, or get throws
     * IndexOutOfBoundsException.
     */
    public final List args;

    public ListValueSupplier(int k, List args) {
        this.kind = k;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int i = CarouselPagerState.L;
                Object element = this.args.get(2);
                // If the third element is not an Integer, this throws ClassCastException.
                return (Integer) element;
            }
            case 1: {
                int i = CarouselState.b;
                Object element = this.args.get(2);
                return (Integer) element;
            }
            case 2: {
                SerializerCache cache = SerializersCacheKt.a;
                KType type = (KType) this.args.get(0);
                // If the first element is not a KType, the cast throws before h is called.
                return type.h();
            }
            default: {
                SerializerCache cache = SerializersCacheKt.a;
                KType type = (KType) this.args.get(0);
                return type.h();
            }
        }
    }
}
