package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry that calls ModalBottomSheetKt.c again with the captured color, dismiss
 * callback and flag.
 */
public final class ModalBottomSheetLambda implements Function2 {
    public final long color;
    public final Function0 onDismiss;
    public final boolean visible;

    public ModalBottomSheetLambda(long j, Function0 function0, boolean z, int i) {
        this.color = j;
        this.onDismiss = function0;
        this.visible = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags always come from the constant 1. The incoming int is unboxed but not
        // used.
        ModalBottomSheetKt.c(this.color, this.onDismiss, this.visible, composer, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }
}
