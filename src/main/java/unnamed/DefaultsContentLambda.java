/*
 * A Function2 that forwards captured modifier, width, height, shape and color to the a method of
 * either a BottomSheetDefaults or a TabRowDefaults, with the Composer from the first invoke
 * argument. The constructor that runs fixes mode: 0 for BottomSheetDefaults and 1 for
 * TabRowDefaults. invoke casts the defaults field to the type that matches mode, and each branch
 * returns Unit.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultsContentLambda implements Function2 {
    public final int mode;
    /**
     * This field is held as Object because it may be either defaults type. Its runtime type must
     * agree with mode, or the cast in invoke throws ClassCastException.
     */
    public final Object defaults;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final Shape shape;
    public final long color;

    /**
     * This constructor always sets mode to 0, whatever trailing int is passed.
     */
    public DefaultsContentLambda(BottomSheetDefaults defaults, Modifier modifier, float width, float height, Shape shape, long color, int i) {
        this.mode = 0;
        this.defaults = defaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object defaults = this.defaults;
        switch (mode) {
            case 0: {
                BottomSheetDefaults bottomSheetDefaults = (BottomSheetDefaults) defaults;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The two branches pass different constants to RecomposeScopeImplKt.a: 196609 here
                // and 196657 in the tab row branch.
                int changed = RecomposeScopeImplKt.a(196609);
                bottomSheetDefaults.a(this.width, this.height, changed, this.color, composer, this.modifier, this.shape);
                return unit;
            }
            default: {
                TabRowDefaults tabRowDefaults = (TabRowDefaults) defaults;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.a(196657);
                tabRowDefaults.a(this.width, this.height, changed, this.color, composer, this.modifier, this.shape);
                return unit;
            }
        }
    }

    /**
     * This constructor always sets mode to 1. Its parameters put color before shape, unlike the
     * other constructor, but both store into the same fields.
     */
    public DefaultsContentLambda(TabRowDefaults defaults, Modifier modifier, float width, float height, long color, Shape shape, int i) {
        this.mode = 1;
        this.defaults = defaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.color = color;
        this.shape = shape;
    }
}
