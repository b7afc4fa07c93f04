/*
 * Keeps a view's left and right margins equal to fixed base values plus the current window insets.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

public final class SearchMarginInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewGroup.MarginLayoutParams params;
    public final int baseLeft;
    public final int baseRight;

    public SearchMarginInsetsListener(ViewGroup.MarginLayoutParams params, int baseLeft, int baseRight) {
        this.params = params;
        this.baseLeft = baseLeft;
        this.baseRight = baseRight;
    }

    @Override
    public final WindowInsetsCompat n(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = SearchView.E;
        Insets insets = windowInsetsCompat.e(647);
        ViewGroup.MarginLayoutParams marginLayoutParams = this.params;
        // Margins are rebuilt from baseLeft and baseRight on every dispatch, so repeated insets
        // don't add up. For example, baseLeft 16 with insets.a 24 gives 40 each time.
        marginLayoutParams.leftMargin = this.baseLeft + insets.a;
        marginLayoutParams.rightMargin = this.baseRight + insets.c;
        // The same insets object is returned, so nothing is consumed for later listeners or
        // children.
        return windowInsetsCompat;
    }
}
