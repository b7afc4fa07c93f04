package unnamed;

import android.view.View;

import com.github.daldeno.player.ExoVideoView;

public final class VideoViewClickListener implements View.OnClickListener {
    // Distinguishes the clicked control; both toggle playback.
    public final int kind;
    public final ExoVideoView view;

    public VideoViewClickListener(ExoVideoView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ExoVideoView exoVideoView = this.view;
        // Every kind, including values other than 0, toggles playback on the same view.
        switch (kind) {
            case 0:
                exoVideoView.togglePlayPause();
                return;
            default:
                exoVideoView.togglePlayPause();
                return;
        }
    }
}
