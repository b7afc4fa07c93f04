/*
 * Keeps a keyframe adapter's collection of checked frame indices in step with one row's checkbox,
 * then reports the new count to the adapter's listener.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garvelia.gif.feature.gifmaker.adapter.KeyframeAdapter;
import com.garvelia.gif.feature.gifmaker.sticker.MatrixKeyframe;

public final class KeyframeSelectListener implements CompoundButton.OnCheckedChangeListener {
    public final KeyframeAdapter keyframeAdapter;
    public final MatrixKeyframe keyframe;

    public KeyframeSelectListener(KeyframeAdapter keyframeAdapter, MatrixKeyframe keyframe) {
        this.keyframeAdapter = keyframeAdapter;
        this.keyframe = keyframe;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.getClass();
        // Checking adds this keyframe's frame index and unchecking removes it as a boxed Integer,
        // so it is matched by value. The listener then gets the size after the change; e.g. {2, 5}
        // with 5 unchecked reports 1.
        if (isChecked) {
            this.keyframeAdapter.getCheckedFrames().add(Integer.valueOf(this.keyframe.getFrameIndex()));
        } else {
            this.keyframeAdapter.getCheckedFrames().remove(Integer.valueOf(this.keyframe.getFrameIndex()));
        }
        this.keyframeAdapter.getListener().invoke(this.keyframeAdapter.getCheckedFrames().size());
    }
}
