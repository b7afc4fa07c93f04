/*
 * Edits a TextFieldBuffer in one of two modes. Mode 0 deletes first chars before the selection
 * start and second chars after the selection end. It widens either count by one whenever a
 * boundary would fall between a high and a low surrogate, and it clamps at the text edges. Any
 * other mode treats first and second as positions, bounds them to the text, and replaces the span
 * between them with null content when they differ. The selection is read from field d, with start
 * in the high 32 bits and end in the low 32 bits.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.foundation.text.input.internal.PartialGapBuffer;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/*
 * TextFieldBuffer 的两个Function1
 * case 0: 删除光标前后指定长度的文本（不拆分代理对）
 * 其他: 清除组合区间后，按限定到文本范围内的两个位置替换文本
 */
public final class SurroundingTextDeleter implements Function1 {
    public final int mode;
    public final int first;
    public final int second;

    public SurroundingTextDeleter(int first, int second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit ut = Unit.INSTANCE;
        int lengthBeforeCursor = this.first;
        int lengthAfterCursor = this.second;
        TextFieldBuffer textFieldBuffer = (TextFieldBuffer) obj;
        switch(mode) {
            case 0:
                // Negative counts are reported through InlineClassHelperKt.a with both values in
                // the message.
                if(lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
                    String message = "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.";
                    InlineClassHelperKt.a(message);
                }

                int deleteBefore = 0;
                for(int i = 0; i < lengthBeforeCursor; ++i) {
                    ++deleteBefore;
                    long cursor = textFieldBuffer.d;
                    PartialGapBuffer buffer = textFieldBuffer.b;
                    int textRangeValue = TextRange.c;
                    int selectionStart = (int)(cursor >> 32);
                    // Clamps at the start of the text: with the start at 2 and 5 requested,
                    // deleteBefore becomes 2.
                    if(selectionStart <= deleteBefore) {
                        deleteBefore = selectionStart;
                        break;
                    }

                    char leftChar = buffer.charAt(selectionStart - deleteBefore - 1);
                    char rightChar = buffer.charAt(((int)(textFieldBuffer.d >> 0x20)) - deleteBefore);
                    // Widens the range so a surrogate pair is never split. In a😀b with the start
                    // at 3, one requested char gives deleteBefore 1; chars 1 and 2 form a pair, so
                    // deleteBefore becomes 2 and the whole emoji is removed.
                    if(Character.isHighSurrogate(leftChar) && Character.isLowSurrogate(rightChar)) {
                        ++deleteBefore;
                    }
                }

                int deleteAfter = 0;
                for(int l = 0; l < lengthAfterCursor; ++l) {
                    ++deleteAfter;
                    long cursor2 = textFieldBuffer.d;
                    PartialGapBuffer buffer2 = textFieldBuffer.b;
                    int textRangeValue2 = TextRange.c;
                    // Stops at the end of the text, shrinking deleteAfter to the number of chars
                    // left after the selection end.
                    if(deleteAfter + ((int) (cursor2 & 0x00000000FFFFFFFFL)) >= buffer2.length()) {
                        deleteAfter = buffer2.length() - ((int)(textFieldBuffer.d & 0x00000000FFFFFFFFL));
                        break;
                    } else {
                        char leftChar = buffer2.charAt(deleteAfter + ((int)(textFieldBuffer.d & 0x00000000FFFFFFFFL)) - 1);
                        char rightChar = buffer2.charAt(deleteAfter + (int) (textFieldBuffer.d & 0x00000000FFFFFFFFL));
                        if(java.lang.Character.isHighSurrogate(leftChar) && java.lang.Character.isLowSurrogate(rightChar)) {
                            ++deleteAfter;
                        }
                    }
                }

                long selection = textFieldBuffer.d;
                int textRangeValue3 = TextRange.c;
                int selectionEnd = ((int)(selection & 0x00000000FFFFFFFFL));
                // Deletes after the selection first, so the selection start used next still points
                // at the same text.
                ImeEditCommand_androidKt.a(textFieldBuffer, selectionEnd, selectionEnd + deleteAfter);
                int newSelectionStart = ((int)(textFieldBuffer.d >> 0x20));
                // Re-reads the start from d after the first edit, then deletes deleteBefore chars
                // before it.
                ImeEditCommand_androidKt.a(textFieldBuffer, newSelectionStart - deleteBefore, newSelectionStart);
                return ut;
            default:
                // When field e is non-null, passes null to d before editing.
                if(textFieldBuffer.e != null) {
                    textFieldBuffer.d((TextRange) null);
                }

                // Both positions are bounded to 0..length. For example, length 5 with 8 and 3
                // gives start 5 and end 3, so c(3, 5, null) runs.
                int start = RangesKt.c(lengthBeforeCursor, 0, textFieldBuffer.b.length());
                int end = RangesKt.c(lengthAfterCursor, 0, textFieldBuffer.b.length());
                // Equal positions leave the text unchanged.
                if(start != end) {
                    if(start < end) {
                        textFieldBuffer.c(start, end, (CharSequence) null);
                    } else {
                        textFieldBuffer.c(end, start, (CharSequence) null);
                    }
                }

                return ut;
        }
    }
}
