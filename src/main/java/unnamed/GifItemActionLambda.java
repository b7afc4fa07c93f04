/*
 * Forwards a MediaStoreItem and a View to the fragment's handleItemAction and returns Unit,
 * unboxing the integer second argument without using it. Both branches of the kind switch make the
 * same call, so kind never changes the outcome.
 */
package unnamed;

import android.view.View;

import com.lorretec.media.MediaStoreItem;
import com.garvelia.gif.feature.main.files.GIFsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class GifItemActionLambda implements Function3 {
    public final int kind;
    public final GIFsFragment fragment;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Unit unit = Unit.INSTANCE;
        // Each argument is cast to its expected type, so an argument of another type throws
        // ClassCastException.
        MediaStoreItem mediaStoreItem = (MediaStoreItem)object;
        ((Integer)object2).intValue();
        View view = (View)object3;
        switch (this.kind) {
            case 0: {
                this.fragment.handleItemAction(view, mediaStoreItem);
                return unit;
            }
            default: {
                this.fragment.handleItemAction(view, mediaStoreItem);
                return unit;
            }
        }
    }

    public GifItemActionLambda(GIFsFragment gIFsFragment, int n) {
        this.kind = n;
        this.fragment = gIFsFragment;
    }
}
