/*
 * Holds the full argument set for a modal bottom sheet and, when invoked with a Composer, repeats
 * the ModalBottomSheetKt.a call with those stored values. It lets the same sheet call be issued
 * again later from a captured object rather than from the original call site. The trailing int
 * given to the constructor is not kept.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalSheetComposable implements Function2 {
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final SheetState sheetState;
    public final float elevation;
    public final boolean gesturesEnabled;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final long scrimColor;
    /**
     * Stored as a plain Function2 and passed through unchanged; this class never calls it.
     */
    public final Function2 dragHandle;
    public final Function2 windowInsets;
    public final ModalBottomSheetProperties properties;
    /**
     * The sheet's body lambda, forwarded as the content argument.
     */
    public final ComposableLambdaImpl content;

    public ModalSheetComposable(Function0 function0, Modifier modifier, SheetState sheetState, float f, boolean z, Shape shape, long j, long j2, long j3, Function2 function2, Function2 function22, ModalBottomSheetProperties modalBottomSheetProperties, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.onDismiss = function0;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.elevation = f;
        this.gesturesEnabled = z;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.scrimColor = j3;
        this.dragHandle = function2;
        this.windowInsets = function22;
        this.properties = modalBottomSheetProperties;
        this.content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Integer and its value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags passed on are computed from the constant 1 on every invocation, not
        // from any flags given by the caller.
        int changedFlags = RecomposeScopeImplKt.a(1);
        ModalBottomSheetKt.a(this.onDismiss, this.modifier, this.sheetState, this.elevation, this.gesturesEnabled, this.shape, this.containerColor, this.contentColor, this.scrimColor, this.dragHandle, this.windowInsets, this.properties, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
