package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelia.common.widget.PKTitleView;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 finds the main title TextView, kind 1 the right action TextView, and any other value the
 * back ImageView. The lookup runs on every invoke, and the cast fails if the layout holds a
 * different view type.
 */
public final class TitleViewFinder implements Function0 {
    public final int kind;
    public final PKTitleView titleView;

    public TitleViewFinder(PKTitleView pKTitleView, int i) {
        this.kind = i;
        this.titleView = pKTitleView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        PKTitleView pKTitleView = this.titleView;
        switch (i) {
            case 0:
                int i2 = PKTitleView.STABILITY;
                return (TextView) pKTitleView.findViewById(R.id.tv_main_title);
            case 1:
                int i3 = PKTitleView.STABILITY;
                return (TextView) pKTitleView.findViewById(R.id.tv_right_action);
            default:
                int i4 = PKTitleView.STABILITY;
                return (ImageView) pKTitleView.findViewById(R.id.iv_back);
        }
    }
}
