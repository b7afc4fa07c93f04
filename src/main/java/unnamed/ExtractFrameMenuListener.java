/*
 * Handles two popup-menu item ids for GifToImagesActivity, both acting on frameAdapter's
 * selections list of frame indices. One id replaces the selection with its complement over all
 * frame positions, and the other clears it. After a change, the adapter's j() runs before the
 * selection listener, if present, receives the new count. Any other id returns false.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.garvelia.gif.feature.GifToImagesActivity;
import com.garvelia.gif.feature.GifToImagesActivity$onFrameExtractFinish$1;
import com.garvelia.gif.feature.extract.ExtractFrameDisplayAdapter;

import java.util.ArrayList;

public final class ExtractFrameMenuListener
implements PopupMenu.OnMenuItemClickListener {
    public final GifToImagesActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The DEFAULT_POSITION value is overwritten by the item id on the next line.
        int n = GifToImagesActivity.DEFAULT_POSITION;
        n = item.getItemId();
        GifToImagesActivity gifToImagesActivity = this.activity;
        if (n == 2131230795) {
            // Invert the current selection
            ExtractFrameDisplayAdapter adapter = gifToImagesActivity.frameAdapter;
            if (adapter != null) {
                ArrayList selections = adapter.selections;
                int size = adapter.frames.size();
                ArrayList arrayList = new ArrayList<>();
                // Every index from 0 to size-1 that is not already selected goes into the new
                // list. With 5 frames and {1, 3} selected, the result is {0, 2, 4}.
                for (int n2 = 0; n2 < size; n2++) {
                    if (!selections.contains(n2)) {
                        arrayList.add(Integer.valueOf(n2));
                    }
                }
                selections.clear();
                selections.addAll(arrayList);
                adapter.j();
                GifToImagesActivity$onFrameExtractFinish$1 listener = adapter.selectionListener;
                if (listener != null) {
                    listener.onExtractedCountChanged(selections.size());
                    // When the adapter or listener is null, the method still reaches the final
                    // return and reports the item as handled.
                    return true;
                }
            }
        } else {
            if (n != 2131230784) return false;
            ExtractFrameDisplayAdapter adapter = gifToImagesActivity.frameAdapter;
            if (adapter != null) {
                ArrayList selections = adapter.selections;
                // An already empty selection skips both j() and the listener call.
                if (!selections.isEmpty()) {
                    selections.clear();
                    adapter.j();
                    GifToImagesActivity$onFrameExtractFinish$1 listener = adapter.selectionListener;
                    if (listener != null) {
                        listener.onExtractedCountChanged(0);
                    }
                }
            }
        }
        return true;
    }

    public ExtractFrameMenuListener(GifToImagesActivity gifToImagesActivity) {
        this.activity = gifToImagesActivity;
    }
}
