/*
 * Click listener that hides the search bar of the captured FolderMediaFragment. Every variant
 * makes the same call, and the clicked view is not read.
 */
package unnamed;

import android.view.View;

import com.github.pelvenor.fragment.FolderMediaFragment;

public final class FolderMediaClickListener implements View.OnClickListener {
    public final int variant;
    public final FolderMediaFragment fragment;

    public FolderMediaClickListener(FolderMediaFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        FolderMediaFragment folderMediaFragment = this.fragment;
        switch (i) {
            case 0:
                folderMediaFragment.hideSearchBar();
                return;
            default:
                folderMediaFragment.hideSearchBar();
                return;
        }
    }
}
