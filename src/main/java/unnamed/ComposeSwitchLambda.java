/*
 * Captures up to four values and a change mask. When Compose calls it with a Composer, it forwards
 * them to one of seven composables chosen by kind. The fields are untyped, so each kind casts
 * first, second, third and lambda to the parameter types of its target. An instance whose fields
 * don't fit its kind's casts fails with ClassCastException only at invoke time. The two narrower
 * constructors fix kind to 4 and 1 and take typed arguments matching those cases.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import com.garvelia.gif.core.batch.BatchItemResult;
import com.garvelia.gif.feature.batch.BatchDetailScreenKt;
import com.garvelia.gif.feature.batch.BatchDetailUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {
    public final int kind;
    public final Function lambda;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * The caller must pick a kind whose casts fit the given objects. For example, kind 3 needs a
     * BatchDetailUiState in first and Function1 values in second, third and lambda.
     */
    public ComposeSwitchLambda(Object first, Object second, Object third, Function lambda, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.lambda = lambda;
        this.changed = changed;
    }

    public ComposeSwitchLambda(ComposableLambdaImpl lambda, Object first, Object second, Object third, int changed) {
        this.kind = 4;
        this.lambda = lambda;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Argument order differs from field order: second holds the TooltipState and third holds the
     * second ComposableLambdaImpl, as case 1 expects.
     */
    public ComposeSwitchLambda(PopupPositionProvider first, ComposableLambdaImpl lambda, TooltipState second, ComposableLambdaImpl third, int changed) {
        this.kind = 1;
        this.first = first;
        this.lambda = lambda;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is never read; the mask always comes from the captured changed field.
        switch (this.kind) {
            case 0:
                AlertDialogKt.d((Function0) this.first, (Modifier) this.second, (DialogProperties) this.third, (ComposableLambdaImpl) this.lambda, (Composer) composerArg, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                BasicTooltipKt.a((PopupPositionProvider) this.first, (ComposableLambdaImpl) this.lambda, (TooltipState) this.second, (ComposableLambdaImpl) this.third, (Composer) composerArg, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer = (Composer) composerArg;
                BatchDetailScreenKt.BatchItemActions((BatchItemResult) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.lambda, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer screenComposer = (Composer) composerArg;
                BatchDetailScreenKt.BatchDetailScreen((BatchDetailUiState) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.lambda, screenComposer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 4 invokes the captured lambda itself, passing first, second and third as its
            // arguments.
            case 4:
                ((ComposableLambdaImpl) this.lambda).i(this.first, this.second, this.third, (Composer) composerArg, RecomposeScopeImplKt.a(this.changed) | 1);
                return Unit.INSTANCE;
            case 5:
                LifecycleEffectKt.a((Boolean) this.first, this.second, (LifecycleOwner) this.third, (Function1) this.lambda, (Composer) composerArg, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 to 5, including negative values, lands here and calls
            // MaterialThemeKt.b with a ColorScheme, Shapes and Typography.
            default:
                MaterialThemeKt.b((ColorScheme) this.first, (Shapes) this.second, (Typography) this.third, (ComposableLambdaImpl) this.lambda, (Composer) composerArg, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
