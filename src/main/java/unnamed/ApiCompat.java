/*
 * Static helpers that each wrap one framework or Material call behind a plain method: the job
 * service binder, media seeking with a fixed mode, text justification, font variation settings and
 * autofill importance. The class is abstract and keeps no state.
 */
package unnamed;

import android.app.job.JobServiceEngine;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ApiCompat {
    public static IBinder getServiceBinder(JobServiceEngine jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }

    /**
     * positionMs goes straight to MediaPlayer.seekTo with the mode fixed, so callers choose only
     * the position.
     */
    public static void seekToExact(MediaPlayer mediaPlayer, long positionMs) {
        mediaPlayer.seekTo(positionMs, 3);
    }

    public static void applyJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }

    public static void applyFontVariation(TextPaint textPaint, String settings) {
        textPaint.setFontVariationSettings(settings);
    }

    public static void enableAutofill(TextInputLayout textInputLayout) {
        textInputLayout.setImportantForAutofill(1);
    }
}
