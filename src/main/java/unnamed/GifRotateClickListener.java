/*
 * Handles four kinds of clicks on a rotate fragment, the action code fixed at construction
 * choosing which. Codes 0 and 1 turn the fragment's stored angle by 90 degrees one way or the
 * other and push the result to the crop activity. Code 2 toggles the horizontal flip and any other
 * code the vertical flip in the activity's view-model crop parameters, then refreshes the flip and
 * re-seeks the GIF to its current position. Without a crop activity, rotation changes only the
 * fragment's angle and the flip actions do nothing.
 */
package unnamed;

import android.view.View;

import com.garvelia.gif.feature.GifCropActivity;
import com.garvelia.gif.feature.crop.GifRotateFragment;

import pl.droidsonroids.gif.GifDrawable;

public final class GifRotateClickListener implements View.OnClickListener {
    public final int action;
    public final GifRotateFragment fragment;

    public GifRotateClickListener(GifRotateFragment gifRotateFragment, int action) {
        this.action = action;
        this.fragment = gifRotateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GifCropActivity cropActivity;
        int action = this.action;
        GifRotateFragment gifRotateFragment = this.fragment;
        switch (action) {
            case 0:
                gifRotateFragment.setRotateDegrees(gifRotateFragment.getRotateDegrees() - 90);
                // Only the step below zero is wrapped, so an angle that starts in 0–359 stays
                // there: 0 minus 90 gives -90, then 270.
                if (gifRotateFragment.getRotateDegrees() < 0) {
                    gifRotateFragment.setRotateDegrees(gifRotateFragment.getRotateDegrees() + 360);
                }
                cropActivity = gifRotateFragment.getCropActivity();
                // The activity gets the angle only after wrapping, so starting from 0 it receives
                // 270 rather than -90.
                if (cropActivity != null) {
                    cropActivity.setRotationDegrees(gifRotateFragment.getRotateDegrees());
                    break;
                }
                break;
            case 1:
                gifRotateFragment.setRotateDegrees(gifRotateFragment.getRotateDegrees() + 90);
                // Only 360 or more is wrapped: 270 plus 90 gives 360, and 360 % 360 gives 0.
                if (gifRotateFragment.getRotateDegrees() >= 360) {
                    gifRotateFragment.setRotateDegrees(gifRotateFragment.getRotateDegrees() % 360);
                }
                cropActivity = gifRotateFragment.getCropActivity();
                if (cropActivity != null) {
                    cropActivity.setRotationDegrees(gifRotateFragment.getRotateDegrees());
                    break;
                }
                break;
            case 2: {
                cropActivity = gifRotateFragment.getCropActivity();
                if (cropActivity != null) {
                    // Reads the current flag and writes its negation, so two clicks restore the
                    // original orientation; updateFlip is called only after the flag has been
                    // written.
                    cropActivity.getViewModel().getCropParams().setFlipHorizontal(!cropActivity.getViewModel().getCropParams().getFlipHorizontal());
                    cropActivity.updateFlip();
                    GifDrawable gifDrawable = cropActivity.getGifDrawable();
                    if (gifDrawable != null) {
                        // When gifDrawable.isRunning() is set, playback is paused first. seekTo then
                        // receives the drawable's own current position.
                        if (gifDrawable.isRunning()) {
                            cropActivity.pausePlayback();
                        }
                        gifDrawable.seekTo(gifDrawable.getCurrentPosition());
                        break;
                    }
                }
                break;
            }
            default: {
                cropActivity = gifRotateFragment.getCropActivity();
                if (cropActivity != null) {
                    cropActivity.getViewModel().getCropParams().setFlipVertical(!cropActivity.getViewModel().getCropParams().getFlipVertical());
                    cropActivity.updateFlip();
                    GifDrawable gifDrawable = cropActivity.getGifDrawable();
                    if (gifDrawable != null) {
                        // Same pause-then-seek sequence as the horizontal flip, run after the
                        // vertical flag has been toggled.
                        if (gifDrawable.isRunning()) {
                            cropActivity.pausePlayback();
                        }
                        gifDrawable.seekTo(gifDrawable.getCurrentPosition());
                        break;
                    }
                }
                break;
            }
        }
    }
}
