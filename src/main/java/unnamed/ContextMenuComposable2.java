/*
 * Composable lambda body with two behaviours, chosen by the constructor used: one draws a labelled
 * context menu item, the other lays out a padded Box and runs a preview composable named by class
 * and method, using the currently selected preview parameter. Both branches follow the Compose
 * convention in which the third argument carries change flags. The flags are filled in if unknown,
 * the composer decides whether to run or skip, and Unit is returned. The four Object fields hold
 * different types in each mode, so each branch casts them back to what its constructor stored.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.tooling.ComposableInvoker;
import androidx.compose.ui.tooling.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class ContextMenuComposable2 implements Function3 {
    public final int mode;
    public final Object content;
    public final Object label;
    public final Object slot;
    public final Object state;

    /**
     * Preview constructor (mode 1). indexState selects which entry of previewParameters is passed
     * to the preview, so its value must stay within the array's bounds.
     */
    public ContextMenuComposable2(String className, String methodName, Object[] previewParameters, MutableIntState indexState) {
        this.mode = 1;
        this.content = className;
        this.label = methodName;
        this.slot = previewParameters;
        this.state = indexState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        int sameBits = 2;
        boolean execute = true;
        Object stateValue = this.state;
        Object slotValue = this.slot;
        Object labelValue = this.label;
        Object contentValue = this.content;
        switch (i) {
            case 0:
                Function2 labelFunction = (Function2) contentValue;
                ContextMenuScope contextMenuScope = (ContextMenuScope) labelValue;
                Function3 iconContent = (Function3) slotValue;
                Function0 onClick = (Function0) stateValue;
                ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // When bits 1–2 (mask 6) are 0, the caller did not say whether the colors changed,
                // so J compares them and sets 4 for changed or 2 for same. For example, a changed
                // value of 0 with equal colors becomes 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.J(contextMenuColors) ? 4 : sameBits;
                }
                // The group runs unless the masked flags equal 18. With the 2 from the example, 2
                // & 19 is 2, so it runs. When B returns false, u() skips the group and nothing is
                // drawn.
                if (!composer.B(intValue & 1, (intValue & 19) == 18 ? false : execute)) {
                    composer.u();
                    break;
                } else {
                    // The label function is called with this composer and no change flags, so the
                    // text is recomputed every time this body runs.
                    String str = (String) labelFunction.invoke(composer, 0);
                    if (StringsKt.s(str)) {
                        InlineClassHelperKt.c("Label must not be blank");
                    }
                    contextMenuScope.getClass();
                    // The shift moves the colors flags up by nine bits into the 7168 mask, so a
                    // flag of 4 becomes 2048. TRUE is always passed in the second position.
                    ComposableSingletons$ContextMenuUiKt.a.o(str, Boolean.TRUE, contextMenuColors, iconContent, onClick, composer, (intValue << 9) & 7168);
                    break;
                }
            default:
                String className = (String) contentValue;
                String methodName = (String) labelValue;
                Object[] previewParameters = (Object[]) slotValue;
                MutableIntState indexState = (MutableIntState) stateValue;
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer previewComposer = (Composer) composerArg;
                int previewChanged = ((Integer) changedArg).intValue();
                int previewField = PreviewActivity.w;
                if ((previewChanged & 6) == 0) {
                    previewChanged |= previewComposer.J(paddingValues) ? 4 : sameBits;
                }
                // This is the same skip rule as mode 0, here applied to the padding values.
                if (previewComposer.B(previewChanged & 1, (previewChanged & 19) != 18)) {
                    Modifier paddedModifier = PaddingKt.e(Modifier.Companion.a, paddingValues);
                    MeasurePolicy measurePolicy = BoxKt.c(Alignment.Companion.a, false);
                    // The hash is taken from the composer's w() key and stored on the node below
                    // through Updater.a.
                    int hashCode = Long.hashCode(previewComposer.w());
                    PersistentCompositionLocalMap localMap = previewComposer.y();
                    Modifier materializedModifier = ComposedModifierKt.c(previewComposer, paddedModifier);
                    ComposeUiNode.b0.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // A null from s() ends in ComposablesKt.a() and throw null, so no node is
                    // created.
                    if (previewComposer.s() == null) {
                        ComposablesKt.a();
                        throw null;
                    } else {
                        previewComposer.r();
                        // When m() is true, a new node is built from nodeFactory; otherwise z()
                        // reuses the existing node. Either way, the Updater calls that follow set
                        // the measure policy, the locals, the hash and the modifier on it.
                        if (previewComposer.m()) {
                            previewComposer.t(nodeFactory);
                        } else {
                            previewComposer.z();
                        }
                        Updater.c(previewComposer, measurePolicy, ComposeUiNode.Companion.f);
                        Updater.c(previewComposer, localMap, ComposeUiNode.Companion.e);
                        Updater.a(previewComposer, hashCode, ComposeUiNode.Companion.g);
                        Updater.b(previewComposer, ComposeUiNode.Companion.h);
                        Updater.c(previewComposer, materializedModifier, ComposeUiNode.Companion.d);
                        // The preview runs inside the node, between r() and I(). The parameter is
                        // picked by the current value of indexState, so a value of 1 passes the
                        // second entry.
                        ComposableInvoker.c(className, methodName, previewComposer, previewParameters[indexState.getIntValue()]);
                        previewComposer.I();
                        break;
                    }
                } else {
                    previewComposer.u();
                    break;
                }
        }
        return unit;
    }

    /**
     * Context menu item constructor (mode 0). labelFunction supplies the text, and iconContent and
     * onClick are handed unchanged to the item.
     */
    public ContextMenuComposable2(Function2 labelFunction, ContextMenuScope contextMenuScope, Function3 iconContent, Function0 onClick) {
        this.mode = 0;
        this.content = labelFunction;
        this.label = contextMenuScope;
        this.slot = iconContent;
        this.state = onClick;
    }
}
