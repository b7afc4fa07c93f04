package unnamed;

import android.widget.CompoundButton;

import com.garvelia.gif.feature.gifmaker.adapter.KeyframeAdapter;
import com.garvelia.gif.feature.gifmaker.sticker.MatrixKeyframe;

/**
 * Keeps the adapter's set of checked frame indices in step with one keyframe's checkbox, then
 * reports the new size.
 */
public final class KeyframeSelectListener implements CompoundButton.OnCheckedChangeListener {
    public final KeyframeAdapter keyframeAdapter;
    public final MatrixKeyframe keyframe;

    public KeyframeSelectListener(KeyframeAdapter keyframeAdapter2, MatrixKeyframe matrixKeyframe) {
        this.keyframeAdapter = keyframeAdapter2;
        this.keyframe = matrixKeyframe;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Fails with a NullPointerException at once if the button is null.
        compoundButton.getClass();
        if (z) {
            this.keyframeAdapter.getCheckedFrames().add(Integer.valueOf(this.keyframe.getFrameIndex()));
        } else {
            // Boxed so that, if checkedFrames is a list, the frame index is removed as a value and
            // not as a position.
            this.keyframeAdapter.getCheckedFrames().remove(Integer.valueOf(this.keyframe.getFrameIndex()));
        }
        // The count is reported after every toggle, including one that did not change the set.
        this.keyframeAdapter.getListener().invoke(this.keyframeAdapter.getCheckedFrames().size());
    }
}
