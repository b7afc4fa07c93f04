/*
 * Runs one of two actions on the selection of a media-selecting activity's content adapter, chosen
 * by variant. Variant 0 reads the selected items. Any other variant clears them and tells the
 * adapter and its selection listener about the change. Both read contentAdapter at call time, so
 * they act on whatever adapter the activity holds then, and they fall back to an empty result or
 * no action when it is null.
 */
package unnamed;

import com.github.lorlezo.AbsContentAdapter;
import com.github.lorlezo.BaseMediaSelectActivity;
import com.github.lorlezo.BaseMediaSelectActivity$setupContentList$3;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaListAction implements Function0 {
    public final int variant;
    public final BaseMediaSelectActivity activity;

    public MediaListAction(BaseMediaSelectActivity baseMediaSelectActivity, int i2) {
        this.variant = i2;
        this.activity = baseMediaSelectActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BaseMediaSelectActivity baseMediaSelectActivity = this.activity;
                AbsContentAdapter absContentAdapter = baseMediaSelectActivity.contentAdapter;
                // Returns the adapter's own list object; with no adapter, a fresh empty list is
                // returned instead.
                return absContentAdapter != null ? absContentAdapter.selectedItems : new ArrayList();
            default:
                BaseMediaSelectActivity baseMediaSelectActivity2 = this.activity;
                AbsContentAdapter absContentAdapter2 = baseMediaSelectActivity2.contentAdapter;
                if (absContentAdapter2 != null) {
                    ArrayList arrayList = absContentAdapter2.selectedItems;
                    // An empty selection skips both the refresh and the listener, so these fire
                    // only when something was actually removed.
                    if (!arrayList.isEmpty()) {
                        arrayList.clear();
                        absContentAdapter2.notifyDataSetChanged();
                        BaseMediaSelectActivity$setupContentList$3 selectionListener = absContentAdapter2.selectionListener;
                        if (selectionListener != null) {
                            selectionListener.onSelectionChanged();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
