/*
 * Resets a DoubleTrackVideoView to the start when its MediaPlayer finishes. It marks playback
 * stopped, rewinds the seek bar and time label, and waits for extraction to end. It then stops and
 * flushes the audio track, seeks the player to 0 and finally calls the view's completion callback.
 * Any throwable, including the checked InterruptedException from the wait, is rethrown unchanged
 * out of onCompletion.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.github.daldeno.databinding.LayoutNativeVideoViewBinding;
import com.github.daldeno.player.DoubleTrackVideoView;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class VideoCompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final FrameLayout layout;

    public VideoCompletionListener2(FrameLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            int mode = this.mode;
            FrameLayout frameLayout = this.layout;
            switch (mode) {
                case 0:
                    DoubleTrackVideoView doubleTrackVideoView = (DoubleTrackVideoView) frameLayout;
                    // pauseRequested is set before the reset and cleared only after the player is
                    // back at 0, so it stays true for the whole reset.
                    doubleTrackVideoView.isPlaying.set(false);
                    AtomicBoolean pauseRequested = doubleTrackVideoView.pauseRequested;
                    pauseRequested.set(true);
                    doubleTrackVideoView.updatePlayButton();
                    LayoutNativeVideoViewBinding doubleTrackBinding = doubleTrackVideoView.binding;
                    doubleTrackBinding.seekBar.setProgress(0);
                    doubleTrackBinding.currentTimeText.setText(DoubleTrackVideoView.Companion.formatTime(0L));
                    // This loop blocks the thread that called onCompletion, polling every 10 ms
                    // until isExtracting is false. The audio track is touched only after that.
                    while (doubleTrackVideoView.isExtracting.get()) {
                        Thread.sleep(10L);
                    }
                    AudioTrack audioTrack = doubleTrackVideoView.audioTrack;
                    if (audioTrack != null) {
                        audioTrack.stop();
                    }
                    // The audio track field is read again before the flush instead of reusing the
                    // earlier read, and either read may find no track and skip its step.
                    AudioTrack flushTrack = doubleTrackVideoView.audioTrack;
                    if (flushTrack != null) {
                        flushTrack.flush();
                    }
                    MediaPlayer trackPlayer = doubleTrackVideoView.player;
                    if (trackPlayer != null) {
                        trackPlayer.seekTo(0);
                    }
                    pauseRequested.set(false);
                    // The callback is optional and runs last, after all playback state has been
                    // reset.
                    Function0 doubleTrackCallback = doubleTrackVideoView.onCompletionListener;
                    if (doubleTrackCallback != null) {
                        doubleTrackCallback.invoke();
                        break;
                    }
                    break;
                // Only mode 0 is handled. Any other mode throws an IllegalArgumentException that
                // names the mode.
                default: throw new IllegalArgumentException("mode " + mode);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
