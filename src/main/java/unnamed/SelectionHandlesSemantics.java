/*
 * Semantics block for a text selection handle. Each run reads the current offset from the provider
 * and records a SelectionHandleInfo under the key SelectionHandlesKt.a. The handle kind and anchor
 * side come from the two flags fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandlesSemantics implements Function1 {
    public final OffsetProvider offsetProvider;
    /**
     * True gives Handle.SelectionStart and false gives SelectionEnd; isLeftAnchor likewise picks
     * the Left or Right anchor.
     */
    public final boolean isStartHandle;
    public final boolean isLeftAnchor;

    public SelectionHandlesSemantics(OffsetProvider offsetProvider, boolean z, boolean z2) {
        this.offsetProvider = offsetProvider;
        this.isStartHandle = z;
        this.isLeftAnchor = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Read on every invocation, so the recorded position follows the provider instead of a
        // value captured at construction.
        long a = this.offsetProvider.a();
        // the handle is visible unless its position is unspecified
        ((SemanticsPropertyReceiver) obj).b(SelectionHandlesKt.a, new SelectionHandleInfo(this.isStartHandle ? Handle.SelectionStart : Handle.SelectionEnd, a, this.isLeftAnchor ? SelectionHandleAnchor.Left : SelectionHandleAnchor.Right, (9223372034707292159L & a) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
