package unnamed;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.garvelia.databinding.PkActivityGifEditorBinding;
import com.garvelia.gif.feature.GifEditorActivity;
import com.garvelia.gif.feature.dialog.GIFFileDetailDialog;
import com.garvelia.gif.feature.player.FramePlayView;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * One listener serves several editor buttons, and mode picks the action. Any mode above 4 toggles
 * the options panel.
 */
public final class GifEditorClickListener implements View.OnClickListener {
    public final int mode;
    public final GifEditorActivity activity;

    @Override
    public final void onClick(View view) {
        GifEditorActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Toggle between playing and paused
                if (!((PkActivityGifEditorBinding) activity.getBinding()).framePlayView.paused) {
                    ((PkActivityGifEditorBinding) activity.getBinding()).framePlayView.paused = true;
                    ((PkActivityGifEditorBinding) activity.getBinding()).playButton.setImageDrawable(AppCompatResources.a(activity, 2131165536));
                } else {
                    // Only resuming submits playTask, and paused is cleared first. Pausing just
                    // sets the flag and submits nothing.
                    FramePlayView playView = ((PkActivityGifEditorBinding) activity.getBinding()).framePlayView;
                    playView.paused = false;
                    Executor executor = playView.executor;
                    executor.execute(playView.playTask);
                    ((PkActivityGifEditorBinding) activity.getBinding()).playButton.setImageDrawable(AppCompatResources.a(activity, 2131165533));
                }
                return;
            }
            case 1: {
                FramePlayView playView = ((PkActivityGifEditorBinding) activity.getBinding()).framePlayView;
                // While paused, a step back unpauses and submits playTask with the step flags set.
                // While playing, only the flags are set and no second task is submitted.
                if (playView.paused) {
                    playView.paused = false;
                    playView.stepPending = true;
                    playView.stepBack = true;
                    Executor executor = playView.executor;
                    executor.execute(playView.playTask);
                } else {
                    playView.stepPending = true;
                    playView.stepBack = true;
                }
                return;
            }
            case 2: {
                // Same as step back, but stepForward is set instead of stepBack.
                FramePlayView playView = ((PkActivityGifEditorBinding) activity.getBinding()).framePlayView;
                if (playView.paused) {
                    playView.paused = false;
                    playView.stepPending = true;
                    playView.stepForward = true;
                    Executor executor = playView.executor;
                    executor.execute(playView.playTask);
                } else {
                    playView.stepPending = true;
                    playView.stepForward = true;
                }
                return;
            }
            case 3:
                activity.c().d();
                return;
            case 4:
                // getGifFile must not be null here, otherwise requireNonNull throws
                // NullPointerException and no dialog opens.
                new GIFFileDetailDialog(activity, Objects.requireNonNull(activity.getGifFile())).show();
                return;
            default:
                // Only VISIBLE counts as shown, so a panel that is INVISIBLE or GONE is made
                // visible and its toggle background is swapped.
                if (((PkActivityGifEditorBinding) activity.getBinding()).optionsPanel.getVisibility() == View.VISIBLE) {
                    ((PkActivityGifEditorBinding) activity.getBinding()).optionsToggle.setBackgroundResource(2131165632);
                    ((PkActivityGifEditorBinding) activity.getBinding()).optionsPanel.setVisibility(View.GONE);
                } else {
                    ((PkActivityGifEditorBinding) activity.getBinding()).optionsToggle.setBackgroundResource(2131165626);
                    ((PkActivityGifEditorBinding) activity.getBinding()).optionsPanel.setVisibility(View.VISIBLE);
                }
                return;
        }
    }

    public GifEditorClickListener(GifEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
