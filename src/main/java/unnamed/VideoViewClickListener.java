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
        // Every kind, including values other than 0, calls togglePlayback on the same view. The
        // stableFlags read does not affect the result.
        switch (i) {
            case 0:
                int stableFlags = ExoVideoView.stableFlags;
                exoVideoView.togglePlayback();
                return;
            default:
                int stableFlags2 = ExoVideoView.stableFlags;
                exoVideoView.togglePlayback();
                return;
        }
    }
}
