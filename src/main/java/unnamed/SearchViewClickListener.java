/*
 * Routes clicks to one of three actions on a SearchView, chosen by the index given when the
 * listener is built.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int index;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int index) {
        this.searchView = searchView;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SearchView searchView = this.searchView;
        switch (index) {
            // Index 0 calls h. Index 1 empties the text of k and then calls l. Any other index
            // calls n.
            case 0:
                int i2 = SearchView.E;
                searchView.h();
                return;
            case 1:
                int i3 = SearchView.E;
                searchView.k.setText("");
                searchView.l();
                return;
            default:
                int i = SearchView.E;
                searchView.n();
                return;
        }
    }
}
