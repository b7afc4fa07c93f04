/*
 * Callback for a media-selection activity, with a kind fixed at construction. Kind 0 takes a
 * MediaStoreItem and, when the activity's content adapter holds it among its selected items,
 * removes it, refreshes the adapter and notifies the selection listener. Any other kind takes a
 * Boolean and animates the selected banner's arrow to 180 or 0 degrees.
 */
package unnamed;

import android.view.ViewPropertyAnimator;

import com.lorretec.media.MediaStoreItem;
import com.github.lorlezo.AbsContentAdapter;
import com.github.lorlezo.BaseMediaSelectActivity;
import com.github.lorlezo.SelectionListener;
import com.github.lorlezo.databinding.LayoutSelectedBannerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Kind 0 removes an item from the selection; otherwise rotates the banner arrow. */
public final class MediaSelectCallback implements Function1<Object, Unit> {
    public final int kind;
    public final BaseMediaSelectActivity activity;

    public MediaSelectCallback(BaseMediaSelectActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                MediaStoreItem mediaStoreItem = (MediaStoreItem) arg;
                AbsContentAdapter<?> absContentAdapter = this.activity.getContentAdapter();
                // remove returns false for an item that was not selected, so an unknown or
                // repeated item causes no refresh and no listener call, and a null adapter skips
                // everything.
                if (absContentAdapter != null && absContentAdapter.getSelectedItems().remove(mediaStoreItem)) {
                    // The whole data set is refreshed, since only the item is known here and not
                    // its position.
                    absContentAdapter.notifyDataSetChanged();
                    SelectionListener selectionListener = absContentAdapter.getSelectionListener();
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged();
                    }
                }
                return unit;
            default:
                Boolean visible = (Boolean) arg;
                // True turns the arrow to 180 degrees and false back to 0; the rotation is
                // absolute, so repeated true values leave it at 180.
                float degrees = visible.booleanValue() ? 180.0f : 0.0f;
                LayoutSelectedBannerBinding layoutSelectedBannerBinding = this.activity.getSelectedBanner();
                if (layoutSelectedBannerBinding != null) {
                    // Each step is null-checked, and a missing banner binding or animator leaves
                    // the arrow as it was.
                    ViewPropertyAnimator animator = layoutSelectedBannerBinding.arrowView.animate();
                    if (animator != null) {
                        ViewPropertyAnimator rotated = animator.rotation(degrees);
                        if (rotated != null) {
                            // The rotation runs over 300 milliseconds.
                            ViewPropertyAnimator timed = rotated.setDuration(300L);
                            if (timed != null) {
                                timed.start();
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
