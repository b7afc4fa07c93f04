/*
 * Packs three unrelated composable bodies behind one Function2 so each can be passed to Compose as
 * a (Composer, changed) callback. Each constructor fixes kind and fills the four shared Object
 * fields with one body's arguments, and invoke casts those fields back according to kind. Kind 0
 * emits a box-layout node whose modifier carries an on-globally-positioned callback built from a
 * MutableState, then composes the wrapped content and a text context-menu provider inside it. Kind
 * 1 renders one BatchItemResult card, and kind 2 forwards to a lazy layout. The fields are final,
 * so one instance always runs the same body.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.garvelia.gif.core.batch.BatchItemResult;
import com.garvelia.gif.feature.batch.BatchDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableBlockLambda implements Function2 {
    // Selects which composable body this lambda runs.
    public final int kind;
    /**
     * The four Object fields change meaning with kind: for kind 0 they hold the Modifier,
     * MutableState, content lambda and menu provider; for kind 1 the BatchItemResult and three
     * Function1 callbacks; for kind 2 the Modifier, Function0, prefetch state and measure policy.
     */
    public final Object subject;
    public final Object callback;
    public final Object secondary;
    public final Object extra;

    /**
     * Builds kind 0; the argument order here must match the casts in case 0 of invoke, or those
     * casts throw ClassCastException.
     */
    public ComposableBlockLambda(Modifier modifier, MutableState mutableState, ComposableLambdaImpl composableLambdaImpl, BasicTextContextMenuProvider basicTextContextMenuProvider) {
        this.kind = 0;
        this.subject = modifier;
        this.callback = mutableState;
        this.secondary = composableLambdaImpl;
        this.extra = basicTextContextMenuProvider;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        kotlin.Unit element = kotlin.Unit.INSTANCE;
        Object content = this.extra;
        Object obj = this.secondary;
        Object subject = this.subject;
        Object callback = this.callback;
        switch (i) {
            case 0:
                Modifier modifier = (Modifier) subject;
                MutableState mutableState = (MutableState) callback;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj;
                BasicTextContextMenuProvider basicTextContextMenuProvider = (BasicTextContextMenuProvider) content;
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // The test passes composer.B the lowest changed bit and whether intValue & 3
                // differs from 2; when B returns false, the whole emitting branch is replaced by
                // composer.u().
                if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                    // The value from composer.g() is compared with the Composer.Companion.a
                    // marker, and a new StateUpdater is built and handed to composer.D only when
                    // that marker comes back.
                    Object lambda = composer.g();
                    Object empty = Composer.Companion.a;
                    if (lambda == empty) {
                        lambda = new StateUpdater(mutableState, 1);
                        composer.D(lambda);
                    }
                    // The caller's modifier is extended here, so the positioning callback is
                    // attached to the node emitted below rather than to the caller's own node.
                    Modifier positionedModifier = OnGloballyPositionedModifierKt.a(modifier, (Function1) lambda);
                    MeasurePolicy policy = BoxKt.c(Alignment.Companion.a, true);
                    // The hash comes from composer.w() and is written onto the node by Updater.a
                    // below.
                    int hashCode = Long.hashCode(composer.w());
                    PersistentCompositionLocalMap localMap = composer.y();
                    Modifier materializedModifier = ComposedModifierKt.c(composer, positionedModifier);
                    ComposeUiNode.b0.getClass();
                    Function0 factory = ComposeUiNode.Companion.b;
                    // A node can only be emitted when composer.s() is non-null; otherwise
                    // ComposablesKt.a() runs and the method ends by throwing.
                    if (composer.s() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.r();
                    // composer.m() selects between building the node through the ComposeUiNode
                    // factory with composer.t and calling composer.z instead.
                    if (composer.m()) {
                        composer.t(factory);
                    } else {
                        composer.z();
                    }
                    // These Updater writes must come after the t/z branch, because each one
                    // targets the node that branch just opened.
                    Updater.c(composer, policy, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d);
                    // The wrapped content is composed with changed 0 after the node's properties
                    // are set and before composer.I() closes the node.
                    composableLambdaImpl.p(composer, 0);
                    // The same marker check as above builds the StateCoordinatesSupplier only when
                    // the slot holds no stored value.
                    Object lambda2 = composer.g();
                    if (lambda2 == empty) {
                        lambda2 = new StateCoordinatesSupplier(mutableState, 1);
                        composer.D(lambda2);
                    }
                    basicTextContextMenuProvider.b(6, composer, (Function0) lambda2);
                    // Closes the node opened at composer.r(); the content and menu provider calls
                    // above must stay between these two calls.
                    composer.I();
                } else {
                    composer.u();
                }
                return element;
            case 1:
                // For kind 1, the four fields are the item and its three callbacks, in the order
                // BatchItemCard expects.
                BatchItemResult batchItemResult = (BatchItemResult) subject;
                Function1 function1 = (Function1) callback;
                Function1 function12 = (Function1) obj;
                Function1 function13 = (Function1) content;
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                // p2 is cast only so that a non-Number fails fast; the card receives
                // RecomposeScopeImplKt.a(1) instead of the incoming changed value.
                BatchDetailScreenKt.BatchItemCard(batchItemResult, function1, function12, function13, composer2, RecomposeScopeImplKt.a(1));
                return element;
            default:
                // Kind 2 lands here, and so would any other value besides 0 and 1.
                Function0 function0 = (Function0) callback;
                Modifier modifier2 = (Modifier) subject;
                LazyLayoutPrefetchState lazyLayoutPrefetchState = (LazyLayoutPrefetchState) obj;
                LazyLayoutMeasurePolicy lazyLayoutMeasurePolicy = (LazyLayoutMeasurePolicy) content;
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                LazyLayoutKt.a(function0, modifier2, lazyLayoutPrefetchState, lazyLayoutMeasurePolicy, composer3, RecomposeScopeImplKt.a(1));
                return element;
        }
    }

    /**
     * Builds kind 1. The trailing int is not stored.
     */
    public ComposableBlockLambda(BatchItemResult batchItemResult, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.kind = 1;
        this.subject = batchItemResult;
        this.callback = function1;
        this.secondary = function12;
        this.extra = function13;
    }

    /**
     * Builds kind 2. function0 goes into callback and the modifier into subject, the reverse of
     * their parameter order.
     */
    public ComposableBlockLambda(Function0 function0, Modifier modifier, LazyLayoutPrefetchState lazyLayoutPrefetchState, LazyLayoutMeasurePolicy lazyLayoutMeasurePolicy, int i) {
        this.kind = 2;
        this.callback = function0;
        this.subject = modifier;
        this.secondary = lazyLayoutPrefetchState;
        this.extra = lazyLayoutMeasurePolicy;
    }
}
