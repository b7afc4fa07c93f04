/*
 * Returns one child view of a PKTitleView, chosen by kind: 0 the main title text, 1 the right
 * action text, any other value the back icon. Each invoke calls findViewById again rather than
 * keeping the result.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelia.common.widget.PKTitleView;

import kotlin.jvm.functions.Function0;

public final class TitleViewFinder implements Function0 {
    public final int kind;
    public final PKTitleView titleView;

    public TitleViewFinder(PKTitleView titleView, int kind) {
        this.kind = kind;
        this.titleView = titleView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        PKTitleView titleView = this.titleView;
        switch (kind) {
            case 0:
                return (TextView) titleView.findViewById(R.id.tv_main_title);
            case 1:
                return (TextView) titleView.findViewById(R.id.tv_right_action);
            // Every kind other than 0 and 1 returns the back icon.
            default:
                return (ImageView) titleView.findViewById(R.id.iv_back);
        }
    }
}
