/*
 * Click listener bound to one NativeVideoView for its whole life. onClick never reads the view it
 * is handed, and the kind value changes nothing about the outcome.
 */
package unnamed;

import android.view.View;

import com.github.daldeno.player.NativeVideoView;

/**
 * Every kind toggles play and pause on the same view.
 */
public final class NativeVideoClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Final and set once, so each listener instance drives exactly one player.
     */
    public final NativeVideoView videoView;

    public NativeVideoClickListener(NativeVideoView videoView, int kind) {
        this.kind = kind;
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        NativeVideoView nativeVideoView = this.videoView;
        switch (kind) {
            case 0:
                nativeVideoView.togglePlayPause();
                return;
            default:
                nativeVideoView.togglePlayPause();
                return;
        }
    }
}
