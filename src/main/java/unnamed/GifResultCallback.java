package unnamed;

import com.garvelia.gif.GifLibManager;
import com.garvelia.gif.feature.GifResultActivity;
import com.garvelia.gifmaker.app.GifBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions on the result screen: 1 returns to the main activity, and any other value closes the
 * screen (0 after the GIF was deleted, 2 from the back button).
 */
public final class GifResultCallback implements Function0<Unit> {
    public final int action;

    public final GifResultActivity activity;

    public GifResultCallback(GifResultActivity gifResultActivity, int action) {
        this.action = action;
        this.activity = gifResultActivity;
    }

    @Override
    public final Unit invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        GifResultActivity gifResultActivity = this.activity;
        switch (action) {
            case 0:
                // After the GIF is deleted there is nothing left to show.
                gifResultActivity.finish();
                return unit;
            case 1:
                GifBridge gifBridge = GifLibManager.bridge;
                gifBridge.getClass();
                gifBridge.launchMainActivity(gifResultActivity);
                // The screen finishes after the launch, so it does not stay behind the main
                // activity.
                gifResultActivity.finish();
                return unit;
            case 2:
                gifResultActivity.finish();
                return unit;
            default:
                gifResultActivity.finish();
                return unit;
        }
    }
}
