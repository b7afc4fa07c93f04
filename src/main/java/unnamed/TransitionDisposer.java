/*
 * DisposableEffect body for a Compose Transition that ignores its scope and returns the onDispose
 * handle for the stored transition. Mode 0 returns the handle defined for rememberTransition, and
 * any other mode returns the one for updateTransition. A new handle object is created on every
 * call.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TransitionKt$rememberTransition$lambda$2$0$$inlined$onDispose$1;
import androidx.compose.animation.core.TransitionKt$updateTransition$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

/*
 * 合并的DisposableEffect回调，返回对应的 onDispose 结果
 * mode=0: rememberTransition
 * 其他: updateTransition
 */
public final class TransitionDisposer implements Function1 {
    /**
     * Chooses the handle type; only 0 is treated specially.
     */
    public final int mode;
    public final Transition transition;

    public TransitionDisposer(Transition transition, int mode) {
        this.mode = mode;
        this.transition = transition;
    }

    @Override
    public final Object invoke(Object disposableEffectScope) {
        int mode = this.mode;
        Transition transition = this.transition;
        DisposableEffectScope scope = (DisposableEffectScope)disposableEffectScope;
        TransitionKtLambda callback = TransitionKt.a;
        switch(mode) {
            case 0:
                return new TransitionKt$rememberTransition$lambda$2$0$$inlined$onDispose$1(transition);
            default:
                return new TransitionKt$updateTransition$lambda$1$0$$inlined$onDispose$1(transition);
        }
    }
}
