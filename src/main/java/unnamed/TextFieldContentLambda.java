/*
 * One class backs two Compose content lambdas, selected by contentKind. Kind 0 lays out a legacy
 * text field's inner node and its selection handles, and any other kind forwards slider arguments
 * to SliderKt.b. The untyped fields change meaning with the kind, so constructor argument
 * positions must match the casts in invoke. In kind 0, composer.B decides whether the body runs or
 * composer.u() is called instead; the body emits one node with a measure policy built from the
 * captured state and then decides whether the handle and cursor composables appear.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {
    public final int contentKind;
    /**
     * Holds a TextFieldSelectionManager in kind 0 and a SliderState otherwise; the following
     * Object fields shift role in the same way, e.g. state is the slider's Modifier and mapping is
     * its thumb lambda.
     */
    public final Object manager;
    public final Object state;
    /**
     * Read as z in invoke: in kind 0 it gates the handle and the cursor, and in other kinds it is
     * passed as the slider's third argument.
     */
    public final boolean handlesEnabled;
    public final Object function;
    public final Object value;
    public final Object mapping;
    public final Object density;
    public final int changedFlags;

    public TextFieldContentLambda(Object manager, Object state, boolean handlesEnabled, Object function,
                                  Object value, Object mapping, Object density, int changedFlags, int contentKind) {
        this.contentKind = contentKind;
        this.manager = manager;
        this.state = state;
        this.handlesEnabled = handlesEnabled;
        this.function = function;
        this.value = value;
        this.mapping = mapping;
        this.density = density;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        int kind = this.contentKind;
        Unit unit = Unit.INSTANCE;
        boolean z = this.handlesEnabled;
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0: {
                final TextFieldSelectionManager selectionManager = (TextFieldSelectionManager) this.manager;
                final LegacyTextFieldState textFieldState = (LegacyTextFieldState) this.state;
                final Function1 callback = (Function1) this.function;
                final TextFieldValue textFieldValue = (TextFieldValue) this.value;
                final OffsetMapping offsetMapping = (OffsetMapping) this.mapping;
                final Density density = (Density) this.density;
                int changed = ((Number) changedObj).intValue();
                boolean shouldShowHandle = true;
                // The arguments are the lowest bit of changed and whether its two low bits differ
                // from 2; e.g. changed 2 gives (0, false) and changed 3 gives (1, true).
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    CoreTextFieldKt$CoreTextField$8$1$1$2 measurePolicy = new CoreTextFieldKt$CoreTextField$8$1$1$2(textFieldState, callback, textFieldValue, offsetMapping, density, this.changedFlags);
                    // Long.hashCode folds the long into an int as high half XOR low half, e.g.
                    // 0x100000002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer.w());
                    PersistentCompositionLocalMap localMap = composer.y();
                    Modifier modifier = Modifier.Companion.a;
                    Modifier modifier2 = ComposedModifierKt.c(composer, modifier);
                    ComposeUiNode.b0.getClass();
                    Function0 factory = ComposeUiNode.Companion.b;
                    // If composer.s() returns null, ComposablesKt.a() is called, and throw null
                    // raises a NullPointerException if that call returns.
                    if (composer.s() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.r();
                    // composer.m() chooses whether factory is passed to composer.t or composer.z()
                    // is called instead; the same Updater calls follow on both paths.
                    if (composer.m()) {
                        composer.t(factory);
                    } else {
                        composer.z();
                    }
                    Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, modifier2, ComposeUiNode.Companion.d);
                    composer.I();
                    // The handle is shown only when the handle state is not None, coordinates
                    // exist, coordinates.d() is true and handles are enabled; every other case
                    // leaves shouldShowHandle false.
                    if (textFieldState.a() != HandleState.None && textFieldState.c() != null) {
                        LayoutCoordinates coordinates = textFieldState.c();
                        if (!coordinates.d() || !z) {
                            shouldShowHandle = false;
                        }
                    } else {
                        shouldShowHandle = false;
                    }
                    CoreTextFieldKt.c(selectionManager, shouldShowHandle, composer, 0);
                    // CoreTextFieldKt.d runs only in the Cursor state with handles enabled; each
                    // branch calls composer.K with its own key before the shared composer.C().
                    if (textFieldState.a() == HandleState.Cursor && z) {
                        composer.K(-714666198);
                        CoreTextFieldKt.d(selectionManager, composer, 0);
                    } else {
                        composer.K(-747377894);
                    }
                    composer.C();
                } else {
                    composer.u();
                }

                return unit;
            }
            default: {
                SliderState sliderState = (SliderState) this.manager;
                Modifier modifier = (Modifier) this.state;
                SliderColors colors = (SliderColors) this.function;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.value;
                ComposableLambdaImpl thumb = (ComposableLambdaImpl) this.mapping;
                ComposableLambdaImpl track = (ComposableLambdaImpl) this.density;
                ((Number) changedObj).intValue();
                // The slider receives changedFlags with its lowest bit set, passed through
                // RecomposeScopeImplKt.a; e.g. changedFlags 6 becomes 7 before that call.
                int flags = RecomposeScopeImplKt.a(this.changedFlags | 1);
                SliderKt.b(sliderState, modifier, z, colors, interactionSource, thumb, track, composer, flags);
                return unit;
            }
        }


    }

}
