/*
 * A Function1 whose single long value is used in one of three ways depending on mode. Mode 0 turns
 * it into a color filter for a cursor handle in a CacheDrawScope. Mode 1 uses it as the position
 * in selection handle semantics. Any other mode compares it with the first element of a Pair. The
 * result type varies to match: the value from cacheDrawScope.g, Unit, or a Boolean.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.garvelia.gif.feature.gifmaker.sticker.KeyframeManager;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleLambda implements Function1 {
    public final int mode;
    public final long value;

    public SelectionHandleLambda(int i, long j) {
        this.mode = i;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
                // halfWidth is half the float stored in the high 32 bits of the scope's e() value.
                // It is passed both to AndroidSelectionHandles_androidKt.d and to
                // CursorHandleDrawLambda, so both receive the same number.
                float halfWidth = Float.intBitsToFloat((int) (cacheDrawScope.a.e() >> 32)) / 2.0f;
                ImageBitmap bitmap = AndroidSelectionHandles_androidKt.d(cacheDrawScope, halfWidth);
                BlendModeColorFilter filter = ColorFilter.Companion.a(this.value);
                return cacheDrawScope.g(new CursorHandleDrawLambda(halfWidth, bitmap, filter, 0));
            case 1:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                SemanticsPropertyKey key = SelectionHandlesKt.a;
                long position = this.value;
                // The SelectionHandleInfo is set under the key SelectionHandlesKt.a. It carries
                // Handle.Cursor, the stored value as position, SelectionHandleAnchor.Middle and
                // true.
                semanticsPropertyReceiver.set(key, new SelectionHandleInfo(Handle.Cursor, position, SelectionHandleAnchor.Middle, true));
                return Unit.INSTANCE;
            default:
                Pair pair = (Pair) obj;
                LinkedHashMap linkedHashMap = KeyframeManager.keyframesById;
                // Pair.a must be a Number, and the match requires exact equality of longValue with
                // value. For example, a first element of 42 as either Integer or Long matches
                // value 42L, while 42.5 truncates to 42 and matches too.
                return Boolean.valueOf(((Number) pair.a).longValue() == this.value);
        }
    }
}
