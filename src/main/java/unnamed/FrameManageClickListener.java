package unnamed;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.garvelia.databinding.ActivityGifMakerFrameManageBinding;
import com.garvelia.gif.feature.gifmaker.FrameManageActivity;
import com.garvelia.gif.feature.gifmaker.adapter.FrameManageAdapter;

public final class FrameManageClickListener implements View.OnClickListener {
    public final int kind;
    public final FrameManageActivity activity;

    public FrameManageClickListener(FrameManageActivity frameManageActivity, int i) {
        this.kind = i;
        this.activity = frameManageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        FrameManageActivity frameManageActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = FrameManageActivity.DEFAULT_FLAG;
                // The count of frames is one past the last index: with 4 frames (indices 0 to 3)
                // the selected index becomes 4.
                frameManageActivity.getViewModel().mutableSelectedIndex.setValue(frameManageActivity.getViewModel().displayFrames.size());
                frameManageActivity.pickFramesLauncher.a("image/*");
                break;
            case 1:
                int i3 = FrameManageActivity.DEFAULT_FLAG;
                frameManageActivity.onActionClick();
                break;
            case 2:
                int i4 = FrameManageActivity.DEFAULT_FLAG;
                // ready works as the selection-mode switch here. False restyles the toolbar and
                // turns selection on, while true deletes the selected frames. Its value must not
                // be null, or unboxing throws.
                if (!((Boolean) frameManageActivity.getViewModel().ready.getValue()).booleanValue()) {
                    frameManageActivity.getViewModel().mutableReady.setValue(Boolean.TRUE);
                    ((ActivityGifMakerFrameManageBinding) frameManageActivity.getBinding()).backButton.setImageResource(2131165693);
                    ((ActivityGifMakerFrameManageBinding) frameManageActivity.getBinding()).actionButton.setImageResource(2131165699);
                    ((ActivityGifMakerFrameManageBinding) frameManageActivity.getBinding()).extraButton.setVisibility(8);
                    ((ActivityGifMakerFrameManageBinding) frameManageActivity.getBinding()).titleText.setText(frameManageActivity.getString(2131821084));
                    ((ActivityGifMakerFrameManageBinding) frameManageActivity.getBinding()).subtitleText.setVisibility(0);
                    ((ActivityGifMakerFrameManageBinding) frameManageActivity.getBinding()).subtitleText.setText(frameManageActivity.getString(2131821014, new Object[]{0}));
                    FrameManageAdapter frameManageAdapter = frameManageActivity.adapter;
                    // The adapter's selectionMode flag is set before j() is called on it.
                    frameManageAdapter.selectionMode = true;
                    frameManageAdapter.j();
                    ItemTouchHelper itemTouchHelper = frameManageActivity.itemTouchHelper;
                    if (itemTouchHelper != null) {
                        itemTouchHelper.i(null);
                        break;
                    }
                } else {
                    frameManageActivity.deleteSelectedFrames();
                    break;
                }
                // Reached when itemTouchHelper is null. The break inside that branch covers the
                // non-null case, so both paths leave the switch.
                break;
            default:
                // Catches every kind other than 0, 1 and 2.
                FrameManageAdapter frameManageAdapter2 = frameManageActivity.adapter;
                // The old value picks the icon below. If names were hidden (false), they now show
                // and the first icon is set; otherwise the second one is.
                boolean wasShown = frameManageAdapter2.showNames;
                frameManageAdapter2.showNames = !wasShown;
                frameManageAdapter2.j();
                ((ActivityGifMakerFrameManageBinding) frameManageActivity.getBinding()).nameToggleButton.setImageResource(true != wasShown ? 2131165681 : 2131165682);
                break;
        }
    }
}
