/*
 * Passes callback values to a FragmentManager according to mode: 0 takes a Configuration, 1 an
 * Integer, 2 a MultiWindowModeChangedInfo, and any other mode a PictureInPictureModeChangedInfo.
 * Each branch acts only when M() on the manager returns true. It then calls i, m, n or s
 * respectively, each with false. A value of the wrong type for the mode fails at its cast.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class WindowModeConsumer implements Consumer {
    public final int mode;
    public final FragmentManager fragmentManager;

    public WindowModeConsumer(FragmentManager fragmentManager, int mode) {
        this.mode = mode;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        FragmentManager fragmentManager = this.fragmentManager;
        switch (this.mode) {
            case 0:
                Configuration configuration = (Configuration) obj;
                // When M() returns false, the value is dropped without touching the manager.
                if (fragmentManager.M()) {
                    fragmentManager.i(false);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                if (!fragmentManager.M()) {
                    return;
                }
                // Only the value 80 leads to m(false); every other integer is ignored.
                if (num.intValue() == 80) {
                    fragmentManager.m(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) obj;
                if (fragmentManager.M()) {
                    boolean isInMultiWindowMode = multiWindowModeChangedInfo.a;
                    fragmentManager.n(false);
                    return;
                }
                return;
            default:
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
                // Same guard as the other modes: s(false) is reached only while M() returns true.
                if (fragmentManager.M()) {
                    boolean isInPictureInPictureMode = pictureInPictureModeChangedInfo.a;
                    fragmentManager.s(false);
                    return;
                }
                return;
        }
    }
}
