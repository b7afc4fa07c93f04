package unnamed;

import android.view.View;

import com.github.daldeno.player.NativeVideoView;

/**
 * Every kind toggles play and pause on the same view.
 */
public final class NativeVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final NativeVideoView videoView;

    public NativeVideoClickListener(NativeVideoView nativeVideoView, int i) {
        this.kind = i;
        this.videoView = nativeVideoView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        NativeVideoView nativeVideoView = this.videoView;
        switch (i) {
            case 0:
                nativeVideoView.togglePlayPause();
                return;
            default:
                nativeVideoView.togglePlayPause();
                return;
        }
    }
}
