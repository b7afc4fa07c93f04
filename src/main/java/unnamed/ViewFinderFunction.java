/*
 * Lazily looks up a child of the stored view: mode 0 returns the ImageView with id iv_icon, and
 * any other mode returns the TextView with id title.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class ViewFinderFunction implements Function0 {
    public final int mode;
    public final View view;

    public ViewFinderFunction(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        View view = this.view;
        switch (mode) {
            case 0:
                // Each call runs findViewById again, nothing is cached, and an id that is not
                // found gives null.
                return (ImageView) view.findViewById(R.id.iv_icon);
            default:
                return (TextView) view.findViewById(R.id.title);
        }
    }
}
