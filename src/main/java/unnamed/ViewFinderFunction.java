package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelia.gif.feature.main.MainToolsAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Looks up a child of view on demand. Mode 0 returns an ImageView, and any other mode returns a
 * TextView. A missing id gives null, which the cast lets through.
 */
public final class ViewFinderFunction implements Function0 {
    public final int mode;
    public final View view;

    public ViewFinderFunction(int i, View view) {
        this.mode = i;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        View view = this.view;
        switch (i) {
            case 0:
                int defaultViewType = MainToolsAdapter.ViewHolder.DEFAULT_VIEW_TYPE;
                return (ImageView) view.findViewById(R.id.iv_icon);
            default:
                int defaultViewType2 = MainToolsAdapter.ViewHolder.DEFAULT_VIEW_TYPE;
                return (TextView) view.findViewById(R.id.title);
        }
    }
}
