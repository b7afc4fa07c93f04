/*
 * Click listener that selects a stop on a gradient color selector view. The int given at
 * construction picks the stop: 0 selects START, 1 selects MIDDLE, and any other value selects END.
 */
package unnamed;

import android.view.View;

import com.garvelia.common.addtext.stroke.GradientColorPosition;
import com.garvelia.common.addtext.stroke.GradientColorSelectorView;

public final class GradientPositionClickListener implements View.OnClickListener {
    public final int position;
    public final GradientColorSelectorView selector;

    public GradientPositionClickListener(GradientColorSelectorView gradientColorSelectorView, int position) {
        this.position = position;
        this.selector = gradientColorSelectorView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GradientColorSelectorView gradientColorSelectorView = this.selector;
        switch (this.position) {
            case 0: {
                gradientColorSelectorView.setSelectedPosition(GradientColorPosition.START);
                return;
            }
            case 1: {
                gradientColorSelectorView.setSelectedPosition(GradientColorPosition.MIDDLE);
                return;
            }
            // Values other than 0 and 1, negatives included, fall through to END rather than being
            // rejected.
            default: {
                gradientColorSelectorView.setSelectedPosition(GradientColorPosition.END);
                return;
            }
        }
    }
}
