/*
 * Renders the inside of one of three cards on the batch compress screen, picked by the variant
 * passed at construction: two labelled switches, a titled list with a summary and a button, or a
 * resolution limit switch with preset chips, a custom chip and a hint. invoke is called as a
 * Compose content lambda with a ColumnScope, the Composer and an Integer of changed flags, and
 * returns Unit. Every body reads fields from the BatchCompressUiState and hands handlers from
 * BatchCompressCallbacks to the switches, chips and button. User input therefore flows back
 * through those callbacks and not through this class. Each column and row is built with the same
 * sequence: read a measure policy, composite key hash and locals from the composer, call
 * composer.r() and then composer.t or composer.z, then make five Updater calls with the
 * ComposeUiNode.Companion values before any child is emitted.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.garvelia.gif.feature.batch.BatchCompressCallbacks;
import com.garvelia.gif.feature.batch.BatchCompressScreenKt;
import com.garvelia.gif.feature.batch.BatchCompressUiState;
import com.garvelia.gif.feature.batch.ComposableSingletons$BatchCompressScreenKt;
import com.garvelia.gif.feature.batch.widget.CapsuleChipKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Column content of the batch compress screen's cards; {@code variant} selects the
 * options card (0), the list card (1) or the resolution card (any other value).
 */
public final class BatchCompressCardContent implements Function3 {
    /**
     * Fixed at construction; 0 and 1 pick their own cases, and every other int, negative ones
     * included, falls to the resolution card.
     */
    public final int variant;
    /**
     * Its fields are read during invoke, so the card shows whatever values the state object holds
     * when that composition pass runs.
     */
    public final BatchCompressUiState state;
    /**
     * Source of every handler the cards wire up; its fields are passed on as they are, except for
     * the preset chip clicks, which wrap it in a CallbackActionLambda.
     */
    public final BatchCompressCallbacks callbacks;

    /**
     * Argument order differs from field order: state, callbacks, then variant. Nothing is checked
     * here, so a null state or callbacks fails only later, when a rendered case reads one of its
     * fields.
     */
    public BatchCompressCardContent(BatchCompressUiState state, BatchCompressCallbacks callbacks, int variant) {
        this.variant = variant;
        this.state = state;
        this.callbacks = callbacks;
    }

    /**
     * The three arguments are cast inside each case: a scope that is not a ColumnScope or a
     * composer that is not a Composer throws ClassCastException, and a null flag argument throws
     * NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Values shared by the cases are read once before the switch. rowScope derives the
        // modifiers of labels and chips from base with 1.0F, and empty is compared with cached
        // values read back from composer.g().
        int variant = this.variant;
        Object empty = Composer.Companion.a;
        RowScopeInstance rowScope = RowScopeInstance.a;
        Arrangement.Horizontal rowArrangement = Arrangement.a;
        BiasAlignment.Vertical rowAlignment = Alignment.Companion.k;
        Unit unit = Unit.INSTANCE;
        BiasAlignment.Horizontal columnAlignment = Alignment.Companion.m;
        Arrangement.Vertical columnArrangement = Arrangement.c;
        BatchCompressCallbacks callbacks = this.callbacks;
        BatchCompressUiState state = this.state;
        switch (variant) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    List presets = BatchCompressScreenKt.resolutionPresets;
                    // Throws NullPointerException when the scope argument is null.
                    scope.getClass();
                    // The card body runs only when this check returns true; otherwise composer.u()
                    // is called instead. The second argument is false only when the bits masked by
                    // 0x11 equal 16: changed = 16 gives 16 & 0x11 = 16, so false, while changed =
                    // 17 gives 17 and changed = 0 gives 0, so true.
                    if (composer.B(changed & 1, (changed & 0x11) != 16)) {
                        Modifier.Companion base = Modifier.Companion.a;
                        Modifier padded = PaddingKt.g(base, 24.0F, 8.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.a(columnArrangement, columnAlignment, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.w());
                        PersistentCompositionLocalMap columnLocals = composer.y();
                        Modifier columnModifier = ComposedModifierKt.c(composer, padded);
                        ComposeUiNode.b0.getClass();
                        Function0 factory = ComposeUiNode.Companion.b;
                        // A null from composer.s() stops the card: ComposablesKt.a() runs, and if
                        // it returns, throw null raises NullPointerException, so no Updater call
                        // is reached.
                        if (composer.s() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.r();
                        // The factory from ComposeUiNode.Companion.b is passed to composer.t only
                        // when composer.m() is true; on the other path composer.z() is called and
                        // no factory is supplied.
                        if (composer.m()) {
                            composer.t(factory);
                        } else {
                            composer.z();
                        }
                        // These setter locals are reused by both rows below, so all three nodes
                        // receive their policy, locals, key hash and modifier in the same order.
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                        Updater.c(composer, columnPolicy, setMeasurePolicy);
                        Function2 setCompositionLocals = ComposeUiNode.Companion.e;
                        Updater.c(composer, columnLocals, setCompositionLocals);
                        Integer boxedKeyHash = columnKeyHash;
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.g;
                        Updater.a(composer, boxedKeyHash, setCompositeKeyHash);
                        Function1 keyHashApplier = ComposeUiNode.Companion.h;
                        Updater.b(composer, keyHashApplier);
                        Function2 setModifier = ComposeUiNode.Companion.d;
                        Updater.c(composer, columnModifier, setModifier);
                        String title = StringResources_androidKt.a(2131820609, composer);
                        TextStyle titleStyle = MaterialTheme.b(composer).g;
                        TextKt.b(title, PaddingKt.i(base, 0.0F, 0.0F, 0.0F, 16.0F, 7), 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, titleStyle, composer, 48, 0, 131068);
                        // First row: a label whose modifier comes from rowScope with 1.0F,
                        // followed by a switch given state.primaryOptionEnabled and
                        // callbacks.onPrimaryOptionChange.
                        RowMeasurePolicy rowPolicy = RowKt.a(rowArrangement, rowAlignment, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.w());
                        PersistentCompositionLocalMap rowLocals = composer.y();
                        Modifier rowModifier = ComposedModifierKt.c(composer, base);
                        if (composer.s() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.r();
                        if (composer.m()) {
                            composer.t(factory);
                        } else {
                            composer.z();
                        }
                        Updater.c(composer, rowPolicy, setMeasurePolicy);
                        Updater.c(composer, rowLocals, setCompositionLocals);
                        Updater.a(composer, rowKeyHash, setCompositeKeyHash);
                        Updater.b(composer, keyHashApplier);
                        Updater.c(composer, rowModifier, setModifier);
                        String primaryLabel = StringResources_androidKt.a(2131820608, composer);
                        TextStyle primaryStyle = MaterialTheme.b(composer).j;
                        TextKt.b(primaryLabel, rowScope.a(base, 1.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, primaryStyle, composer, 0, 0,
                                131068);
                        SwitchKt.a(state.primaryOptionEnabled, callbacks.onPrimaryOptionChange, null, false, null, composer, 0);
                        // This is the first of three composer.I() calls in this case. This one
                        // follows the first row's children, the next follows the second row's, and
                        // the last follows the column's, matching the three composer.r() calls in
                        // reverse nesting order.
                        composer.I();
                        SpacerKt.a(composer, SizeKt.e(base, 12.0F));
                        // The second row mirrors the first, using the secondary label,
                        // state.secondaryOptionEnabled and callbacks.onSecondaryOptionChange.
                        RowMeasurePolicy secondRowPolicy = RowKt.a(rowArrangement, rowAlignment, composer, 48);
                        int secondRowKeyHash = Long.hashCode(composer.w());
                        PersistentCompositionLocalMap secondRowLocals = composer.y();
                        Modifier secondRowModifier = ComposedModifierKt.c(composer, base);
                        if (composer.s() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.r();
                        if (composer.m()) {
                            composer.t(factory);
                        } else {
                            composer.z();
                        }
                        Updater.c(composer, secondRowPolicy, setMeasurePolicy);
                        Updater.c(composer, secondRowLocals, setCompositionLocals);
                        Updater.a(composer, secondRowKeyHash, setCompositeKeyHash);
                        Updater.b(composer, keyHashApplier);
                        Updater.c(composer, secondRowModifier, setModifier);
                        String secondaryLabel = StringResources_androidKt.a(2131820607, composer);
                        TextStyle secondaryStyle = MaterialTheme.b(composer).j;
                        TextKt.b(secondaryLabel, rowScope.a(base, 1.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, secondaryStyle, composer, 0, 0,
                                131068);
                        SwitchKt.a(state.secondaryOptionEnabled, callbacks.onSecondaryOptionChange, null, false, null, composer, 0);
                        composer.I();
                        // The 12.0F spacer sits between the two rows and this 24.0F one after the
                        // last row, both still inside the column.
                        SpacerKt.a(composer, SizeKt.e(base, 24.0F));
                        composer.I();
                    } else {
                        // Taken when the flag check returns false; no child call of this case runs
                        // on this pass, and Unit is still returned.
                        composer.u();
                    }
                    return unit;
                }
            case 1:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    List presets = BatchCompressScreenKt.resolutionPresets;
                    scope.getClass();
                    // Same flag check as the options card. The list card differs in its padding
                    // and its children, and it caches its list lambda across passes.
                    if (composer.B(changed & 1, (changed & 0x11) != 16)) {
                        Modifier.Companion base = Modifier.Companion.a;
                        Modifier padded = PaddingKt.f(base, 20.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.a(columnArrangement, columnAlignment, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.w());
                        PersistentCompositionLocalMap columnLocals = composer.y();
                        Modifier columnModifier = ComposedModifierKt.c(composer, padded);
                        ComposeUiNode.b0.getClass();
                        Function0 factory = ComposeUiNode.Companion.b;
                        if (composer.s() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.r();
                        if (composer.m()) {
                            composer.t(factory);
                        } else {
                            composer.z();
                        }
                        Updater.c(composer, columnPolicy, ComposeUiNode.Companion.f);
                        Updater.c(composer, columnLocals, ComposeUiNode.Companion.e);
                        Updater.a(composer, columnKeyHash, ComposeUiNode.Companion.g);
                        Updater.b(composer, ComposeUiNode.Companion.h);
                        Updater.c(composer, columnModifier, ComposeUiNode.Companion.d);
                        TextKt.b(StringResources_androidKt.a(2131820819, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, MaterialTheme.b(composer).h, composer, 0, 0, 131070);
                        // state.summary is shown beneath the title, coloured with the value read
                        // from MaterialTheme.a(composer).s rather than the title's default.
                        String summary = state.summary;
                        TextStyle summaryStyle = MaterialTheme.b(composer).l;
                        long summaryColor = MaterialTheme.a(composer).s;
                        TextKt.b(summary, PaddingKt.i(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), summaryColor, 0L, null, 0L, null, 0L, 2, false, 1,
                                0, summaryStyle, composer, 48, 24960, 110584);
                        SpacerKt.a(composer, SizeKt.e(base, 12.0F));
                        Modifier listModifier = SizeKt.g(SizeKt.c(base, 1.0F), 0.0F, 320.0F, 1);
                        // The list lambda is cached. A new LazyListContentLambda capturing state
                        // is built and handed to composer.D only when composer.l(state) returns
                        // true or the value from composer.g() is the empty sentinel. An unchanged
                        // state therefore reuses the previous lambda object.
                        boolean stateChanged = composer.l(state);
                        Object listContent = composer.g();
                        if (stateChanged || listContent == empty) {
                            listContent = new LazyListContentLambda(14, state);
                            composer.D(listContent);
                        }
                        LazyDslKt.a(listModifier, null, null, null, null, null, false, null, (Function1) listContent, composer, 6,
                                510);
                        // The button calls callbacks.onListButtonClick directly and shows the
                        // shared ComposableSingletons$BatchCompressScreenKt.p content. Its
                        // modifier is derived from ColumnScopeInstance.a with
                        // Alignment.Companion.o, not from the scope argument.
                        Function0 onButtonClick = callbacks.onListButtonClick;
                        BiasAlignment.Horizontal buttonAlignment = Alignment.Companion.o;
                        ButtonKt.c(onButtonClick, PaddingKt.i(ColumnScopeInstance.a.b(base, buttonAlignment), 0.0F, 4.0F, 0.0F, 0.0F, 13), false,
                                null, null, null, ComposableSingletons$BatchCompressScreenKt.p, composer, 805306368,
                                508);
                        // Matches the column's composer.r(); this card opens no rows, so this is
                        // its only composer.I().
                        composer.I();
                    } else {
                        composer.u();
                    }
                    return unit;
                }
            default:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    List presets = BatchCompressScreenKt.resolutionPresets;
                    scope.getClass();
                    // Resolution card: a title row holding the limit switch, then one of two
                    // branches chosen by state.resolutionLimitEnabled.
                    if (composer.B(changed & 1, (changed & 0x11) != 16)) {
                        Modifier.Companion base = Modifier.Companion.a;
                        Modifier padded = PaddingKt.f(base, 16.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.a(columnArrangement, columnAlignment, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.w());
                        PersistentCompositionLocalMap columnLocals = composer.y();
                        Modifier columnModifier = ComposedModifierKt.c(composer, padded);
                        ComposeUiNode.b0.getClass();
                        Function0 factory = ComposeUiNode.Companion.b;
                        if (composer.s() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.r();
                        if (composer.m()) {
                            composer.t(factory);
                        } else {
                            composer.z();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                        Updater.c(composer, columnPolicy, setMeasurePolicy);
                        Function2 setCompositionLocals = ComposeUiNode.Companion.e;
                        Updater.c(composer, columnLocals, setCompositionLocals);
                        Integer boxedKeyHash = columnKeyHash;
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.g;
                        Updater.a(composer, boxedKeyHash, setCompositeKeyHash);
                        Function1 keyHashApplier = ComposeUiNode.Companion.h;
                        Updater.b(composer, keyHashApplier);
                        Function2 setModifier = ComposeUiNode.Companion.d;
                        Updater.c(composer, columnModifier, setModifier);
                        RowMeasurePolicy rowPolicy = RowKt.a(rowArrangement, rowAlignment, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.w());
                        PersistentCompositionLocalMap rowLocals = composer.y();
                        Modifier rowModifier = ComposedModifierKt.c(composer, base);
                        if (composer.s() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.r();
                        if (composer.m()) {
                            composer.t(factory);
                        } else {
                            composer.z();
                        }
                        Updater.c(composer, rowPolicy, setMeasurePolicy);
                        Updater.c(composer, rowLocals, setCompositionLocals);
                        Updater.a(composer, rowKeyHash, setCompositeKeyHash);
                        Updater.b(composer, keyHashApplier);
                        Updater.c(composer, rowModifier, setModifier);
                        String title = StringResources_androidKt.a(2131820834, composer);
                        TextStyle titleStyle = MaterialTheme.b(composer).h;
                        TextKt.b(title, rowScope.a(base, 1.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                                131068);
                        // The preset chips, the custom label and the hint use these locals. The
                        // branch test and the custom chip's selected flag read state again
                        // instead.
                        boolean limitEnabled = state.resolutionLimitEnabled;
                        int customResolution = state.customResolution;
                        int selectedResolution = state.selectedResolution;
                        boolean customSelected = state.customResolutionSelected;
                        // The switch is given limitEnabled and callbacks.onResolutionLimitChange.
                        // The composer.I() after it matches the title row's composer.r(), so the
                        // branch below is emitted inside the column, after the row.
                        SwitchKt.a(limitEnabled, callbacks.onResolutionLimitChange, null, false, null, composer, 0);
                        composer.I();
                        // Limit off shows only a description text. Limit on shows a spacer, the
                        // preset chip row, a spacer, the custom chip and the hint. Each branch
                        // brackets its calls with its own composer.K constant and a composer.C();
                        // keep each pair inside its branch when editing.
                        if (!state.resolutionLimitEnabled) {
                            composer.K(-553909457);
                            String description = StringResources_androidKt.a(2131820614, composer);
                            TextStyle descriptionStyle = MaterialTheme.b(composer).l;
                            TextKt.b(description, null, MaterialTheme.a(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle,
                                    composer, 0, 0, 131066);
                            composer.C();
                        } else {
                            composer.K(-553631759);
                            SpacerKt.a(composer, SizeKt.e(base, 10.0F));
                            Arrangement.SpacedAligned chipSpacing = Arrangement.g(8.0F);
                            Modifier chipRowSize = SizeKt.c(base, 1.0F);
                            RowMeasurePolicy chipRowPolicy = RowKt.a(chipSpacing, Alignment.Companion.j, composer, 6);
                            int chipRowKeyHash = Long.hashCode(composer.w());
                            PersistentCompositionLocalMap chipRowLocals = composer.y();
                            Modifier chipRowModifier = ComposedModifierKt.c(composer, chipRowSize);
                            if (composer.s() == null) {
                                ComposablesKt.a();
                                throw null;
                            }
                            composer.r();
                            if (composer.m()) {
                                composer.t(factory);
                            } else {
                                composer.z();
                            }
                            Updater.c(composer, chipRowPolicy, setMeasurePolicy);
                            Updater.c(composer, chipRowLocals, setCompositionLocals);
                            Updater.a(composer, chipRowKeyHash, setCompositeKeyHash);
                            Updater.b(composer, keyHashApplier);
                            Updater.c(composer, chipRowModifier, setModifier);
                            // The preset loop gets its own composer.K/composer.C pair, and its
                            // composer.C() comes before the chip row's composer.I().
                            composer.K(-1492437687);
                            // Iterates the shared preset list directly. An empty list leaves the
                            // chip row with no children, and any element that is not a Number
                            // throws ClassCastException.
                            Iterator iterator = BatchCompressScreenKt.resolutionPresets.iterator();
                            while (iterator.hasNext()) {
                                int preset = ((Number) iterator.next()).intValue();
                                // Each label is the preset number followed by "P"; for example,
                                // 720 gives "720P".
                                String label = preset + "P";
                                // A preset chip is selected only when no custom value is chosen.
                                // With selectedResolution 720 and customSelected false, the 720
                                // chip is selected; with customSelected true, no preset chip is
                                // selected, whatever selectedResolution holds.
                                boolean selected = !customSelected && selectedResolution == preset;
                                // The non-short-circuit | runs both composer.J(callbacks) and
                                // composer.i(preset) on every iteration; with ||, the second call
                                // would be skipped whenever the first returns true. The click
                                // lambda, capturing preset and callbacks, is rebuilt on a change
                                // or when the cached value is the empty sentinel.
                                boolean clickChanged = composer.J(callbacks) | composer.i(preset);
                                Object onClick = composer.g();
                                if (clickChanged || onClick == empty) {
                                    onClick = new CallbackActionLambda(preset, 0, callbacks);
                                    composer.D(onClick);
                                }
                                // Every preset chip receives a modifier from rowScope with 1.0F,
                                // just like the title text.
                                CapsuleChipKt.CapsuleChip(label, selected, (Function0) onClick, rowScope.a(base, 1.0F), null, 0L, composer, 0, 48);
                            }
                            composer.C();
                            composer.I();
                            SpacerKt.a(composer, SizeKt.e(base, 12.0F));
                            String customLabel;
                            // When customSelected is true, the custom chip's label is the chosen
                            // value plus "P" (1000 gives "1000P"); otherwise it is a string
                            // resource. The resource lookup sits between its branch's composer.K
                            // and composer.C, while the custom branch calls composer.C() before
                            // building its label.
                            if (customSelected) {
                                composer.K(-2096046160);
                                composer.C();
                                customLabel = customResolution + "P";
                            } else {
                                composer.K(-2096045066);
                                customLabel = StringResources_androidKt.a(2131820722, composer);
                                composer.C();
                            }
                            // The selected flag is read from state again rather than from
                            // customSelected, and the click goes straight to
                            // callbacks.onCustomResolutionClick.
                            CapsuleChipKt.CapsuleChip(customLabel, state.customResolutionSelected, callbacks.onCustomResolutionClick, null, 2131165404, 0L, composer, 0, 40);
                            // The hint's argument follows the same choice as selection.
                            // customSelected true with customResolution 1000 passes 1000;
                            // otherwise selectedResolution, for example 720, is passed, even when
                            // no preset equals it.
                            String hint = StringResources_androidKt.b(2131820612, new Object[]{customSelected ? customResolution : selectedResolution}, composer);
                            TextStyle hintStyle = MaterialTheme.b(composer).l;
                            long hintColor = MaterialTheme.a(composer).s;
                            TextKt.b(hint, PaddingKt.i(base, 0.0F, 16.0F, 0.0F, 0.0F, 13), hintColor, 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0, hintStyle, composer, 48, 0, 131064);
                            // Ends the enabled branch. The composer.I() after the if/else matches
                            // the column's composer.r() whichever branch ran.
                            composer.C();
                        }
                        composer.I();
                    } else {
                        composer.u();
                    }
                    return unit;
                }
        }
    }
}
