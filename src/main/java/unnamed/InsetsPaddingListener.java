/*
 * Sets a view's padding from the Insets returned by windowInsetsCompat.e(519), passing insets.a, b
 * and c as left, top and right padding; the bottom padding is the value fixed at construction
 * unless that is negative. The same WindowInsetsCompat is returned to the caller.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int bottomPadding;

    public InsetsPaddingListener(int i) {
        this.bottomPadding = i;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        view.getClass();
        Insets insets = windowInsetsCompat.e(519);
        insets.getClass();
        // E.g. bottomPadding 16 gives a bottom padding of 16 whatever the insets, while -1 makes
        // the bottom follow insets.d.
        int i = this.bottomPadding;
        // A negative value means the bottom inset is used instead
        if (i < 0) {
            i = insets.d;
        }
        view.setPadding(insets.a, insets.b, insets.c, i);
        return windowInsetsCompat;
    }
}
