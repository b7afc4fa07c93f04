/*
 * Window inset listener for a search view with two entry points. One sets the padding of child
 * view g from relative padding plus queried insets. The other hands the insets to the view's k
 * method. Both return the incoming insets unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public WindowInsetsCompat a(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        int i = SearchView.E;
        boolean g = ViewUtils.g(this.searchView.g);
        View view2 = this.searchView.g;
        // Start and end padding swap in right-to-left layouts.
        int i2 = g ? relativePadding.c : relativePadding.a;
        int i3 = g ? relativePadding.a : relativePadding.c;
        // insets.a is added to the left padding and insets.c to the right, while top and bottom
        // keep relativePadding.b and d; e.g. a start padding of 16 and insets.a of 24 give a left
        // padding of 40 in a left-to-right layout.
        Insets insets = windowInsetsCompat.e(647);
        view2.setPadding(i2 + insets.a, relativePadding.b, i3 + insets.c, relativePadding.d);
        return windowInsetsCompat;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat n(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = SearchView.E;
        this.searchView.k(windowInsetsCompat);
        return windowInsetsCompat;
    }
}
