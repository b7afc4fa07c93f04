/*
 * Reports as a Boolean whether the offset provider's value, masked with one fixed constant,
 * differs from a second fixed constant; the provider is queried afresh on every call.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class SelectionVisibilityCheck implements Function0 {
    public final int selector;
    public final OffsetProvider offsetProvider;

    public SelectionVisibilityCheck(OffsetProvider offsetProvider, int i) {
        this.selector = i;
        this.offsetProvider = offsetProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches run the same test, so the selector has no effect on the result.
        switch (this.selector) {
            case 0:
                return Boolean.valueOf((this.offsetProvider.a() & 9223372034707292159L) != 9205357640488583168L);
            default:
                return Boolean.valueOf((this.offsetProvider.a() & 9223372034707292159L) != 9205357640488583168L);
        }
    }
}
