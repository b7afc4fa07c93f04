package unnamed;

import com.garvelia.gif.GifLibManager;
import com.garvelia.gif.feature.GifResultActivity;
import com.garvelia.gifmaker.app.GifBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions on the result screen: 0 continues, 1 returns to the main activity, 2 retries through the
 * view model, and any other value closes the screen.
 */
public final class GifResultCallback implements Function0 {
    public final int action;

    public final GifResultActivity activity;

    public GifResultCallback(GifResultActivity gifResultActivity, int i) {
        this.action = i;
        this.activity = gifResultActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        GifResultActivity gifResultActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = GifResultActivity.$stable;
                gifResultActivity.onContinue();
                return unit;
            case 1:
                int i3 = GifResultActivity.$stable;
                GifBridge gifBridge = GifLibManager.bridge;
                gifBridge.getClass();
                gifBridge.launchMainActivity(gifResultActivity);
                // The screen finishes after the launch, so it does not stay behind the main
                // activity.
                gifResultActivity.finish();
                return unit;
            case 2:
                int i4 = GifResultActivity.$stable;
                gifResultActivity.getViewModel().retry();
                return unit;
            default:
                gifResultActivity.finish();
                return unit;
        }
    }
}
