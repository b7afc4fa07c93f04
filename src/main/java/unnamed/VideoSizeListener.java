/*
 * Keeps a video view in step with its media player's reported size. For kind 0, each change is
 * stored on the DoubleTrackVideoView and the view is refit to the new aspect. Any other kind
 * throws.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.github.daldeno.player.DoubleTrackVideoView;
import com.github.daldeno.player.NativeVideoView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final FrameLayout videoView;

    public VideoSizeListener(FrameLayout videoView, int kind) {
        this.kind = kind;
        this.videoView = videoView;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        int kind = this.kind;
        FrameLayout frameLayout = this.videoView;
        switch (kind) {
            case 0:
                // For kind 0, the held FrameLayout must be a DoubleTrackVideoView, or this cast
                // throws ClassCastException.
                DoubleTrackVideoView doubleTrackVideoView = (DoubleTrackVideoView) frameLayout;
                doubleTrackVideoView.videoWidth = width;
                doubleTrackVideoView.videoHeight = height;
                // The width and height are stored first, so the view's fields already hold the new
                // size when fitVideoAspect runs.
                doubleTrackVideoView.fitVideoAspect(width, height);
                return;
            // A bad kind is only caught at the first size callback, not when the listener is
            // constructed.
            default: throw new IllegalArgumentException("kind " + kind);
        }
    }
}
