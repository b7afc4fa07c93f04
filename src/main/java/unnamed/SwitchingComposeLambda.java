/*
 * Bundles twenty-eight numbered Compose lambda bodies and a default behind one three-argument
 * invoke, and the kind given at construction picks which one runs. Cases 0 and 1 and the default
 * act as layout measure blocks: each measures one Measurable and returns scope.layout with a
 * placement object. Case 2 builds a drawing Modifier around a remembered draw function. Most other
 * cases are composable content that either emits text, nodes or other composables or calls
 * skipToGroupEnd. Case 27 returns its ViewInfo argument. Apart from kind the class keeps no state,
 * so every call depends only on kind, its three arguments and the static values it reads.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.SnackbarKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.tooling.CompositionInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.ViewInfo;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import com.garvelia.gif.theme.app.NativeBannerAdKt;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Several three-argument Compose lambdas in one class; kind selects which body runs.
public final class SwitchingComposeLambda implements Function3 {
    /**
     * Picks the switch branch. Values 0 to 27 select a numbered case, and any other value,
     * negatives included, runs the default measure block.
     */
    public final int kind;

    /**
     * kind is stored as given with no range check, so an unexpected value falls through to
     * default, whose casts then expect a MeasureScope, a Measurable and a Constraints.
     */
    public SwitchingComposeLambda(int kind) { this.kind = kind; }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The argument types differ from case to case, so a kind paired with the wrong arguments
        // fails with ClassCastException at the first cast of that branch.
        switch (kind) {
            case 0: {
                MeasureScope scope = (MeasureScope) p1;
                Measurable measurable = (Measurable) p2;
                Constraints outerConstraints = (Constraints) p3;
                androidx.compose.ui.Modifier accessibilityModifier =
                        androidx.compose.material3.internal.AccessibilityUtilKt.a;
                // The int from scope.F1(10.0f) is doubled below; if it is 25, paddingDouble is 50.
                int paddingPx = scope.F1(10.0f);
                long constraints = outerConstraints.a;
                int paddingDouble = paddingPx * 2;
                // The doubled padding goes in as the second argument of ConstraintsKt.i, with 0 as
                // the third; case 1 swaps these two positions.
                Placeable placeable = measurable.L(ConstraintsKt.i(constraints, paddingDouble, 0));
                int bottomLineY = placeable.b;
                // The reported width is the placeable's a minus paddingDouble and the height is
                // its b unchanged. For example, a = 300 with paddingDouble = 50 gives a layout 250
                // wide.
                int actualWidth = placeable.a - paddingDouble;
                // PlacementLambda receives paddingPx, the value 1 and the placeable; case 1 builds
                // it with 0 in place of 1.
                PlacementLambda verticalPlacement = new PlacementLambda(paddingPx, 1, placeable);
                // The layout reports no alignment lines because the map passed here is empty.
                return scope.layout(actualWidth, bottomLineY, MapsKt.emptyMap(), verticalPlacement);
            }
            case 1: {
                MeasureScope scope = (MeasureScope) p1;
                Measurable measurable = (Measurable) p2;
                Constraints outerConstraints = (Constraints) p3;
                androidx.compose.ui.Modifier accessibilityModifier =
                        androidx.compose.material3.internal.AccessibilityUtilKt.a;
                int paddingPx = scope.F1(10.0f);
                long constraints = outerConstraints.a;
                int paddingDouble = paddingPx * 2;
                // Mirrors case 0 on the other axis: paddingDouble goes in as the third argument of
                // ConstraintsKt.i and is later taken off b instead of a.
                Placeable placeable = measurable.L(ConstraintsKt.i(constraints, 0, paddingDouble));
                // With b = 120 and paddingDouble = 50 the reported height is 70, while the width
                // stays at the placeable's full a.
                int actualHeight = placeable.b - paddingDouble;
                int actualWidth = placeable.a;
                PlacementLambda verticalPlacement = new PlacementLambda(paddingPx, 0, placeable);
                return scope.layout(actualWidth, actualHeight, MapsKt.emptyMap(), verticalPlacement);
            }
            case 2: {
                androidx.compose.ui.Modifier base = (androidx.compose.ui.Modifier) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                ((Integer) p3).intValue();
                float CursorHandleWidth = androidx.compose.foundation.text.AndroidCursorHandle_androidKt.a;
                // The K call with this integer key and the C call just before return bracket all
                // composer work in this case, so any new composer reads belong between them.
                composer.K(-2126899193);
                // The color comes from field a of the TextSelectionColors read through
                // composer.consume, so providing a different value there changes the color, and
                // with it the draw function built below.
                TextSelectionColors colors =
                        (TextSelectionColors) composer.consume(TextSelectionColorsKt.a);
                long color = colors.a;
                // The ItemFilter is rebuilt only when changed(color) reports a new color or the
                // stored value is Composer.Companion.a. Otherwise the instance kept by the
                // composer is reused on the next pass.
                boolean changed = composer.changed(color);
                Object value = composer.rememberedValue();
                if (changed || value == Composer.Companion.a) {
                    // ItemFilter is built with 0 and the color, and that same object is both
                    // stored in the composer and cast to Function1 for DrawModifierKt.c.
                    value = new ItemFilter(0, color);
                    composer.updateRememberedValue(value);
                }
                // then appends the draw modifier after base, so every element of base comes first
                // in the resulting chain.
                androidx.compose.ui.Modifier r = base.then(
                        DrawModifierKt.c(androidx.compose.ui.Modifier.Companion.a, (Function1) value));
                composer.C();
                return r;
            }
            case 3: {
                Function2 content = (Function2) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                // If bits 2 and 4 (mask 6) are both clear, one of them is set from
                // changedInstance(content): 4 when it reports a change, 2 when not. For example,
                // bits 0 with unchanged content becomes 2.
                if ((bits & 6) == 0) bits |= (!composer.changedInstance(content) ? 2 : 4);
                // The second argument to B is false only when bits & 19 equals 18. Bits 18 (2 plus
                // 16) or 22 give false, while bits 20, which carries the 4 set for changed
                // content, gives 20 & 19 = 16 and so true.
                if (composer.B(bits & 1, (bits & 19) != 18)) {
                    // Only the values 2, 4 and 8 of bits (mask 14) are forwarded, so bits 1 and 16
                    // of this call never reach content.
                    content.invoke(composer, bits & 14);
                } else {
                    // When B returns false, content is not invoked at all during this pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same body as cases 3 and 23; each is a separate copy, so editing one leaves the
            // others unchanged.
            case 4: {
                Function2 content = (Function2) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                if ((bits & 6) == 0) bits |= (!composer.changedInstance(content) ? 2 : 4);
                if (composer.B(bits & 1, (bits & 19) != 18)) {
                    content.invoke(composer, bits & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                // The receiver is only touched by getClass, so a null receiver throws
                // NullPointerException before anything is composed.
                receiver.getClass();
                // Here the mask is 17, and no change bits are added beforehand, unlike cases 3 and
                // 4. The test is false only when bit 16 is set and bit 1 is clear: bits 16 gives
                // false and bits 17 gives true.
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    // The text is looked up by resource id through the composer and passed to
                    // TextKt.b with null where case 12 passes a TextStyle.
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820698, composer);
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    // Uses the same resource id as case 13, while cases 5, 7, 10 and 11 share a
                    // different id.
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820711, composer);
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Identical to cases 5, 10 and 11, including the resource id.
            case 7: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820698, composer);
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                ColumnScope receiver = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    // The padded Modifier, Arrangement.a, Alignment.Companion.k and the value 48
                    // feed RowKt.a, and the returned RowMeasurePolicy drives the node emitted
                    // below.
                    androidx.compose.ui.Modifier rowModifier = PaddingKt.f(
                            androidx.compose.ui.Modifier.Companion.a, 16.0f);
                    BiasAlignment.Vertical v = Alignment.Companion.k;
                    Arrangement.Horizontal h = Arrangement.a;
                    RowMeasurePolicy rowPolicy = RowKt.a(h, v, composer, 48);
                    // layoutId is Long.hashCode of the value from composer.w(), which XORs the
                    // high and low 32 bits into one int.
                    int layoutId = Long.hashCode(composer.w());
                    PersistentCompositionLocalMap locals = composer.y();
                    androidx.compose.ui.Modifier rowMod = ComposedModifierKt.materializeModifier(composer, rowModifier);

                    ComposeUiNode.b0.getClass();
                    Function0 factory = ComposeUiNode.Companion.b;
                    // If there is no applier, invalidApplier is called. The throw null after it
                    // only gives Java a terminating statement after a call it cannot see never
                    // returns.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // startReusableNode opens the node that endNode closes further down. Every
                    // child emitted in between becomes a child of this node, so endNode must stay
                    // after the last child.
                    composer.startReusableNode();
                    // getInserting decides whether this pass creates the node from the factory or
                    // reuses the existing one, and in both paths the same Updater calls follow.
                    if (composer.getInserting()) composer.createNode(factory); else composer.useNode();

                    // The measure policy, the composition locals, the layout id, the Updater.b
                    // step and the materialized modifier are applied to the node in this order.
                    Updater.c(composer, rowPolicy,  ComposeUiNode.Companion.f);
                    Updater.c(composer, locals,     ComposeUiNode.Companion.e);
                    Updater.a(composer, layoutId,   ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, rowMod,     ComposeUiNode.Companion.d);

                    // --- children ---
                    String selected = StringResources_androidKt.a(2131820609, composer);
                    TextStyle style = MaterialTheme.b(composer).h;
                    // The text gets the modifier returned by RowScopeInstance.INSTANCE.a with 1.0f
                    // and the h style of MaterialTheme.b. The icon after it receives field s of
                    // MaterialTheme.a.
                    TextKt.b(selected, RowScopeInstance.INSTANCE.a(Modifier.Companion.a, 1.0f), 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
                    IconKt.a(PainterResources_androidKt.painterResource(2131165706, composer, 0), null, null,
                            MaterialTheme.a(composer).s, composer, 56, 4);

                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    // Differs from case 5 only in its resource id.
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820636, composer);
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820698, composer);
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820698, composer);
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820708, composer);
                    // Unlike cases 5 to 7, this case passes a TextStyle (field i of
                    // MaterialTheme.b) and a different final int to TextKt.b.
                    androidx.compose.ui.text.TextStyle labelLarge =
                            androidx.compose.material3.MaterialTheme.b(composer).i;
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelLarge, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820711, composer);
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                ColumnScope receiver = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    // Composes NativeBannerAd with null and 0 and nothing else; case 19 does
                    // exactly the same.
                    NativeBannerAdKt.NativeBannerAd(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820968, composer);
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820726, composer);
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820854, composer);
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                ColumnScope receiver = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    // padding + column layout
                    androidx.compose.ui.Modifier outerMod  =
                            PaddingKt.f(androidx.compose.ui.Modifier.Companion.a, 24.0f);
                    BiasAlignment.Horizontal h2 =
                            Alignment.Companion.n;
                    Arrangement.Vertical v2                = Arrangement.c;
                    // Column counterpart of the node pattern in case 8: ColumnKt.a gets
                    // Arrangement.c, Alignment.Companion.n and 48, and the outer padding is 24.0f
                    // instead of 16.0f.
                    ColumnMeasurePolicy colPolicy          = ColumnKt.a(v2, h2, composer, 48);
                    int lid2                              = Long.hashCode(composer.w());
                    PersistentCompositionLocalMap locals2  = composer.y();
                    androidx.compose.ui.Modifier colMod    = ComposedModifierKt.materializeModifier(composer, outerMod);

                    ComposeUiNode.b0.getClass();
                    Function0 factory2 = ComposeUiNode.Companion.b;
                    // This is the same applier guard as case 8, and it must run before
                    // startReusableNode.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Node creation, the Updater order and the closing endNode follow case 8
                    // exactly, so all three children below end up inside this node.
                    composer.startReusableNode();
                    if (composer.getInserting()) composer.createNode(factory2); else composer.useNode();

                    Updater.c(composer, colPolicy,  ComposeUiNode.Companion.f);
                    Updater.c(composer, locals2,    ComposeUiNode.Companion.e);
                    Updater.a(composer, lid2,       ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, colMod,     ComposeUiNode.Companion.d);

                    // --- children ---
                    ProgressIndicatorKt.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);

                    // The children are emitted in order (progress indicator, spacer, text), and
                    // that is also their order within the node.
                    androidx.compose.ui.Modifier spacerMod = androidx.compose.ui.Modifier.Companion.a;
                    float spacerHeight = 12.0f;
                    SpacerKt.a(composer, SizeKt.e(spacerMod, spacerHeight));

                    // The text uses the k style of MaterialTheme.b together with the same final
                    // int as case 12.
                    String running = StringResources_androidKt.a(2131820618, composer);
                    androidx.compose.ui.text.TextStyle bodyMedium =
                            androidx.compose.material3.MaterialTheme.b(composer).k;
                    TextKt.b(running, null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, bodyMedium, composer, 0, 0, 131070);

                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                ColumnScope receiver = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    NativeBannerAdKt.NativeBannerAd(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820883, composer);
                    // Cases 20 and 21 both pass the m style of MaterialTheme.b and differ only in
                    // resource id.
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            androidx.compose.material3.MaterialTheme.b(composer).m,
                            composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                RowScope receiver = (RowScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                receiver.getClass();
                if (composer.B(bits & 1, (bits & 17) != 16)) {
                    String text = androidx.compose.ui.res.StringResources_androidKt.a(2131820615, composer);
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            androidx.compose.material3.MaterialTheme.b(composer).m,
                            composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                ContextMenuColors receiver = (ContextMenuColors) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                // Change detection here uses changed(receiver) rather than changedInstance, and
                // then the same mask-19 test as case 3.
                if ((bits & 6) == 0) bits |= (!composer.changed(receiver) ? 2 : 4);
                if (composer.B(bits & 1, (bits & 19) != 18)) {
                    float topInset    = 0.0f;
                    float bottomInset = ContextMenuSpec.g;
                    // The modifier chain is built in a fixed order: PaddingKt.h, then SizeKt.c
                    // with 1.0f, then SizeKt.e with ContextMenuSpec.f, then the background.
                    // Reordering these links changes the result, because modifier order matters.
                    androidx.compose.ui.Modifier scrimMod =
                            PaddingKt.h(androidx.compose.ui.Modifier.Companion.a, topInset, bottomInset, 1);
                    androidx.compose.ui.Modifier filled =
                            SizeKt.c(scrimMod, 1.0f);
                    androidx.compose.ui.Modifier sized =
                            SizeKt.e(filled, ContextMenuSpec.f);
                    // The background takes the receiver's c value with RectangleShapeKt.a, and
                    // BoxKt.a then emits a box carrying that modifier chain.
                    long scrimColor = receiver.c;
                    androidx.compose.ui.Modifier scrim =
                            BackgroundKt.a(sized, scrimColor, RectangleShapeKt.a);
                    BoxKt.a(scrim, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                Function2 content = (Function2) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                if ((bits & 6) == 0) bits |= (!composer.changedInstance(content) ? 2 : 4);
                if (composer.B(bits & 1, (bits & 19) != 18)) {
                    content.invoke(composer, bits & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                SnackbarHostState hostState = (SnackbarHostState) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                // changed(hostState) sets 4 or 2 as in case 3, and the masked bits & 14 go to
                // SnackbarHostKt.b along with null for the two middle arguments.
                if ((bits & 6) == 0) bits |= (!composer.changed(hostState) ? 2 : 4);
                if (composer.B(bits & 1, (bits & 19) != 18)) {
                    SnackbarHostKt.b(hostState, null, null, composer, bits & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Same body as case 24, kept as a separate copy.
            case 25: {
                SnackbarHostState hostState = (SnackbarHostState) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                if ((bits & 6) == 0) bits |= (!composer.changed(hostState) ? 2 : 4);
                if (composer.B(bits & 1, (bits & 19) != 18)) {
                    SnackbarHostKt.b(hostState, null, null, composer, bits & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                SnackbarData snackbarData = (SnackbarData) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                // Bit 8 picks the check: when it is clear changed is used, when set
                // changedInstance. A true result sets 4 and a false one sets 2. For example, bits
                // 8 with an unchanged instance becomes 10, and 10 & 19 = 2, so the body runs.
                if ((bits & 6) == 0) {
                    bits |= (((bits & 8) == 0 ? composer.changed(snackbarData) : composer.changedInstance(snackbarData)) ? 4 : 2);
                }
                if (composer.B(bits & 1, (bits & 19) != 18)) {
                    // SnackbarKt.c receives the data, nulls and zeros for the remaining
                    // parameters, and the masked bits.
                    SnackbarKt.c(snackbarData, null, null, 0L, 0L, 0L, 0.0f, composer, bits & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                // The composition and composables arguments are cast but not used, and the same
                // ViewInfo object passed in is returned.
                CompositionInstance composition = (CompositionInstance) p1;
                ViewInfo viewInfo       = (ViewInfo) p2;
                List     composables    = (List)     p3;

                int one = ComposeViewAdapter.s;

                return viewInfo;
            }
            default: {
                MeasureScope scope = (MeasureScope) p1;
                Measurable measurable = (Measurable) p2;
                Constraints constraints = (Constraints) p3;
                // Runs for every kind outside 0 to 27.
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                // The child is measured with the incoming constraints' a value unchanged, and the
                // layout then takes the placeable's a and b as its size.
                Placeable placeable = measurable.L(constraints.a);
                int bottomLineY = placeable.b;
                // centerY is half of b by integer division, so b = 41 gives 20.
                int centerY = bottomLineY / 2;
                int actualWidth = placeable.a;
                Map alignmentLines =
                        Collections.singletonMap(SliderKt.g, centerY);
                alignmentLines.getClass();
                // PlaceableLayoutBlock receives the placeable and 10, and scope.layout hands it on
                // as the placement block.
                PlaceableLayoutBlock verticalPlacement =
                        new PlaceableLayoutBlock(placeable, 10);
                return scope.layout(actualWidth, bottomLineY, alignmentLines, verticalPlacement);
            }
        }
    }
}
