/*
 * Listens for layout changes, and kind picks how target is cast and used. Kind 0 treats target as
 * a CarouselLayoutManager and posts a RunnableDispatcher when the view's size changes. Any other
 * kind treats target as a NavigationBarItemView, moves its badge to the anchor view and may
 * enlarge its indicator to cover q plus its margins. The cast is unchecked, so a target of the
 * wrong type throws ClassCastException.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeListener2
implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0: {
                CarouselLayoutManager manager = (CarouselLayoutManager)this.target;
                // Only react when the size actually changed
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Posting runs the dispatcher after the current layout callback returns
                    // instead of inside it.
                    view.post(new RunnableDispatcher(8, manager));
                }
                return;
            }
            default: {
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView)this.target;
                int[] stateSet = NavigationBarItemView.m0;
                View indicator = navigationBarItemView.r;
                View anchor = navigationBarItemView.t;
                // The badge is re-bounded only while the anchor is VISIBLE (0) and a badge exists.
                if (anchor.getVisibility() == 0) {
                    BadgeDrawable badge = navigationBarItemView.d0;
                    if (badge != null) {
                        Rect rect = new Rect();
                        anchor.getDrawingRect(rect);
                        badge.setBounds(rect);
                        badge.j(anchor, null);
                    }
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)navigationBarItemView.q.getLayoutParams();
                // The covered area includes q's margins. A 40-pixel-wide q with 4-pixel left and
                // right margins gives a width of 48.
                int width = right - left + layoutParams.rightMargin + layoutParams.leftMargin;
                int height = bottom - top + layoutParams.topMargin + layoutParams.bottomMargin;
                // The indicator is adjusted only when e0 is 1 and S is -2, so the repeated S check
                // below always passes here.
                if (navigationBarItemView.e0 == 1 && navigationBarItemView.S == -2) {
                    FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams)indicator.getLayoutParams();
                    boolean changed = false;
                    if (navigationBarItemView.S == -2 && indicator.getMeasuredWidth() != width) {
                        // Width is the larger of the covered width and min(Q, measured width minus
                        // 2 * V). For width 48, Q 64, measured 100 and V 10, that is max(48,
                        // min(64, 80)) = 64.
                        indicatorParams.width = Math.max(width, Math.min(navigationBarItemView.Q, navigationBarItemView.getMeasuredWidth() - navigationBarItemView.V * 2));
                        changed = true;
                    }
                    // Height is only ever raised to the covered height, never reduced.
                    if (indicator.getMeasuredHeight() < height) {
                        indicatorParams.height = height;
                        changed = true;
                    }
                    // Layout params are reapplied only when a dimension changed, which avoids a
                    // layout request on every pass.
                    if (changed) {
                        indicator.setLayoutParams(indicatorParams);
                    }
                }
                return;
            }
        }
    }

    public LayoutChangeListener2(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
