/*
 * Handles clicks for a SimpleTitleBar: kind 0 runs onActionClickListener and any other kind runs
 * onBackClickListener. The listener is read at click time, so one set after construction still
 * runs. A null listener makes the click do nothing.
 */
package unnamed;

import android.view.View;

import com.github.daldeno.widget.SimpleTitleBar;

import kotlin.jvm.functions.Function0;

public final class TitleBarClickListener
implements View.OnClickListener {
    public final int kind;
    public final SimpleTitleBar titleBar;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = this.titleBar.onActionClickListener;
                if (function0 == null) return;
                function0.invoke();
                return;
            }
            default: {
                Function0 function0 = this.titleBar.onBackClickListener;
                if (function0 == null) return;
                function0.invoke();
                return;
            }
        }
    }

    public TitleBarClickListener(SimpleTitleBar simpleTitleBar, int n) {
        this.kind = n;
        this.titleBar = simpleTitleBar;
    }
}
