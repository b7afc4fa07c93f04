/*
 * A Choreographer frame callback whose doFrame picks one of three actions by mode. Mode 0 runs the
 * payload cast to androidx.dynamicanimation.animation.a, mode 1 schedules a
 * ProfileInstallerDelayedTask on the main looper, and any other mode runs the payload as a
 * Runnable. The frame time argument is never read.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameCallbackTask implements Choreographer.FrameCallback {
    public final int mode;
    public final Object payload;

    /**
     * This constructor fixes mode at 1 and keeps only the Context as payload.
     */
    public FrameCallbackTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.mode = 1;
        this.payload = context;
    }

    public FrameCallbackTask(Runnable runnable, int i) {
        this.mode = i;
        this.payload = runnable;
    }

    @Override
    public final void doFrame(long j) {
        switch (this.mode) {
            case 0:
                ((androidx.dynamicanimation.animation.a) this.payload).run();
                return;
            case 1:
                Context context = (Context) this.payload;
                // Handler.createAsync exists from API 28, so older versions fall back to a plain
                // Handler on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000, so the delay is 5000 plus 0..999, giving 5000
                // to 5999 ms.
                handler.postDelayed(new ProfileInstallerDelayedTask(context, 0), ((long) new Random().nextInt(Math.max(1000, 1))) + 5000);
                return;
            default:
                ((Runnable) this.payload).run();
                return;
        }
    }
}
