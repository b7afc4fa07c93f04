/*
 * Composable content for one captured BatchItemResult, chosen by a kind fixed at construction.
 * Kind 0 emits a column holding the result's display name, a spacer and a row of three info items:
 * input size, output size, and bytes saved with a percentage. Any other kind shows a thumbnail of
 * the output file, or an empty path when the batch step failed. Both branches read the same flag
 * argument before drawing and return Unit. The column and its nested row are emitted by the same
 * node-setup sequence and share its five setter functions.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.lorretec.FormatX;
import com.garvelia.gif.core.batch.BatchItemResult;
import com.garvelia.gif.feature.batch.widget.InfoItemKt;
import com.garvelia.gif.theme.app.GifThumbKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Kind 0 shows the size details of a batch result; otherwise its thumbnail. */
public final class BatchItemContent implements Function3 {
    public final int kind;
    public final BatchItemResult result;

    public BatchItemContent(BatchItemResult batchItemResult, int i) {
        this.kind = i;
        this.result = batchItemResult;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // The third argument is an int of flag bits, and z becomes true unless, of bits 1
                // and 16, only bit 16 is set: 16 gives 16 & 17 = 16, so z stays false, while 0, 1
                // or 17 make z true.
                if ((intValue & 17) != 16) {
                    z = true;
                }
                // The low flag bit and z both go to the composer, and the whole layout below is
                // emitted only when that call returns true; otherwise the else branch runs and
                // nothing is drawn.
                if (composer.B(intValue & 1, z)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier paddingModifier = PaddingKt.f(companion, 12.0f);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int hashCode = Long.hashCode(composer.w());
                    PersistentCompositionLocalMap localMap = composer.y();
                    Modifier columnModifier = ComposedModifierKt.c(composer, paddingModifier);
                    ComposeUiNode.b0.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // If this returns null, ComposablesKt.a() is called and a throw follows, so
                    // the column node is never set up.
                    if (composer.s() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.r();
                    // Depending on this check, the column node is either built through nodeFactory
                    // or the other call runs instead; the setters below are applied in both cases.
                    if (composer.m()) {
                        composer.t(nodeFactory);
                    } else {
                        composer.z();
                    }
                    // These five setters are kept in locals and reused for the row below, so both
                    // nodes receive policy, locals, key, update and modifier in the same order.
                    Function2 policySetter = ComposeUiNode.Companion.f;
                    Updater.c(composer, columnPolicy, policySetter);
                    Function2 localsSetter = ComposeUiNode.Companion.e;
                    Updater.c(composer, localMap, localsSetter);
                    Function2 keySetter = ComposeUiNode.Companion.g;
                    Updater.a(composer, Integer.valueOf(hashCode), keySetter);
                    Function1 nodeUpdater = ComposeUiNode.Companion.h;
                    Updater.b(composer, nodeUpdater);
                    Function2 modifierSetter = ComposeUiNode.Companion.d;
                    Updater.c(composer, columnModifier, modifierSetter);
                    BatchItemResult batchItemResult = this.result;
                    String displayName = batchItemResult.getDisplayName();
                    TextStyle textStyle = MaterialTheme.b(composer).i;
                    FontWeight fontWeight = FontWeight.g;
                    TextKt.b(displayName, null, 0L, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 1572864, 24960, 110526);
                    // A spacer built from a size of 6 sits between the name and the info row.
                    SpacerKt.a(composer, SizeKt.e(companion, 6));
                    Modifier fillModifier = SizeKt.c(companion, 1.0f);
                    // The row node goes through the same null check, creation and setter sequence
                    // as the column, with the row policy and a modifier built from fillModifier.
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.j, composer, 0);
                    int hashCode2 = Long.hashCode(composer.w());
                    PersistentCompositionLocalMap localMap2 = composer.y();
                    Modifier rowModifier = ComposedModifierKt.c(composer, fillModifier);
                    if (composer.s() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.t(nodeFactory);
                    } else {
                        composer.z();
                    }
                    Updater.c(composer, rowPolicy, policySetter);
                    Updater.c(composer, localMap2, localsSetter);
                    Updater.a(composer, Integer.valueOf(hashCode2), keySetter);
                    Updater.b(composer, nodeUpdater);
                    Updater.c(composer, rowModifier, modifierSetter);
                    // Labels come from string resources looked up by id, and each value is a byte
                    // count formatted by FormatX.formatSize.
                    String inputLabel = StringResources_androidKt.a(2131821365, composer);
                    String inputSize = FormatX.formatSize(batchItemResult.getInputBytes());
                    RowScopeInstance rowScopeInstance = RowScopeInstance.a;
                    // All three items receive a modifier built the same way, from rowScopeInstance
                    // with 1.0f.
                    InfoItemKt.InfoItem(inputLabel, inputSize, rowScopeInstance.a(companion, 1.0f), false, composer, 0, 8);
                    InfoItemKt.InfoItem(StringResources_androidKt.a(2131820604, composer), FormatX.formatSize(batchItemResult.getOutputBytes()), rowScopeInstance.a(companion, 1.0f), false, composer, 0, 8);
                    // Saved bytes are input minus output, so the value is negative when the output
                    // is larger, and the percentage then turns negative too.
                    long inputBytes = batchItemResult.getInputBytes() - batchItemResult.getOutputBytes();
                    // The percentage is computed only for a positive input, since a zero input
                    // would make the float division give NaN or infinity; for example, 2,000,000
                    // in and 1,500,000 out give 500,000 * 100 / 2,000,000 = 25.0.
                    float inputBytes2 = batchItemResult.getInputBytes() > 0 ? (((float) inputBytes) * 100.0f) / ((float) batchItemResult.getInputBytes()) : 0.0f;
                    // The int cast truncates toward zero, so 24.9 shows as 24 and -3.7 as -3, and
                    // the percentage follows the formatted size in full-width parentheses; only
                    // this third item passes true and 3072.
                    InfoItemKt.InfoItem(StringResources_androidKt.a(2131820605, composer), FormatX.formatSize(inputBytes) + "（" + ((int) inputBytes2) + "%）", rowScopeInstance.a(companion, 1.0f), true, composer, 3072, 0);
                    composer.I();
                    composer.I();
                } else {
                    composer.u();
                }
                return unit;
            default:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // The same flag test as kind 0 decides whether the thumbnail is emitted.
                if ((intValue2 & 17) != 16) {
                    z = true;
                }
                if (composer2.B(intValue2 & 1, z)) {
                    BatchItemResult batchItemResult2 = this.result;
                    // A failed result passes an empty path, so no output file is referenced; the
                    // description text comes from a string resource.
                    GifThumbKt.GifThumb(batchItemResult2.getSuccess() ? batchItemResult2.getOutputPath() : "", null, StringResources_androidKt.a(2131820744, composer2), composer2, 0, 6);
                } else {
                    composer2.u();
                }
                return unit;
        }
    }
}
