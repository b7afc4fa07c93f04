/*
 * Adapts several Compose and view-model calls to the two-argument Function2 shape, with caseId
 * choosing the call and the three stored objects and stored int feeding its arguments. In the
 * composable cases p1 is the Composer, and p2 is an Integer that is cast and unboxed. The flag
 * argument comes from RecomposeScopeImplKt.a. Case 3 is different: p1 and p2 are a count and a
 * total, turned into a clamped progress value written to one batch row. Each constructor fixes its
 * own caseId except the last, which takes it from the caller.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import com.garvelia.gif.feature.batch.BatchCompressViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchLambda2 implements Function2 {
    /**
     * Selects the branch of invoke; any value without its own case runs the SnackbarHost default.
     */
    public final int caseId;
    /**
     * first, second and third hold per-case arguments whose real types are restored by casts in
     * invoke, so a constructor and its case must agree on them or invoke throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    /**
     * In most composable cases this is combined with 1 and passed through RecomposeScopeImplKt.a;
     * in case 3 it is the row position in rowProgress, and in cases 5 and 8 it is passed on as a
     * plain argument.
     */
    public final int number;
    public final Object third;

    /**
     * Builds case 8, fixing caseId at 8 whatever the final argument is.
     */
    public ComposeSwitchLambda2(LazyLayoutItemProvider first, Object second, int number, Object third, int i) {
        this.caseId = 8;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Setting bit 0 of number before RecomposeScopeImplKt.a is the pattern shared by
                // cases 0, 1, 2, 6, 7, 9 and the default; cases 4, 5 and 8 build the flag
                // differently.
                AndroidSelectionHandles_androidKt.a((OffsetProvider) this.first, (Alignment) this.second, (ComposableLambdaImpl) this.third, composer, RecomposeScopeImplKt.a(this.number | 1));
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.a(this.number | 1);
                ProvidableCompositionLocal providableCompositionLocal = (ProvidableCompositionLocal) this.second;
                Modifier modifier = (Modifier) this.first;
                BasicTextContextMenuProviderKt.a(modifier, providableCompositionLocal, (ComposableLambdaImpl) this.third, composer2, changed);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                int changed2 = RecomposeScopeImplKt.a(this.number | 1);
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.third;
                BasicTooltipKt.c((TooltipState) this.first, (MutableState) this.second, composableLambdaImpl, composer3, changed2);
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 3:
                int intValue = ((Integer) p1).intValue();
                Integer num = (Integer) p2;
                BatchCompressViewModel batchCompressViewModel = (BatchCompressViewModel) this.first;
                BatchCompressViewModel.InputItem inputItem = (BatchCompressViewModel.InputItem) this.second;
                Context context = (Context) this.third;
                // Scaled share out of 25 using integer division; a total of zero or less leaves it
                // at 0, so no division by zero happens. Example: 10 of 20 gives 250 / 20 = 12.
                int scaled = 0;
                if (num.intValue() > 0) {
                    scaled = (intValue * 25) / num.intValue();
                }
                // Shifts the share into the 65 to 90 band: 12 becomes 77, and 20 of 20 gives 25 +
                // 65 = 90.
                int progress = scaled + 65;
                // Only a count above the total can pass 92; for example 30 of 20 gives 37 + 65 =
                // 102, which is clamped to 92.
                if (progress > 92) {
                    progress = 92;
                }
                String str = inputItem.displayName;
                // Writes the row at position number, keeping the item's display name and a label
                // from a fixed string resource.
                batchCompressViewModel.rowProgress.set(this.number, new BatchCompressViewModel.RowProgress(str, progress, context.getString(2131820629), false));
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 4:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                ((ComposableLambdaImpl) this.third).h(this.first, this.second, composer4, RecomposeScopeImplKt.a(this.number) | 1);
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) p1;
                ((Integer) p2).intValue();
                // Flags are RecomposeScopeImplKt.a(1) whatever number holds, and number is passed
                // as the final argument instead.
                ContextMenuUiKt.b((Modifier) this.first, (ContextMenuColors) this.second, (Function1) this.third, composer5, RecomposeScopeImplKt.a(1), this.number);
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            case 6:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).intValue();
                ContextMenuUiKt.a((ContextMenuColors) this.first, (Modifier) this.second, (ComposableLambdaImpl) this.third, composer6, RecomposeScopeImplKt.a(this.number | 1));
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            case 7:
                Composer composer7 = (Composer) p1;
                ((Integer) p2).intValue();
                DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) this.first, (TextContextMenuDataProvider) this.second, (Function0) this.third, composer7, RecomposeScopeImplKt.a(this.number | 1));
                Unit unit7 = Unit.INSTANCE;
                return unit7;
            case 8:
                Composer composer8 = (Composer) p1;
                ((Integer) p2).intValue();
                // As in case 5, the flags do not depend on number, which goes to the call as the
                // item index argument.
                int changed3 = RecomposeScopeImplKt.a(1);
                Object value = this.second;
                LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider) this.first, value, this.number, this.third, composer8, changed3);
                Unit unit8 = Unit.INSTANCE;
                return unit8;
            case 9:
                Composer composer9 = (Composer) p1;
                ((Integer) p2).intValue();
                LifecycleEffectKt.b((LifecycleOwner) this.first, (LifecycleStartStopEffectScope) this.second, (Function1) this.third, composer9, RecomposeScopeImplKt.a(this.number | 1));
                Unit unit9 = Unit.INSTANCE;
                return unit9;
            default:
                Composer composer10 = (Composer) p1;
                ((Integer) p2).intValue();
                SnackbarHostKt.b((SnackbarHostState) this.first, (Modifier) this.second, (Function3) this.third, composer10, RecomposeScopeImplKt.a(this.number | 1));
                Unit unit10 = Unit.INSTANCE;
                return unit10;
        }
    }

    /**
     * Builds case 2 for BasicTooltipKt.c.
     */
    public ComposeSwitchLambda2(TooltipState first, MutableState second, ComposableLambdaImpl third, int number) {
        this.caseId = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }

    /**
     * Builds case 4; third is the lambda that invoke calls with first and second.
     */
    public ComposeSwitchLambda2(ComposableLambdaImpl third, Object first, Object second, int number) {
        this.caseId = 4;
        this.third = third;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    /**
     * Builds case 5, keeping the last int as number.
     */
    public ComposeSwitchLambda2(Modifier first, ContextMenuColors second, Function1 third, int i, int number) {
        this.caseId = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }

    /**
     * Builds case 3; number is the row position that invoke later overwrites.
     */
    public ComposeSwitchLambda2(BatchCompressViewModel first, int number, BatchCompressViewModel.InputItem second, Context third) {
        this.caseId = 3;
        this.first = first;
        this.number = number;
        this.second = second;
        this.third = third;
    }

    /**
     * Only constructor that takes caseId from the caller, so cases 0, 1, 6, 7, 9 and the default
     * are reached only through it; third is declared as Function but is cast to the type each case
     * expects.
     */
    public ComposeSwitchLambda2(Object first, Object second, Function third, int number, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }
}
