/*
 * Builds a padded column that summarizes sizes: an optional formatted size line, two labeled
 * progress rows for used and free bytes, and an optional row with the file size and a whole-number
 * ratio. The column and the inner row are each set up by the same sequence of composer and Updater
 * calls, then filled, and each ends with a call to I. Whether the two optional parts appear
 * depends only on sizeBytes and fileBytes being above zero.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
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
import com.garvelia.gif.theme.app.Md2HorizontalProgressBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FileSizeColumnContent implements Function3 {
    public final long freeBytes;
    public final long fileBytes;
    public final long usedBytes;
    public final float ratio;
    public final long sizeBytes;

    /**
     * Argument order differs from field order: the first three longs are size, used and free
     * bytes, the fourth is file bytes, and the float is the ratio.
     */
    public FileSizeColumnContent(long l, long l2, long l3, long l4, float f2) {
        this.sizeBytes = l;
        this.usedBytes = l2;
        this.freeBytes = l3;
        this.fileBytes = l4;
        this.ratio = f2;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ColumnScope columnScope = (ColumnScope)object;
        Composer composer = (Composer)object2;
        int n2 = (Integer)object3;
        columnScope.getClass();
        // bl2 is false only when the flags masked with 0x11 equal 16, so flags 16 give false while
        // 17 or 0 give true.
        boolean bl2 = (n2 & 0x11) != 16;
        // When B returns false, nothing is emitted: u is called and the lambda returns at once.
        if (!composer.B(n2 & 1, bl2)) {
            composer.u();
            return Unit.INSTANCE;
        }
        Modifier.Companion companion = Modifier.Companion.a;
        Modifier modifier = PaddingKt.f(companion, 16.0f);
        ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
        // The composer's long key is folded to an int by Long.hashCode, which XORs its high and
        // low 32 bits, and is later handed to Updater.a.
        int n3 = Long.hashCode(composer.w());
        PersistentCompositionLocalMap columnLocals = composer.y();
        Modifier columnModifier = ComposedModifierKt.c(composer, modifier);
        Function0 factory = ComposeUiNode.Companion.b;
        // A null result from s stops emission: ComposablesKt.a runs, and if it returns, throw null
        // raises a NullPointerException.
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
        // Measure policy, locals, hash key, reuse hook and modifier are applied in this order, and
        // the row repeats the same order with its own values.
        Updater.c(composer, columnPolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.e;
        Updater.c(composer, columnLocals, setLocals);
        Integer hashKey = n3;
        Function2 setHash = ComposeUiNode.Companion.g;
        Updater.a(composer, hashKey, setHash);
        Function1 reuse = ComposeUiNode.Companion.h;
        Updater.b(composer, reuse);
        Function2 setModifier = ComposeUiNode.Companion.d;
        Updater.c(composer, columnModifier, setModifier);
        long l = this.sizeBytes;
        long l2 = 1024L;
        // The size line appears only for positive sizeBytes; for example 3 becomes
        // FormatX.formatSize(3072), while 0 or a negative value shows nothing.
        if (l > 0L) {
            composer.K(-1398694671);
            // sizeBytes is in kilobytes here
            String string2 = StringResources_androidKt.b(2131820619, new Object[]{FormatX.formatSize(l * l2)}, composer);
            TextStyle textStyle = MaterialTheme.b(composer).n;
            TextKt.b(string2, null, MaterialTheme.a(composer).q, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            composer.C();
        } else {
            composer.K(-1398430923);
            composer.C();
        }
        SpacerKt.a(composer, SizeKt.e(companion, 16.0f));
        String usedLabel = StringResources_androidKt.a(2131820696, composer);
        long l4 = MaterialTheme.a(composer).j;
        long l3 = this.usedBytes;
        Md2HorizontalProgressBarKt.ProgressWithLabel(usedLabel, l3, l3, l4, null, composer, 0);
        SpacerKt.a(composer, SizeKt.e(companion, 10.0f));
        String freeLabel = StringResources_androidKt.a(2131820682, composer);
        l4 = MaterialTheme.a(composer).a;
        Md2HorizontalProgressBarKt.ProgressWithLabel(freeLabel, this.freeBytes, l3, l4, null, composer, 0);
        SpacerKt.a(composer, SizeKt.e(companion, 12.0f));
        l2 = this.fileBytes;
        // The file row appears only for positive fileBytes; its hash key is read again because the
        // row is set up as its own node inside the column.
        if (l2 > 0L) {
            composer.K(-1397788975);
            Modifier rowModifier = SizeKt.c(companion, 1.0f);
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.d, Alignment.Companion.j, composer, 6);
            n3 = Long.hashCode(composer.w());
            PersistentCompositionLocalMap rowLocals = composer.y();
            Modifier composedRowModifier = ComposedModifierKt.c(composer, rowModifier);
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
            Updater.a(composer, n3, setHash);
            Updater.b(composer, reuse);
            Updater.c(composer, composedRowModifier, setModifier);
            // The ratio is cast to int, which truncates toward zero, so 42.9 becomes 42 and -0.5
            // becomes 0.
            String string3 = StringResources_androidKt.b(2131820617, new Object[]{FormatX.formatSize(l2), (int)this.ratio}, composer);
            TextStyle textStyle2 = MaterialTheme.b(composer).i;
            FontWeight fontWeight = FontWeight.i;
            TextKt.b(string3, null, MaterialTheme.a(composer).a, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 1572864, 0, 131002);
            composer.I();
            composer.C();
        } else {
            composer.K(-1397262347);
            composer.C();
        }
        composer.I();
        return Unit.INSTANCE;
    }
}
