/*
 * Forwards clicks from NumberUpdateView to listeners stored on that view: type 0 calls the icon
 * listener's left callback, type 1 its right callback, and any other type the text listener.
 * Listeners are read at click time, so one set after this object was built is still used, and a
 * null listener makes the click do nothing.
 */
package unnamed;

import android.view.View;

import com.github.daldeno.widget.NumberUpdateView;

public final class NumberUpdateClickListener implements View.OnClickListener {

    public final int type;
    public final NumberUpdateView view;

    public NumberUpdateClickListener(NumberUpdateView numberUpdateView, int i) {
        this.type = i;
        this.view = numberUpdateView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                NumberUpdateView.OnIconClickListener onIconClickListener = this.view.onIconClickListener;
                if (onIconClickListener != null) {
                    onIconClickListener.onLeftClick();
                    return;
                }
                return;
            case 1:
                NumberUpdateView.OnIconClickListener onIconClickListener2 = this.view.onIconClickListener;
                if (onIconClickListener2 == null) {
                    return;
                }
                onIconClickListener2.onRightClick();
                return;
            default:
                NumberUpdateView.OnTextClickListener onTextClickListener = this.view.onTextClickListener;
                if (onTextClickListener != null) {
                    onTextClickListener.onTextClick();
                    return;
                }
                return;
        }
    }
}
