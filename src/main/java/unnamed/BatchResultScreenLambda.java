/*
 * Holds the arguments of a batch result screen call so Compose can replay it. invoke passes the
 * stored items, tint and back and done callbacks to BatchResultContent with the composer it is
 * given. The flags argument is only unboxed, and the changed flags come from the constant 1
 * through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvelia.gif.feature.batch.BatchResultScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BatchResultScreenLambda implements Function2 {
    public final List items;
    /**
     * The tint is a packed long color, passed through unchanged.
     */
    public final long tint;
    public final Function0 onBackClick;
    public final Function0 onDoneClick;

    public BatchResultScreenLambda(List items, long tint, Function0 onBackClick, Function0 onDoneClick, int changed) {
        this.items = items;
        this.tint = tint;
        this.onBackClick = onBackClick;
        this.onDoneClick = onDoneClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BatchResultScreenKt.BatchResultContent(this.items, tint, this.onBackClick, onDoneClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
