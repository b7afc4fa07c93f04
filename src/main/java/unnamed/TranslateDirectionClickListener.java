/*
 * Click listener for the eight direction buttons of the translate screen. Each instance is built
 * with a mode, and a click passes the matching TranslateDirection to translateDirection.j on the
 * fragment's animation view model. Modes map as follows: 0 LEFT_UP, 1 RIGHT_UP, 2 LEFT_DOWN, 3
 * RIGHT_DOWN, 4 LEFT, 5 RIGHT, 6 UP, and any other value DOWN.
 */
package unnamed;

import android.view.View;

import com.garvelia.gif.feature.single.anim.TranslateDirection;
import com.garvelia.gif.feature.single.frag.TranslateFragment;

public final class TranslateDirectionClickListener implements View.OnClickListener {
    public final int mode;
    public final TranslateFragment fragment;

    public TranslateDirectionClickListener(TranslateFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TranslateFragment fragment = this.fragment;
        // The clicked view is never read. Only the mode decides the direction, which lets one
        // class serve all eight buttons.
        switch (mode) {
            case 0: {
                TranslateDirection direction = TranslateDirection.LEFT_UP;
                // The view model is fetched through getAnimationViewModel on each click, not held
                // from construction, so the fragment must be able to supply it whenever a button
                // is clicked.
                fragment.getAnimationViewModel().translateDirection.j(direction);
                return;
            }

            case 1: {
                TranslateDirection direction = TranslateDirection.RIGHT_UP;
                fragment.getAnimationViewModel().translateDirection.j(direction);
                return;
            }

            case 2: {
                TranslateDirection direction = TranslateDirection.LEFT_DOWN;
                fragment.getAnimationViewModel().translateDirection.j(direction);
                return;
            }

            case 3: {
                TranslateDirection direction = TranslateDirection.RIGHT_DOWN;
                fragment.getAnimationViewModel().translateDirection.j(direction);
                return;
            }

            case 4: {
                TranslateDirection direction = TranslateDirection.LEFT;
                fragment.getAnimationViewModel().translateDirection.j(direction);
                return;
            }

            case 5: {
                TranslateDirection direction = TranslateDirection.RIGHT;
                fragment.getAnimationViewModel().translateDirection.j(direction);
                return;
            }

            case 6: {
                TranslateDirection direction = TranslateDirection.UP;
                fragment.getAnimationViewModel().translateDirection.j(direction);
                return;
            }

            // default covers 7 and every other value, including negatives, so an out-of-range mode
            // picks DOWN instead of failing.
            default: {
                TranslateDirection direction = TranslateDirection.DOWN;
                fragment.getAnimationViewModel().translateDirection.j(direction);
                return;
            }
        }
    }
}
