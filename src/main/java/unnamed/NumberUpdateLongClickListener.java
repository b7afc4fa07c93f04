/*
 * Handles long clicks on the two icons of a NumberUpdateView. Kind 0 forwards to onLeftLongClick
 * and any other kind to onRightLongClick, reading the listener at click time so one set after
 * construction is used.
 */
package unnamed;

import android.view.View;

import com.github.daldeno.widget.NumberUpdateView;

public final class NumberUpdateLongClickListener
implements View.OnLongClickListener {
    public final int kind;
    public final NumberUpdateView view;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                NumberUpdateView.OnIconLongClickListener onIconLongClickListener = this.view.onIconLongClickListener;
                // With no listener set, the method returns false, so the long click is not
                // consumed.
                if (onIconLongClickListener == null) return false;
                return onIconLongClickListener.onLeftLongClick();
            }
            default: {
                NumberUpdateView.OnIconLongClickListener onIconLongClickListener = this.view.onIconLongClickListener;
                if (onIconLongClickListener == null) return false;
                return onIconLongClickListener.onRightLongClick();
            }
        }
    }

    public NumberUpdateLongClickListener(NumberUpdateView numberUpdateView, int n) {
        this.kind = n;
        this.view = numberUpdateView;
    }
}
