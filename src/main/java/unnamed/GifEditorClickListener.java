/*
 * One click listener serves several buttons of the GIF editor, with mode picking the action. The
 * actions are: toggle playback, step backward, step forward, go back, open the file detail dialog,
 * or, for any other mode, toggle the options panel. Every action goes through the activity's
 * binding or dispatcher.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.garvelia.gif.feature.GifEditorActivity;
import com.garvelia.gif.feature.dialog.GIFFileDetailDialog;
import com.garvelia.gif.feature.player.FramePlayView;

import java.util.Objects;

public final class GifEditorClickListener implements View.OnClickListener {
    public final int mode;
    public final GifEditorActivity activity;

    @Override
    public final void onClick(View view) {
        GifEditorActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Toggle between playing and paused
                FramePlayView playView = activity.getBinding().playView;
                // The icon set afterwards is for the next action: play after stopping, pause after
                // starting.
                if (playView.isPlaying()) {
                    playView.stopPlayback();
                    activity.getBinding().playButton.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_gif_maker_play));
                } else {
                    playView.startPlayback();
                    activity.getBinding().playButton.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_gif_maker_pause));
                }
                return;
            }
            case 1: {
                // Shows the previous frame and stops there.
                activity.getBinding().playView.playBackward();
                return;
            }
            case 2: {
                // Same as step back, but to the next frame.
                activity.getBinding().playView.playForward();
                return;
            }
            case 3:
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the default behavior.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                // getGifUri must not be null here, otherwise requireNonNull throws
                // NullPointerException and no dialog opens.
                new GIFFileDetailDialog(activity, Objects.requireNonNull(activity.getGifUri())).show();
                return;
            default:
                // Any visibility other than VISIBLE, including INVISIBLE, counts as collapsed and
                // expands the panel. tvSpeed's background is switched to match.
                if (activity.getBinding().optionsPanel.getVisibility() == View.VISIBLE) {
                    activity.getBinding().tvSpeed.setBackgroundResource(R.drawable.bg_options_toggle_collapsed_features);
                    activity.getBinding().optionsPanel.setVisibility(View.GONE);
                } else {
                    activity.getBinding().tvSpeed.setBackgroundResource(R.drawable.bg_options_toggle_expanded_features);
                    activity.getBinding().optionsPanel.setVisibility(View.VISIBLE);
                }
                return;
        }
    }

    /**
     * One instance per button, each with the mode for its action.
     */
    public GifEditorClickListener(GifEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
