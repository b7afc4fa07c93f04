/*
 * Click handler on the image adjust fragment that opens the image source picker sheet for its host
 * activity. Both mode branches do the same work. Each resolves the host as a
 * SingleImageToGIFActivity, then shows a PickImageSourceBottomDialog with two
 * SingleImageClickAction callbacks, modes 0 and 1, bound to that activity.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garvelia.gif.feature.single.SingleImageToGIFActivity;
import com.garvelia.gif.feature.single.frag.ImageAdjustFragment;
import com.garvelia.gif.feature.single.widget.PickImageSourceBottomDialog;

public final class ImagePickClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageAdjustFragment fragment;

    public ImagePickClickListener(ImageAdjustFragment imageAdjustFragment, int mode) {
        this.mode = mode;
        this.fragment = imageAdjustFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        ImageAdjustFragment imageAdjustFragment = this.fragment;
        SingleImageToGIFActivity singleImageToGIFActivity = null;
        switch (mode) {
            case 0:
                FragmentActivity activity = imageAdjustFragment.getActivity();
                // getActivity() may return null or a different activity type. In either case the
                // cast is skipped, the reference stays null and the click does nothing.
                if (activity instanceof SingleImageToGIFActivity) {
                    singleImageToGIFActivity = (SingleImageToGIFActivity) activity;
                }
                if (singleImageToGIFActivity != null) {
                    // A new dialog and new actions are built on every click, and nothing is kept
                    // between clicks.
                    new PickImageSourceBottomDialog(singleImageToGIFActivity, new SingleImageClickAction(singleImageToGIFActivity, 0), new SingleImageClickAction(singleImageToGIFActivity, 1)).show();
                    break;
                }
                break;
            default:
                // This is the same lookup and dialog as mode 0, so the mode value does not change
                // the result.
                FragmentActivity hostActivity = imageAdjustFragment.getActivity();
                if (hostActivity instanceof SingleImageToGIFActivity) {
                    singleImageToGIFActivity = (SingleImageToGIFActivity) hostActivity;
                }
                if (singleImageToGIFActivity != null) {
                    new PickImageSourceBottomDialog(singleImageToGIFActivity, new SingleImageClickAction(singleImageToGIFActivity, 0), new SingleImageClickAction(singleImageToGIFActivity, 1)).show();
                    break;
                }
                break;
        }
    }
}
