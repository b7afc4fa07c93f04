/*
 * Function1 callbacks bound to a BaseMotionSelectActivity, with kind choosing the job. Kind 0
 * takes a BaseMediaItem and removes it from the content adapter's selectedItems. Only when
 * something was removed does it call the adapter's j() and notify the selection listener. Any
 * other kind takes a Boolean and animates the rotation of the selected banner's expandArrow. Both
 * read the activity's adapter or binding at call time and do nothing while it is null; every path
 * returns Unit.
 */
package unnamed;

import android.view.ViewPropertyAnimator;

import com.lorretec.media.motion.BaseMediaItem;
import com.github.lorlezo.BaseMotionSelectActivity;
import com.github.lorlezo.BaseMotionSelectActivity$setupContentList$2;
import com.github.lorlezo.adapter.MotionContentAdapter;
import com.github.lorlezo.databinding.LayoutSelectedBannerMotionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MotionSelectCallback implements Function1 {
    // Selects which callback this instance performs.
    public final int kind;
    public final BaseMotionSelectActivity activity;

    public MotionSelectCallback(BaseMotionSelectActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                BaseMediaItem item = (BaseMediaItem) arg;
                MotionContentAdapter motionContentAdapter = this.activity.contentAdapter;
                // remove returns false for an item that is not currently selected, so an unknown
                // or repeated item triggers neither j() nor the listener.
                if (motionContentAdapter != null && motionContentAdapter.selectedItems.remove(item)) {
                    motionContentAdapter.j();
                    // The listener is optional; the selection change still stands when it is null.
                    BaseMotionSelectActivity$setupContentList$2 selectionListener = motionContentAdapter.selectionListener;
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged();
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                // A null argument fails here with NullPointerException when unboxed.
                boolean expanded = (Boolean) arg;
                // true gives 180 degrees, flipping the arrow; false turns it back to 0, so
                // repeated calls with the same value leave it where it is.
                float rotation = expanded ? 180.0f : 0.0f;
                LayoutSelectedBannerMotionBinding layoutSelectedBannerMotionBinding = this.activity.selectedBannerBinding;
                if (layoutSelectedBannerMotionBinding != null) {
                    ViewPropertyAnimator animate = layoutSelectedBannerMotionBinding.expandArrow.animate();
                    if (animate != null) {
                        ViewPropertyAnimator rotated = animate.rotation(rotation);
                        if (rotated != null) {
                            // Each step of the animator chain is null-checked, and start runs only
                            // when all of them returned a value.
                            ViewPropertyAnimator duration = rotated.setDuration(300L);
                            if (duration != null) {
                                duration.start();
                                return Unit.INSTANCE;
                            }
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
