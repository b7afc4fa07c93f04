/*
 * Accessibility listener that reacts when touch exploration turns on for a view driven by a
 * hide-on-scroll behaviour. Variant 0 casts the behaviour to HideBottomViewOnScrollBehavior and
 * calls y on the child when its j field is 1. Any other variant casts to HideViewOnScrollBehavior
 * and calls z when its d flag is set and its k field is 1.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationBehaviorListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int variant;
    public final CoordinatorLayout.Behavior behavior;
    public final View child;

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        int i = this.variant;
        CoordinatorLayout.Behavior behavior = this.behavior;
        View view = this.child;
        switch (i) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) behavior;
                // Nothing happens when touch exploration is turned off, whatever state the
                // behaviour is in.
                if (z && hideBottomViewOnScrollBehavior.j == 1) {
                    hideBottomViewOnScrollBehavior.y(view);
                    return;
                }
                return;
            default:
                // A behaviour of the wrong class for its variant throws ClassCastException here.
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) behavior;
                if (hideViewOnScrollBehavior.d && z && hideViewOnScrollBehavior.k == 1) {
                    hideViewOnScrollBehavior.z(view);
                    return;
                }
                return;
        }
    }

    public TouchExplorationBehaviorListener(CoordinatorLayout.Behavior behavior, View view, int i) {
        this.variant = i;
        this.behavior = behavior;
        this.child = view;
    }
}
