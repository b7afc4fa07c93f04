/*
 * Media player error listener for a DoubleTrackVideoView. It forwards the what and extra codes to
 * the view's onErrorListener when one is set. It returns true, so MediaPlayer treats the error as
 * handled and does not call the completion listener.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.github.daldeno.player.DoubleTrackVideoView;
import com.github.daldeno.player.NativeVideoView;
import com.github.daldeno.player.SimpleVideoView;

import kotlin.jvm.functions.Function2;

public final class VideoErrorListener2 implements MediaPlayer.OnErrorListener {
    public final int mode;
    public final FrameLayout layout;

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        switch (this.mode) {
            case 0:
                // In mode 0, layout must be a DoubleTrackVideoView.
                Function2 function22 = ((DoubleTrackVideoView) this.layout).onErrorListener;
                if (function22 != null) {
                    // Both codes are boxed to Integer for the Function2 call; if no listener is
                    // set, the error is dropped.
                    function22.invoke(what, extra);
                    break;
                }
                break;
            // Any other mode throws, and the message includes its value.
            default: throw new IllegalArgumentException("mode " + mode);
        }
        return true;
    }

    public VideoErrorListener2(FrameLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }
}
