/*
 * A click listener for three trim controls of a VideoToGifActivity, chosen by mode. Mode 0 toggles
 * playback, mode 1 moves the left trim bound, and any other mode moves the right bound, both
 * bounds to the player's current position. Each branch fetches the TrimVideoHelper from the
 * activity and does nothing when it is null. When a bound update returns false, a toast shows the
 * matching error string; a true result shows nothing.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.lorretec.utils.ToastUtil;
import com.garvelia.gif.R;
import com.garvelia.gif.feature.VideoToGifActivity;
import com.garvelia.gif.feature.trim.TrimVideoHelper;

public final class VideoToGifTrimClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoToGifActivity activity;

    public VideoToGifTrimClickListener(VideoToGifActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VideoToGifActivity videoToGifActivity = this.activity;
                TrimVideoHelper trimVideoHelper = videoToGifActivity.getTrimHelper();
                if (trimVideoHelper != null) {
                    trimVideoHelper.togglePlayback();
                    return;
                }
                return;
            case 1:
                VideoToGifActivity leftActivity = this.activity;
                TrimVideoHelper leftHelper = leftActivity.getTrimHelper();
                if (leftHelper != null) {
                    MediaPlayer mediaPlayer = leftHelper.getMediaPlayer();
                    // The left bound is tried at the current playback position. A false result
                    // means the helper did not accept it, and the minimum duration message is
                    // shown.
                    if (!leftHelper.updateLeftBound(mediaPlayer.getCurrentPosition())) {
                        String message = leftActivity.getString(R.string.min_trim_duration_error);
                        // The toast gets the activity as its context, 0 as its second argument and
                        // the resolved string.
                        ToastUtil.showToast(leftActivity, 0, message);
                        return;
                    }
                    return;
                }
                return;
            default:
                VideoToGifActivity rightActivity = this.activity;
                TrimVideoHelper rightHelper = rightActivity.getTrimHelper();
                if (rightHelper != null) {
                    MediaPlayer rightPlayer = rightHelper.getMediaPlayer();
                    // The right bound mirrors the left one, but a rejected update shows the
                    // maximum duration message instead.
                    if (!rightHelper.updateRightBound(rightPlayer.getCurrentPosition())) {
                        String message = rightActivity.getString(R.string.max_trim_duration_error);
                        ToastUtil.showToast(rightActivity, 0, message);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
