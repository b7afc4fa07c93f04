/*
 * Keeps every argument of a ModalBottomSheetKt.b call so the Compose runtime can call it again.
 * The arguments are an offset Animatable, a coroutine scope, dismiss and state-change callbacks,
 * layout and style values, and three content lambdas. invoke forwards them in the same order,
 * followed by the Composer and a flags value. The trailing int constructor argument is not stored;
 * the flags always come from RecomposeScopeImplKt.a applied to 71.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ModalBottomSheetContent implements Function2 {
    public final Animatable offsetAnimatable;
    public final CoroutineScope scope;
    public final Function0 onDismiss;
    public final Function1 onStateChange;
    public final Modifier modifier;
    public final SheetState sheetState;
    public final float sheetMaxWidth;
    public final boolean swipeEnabled;
    public final Shape shape;
    /**
     * Both colors are packed into longs, the form Compose uses for Color values.
     */
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final Function2 dragHandle;
    public final Function2 sheetContent;
    public final ComposableLambdaImpl contentBody;

    public ModalBottomSheetContent(Animatable animatable, CoroutineScope coroutineScope, Function0 function0, Function1 function1, Modifier modifier, SheetState sheetState, float f, boolean z, Shape shape, long j, long j2, float f2, Function2 function2, Function2 function22, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.offsetAnimatable = animatable;
        this.scope = coroutineScope;
        this.onDismiss = function0;
        this.onStateChange = function1;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.sheetMaxWidth = f;
        this.swipeEnabled = z;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.tonalElevation = f2;
        this.dragHandle = function2;
        this.sheetContent = function22;
        this.contentBody = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The same fixed input is used on every call, whatever int was given to the constructor.
        int changed = RecomposeScopeImplKt.a(71);
        // The argument order must match the callee's parameter list exactly: offsetAnimatable and
        // scope come first, and the Composer and flags come last.
        ModalBottomSheetKt.b(this.offsetAnimatable, this.scope, this.onDismiss, this.onStateChange, this.modifier, this.sheetState, this.sheetMaxWidth, this.swipeEnabled, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.dragHandle, this.sheetContent, this.contentBody, composer, changed);
        return Unit.INSTANCE;
    }
}
