package unnamed;

import android.view.View;

import com.github.daldeno.player.DoubleTrackVideoView;

/**
 * Every kind toggles play and pause on the same view, so the kind passed in does not change what a
 * click does.
 */
public final class DoubleTrackVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final DoubleTrackVideoView videoView;

    public DoubleTrackVideoClickListener(DoubleTrackVideoView view, int i) {
        this.kind = i;
        this.videoView = view;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        DoubleTrackVideoView view2 = this.videoView;
        switch (i) {
            case 0:
                int i2 = DoubleTrackVideoView.IDLE_STATE;
                view2.togglePlayPause();
                return;
            default:
                int i3 = DoubleTrackVideoView.IDLE_STATE;
                view2.togglePlayPause();
                return;
        }
    }
}
