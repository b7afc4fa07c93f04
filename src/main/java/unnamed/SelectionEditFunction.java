/*
 * Applies one of two edits to a TextFieldBuffer for an input session. Kind 0 sets a range from
 * first and second clamped into the whole buffer. Kind 1 takes second characters after the
 * selection end and then first characters before its start. Each range is passed to session.c
 * before it reaches the buffer. Which constructor is used, not an argument, fixes kind.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.foundation.text.input.internal.PartialGapBuffer;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionEditFunction implements Function1 {
    public final int kind;
    public final int first;
    public final int second;
    public final AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1 session;

    /**
     * With the ints placed before the session, kind is 1 (the default branch); the other
     * constructor gives kind 0.
     */
    public SelectionEditFunction(int i, int i2, AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1 session) {
        this.kind = 1;
        this.first = i;
        this.second = i2;
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1 session = this.session;
        int i2 = this.second;
        int i3 = this.first;
        TextFieldBuffer textFieldBuffer = (TextFieldBuffer) obj;
        switch (i) {
            case 0:
                long a3 = TextRangeKt.a(0, textFieldBuffer.b.length());
                session.d(a3);
                int g = TextRange.g(a3);
                int f = TextRange.f(a3);
                // Clamps first into g..f of the whole-buffer range; second is clamped the same way
                // just below. With g 0 and f 10, first -3 becomes 0 and second 15 becomes 10.
                if (i3 < g) {
                    i3 = g;
                }
                if (i3 > f) {
                    i3 = f;
                }
                int g2 = TextRange.g(a3);
                int f2 = TextRange.f(a3);
                if (i2 < g2) {
                    i2 = g2;
                }
                if (i2 > f2) {
                    i2 = f2;
                }
                long a4 = TextRangeKt.a(i3, i2);
                session.c(a4);
                textFieldBuffer.e(a4);
                return unit;
            default:
                // A negative length is reported with both values in the message.
                if (i3 < 0 || i2 < 0) {
                    InlineClassHelperKt.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + i3 + " and " + i2 + " respectively.");
                }
                long j = textFieldBuffer.d;
                PartialGapBuffer partialGapBuffer = textFieldBuffer.b;
                session.d(j);
                int i4 = TextRange.c;
                int i5 = (int) (j & 4294967295L);
                // Both ranges derive from j, read once before either edit. With start 4, end 6,
                // second 3 and buffer length 8, the after range is 6..8; with first 2, the before
                // range is 2..4.
                int i6 = i5 + i2;
                // an overflowing sum is clamped to the buffer end
                long a = TextRangeKt.a(i5, Math.min(((i2 ^ i6) & (i5 ^ i6)) < 0 ? partialGapBuffer.length() : i6, partialGapBuffer.length()));
                session.c(a);
                // The after range is handled first. The before range ends at the selection start,
                // so it does not overlap the after range when start is at or before end.
                ImeEditCommand_androidKt.a(textFieldBuffer, TextRange.g(a), TextRange.f(a));
                int i7 = (int) (j >> 32);
                int i8 = i7 - i3;
                // an overflowing difference is clamped to the buffer start
                long a2 = TextRangeKt.a(Math.max(0, ((i3 ^ i7) & (i7 ^ i8)) < 0 ? 0 : i8), i7);
                session.c(a2);
                ImeEditCommand_androidKt.a(textFieldBuffer, TextRange.g(a2), TextRange.f(a2));
                return unit;
        }
    }

    public SelectionEditFunction(AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1 session, int i, int i2) {
        this.kind = 0;
        this.session = session;
        this.first = i;
        this.second = i2;
    }
}
