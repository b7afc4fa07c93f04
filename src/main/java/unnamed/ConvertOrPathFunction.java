/*
 * Runs one of three jobs, chosen by kind. Kinds 0 and 1 pass a ConvertProgress, the stored
 * callback and the stored index pair to reportProgress on AbsBatchConverter or SingleConverter.
 * Any other kind adds one paragraph's text-selection outline to a shared AndroidPath. In that case
 * target is the destination path and each call receives a ParagraphInfo, so one instance can run
 * once per paragraph to collect a selection that spans several paragraphs.
 */
package unnamed;

import android.graphics.Path;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.internal.InlineClassHelperKt;

import com.github.calranix.AbsBatchConverter;
import com.github.calranix.ConvertProgress;
import com.github.calranix.SingleConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConvertOrPathFunction implements Function1 {
   public final int kind;
   /**
    * Holds a Function1 callback for kinds 0 and 1 and the destination AndroidPath otherwise; if
    * kind and target do not match, the cast in invoke throws ClassCastException.
    */
   public final Object target;
   public final int startIndex;
   public final int endIndex;

   public ConvertOrPathFunction(Object target, int startIndex, int endIndex, int kind) {
      this.kind = kind;
      this.target = target;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   @Override
   public final Object invoke(Object arg) {
      int start;
      switch (this.kind) {
         case 0:
            return AbsBatchConverter.reportProgress((Function1)this.target, this.startIndex, this.endIndex, (ConvertProgress)arg);
         case 1:
            return SingleConverter.reportProgress((Function1)this.target, this.startIndex, this.endIndex, (ConvertProgress)arg);
         default:
            AndroidPath destination = (AndroidPath)this.target;
            ParagraphInfo info = (ParagraphInfo)arg;
            AndroidParagraph paragraph = info.a;
            // Both stored indices go through info.d before they are checked against this
            // paragraph's text.
            start = info.d(this.startIndex);
            int end = info.d(this.endIndex);
            CharSequence text = paragraph.e;
            // Example: start 5 and end 3 in a 10-character text build the message "start(5) or
            // end(3) is out of range [0..10], or start > end!", which is handed to
            // InlineClassHelperKt.a.
            if (start < 0 || start > end || end > text.length()) {
               StringBuilder message = new StringBuilder("start(");
               message.append(start);
               message.append(") or end(");
               message.append(end);
               message.append(") is out of range [0..");
               message.append(text.length());
               message.append("], or start > end!");
               InlineClassHelperKt.a(message.toString());
            }

            Path selection = new Path();
            TextLayout layout = paragraph.d;
            layout.f.getSelectionPath(start, end, selection);
            int topPadding = layout.h;
            // Moves the outline down by layout.h, so the selection lines up with the padded text
            // layout.
            if (topPadding != 0 && !selection.isEmpty()) {
               selection.offset(0.0F, (float)topPadding);
            }

            AndroidPath paragraphPath = new AndroidPath(selection);
            // Shift by the paragraph's top offset (x = 0, y = top).
            paragraphPath.p((long)Float.floatToRawIntBits(info.f) & 4294967295L | (long)Float.floatToRawIntBits(0.0F) << 32);
            androidx.compose.ui.graphics.Path.o(destination, paragraphPath);
            return Unit.INSTANCE;
      }
   }
}
