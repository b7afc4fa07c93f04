/*
 * Result-screen button actions, chosen by kind: kind 0 opens the main screen through the shared
 * GifBridge and finishes the activity, kind 1 goes through the back-press dispatcher, and any
 * other kind only finishes the activity.
 */
package unnamed;

import com.garvelia.gif.GifLibManager;
import com.garvelia.gif.feature.VideoResultActivity;
import com.garvelia.gifmaker.app.GifBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoResultCallback implements Function0<Unit> {
    public final int kind;
    public final VideoResultActivity activity;

    public VideoResultCallback(VideoResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        VideoResultActivity activity = this.activity;
        switch (kind) {
            case 0:
                GifBridge bridge = GifLibManager.bridge;
                // getClass acts as a null check: if GifLibManager.bridge is unset this throws
                // NullPointerException before anything is launched or the activity finishes.
                bridge.getClass();
                bridge.launchMainActivity(activity);
                activity.finish();
                return unit;
            case 1:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            default:
                activity.finish();
                return unit;
        }
    }
}
