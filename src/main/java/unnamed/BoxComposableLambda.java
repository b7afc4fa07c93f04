/*
 * Holds two unrelated two-argument lambdas in one class, and `mode` picks which one runs. The
 * first constructor sets mode 0 and the second sets mode 1. In mode 0, invoke receives a Composer
 * and a changed-flags Integer. It emits one layout node whose modifier passes a
 * MutableStateCallbacks over the given state to the global-positioning modifier helper, then emits
 * the content lambda and the context-menu provider inside that node. In any other mode, invoke
 * treats its arguments as a SubcomposeMeasureScope and Constraints.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.material3.ScaffoldKt$ScaffoldLayout$contentPadding$1$1;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Constraints;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fields are typed Object or as general function types because the two constructors store
 * different kinds of values in the same slots, and invoke casts them back according to `mode`.
 */
public final class BoxComposableLambda implements Function2 {
    /**
     * Set to 0 or 1 by the constructors; invoke sends every value other than 0 to the measuring
     * branch.
     */
    public final int mode;
    public final Object modifier;
    public final Object state;
    public final Function2 content;
    public final Object menuProvider;
    public final Function onDismiss;

    public BoxComposableLambda(Modifier modifier, MutableState state, ComposableLambdaImpl content, BasicTextContextMenuProvider menuProvider, Function0 onDismiss) {
        this.mode = 0;
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.menuProvider = menuProvider;
        this.onDismiss = onDismiss;
    }

    /**
     * Keeps the first four slot lambdas and the last one in the shared fields; the contentPadding
     * argument is not stored.
     */
    public BoxComposableLambda(Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, ScaffoldKt$ScaffoldLayout$contentPadding$1$1 contentPadding, Function2 fifthSlot) {
        this.mode = 1;
        this.modifier = firstSlot;
        this.state = secondSlot;
        this.content = thirdSlot;
        this.menuProvider = fourthSlot;
        this.onDismiss = fifthSlot;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object arg) {
        switch (this.mode) {
            case 0: {
                Modifier modifier = (Modifier) this.modifier;
                MutableState mutableState = (MutableState) this.state;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.content;
                BasicTextContextMenuProvider basicTextContextMenuProvider = (BasicTextContextMenuProvider) this.menuProvider;
                Function0 function0 = (Function0) this.onDismiss;
                Composer composer = (Composer) obj;
                int intValue = (Integer) arg;
                // B gets bit 0 of the flags and whether bits 0-1 differ from 2: a value of 2 gives
                // B(0, false), while 3 gives B(1, true). When B returns false, no node is emitted
                // and u runs instead.
                if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                    // When g returns the Composer.Companion.a value, a MutableStateCallbacks with
                    // mode 5 is built over the state and handed to D; otherwise the object g
                    // returned is used as the callback.
                    Object callback = composer.g();
                    if (callback == Composer.Companion.a) {
                        callback = new MutableStateCallbacks(mutableState, 5);
                        composer.D(callback);
                    }
                    Modifier positionedModifier = OnGloballyPositionedModifierKt.a(modifier, (Function1) callback);
                    MeasurePolicy measurePolicy = BoxKt.c(Alignment.Companion.a, true);
                    int hashCode = Long.hashCode(composer.w());
                    PersistentCompositionLocalMap localMap = composer.y();
                    Modifier composedModifier = ComposedModifierKt.c(composer, positionedModifier);
                    ComposeUiNode.b0.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // The node steps below run only when s returns non-null; a null result leads
                    // to ComposablesKt.a and a thrown null.
                    if (composer.s() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.r();
                    // When m is true the ComposeUiNode factory is passed to t; otherwise z runs.
                    // The Updater calls then follow in either case.
                    if (composer.m()) {
                        composer.t(nodeFactory);
                    } else {
                        composer.z();
                    }
                    // These setters run between r and I, in this order: measure policy,
                    // composition-local map, the hash taken from w, the h setter, and finally the
                    // modifier from ComposedModifierKt.c.
                    Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, composedModifier, ComposeUiNode.Companion.d);
                    // Children are emitted in order inside the node: first the content lambda with
                    // flags 0, then the menu provider with flags 6 and the dismiss callback.
                    composableLambdaImpl.invoke(composer, 0);
                    basicTextContextMenuProvider.b(6, composer, function0);
                    composer.I();
                } else {
                    composer.u();
                }
                return Unit.INSTANCE;
            }
            // If invoke gets arguments of other types here, the casts throw ClassCastException.
            default: {
                IntrinsicMeasureScope measureScope = (SubcomposeMeasureScope) obj;
                Constraints constraints = (Constraints) arg;
                long packedValue = constraints.a;
                Constraints.b(constraints.a, 0, 0, 0, 0, 10);
                measureScope.getLayoutDirection();
                throw null;
            }
        }
    }
}
