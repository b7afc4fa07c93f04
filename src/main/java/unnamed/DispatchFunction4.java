package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.garvelia.databinding.ActivityAddWatermark2Binding;
import com.garvelia.gif.feature.batch.BatchCompressScreenKt;
import com.garvelia.gif.feature.batch.BatchCompressUiState;
import com.garvelia.gif.feature.batch.BatchCompressViewModel;
import com.garvelia.gif.feature.watermark.AddWatermark2Activity;
import com.garvelia.gif.theme.app.Md2HorizontalProgressBarKt;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * One Function4 serves several call sites. kind picks the branch, and target and the four
 * arguments must have the types that branch casts them to, or invoke throws ClassCastException.
 */
public final class DispatchFunction4 implements Function4 {
    public final int kind;
    public final Object target;

    public DispatchFunction4(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    // kind 0: watermark text options, 1: input thumbnail item, 2: progress row item, else: plain item content
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int n = this.kind;
        // 16 is ORed into the index flags when composer.i returns false. The default branch reuses
        // this variable for its own bits.
        int n2 = 16;
        Unit unit = Unit.INSTANCE;
        boolean bl = false;
        Object object = this.target;
        switch (n) {
            case 2: {
                BatchCompressUiState batchCompressUiState = (BatchCompressUiState)object;
                LazyItemScope lazyItemScope = (LazyItemScope)p1;
                int n3 = (Integer)p2;
                Composer composer = (Composer)p3;
                int n4 = (Integer)p4;
                List list = BatchCompressScreenKt.widthOptions;
                lazyItemScope.getClass();
                // The index's two flag bits (mask 0x30) are filled in only when the caller left
                // both clear. Otherwise the caller's bits are kept as given.
                if ((n4 & 0x30) == 0) {
                    int n5 = composer.i(n3) ? 32 : n2;
                    n4 |= n5;
                }
                // The second argument to composer.B is false only when the flags under mask 0x91
                // equal 0x90. Bit 0 is passed separately.
                if (composer.B(n4 & 1, (n4 & 0x91) != 144)) {
                    // get throws IndexOutOfBoundsException for an index outside rowStates, so
                    // rowStates must cover every index the lazy list asks for.
                    BatchCompressViewModel.RowProgress rowProgress = (BatchCompressViewModel.RowProgress)batchCompressUiState.rowStates.get(n3);
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier modifier = PaddingKt.h(companion, 0.0f, 7.0f, 1);
                    // Column holding the title/status row and the progress bar
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int columnHash = Long.hashCode(composer.w());
                    PersistentCompositionLocalMap columnLocals = composer.y();
                    Modifier columnModifier = ComposedModifierKt.c(composer, modifier);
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
                    Function2 setLocals = ComposeUiNode.Companion.e;
                    Updater.c(composer, columnLocals, setLocals);
                    Integer hashKey = columnHash;
                    Function2 setHash = ComposeUiNode.Companion.g;
                    Updater.a(composer, hashKey, setHash);
                    Function1 reuse = ComposeUiNode.Companion.h;
                    Updater.b(composer, reuse);
                    Function2 setModifier = ComposeUiNode.Companion.d;
                    Updater.c(composer, columnModifier, setModifier);
                    BiasAlignment.Vertical vertical = Alignment.Companion.k;
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, vertical, composer, 48);
                    int rowHash = Long.hashCode(composer.w());
                    PersistentCompositionLocalMap rowLocals = composer.y();
                    Modifier rowModifier = ComposedModifierKt.c(composer, companion);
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
                    Updater.c(composer, rowLocals, setLocals);
                    Updater.a(composer, rowHash, setHash);
                    Updater.b(composer, reuse);
                    Updater.c(composer, rowModifier, setModifier);
                    String name = rowProgress.name;
                    int progress = rowProgress.progress;
                    // The int addition happens before string concatenation, so numbering starts at
                    // 1. For example, index 2 with name "b.png" gives "3. b.png".
                    String title = n3 + 1 + ". " + name;
                    TextStyle titleStyle = MaterialTheme.b(composer).k;
                    FontWeight fontWeight = FontWeight.g;
                    TextKt.b(title, RowScopeInstance.a.a(companion, 1.0f), 0L, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle,
                            composer, 1572864, 24960, 110524);
                    String status = rowProgress.status;
                    TextStyle statusStyle = MaterialTheme.b(composer).o;
                    long color;
                    // failed is checked before progress. A failed row keeps the first color even
                    // at progress 100 or more.
                    if (rowProgress.failed) {
                        composer.K(-842460255);
                        color = MaterialTheme.a(composer).w;
                        composer.C();
                    } else if (progress >= 100) {
                        composer.K(-842457213);
                        color = MaterialTheme.a(composer).a;
                        composer.C();
                    } else {
                        composer.K(-842454580);
                        color = MaterialTheme.a(composer).s;
                        composer.C();
                    }
                    TextKt.b(status, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
                    composer.I();
                    // Percent becomes a fraction here: 45 gives 0.45f. Values above 100 give a
                    // fraction above 1 and are passed on as is.
                    Md2HorizontalProgressBarKt.SimpleProgressBar(progress / 100.0f, 48, 0L, composer,
                            PaddingKt.i(SizeKt.c(companion, 1.0f), 0.0f, 6.0f, 0.0f, 0.0f, 13));
                    composer.I();
                } else {
                    composer.u();
                }
                return unit;
            }
            case 1: {
                List items = (List)object;
                LazyItemScope lazyItemScope = (LazyItemScope)p1;
                int n9 = (Integer)p2;
                Composer composer = (Composer)p3;
                int n10 = (Integer)p4;
                List list = BatchCompressScreenKt.widthOptions;
                lazyItemScope.getClass();
                // Same index-flag fill as the progress-row branch.
                if ((n10 & 0x30) == 0) {
                    n10 |= composer.i(n9) ? 32 : n2;
                }
                if (composer.B(n10 & 1, (n10 & 0x91) != 144)) {
                    // items must hold an InputItem at every index the list reports. get throws for
                    // an index outside it, and the cast throws for any other element type.
                    BatchCompressScreenKt.BatchInputThumb((BatchCompressViewModel.InputItem)items.get(n9), composer, 0);
                } else {
                    composer.u();
                }
                return unit;
            }
            default: {
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)object;
                LazyItemScope lazyItemScope = (LazyItemScope)p1;
                ((Integer)p2).getClass();
                Composer composer = (Composer)p3;
                int n14 = (Integer)p4;
                // Here the scope's bits (mask 0x6) are filled: 4 when composer.J returns true for
                // the scope, 2 otherwise.
                if ((n14 & 6) == 0) {
                    n2 = composer.J(lazyItemScope) ? 4 : 2;
                    n14 |= n2;
                }
                boolean bl4 = (n14 & 0x83) != 130;
                if (!composer.B(n14 & 1, bl4)) {
                    composer.u();
                    return unit;
                }
                // Only bits under mask 0xE reach the wrapped lambda. For example, flags 0x85 pass
                // on 0x4.
                composableLambdaImpl.invoke(lazyItemScope, composer, n14 & 0xE);
                return unit;
            }
            case 0: 
        }
        // In the watermark branch, p1 and p2 are the two texts, and p3 and p4 are the show flags
        // for the first and second sticker.
        object = (AddWatermark2Activity)object;
        String string2 = (String)p1;
        String string3 = (String)p2;
        boolean bl5 = (Boolean)p3;
        bl = (Boolean)p4;
        p2 = AddWatermark2Activity.INITIAL_INDEX;
        // getClass on a null text throws NullPointerException before any activity field is
        // assigned, so a call with a null text changes nothing.
        string2.getClass();
        string3.getClass();
        ((AddWatermark2Activity)object).appName = string2;
        ((AddWatermark2Activity)object).dateText = string3;
        ((AddWatermark2Activity)object).showText1 = bl5;
        ((AddWatermark2Activity)object).showText2 = bl;
        TextSticker textSticker = ((AddWatermark2Activity)object).textSticker1;
        // A sticker that is still null is skipped. The fields above already hold the new values
        // either way.
        if (textSticker != null) {
            // Hiding a sticker only makes it invisible, and its text keeps the last value shown.
            // The text is laid out again in both cases.
            if (bl5) {
                textSticker.setText(string2);
                textSticker.setVisible(true);
            } else {
                textSticker.setVisible(false);
            }
            textSticker.resizeText();
        }
        if ((textSticker = ((AddWatermark2Activity)object).textSticker2) != null) {
            // This reads the fields assigned above, which equal bl and string3, so those
            // assignments must come first.
            if (((AddWatermark2Activity)object).showText2) {
                textSticker.setText(((AddWatermark2Activity)object).dateText);
                textSticker.setVisible(true);
            } else {
                textSticker.setVisible(false);
            }
            textSticker.resizeText();
        }
        ((AddWatermark2Activity)object).updateIconSize();
        // With both texts and the icon hidden, the handling sticker is cleared. updateIconSize
        // runs before this check, and applyLayout runs last with the current layout.
        if (!((AddWatermark2Activity)object).showText1 && !((AddWatermark2Activity)object).showText2 && !((AddWatermark2Activity)object).showIcon) {
            ((ActivityAddWatermark2Binding)((AddWatermark2Activity)object).getBinding()).stickerView.setHandlingSticker(null);
        }
        ((AddWatermark2Activity)object).applyLayout(((AddWatermark2Activity)object).watermarkLayout);
        return unit;
    }
}
