/*
 * Click listener for an AppNativeAdView that forwards each click to one of the view's callback
 * fields, chosen by kind. Kind 0 passes the view's current RecommendApp to actionClickListener.
 * Kind 1 calls closeClickListener with no argument. Any other kind passes the app to
 * rootClickListener. Fields are read at click time, so listeners set after construction still
 * apply, and a missing app or listener makes the click do nothing.
 */
package unnamed;

import android.view.View;

import com.github.daldeno.grow.apps.RecommendApp;
import com.garvelia.gifmaker.ads.AppNativeAdView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NativeAdClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final AppNativeAdView adView;

    public NativeAdClickListener(AppNativeAdView adView, int kind) {
        this.kind = kind;
        this.adView = adView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The app is checked before the listener, so the listeners that take an app never
                // receive null.
                RecommendApp recommendApp = this.adView.app;
                if (recommendApp != null) {
                    Function1 actionListener = this.adView.actionClickListener;
                    if (actionListener != null) {
                        actionListener.invoke(recommendApp);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Close does not depend on the app and works even when none is set.
                Function0 closeListener = this.adView.closeClickListener;
                if (closeListener != null) {
                    closeListener.invoke();
                    return;
                }
                return;
            default:
                RecommendApp rootApp = this.adView.app;
                if (rootApp != null) {
                    Function1 rootListener = this.adView.rootClickListener;
                    if (rootListener != null) {
                        rootListener.invoke(rootApp);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
