/*
 * Routes a click to the left or right callback of a PKTitleView's listener. Kind 0 means left and
 * any other kind means right.
 */
package unnamed;

import android.view.View;

import com.garvelia.common.widget.PKTitleView;

public final class TitleClickListener implements View.OnClickListener {
    public final int kind;
    public final PKTitleView titleView;

    public TitleClickListener(PKTitleView titleView, int kind) {
        this.kind = kind;
        this.titleView = titleView;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        PKTitleView titleView = this.titleView;
        switch (kind) {
            case 0:
                // The listener is read at click time, so one set after this object was built is
                // still used. If no listener is set, the click does nothing.
                PKTitleView.OnTitleClickListener onTitleClickListener = titleView.onTitleClickListener;
                if (onTitleClickListener != null) {
                    onTitleClickListener.onLeftClick();
                    return;
                }
                return;
            default:
                PKTitleView.OnTitleClickListener listener = titleView.onTitleClickListener;
                if (listener != null) {
                    listener.onRightClick();
                    return;
                }
                return;
        }
    }
}
