/*
 * Composes the size-limit section of the batch compress screen inside a padded column. A header
 * row holds a title and a switch bound to uiState.sizeOn. When the switch is off, a hint text
 * follows. When it is on, the section shows the target size, a slider row between 100 and 10240, a
 * flow of frame items and an optional label from sizeLabelFormatter. State is read from uiState on
 * each call, and every user change goes out through callbacks. Each layout node opened here is
 * closed later with I, innermost first.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import com.lorretec.FormatX;
import com.garvelia.gif.feature.batch.BatchCompressCallbacks;
import com.garvelia.gif.feature.batch.BatchCompressUiState;
import com.garvelia.gif.theme.app.SliderKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

public final class BatchCompressContent3 implements Function3 {
    /**
     * Handed only to the slider's value-change callback built in the on branch.
     */
    public final ArrayList sizes;
    public final BatchCompressCallbacks callbacks;
    public final List frameItems;
    /**
     * Receives the current sizeKB as a Long; a null result hides the extra label.
     */
    public final Function1 sizeLabelFormatter;
    public final BatchCompressUiState uiState;

    public BatchCompressContent3(BatchCompressUiState uiState, Function1 sizeLabelFormatter, BatchCompressCallbacks callbacks, ArrayList sizes, List frameItems) {
        this.uiState = uiState;
        this.sizeLabelFormatter = sizeLabelFormatter;
        this.callbacks = callbacks;
        this.sizes = sizes;
        this.frameItems = frameItems;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        invoke((ColumnScope) columnScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(ColumnScope columnScope, Composer composer, int changed) {
        // The second argument is false only when bits 0 and 4 of changed equal exactly 16 (for
        // example, changed 16 or 48). When B returns false, the else branch runs instead.
        if (composer.B(changed & 1, (changed & 17) != 16)) {
            Modifier.Companion modifier = Modifier.Companion.a;
            Modifier band2 = PaddingKt.f(modifier, 16.0F);
            ColumnMeasurePolicy measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            // The long from w is folded to an int with Long.hashCode and later set on the node
            // through Updater.a.
            int compositeKeyHash = Long.hashCode(composer.w());
            PersistentCompositionLocalMap localMap = composer.y();
            Modifier materialized = ComposedModifierKt.c(composer, band2);
            Function0 factory = ComposeUiNode.Companion.b;
            // If s returns null, ComposablesKt.a is called and then null is thrown, which raises
            // NullPointerException; no node is emitted.
            if (composer.s() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.r();
            // m chooses between t with the factory and z. The Updater calls that follow run in
            // both cases.
            if (composer.m()) {
                composer.t(factory);
            } else {
                composer.z();
            }
            // These Companion functions are fetched once and reused for both row nodes below,
            // which repeat the same five Updater calls in the same order.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
            Updater.c(composer, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.e;
            Updater.c(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.g;
            Updater.a(composer, Integer.valueOf(compositeKeyHash), setKeyHash);
            Function1 nodeInit = ComposeUiNode.Companion.h;
            Updater.b(composer, nodeInit);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.c(composer, materialized, setModifier);
            Arrangement.Horizontal start = Arrangement.a;
            BiasAlignment.Vertical centerVertically = Alignment.Companion.k;
            RowMeasurePolicy measurePolicy1 = RowKt.a(start, centerVertically, composer, 48);
            int compositeKeyHash2 = Long.hashCode(composer.w());
            PersistentCompositionLocalMap localMap2 = composer.y();
            Modifier materialized2 = ComposedModifierKt.c(composer, modifier);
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
            Updater.c(composer, measurePolicy1, setMeasurePolicy);
            Updater.c(composer, localMap2, setLocalMap);
            Updater.a(composer, compositeKeyHash2, setKeyHash);
            Updater.b(composer, nodeInit);
            Updater.c(composer, materialized2, setModifier);
            String title = StringResources_androidKt.a(2131820626, composer);
            TextStyle h = MaterialTheme.b(composer).h;
            RowScopeInstance rowScope = RowScopeInstance.a;
            // The title's modifier comes from rowScope.a with 1.0F, the same call the slider uses
            // later.
            TextKt.b(title, rowScope.a(modifier, 1.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, h, composer, 0, 0, 131068);
            BatchCompressUiState uiState = this.uiState;
            boolean sizeOn = uiState.sizeOn;
            // One snapshot of sizeKB feeds the size text, the slider and sizeLabelFormatter, so
            // all three agree.
            long valueSize = uiState.sizeKB;
            BatchCompressCallbacks callbacks = this.callbacks;
            // Toggles are reported only through callbacks.onSizeToggle; this class never changes
            // uiState itself.
            SwitchKt.a(sizeOn, callbacks.onSizeToggle, null, false, null, composer, 0);
            // Closes the header row node before branching on sizeOn.
            composer.I();
            // Each branch is bracketed by K with its own key and a matching C; keep the keys
            // distinct and the pairs balanced.
            if (!uiState.sizeOn) {
                composer.K(-881299476);
                String tips = StringResources_androidKt.a(2131820621, composer);
                TextStyle tipsStyle = MaterialTheme.b(composer).l;
                TextKt.b(tips, null, MaterialTheme.a(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, tipsStyle, composer, 0, 0, 131066);
                composer.C();
            } else {
                composer.K(-880967249);
                SpacerKt.a(composer, SizeKt.e(modifier, 6.0F));
                // sizeKB counts kilobytes, so it is multiplied by 1024 before formatting; for
                // example, 500 becomes 512000.
                String displaySize = FormatX.formatSize(1024L * valueSize);
                TextStyle sizeStyle = MaterialTheme.b(composer).g;
                FontWeight weight = FontWeight.i;
                long primaryColor = MaterialTheme.a(composer).a;
                TextKt.b(displaySize, SizeKt.c(modifier, 1.0F), primaryColor, 0L, weight, 0L, new TextAlign(3), 0L, 0, false, 0, 0, sizeStyle, composer, 1572912, 0, 129976);
                Modifier desc1 = PaddingKt.i(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                // Second row of the on branch, holding the "100KB" text, the slider and the "10MB"
                // text, built with the same arrangement and alignment as the header row.
                RowMeasurePolicy caption = RowKt.a(start, centerVertically, composer, 48);
                int compositeKeyHash3 = Long.hashCode(composer.w());
                PersistentCompositionLocalMap localMap3 = composer.y();
                Modifier materialized3 = ComposedModifierKt.c(composer, desc1);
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
                Updater.c(composer, caption, setMeasurePolicy);
                Updater.c(composer, localMap3, setLocalMap);
                Updater.a(composer, compositeKeyHash3, setKeyHash);
                Updater.b(composer, nodeInit);
                Updater.c(composer, materialized3, setModifier);
                TextStyle caption2 = MaterialTheme.b(composer).o;
                TextKt.b("100KB", null, MaterialTheme.a(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, caption2, composer, 6, 0, 131066);
                // The slider gets the same kilobyte count as a float, against the range 100 to
                // 10240. 10240 / 1024 = 10, which matches the "10MB" end label.
                float sliderValue = valueSize;
                ArrayList sizes = this.sizes;
                // `|` rather than `||` makes both l(sizes) and J(callbacks) run every time. The
                // callback is rebuilt if either returns true or if g returns Composer.Companion.a;
                // otherwise the stored one is reused.
                boolean invalid = composer.l(sizes) | composer.J(callbacks);
                Object onValueChange = composer.g();
                if (invalid || onValueChange == Composer.Companion.a) {
                    // NativeBannerAdViewFactory in mode 3, built with sizes and callbacks, serves
                    // as the slider's Function1 and is stored through D.
                    onValueChange = new NativeBannerAdViewFactory(3, sizes, callbacks);
                    composer.D(onValueChange);
                }
                SliderKt.AppSlider(sliderValue, (Function1) onValueChange, RangesKt.f(100.0F, 10240.0F), PaddingKt.h(rowScope.a(modifier, 1.0F), 8.0F, 0.0F, 2), false, 0L, 0L, 0L, composer, 0, 240);
                TextStyle floating = MaterialTheme.b(composer).o;
                TextKt.b("10MB", null, MaterialTheme.a(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, floating, composer, 6, 0, 131066);
                // Closes the slider row node; the column stays open for the items below.
                composer.I();
                SpacerKt.a(composer, SizeKt.e(modifier, 12.0F));
                // 8.0F and 12.0F are passed as the two spacings. Each item is composed by
                // BatchComposeLambda in mode 0 with frameItems, uiState and callbacks.
                FlowLayoutKt.b(null, Arrangement.g(8.0F), Arrangement.g(12.0F), null, 0, 0, ComposableLambdaKt.b(-413900929, new BatchComposeLambda(this.frameItems, uiState, callbacks, 0), composer), composer, 1573296);
                // Runs on every composition of the on branch. The result is cast to String, so the
                // formatter must return a String or null.
                String sizeLabel = (String) this.sizeLabelFormatter.invoke(Long.valueOf(valueSize));
                if (sizeLabel != null) {
                    composer.K(-878235157);
                    TextStyle floating2 = MaterialTheme.b(composer).l;
                    long errorColor = MaterialTheme.a(composer).w;
                    TextKt.b(sizeLabel, PaddingKt.i(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, floating2, composer, 48, 0, 131064);
                    composer.C();
                } else {
                    // The null case still opens and closes a group under its own key, so both
                    // outcomes keep a group at this spot.
                    composer.K(-877970324);
                    composer.C();
                }
                // Closes the group opened for the on branch.
                composer.C();
            }
            // Closes the outer column node.
            composer.I();
        } else {
            // Nothing in the block is emitted; only u is called.
            composer.u();
        }
    }
}
