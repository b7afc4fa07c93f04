/*
 * Click handler for home screen entries. Modes 0, 1 and 2 run the GIF remake, images-to-GIF and
 * video-to-GIF feature actions on the fragment, and any other mode calls onToolsLoaded.
 */
package unnamed;

import android.view.View;

import com.garvelia.gif.FeatureAction;
import com.garvelia.gif.feature.main.BaseHomeFragment;

public final class HomeFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseHomeFragment fragment;

    public HomeFragmentClickListener(BaseHomeFragment baseHomeFragment, int mode) {
        this.mode = mode;
        this.fragment = baseHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        BaseHomeFragment baseHomeFragment = this.fragment;
        switch (mode) {
            case 0:
                baseHomeFragment.runFeatureAction(FeatureAction.GIF_REMAKE);
                break;
            case 1:
                baseHomeFragment.runFeatureAction(FeatureAction.IMAGES_TO_GIF);
                break;
            case 2:
                baseHomeFragment.runFeatureAction(FeatureAction.VIDEO_TO_GIF);
                break;
            // Every mode above 2 lands here, not only 3.
            default:
                baseHomeFragment.onToolsLoaded();
                break;
        }
    }
}
