/*
 * Gives a BaseMotionSelectActivity two actions on its content adapter's selection, chosen by
 * caseId. Case 0 clears the selection and notifies the selection listener, returning Unit. Any
 * other value returns the current selection list. Both treat a null contentAdapter as having
 * nothing selected.
 */
package unnamed;

import com.github.lorlezo.BaseMotionSelectActivity;
import com.github.lorlezo.BaseMotionSelectActivity$setupContentList$2;
import com.github.lorlezo.adapter.MotionContentAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MotionListSupplier implements Function0 {
    public final int caseId;
    public final BaseMotionSelectActivity activity;

    public MotionListSupplier(BaseMotionSelectActivity baseMotionSelectActivity, int i) {
        this.caseId = i;
        this.activity = baseMotionSelectActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                MotionContentAdapter motionContentAdapter = this.activity.contentAdapter;
                if (motionContentAdapter != null) {
                    ArrayList arrayList = motionContentAdapter.selectedItems;
                    // An already empty selection is left alone, so neither j nor the listener is
                    // called for it.
                    if (!arrayList.isEmpty()) {
                        arrayList.clear();
                        motionContentAdapter.j();
                        BaseMotionSelectActivity$setupContentList$2 baseMotionSelectActivity$setupContentList$2 = motionContentAdapter.selectionListener;
                        if (baseMotionSelectActivity$setupContentList$2 != null) {
                            baseMotionSelectActivity$setupContentList$2.onSelectionChanged();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                MotionContentAdapter motionContentAdapter2 = this.activity.contentAdapter;
                if (motionContentAdapter2 != null) {
                    // Returns the adapter's own list rather than a copy, so a later clear in case
                    // 0 also empties the list a caller holds.
                    return motionContentAdapter2.selectedItems;
                }
                // With no adapter, a fresh empty list is returned rather than null.
                return new ArrayList();
        }
    }
}
