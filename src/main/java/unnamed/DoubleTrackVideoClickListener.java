/*
 * Toggles play and pause on a DoubleTrackVideoView when clicked. Both switch branches make the
 * same call, so kind has no effect on the outcome, and the clicked view argument is not read.
 */
package unnamed;

import android.view.View;

import com.github.daldeno.player.DoubleTrackVideoView;

public final class DoubleTrackVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final DoubleTrackVideoView videoView;

    public DoubleTrackVideoClickListener(DoubleTrackVideoView videoView, int kind) {
        this.kind = kind;
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        DoubleTrackVideoView videoView = this.videoView;
        switch (kind) {
            case 0:
                videoView.togglePlayPause();
                return;
            default:
                videoView.togglePlayPause();
                return;
        }
    }
}
