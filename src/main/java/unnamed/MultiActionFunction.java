/*
 * A Function1 whose kind picks one of four actions on target and value: calling duplicateFrames on
 * a FrameManageAdapter, writing a string into a TextFieldBuffer and moving its range, placing a
 * list of placeables, or returning SnapshotStateList.g. Kind 3 is set only by the two-argument
 * constructor.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

import com.garvelia.gif.feature.gifmaker.adapter.FrameManageAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class MultiActionFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Argument order differs from field order: i becomes value and i2 becomes kind. For example,
     * (5, 1, "ab") selects the string branch with value 5.
     */
    public MultiActionFunction(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        int i2 = this.value;
        switch (i) {
            case 0:
                ((FrameManageAdapter) obj2).duplicateFrames(i2, (Integer) obj);
                return unit;
            case 1:
                String str = (String) obj2;
                TextFieldBuffer textFieldBuffer = (TextFieldBuffer) obj;
                TextRange textRange = textFieldBuffer.e;
                if (textRange != null) {
                    long j = textRange.a;
                    // Start and end come from the high and low 32 bits of the packed range. Range
                    // e is used when it is present; otherwise d is used.
                    ImeEditCommand_androidKt.b(textFieldBuffer, (int) (j >> 32), (int) (j & 4294967295L), str);
                } else {
                    long j2 = textFieldBuffer.d;
                    int i3 = TextRange.c;
                    ImeEditCommand_androidKt.b(textFieldBuffer, (int) (j2 >> 32), (int) (j2 & 4294967295L), str);
                }
                long j3 = textFieldBuffer.d;
                int i4 = TextRange.c;
                // The offset is measured from the start of d, read after the write. With start 5,
                // value 3 gives 5 + 2 = 7, while value 0 with str "ab" gives 5 - 2 = 3. coerceIn
                // then keeps the result between 0 and the length of b.
                int i5 = ((int) (j3 >> 32)) + (i2 > 0 ? i2 - 1 : i2 - str.length());
                int c = RangesKt.coerceIn(i5, 0, textFieldBuffer.b.length());
                textFieldBuffer.e(TextRangeKt.a(c, c));
                return unit;
            case 2:
                ArrayList arrayList = (ArrayList) obj2;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                int size = arrayList.size();
                for (int i6 = 0; i6 < size; i6++) {
                    Placeable placeable = (Placeable) arrayList.get(i6);
                    // Each placeable gets offsets 0 and (value - b) / 2. For example, value 100
                    // and b 40 give 30; integer division rounds toward zero.
                    Placeable.PlacementScope.r(placementScope, placeable, 0, (i2 - placeable.b) / 2);
                }
                return unit;
            default:
                return SnapshotStateList.g(i2, (Collection) obj2, (List) obj);
        }
    }

    public MultiActionFunction(int i, Collection collection) {
        this.kind = 3;
        this.value = i;
        this.target = collection;
    }
}
