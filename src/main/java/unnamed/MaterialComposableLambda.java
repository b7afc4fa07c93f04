/*
 * Each of the five constructors sets kind to a value from 0 to 4 and spreads its arguments over
 * the same five generic slots, plus the enabled flag and the change mask. invoke copies every slot
 * into a local; the branch for the stored kind then casts them back in that kind's layout and
 * calls a single library function. Kind 0 calls BasicTooltipKt.b, 1 calls ContextMenuUiKt.c, 2
 * calls IconButtonKt.b, 3 calls SliderKt.c, and 4 reaches TooltipKt.b through the default branch.
 * Every branch sends the mask with its low bit set, and the second invoke argument is never read.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/* Restarts one of several composables; kind selects which one and how the stored arguments are cast. */
public final class MaterialComposableLambda implements Function2 {
    /**
     * Holds a ComposableLambdaImpl for kinds 0, 3 and 4, the Function2 content for kind 2, and the
     * Function0 click action for kind 1.
     */
    public final Function content;
    public final int kind;
    /**
     * Only kinds 2 and 3 store a Modifier here; kinds 0 and 4 store the popup position provider,
     * and kind 1 stores the label String.
     */
    public final Object modifier;
    public final boolean enabled;
    /**
     * Stores the tooltip state for kinds 0 and 4, the slider state for 3, the click Function0 for
     * 2 and the context menu colors for 1.
     */
    public final Object state;
    /**
     * Stores the coroutine scope for kind 0, a Modifier for kinds 1 and 4, the shape for 2 and the
     * interaction source for 3.
     */
    public final Object source;
    /**
     * Before it is passed on, the low bit is set, so 6 is sent as 7 and 7 stays 7.
     */
    public final int changed;
    /**
     * Stores the MutableState for kind 0, the leading icon Function3 for 1, the icon button colors
     * for 2 and a second ComposableLambdaImpl for kinds 3 and 4.
     */
    public final Object trailingContent;

    /**
     * This is the kind 3 constructor, and both lambdas become the fifth and sixth arguments of
     * SliderKt.c.
     */
    public MaterialComposableLambda(Modifier modifier, SliderState sliderState, boolean enabled, MutableInteractionSource mutableInteractionSource, ComposableLambdaImpl content, ComposableLambdaImpl trailingContent, int changed) {
        this.kind = 3;
        this.modifier = modifier;
        this.state = sliderState;
        this.enabled = enabled;
        this.source = mutableInteractionSource;
        this.content = content;
        this.trailingContent = trailingContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int currentKind = this.kind;
        Object trailingArg = this.trailingContent;
        boolean isEnabled = this.enabled;
        Function contentArg = this.content;
        Object sourceArg = this.source;
        Object stateArg = this.state;
        Object modifierArg = this.modifier;
        int changedFlags = this.changed;
        // Each branch's casts must mirror the slot layout of the constructor that sets that kind,
        // or the cast throws here at recomposition time.
        switch (currentKind) {
            case 0: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) modifierArg;
                TooltipState tooltipState = (TooltipState) stateArg;
                CoroutineScope coroutineScope = (CoroutineScope) sourceArg;
                MutableState mutableState = (MutableState) trailingArg;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) contentArg;
                BasicTooltipKt.b(popupPositionProvider, tooltipState, coroutineScope, isEnabled, mutableState, composableLambdaImpl, (Composer) composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                String label = (String) modifierArg;
                ContextMenuColors contextMenuColors = (ContextMenuColors) stateArg;
                // The call order differs from the slot order: enabled goes second, and the click
                // action stored in content goes last before the composer.
                ContextMenuUiKt.c(label, isEnabled, contextMenuColors, (Modifier) sourceArg, (Function3) trailingArg, (Function0) contentArg, (Composer) composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) modifierArg;
                Function0 function0 = (Function0) stateArg;
                Shape shape = (Shape) sourceArg;
                IconButtonColors iconButtonColors = (IconButtonColors) trailingArg;
                Function2 function2 = (Function2) contentArg;
                IconButtonKt.b(modifier, function0, isEnabled, shape, iconButtonColors, function2, (Composer) composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) modifierArg;
                SliderState sliderState = (SliderState) stateArg;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) sourceArg;
                ComposableLambdaImpl contentLambda = (ComposableLambdaImpl) contentArg;
                ComposableLambdaImpl trailingLambda = (ComposableLambdaImpl) trailingArg;
                SliderKt.c(modifier, sliderState, isEnabled, mutableInteractionSource, contentLambda, trailingLambda, (Composer) composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Only kind 4 reaches this branch, because the other four kinds each have their own
            // case. Content is passed before the tooltip state, matching the kind 4 constructor's
            // parameter order.
            default: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) modifierArg;
                ComposableLambdaImpl contentLambda = (ComposableLambdaImpl) contentArg;
                TooltipState tooltipState = (TooltipState) stateArg;
                Modifier modifier = (Modifier) sourceArg;
                ComposableLambdaImpl trailingLambda = (ComposableLambdaImpl) trailingArg;
                TooltipKt.b(popupPositionProvider, contentLambda, tooltipState, modifier, isEnabled, trailingLambda, (Composer) composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 2 constructor: onClick goes into the state slot and colors into trailingContent, which
     * is where the kind 2 branch reads them back.
     */
    public MaterialComposableLambda(Modifier modifier, Function0 onClick, boolean enabled, Shape shape, IconButtonColors colors, Function2 content, int changed) {
        this.kind = 2;
        this.modifier = modifier;
        this.state = onClick;
        this.enabled = enabled;
        this.source = shape;
        this.trailingContent = colors;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Kind 0 constructor, which places the scope in source and the mutable state in
     * trailingContent.
     */
    public MaterialComposableLambda(PopupPositionProvider positionProvider, TooltipState tooltipState, CoroutineScope scope, boolean enabled, MutableState mutableState, ComposableLambdaImpl content, int changed) {
        this.kind = 0;
        this.modifier = positionProvider;
        this.state = tooltipState;
        this.source = scope;
        this.enabled = enabled;
        this.trailingContent = mutableState;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Kind 4 constructor; its two lambdas are stored in content and trailingContent and later sent
     * as the second and sixth arguments.
     */
    public MaterialComposableLambda(PopupPositionProvider positionProvider, ComposableLambdaImpl content, TooltipState tooltipState, Modifier modifier, boolean enabled, ComposableLambdaImpl trailingContent, int changed) {
        this.kind = 4;
        this.modifier = positionProvider;
        this.content = content;
        this.state = tooltipState;
        this.source = modifier;
        this.enabled = enabled;
        this.trailingContent = trailingContent;
        this.changed = changed;
    }

    /**
     * Kind 1 constructor: the label String goes into the modifier slot, while the leading icon and
     * click action go into trailingContent and content.
     */
    public MaterialComposableLambda(String label, boolean enabled, ContextMenuColors colors, Modifier modifier, Function3 leadingIcon, Function0 onClick, int changed) {
        this.kind = 1;
        this.modifier = label;
        this.enabled = enabled;
        this.state = colors;
        this.source = modifier;
        this.trailingContent = leadingIcon;
        this.content = onClick;
        this.changed = changed;
    }
}
