/*
 * Callback that receives a RecommendApp and opens it by passing the stored Context and the app's
 * package name to AppUtils.openApp. It returns Unit. Both modes run the same code.
 */
package unnamed;

import android.content.Context;

import com.lorretec.utils.AppUtils;
import com.github.daldeno.grow.apps.RecommendApp;
import com.garvelia.gifmaker.ads.AdAppNativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecommendAppClickAction implements Function1 {
    public final int mode;
    public final Context context;

    public RecommendAppClickAction(AdAppNativeAd ad, Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        RecommendApp app = (RecommendApp) o;
        switch (mode) {
            case 0: {
                // getClass() null-checks the app, so a null argument throws NullPointerException
                // before openApp is called.
                app.getClass();
                AppUtils.openApp(context, app.getPackageName());
                return unit;
            }

            default: {
                app.getClass();
                AppUtils.openApp(context, app.getPackageName());
                return unit;
            }
        }
    }
}
