/*
 * Captures every argument of one composable call so the call can be made again later. Kind 0 calls
 * ButtonKt with an onClick, shape, colors, elevation, border and content lambda. Kind 1 calls
 * LazyDslKt with a vertical arrangement and horizontal alignment, and any other kind calls it with
 * a horizontal arrangement and vertical alignment. The fields are typed as Object and shared
 * across these shapes, so what a field holds depends on kind, and each branch casts it back to the
 * type its call expects. Of the two constructors, the button one fixes kind at 0, and the list one
 * takes kind from its caller.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Re-invokes a button (kind 0) or a lazy list (kind 1 vertical, otherwise horizontal) on recomposition. */
public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the Function0 click callback for kind 0 and the LazyListState for the list kinds.
     */
    public final Object onClick;
    public final PaddingValues contentPadding;
    /**
     * A Shape for the button, or the list's Arrangement: vertical for kind 1 and horizontal
     * otherwise.
     */
    public final Object shape;
    /**
     * ButtonColors for the button, or for the lists an Alignment on the axis opposite to the
     * arrangement.
     */
    public final Object colors;
    /**
     * ButtonElevation for the button, FlingBehavior for the lists.
     */
    public final Object elevation;
    public final boolean enabled;
    /**
     * BorderStroke for the button, OverscrollEffect for the lists.
     */
    public final Object border;
    /**
     * A ComposableLambdaImpl for the button, a Function1 for the lists.
     */
    public final Function content;
    /**
     * Change flags from the caller, passed on at replay with bit 0 forced on through
     * RecomposeScopeImplKt.a; changedFlags is passed on unchanged.
     */
    public final int changed;
    public final int changedFlags;

    /**
     * The list constructor: kind must not be 0 here, since invoke would then cast the
     * LazyListState to Function0 and throw ClassCastException; the arrangement and alignment must
     * also match the axis the kind selects.
     */
    public ComposableWrapper(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean z, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.onClick = lazyListState;
        this.contentPadding = paddingValues;
        this.shape = arrangement;
        this.colors = alignment;
        this.elevation = flingBehavior;
        this.enabled = z;
        this.border = overscrollEffect;
        this.content = function1;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // All Object fields are read into locals once, and each branch casts only the ones it
        // needs.
        Object contentValue = this.content;
        Object borderValue = this.border;
        Object elevationValue = this.elevation;
        Object colorsValue = this.colors;
        Object shapeValue = this.shape;
        Object onClickValue = this.onClick;
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) onClickValue;
                Shape shape = (Shape) shapeValue;
                ButtonColors buttonColors = (ButtonColors) colorsValue;
                ButtonElevation buttonElevation = (ButtonElevation) elevationValue;
                BorderStroke borderStroke = (BorderStroke) borderValue;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) contentValue;
                int intValue = ((Integer) obj2).intValue();
                // For example, a stored changed of 6 is sent as 6 | 1 = 7.
                ButtonKt.a(function0, this.modifier, this.enabled, shape, buttonColors, buttonElevation, borderStroke, this.contentPadding, composableLambdaImpl, (Composer) obj, RecomposeScopeImplKt.a(this.changed | 1), this.changedFlags);
                return unit;
            case 1:
                LazyListState lazyListState = (LazyListState) onClickValue;
                Arrangement.Vertical vertical = (Arrangement.Vertical) shapeValue;
                Alignment.Horizontal horizontal = (Alignment.Horizontal) colorsValue;
                FlingBehavior flingBehavior = (FlingBehavior) elevationValue;
                OverscrollEffect overscrollEffect = (OverscrollEffect) borderValue;
                Function1 function1 = (Function1) contentValue;
                int intValue2 = ((Integer) obj2).intValue();
                // A vertical arrangement and horizontal alignment must have been stored for kind
                // 1, or these casts throw ClassCastException.
                LazyDslKt.a(this.modifier, lazyListState, this.contentPadding, vertical, horizontal, flingBehavior, this.enabled, overscrollEffect, function1, (Composer) obj, RecomposeScopeImplKt.a(this.changed | 1), this.changedFlags);
                return unit;
            default:
                LazyListState lazyListState2 = (LazyListState) onClickValue;
                Arrangement.Horizontal horizontal2 = (Arrangement.Horizontal) shapeValue;
                Alignment.Vertical vertical2 = (Alignment.Vertical) colorsValue;
                FlingBehavior flingBehavior2 = (FlingBehavior) elevationValue;
                OverscrollEffect overscrollEffect2 = (OverscrollEffect) borderValue;
                Function1 rowContent = (Function1) contentValue;
                int intValue3 = ((Integer) obj2).intValue();
                // Any kind other than 0 and 1 lands here and expects a horizontal arrangement and
                // a vertical alignment.
                LazyDslKt.b(this.modifier, lazyListState2, this.contentPadding, horizontal2, vertical2, flingBehavior2, this.enabled, overscrollEffect2, rowContent, (Composer) obj, RecomposeScopeImplKt.a(this.changed | 1), this.changedFlags);
                return unit;
        }
    }

    /**
     * The button constructor sets kind to 0, so objects built here always take the button branch
     * in invoke.
     */
    public ComposableWrapper(Function0 function0, Modifier modifier, boolean z, Shape shape, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.kind = 0;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.colors = buttonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.content = composableLambdaImpl;
        this.changed = i;
        this.changedFlags = i2;
    }
}
