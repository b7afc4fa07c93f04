/*
 * Restart lambda that calls one of two composables again with arguments captured at construction.
 * Kind 0 calls GifThumbKt.GifThumb with two strings and a Dp. Kind 1 calls
 * LazyLayoutPinnableItemKt.a with a key object, an index, a pinned item list and a content lambda.
 * The Object slots tag, secondary and tertiary hold different types per kind. The int fields also
 * change roles: in kind 0, index supplies the changed flags and changedBits is passed as the last
 * argument.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.unit.Dp;

import com.garvelia.gif.theme.app.GifThumbKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinnedItemContent implements Function2 {
    public final int kind;
    public final Object secondary;
    /**
     * In kind 0 this holds flags, which are changed before the call. In kind 1 it passes unchanged
     * as the index argument.
     */
    public final int index;
    /**
     * In kind 0 this is passed unchanged as the last argument. In kind 1 it is changed before the
     * call.
     */
    public final int changedBits;
    public final Object tag;
    public final Object tertiary;

    public PinnedItemContent(String str, Dp dp2, String str2, int i, int i2) {
        this.kind = 0;
        this.tag = str;
        this.tertiary = dp2;
        this.secondary = str2;
        this.index = i;
        this.changedBits = i2;
    }

    public PinnedItemContent(Object obj, int i, LazyLayoutPinnedItemList lazyLayoutPinnedItemList, ComposableLambdaImpl composableLambdaImpl, int i2) {
        this.kind = 1;
        this.tag = obj;
        this.index = i;
        this.secondary = lazyLayoutPinnedItemList;
        this.tertiary = composableLambdaImpl;
        this.changedBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.tertiary;
        Object obj4 = this.secondary;
        switch (this.kind) {
            case 0:
                String str = (String) this.tag;
                Dp dp2 = (Dp) obj3;
                String str2 = (String) obj4;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is set on the stored value before RecomposeScopeImplKt.a is applied; for
                // example, 4 becomes 5.
                int iA = RecomposeScopeImplKt.a(this.index | 1);
                GifThumbKt.GifThumb(str, dp2, str2, composer, iA, this.changedBits);
                return Unit.INSTANCE;
            default:
                LazyLayoutPinnedItemList lazyLayoutPinnedItemList = (LazyLayoutPinnedItemList) obj4;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj3;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The same bit-0 step is applied to changedBits here, because in kind 1 index is
                // used as the item index.
                int iA2 = RecomposeScopeImplKt.a(this.changedBits | 1);
                LazyLayoutPinnableItemKt.a(this.tag, this.index, lazyLayoutPinnedItemList, composableLambdaImpl, composer2, iA2);
                return Unit.INSTANCE;
        }
    }
}
