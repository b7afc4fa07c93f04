package unnamed;

import android.view.View;

import com.github.daldeno.player.ExoVideoView;

public final class VideoViewClickListener implements View.OnClickListener {
    // Distinguishes the clicked control; both toggle playback.
    public final int kind;
    public final ExoVideoView view;

    public VideoViewClickListener(ExoVideoView exoVideoView, int i) {
        this.kind = i;
        this.view = exoVideoView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ExoVideoView exoVideoView = this.view;
        // Every kind, including values other than 0, toggles playback on the same view.
        switch (i) {
            case 0:
                exoVideoView.togglePlayPause();
                return;
            default:
                exoVideoView.togglePlayPause();
                return;
        }
    }
}
