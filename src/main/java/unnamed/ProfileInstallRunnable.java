/*
 * Installs the app's profile in two stages. Type 0 creates a small thread pool and submits a type
 * 1 instance with the same context. Any other type calls ProfileInstaller.b directly on the
 * running thread.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Type 0 moves profile writing to a background thread; other types write the profile directly. */
public final class ProfileInstallRunnable implements Runnable {
    public final int type;
    public final Context context;

    public ProfileInstallRunnable(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Context applicationContext = this.context;
                // With core size 0, maximum 1 and an unbounded queue, at most one worker runs, and
                // a keep-alive of 0 ms lets it end once the queue is empty.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
                threadPoolExecutor.execute(new ProfileInstallRunnable(applicationContext, 1));
                return;
            default:
                Context context = this.context;
                // Passes a DirectExecutor, ProfileInstaller.a and false along with the context.
                ProfileInstaller.b(context, new DirectExecutor(), ProfileInstaller.a, false);
                return;
        }
    }
}
