/*
 * Runs one of two steps on a view inside a BottomViewDialog, chosen by the mode fixed at
 * construction. Mode 0 slides the view up into its resting place, and any other mode takes the
 * view out of the dialog and reports the panel as hidden. The slide reads the view's height, which
 * is 0 until the view has been laid out, so the step moves the view only when it runs after
 * layout.
 */
package unnamed;

import android.view.View;

import com.garvelia.gif.feature.gifmaker.bottom.BottomViewDialog;
import com.garvelia.gif.feature.gifmaker.bottom.OnBottomPanelStateChangeListener;

public final class BottomPanelRemoveRunnable implements Runnable {
    public final int mode;
    public final BottomViewDialog dialog;
    public final View view;

    public BottomPanelRemoveRunnable(BottomViewDialog bottomViewDialog, View view, int mode) {
        this.mode = mode;
        this.dialog = bottomViewDialog;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        View view = this.view;
        BottomViewDialog bottomViewDialog = this.dialog;
        switch (mode) {
            case 0:
                // Starting at a translation equal to its own height puts the view just below its
                // resting spot, and the 250 ms animation brings it back to 0. A 300 px tall view
                // moves from 300 to 0.
                int height = view.getHeight();
                // getClass() only dereferences the dialog, so a null dialog fails with a
                // NullPointerException before the animation starts.
                bottomViewDialog.getClass();
                view.setTranslationY(height);
                view.animate().translationY(0.0f).setDuration(250L).start();
                break;
            default:
                bottomViewDialog.getContainer().removeView(view);
                // The content view reference is cleared only when it is this exact view, so
                // removing some other child leaves it in place.
                if (bottomViewDialog.getContentView() == view) {
                    bottomViewDialog.setContentView(null);
                }
                // The listener is optional, and with none set only onHide runs. onHidden is always
                // called before the dialog's own onHide.
                OnBottomPanelStateChangeListener onBottomPanelStateChangeListener = bottomViewDialog.getListener();
                if (onBottomPanelStateChangeListener != null) {
                    onBottomPanelStateChangeListener.onHidden(bottomViewDialog);
                }
                bottomViewDialog.onHide();
                break;
        }
    }
}
