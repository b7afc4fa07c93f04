/*
 * Dispatches clicks from the video preview screen's player controls to one VideoPreviewActivity,
 * with the behaviour chosen by the action code fixed at construction. Most branches read or flip
 * state held on the activity (its orientation and mute flags, its MediaPlayer, its progress
 * Runnable) and then mirror that state into the activity's view model or binding. The playback
 * branches do nothing while the activity's mediaPlayer is null. The speed branch opens a bottom
 * sheet whose adapter gets the activity's speed labels, its current index and a
 * MultiActionFunction1 callback built with code 12, the activity and the sheet.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.daldeno.R;
import com.github.daldeno.preview.VideoPreviewActivity;
import com.github.daldeno.preview.VideoSpeedAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.ranges.RangesKt;

public final class PreviewControlClickListener implements View.OnClickListener {
    // Selects which player control this listener handles in onClick.
    public final int action;
    public final VideoPreviewActivity activity;

    public PreviewControlClickListener(VideoPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VideoPreviewActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.toggleControls();
                return;
            case 2:
                activity.toggleControls();
                return;
            case 3:
                // The flag is flipped first, so the view-model write and the requested orientation
                // below both use the new value: true requests landscape, false requests portrait.
                activity.forceLandscape = !activity.forceLandscape;
                activity.getViewModel().isMuted.setValue(activity.forceLandscape);
                activity.setRequestedOrientation(activity.forceLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            case 4:
                // The flag is flipped first, so the new value drives the stored view-model value,
                // the volume (0 when set, 1 otherwise, on both channels) and the mute icon.
                activity.startMuted = !activity.startMuted;
                activity.getViewModel().isLooping.setValue(activity.startMuted);
                MediaPlayer mutePlayer = activity.mediaPlayer;
                if (mutePlayer != null) {
                    float volume = activity.startMuted ? 0.0f : 1.0f;
                    mutePlayer.setVolume(volume, volume);
                }

                // The icon is set even when no player exists, so the button follows the flag in
                // either case.
                activity.getBinding().btnMute.setImageResource(activity.startMuted ? R.drawable.ic_player_volume_off : R.drawable.ic_player_volume);
                return;
            case 5:
                BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_video_speed, null);
                sheetDialog.setContentView(dialogView);
                RecyclerView recycler = (RecyclerView) dialogView.findViewById(R.id.speedRecycler);
                // Three speed options per grid row.
                recycler.setLayoutManager(new GridLayoutManager(activity, 3));
                // The current speedIndex is passed in so the adapter starts from the selected
                // speed, and the sheet is handed to the callback so the callback can reach it.
                recycler.setAdapter(new VideoSpeedAdapter(activity.speedLabels, activity.speedIndex, new MultiActionFunction1(12, activity, sheetDialog)));
                sheetDialog.show();
                return;
            case 6:
                MediaPlayer togglePlayer = activity.mediaPlayer;
                Runnable progressUpdater = activity.progressUpdater;
                if (togglePlayer != null) {
                    // Pausing removes pending posts of progressUpdater from the seek bar and
                    // starting posts it again, so these controls stop and resume the progress
                    // updates along with playback.
                    if (togglePlayer.isPlaying()) {
                        togglePlayer.pause();
                        activity.getBinding().btnPlayPause.setImageResource(R.drawable.ic_player_play);
                        activity.getBinding().seekBar.removeCallbacks(progressUpdater);
                    } else {
                        togglePlayer.start();
                        activity.getBinding().btnPlayPause.setImageResource(R.drawable.ic_player_pause);
                        activity.getBinding().seekBar.post(progressUpdater);
                    }

                }

                return;
            case 7:
                MediaPlayer rewindPlayer = activity.mediaPlayer;
                if (rewindPlayer != null) {
                    int currentDuration = rewindPlayer.getDuration();
                    // A non-positive duration means no length is known, so no seek is made.
                    // Example: at 4,000 ms, 4,000 - 10,000 = -6,000 is clamped to 0.
                    if (currentDuration > 0) {
                        int rewindPosition = RangesKt.coerceIn(rewindPlayer.getCurrentPosition() - 10_000, 0, currentDuration);
                        rewindPlayer.seekTo(rewindPosition);
                    }

                }

                return;
            // Any action code outside 0 to 7 lands here and skips forward 10 seconds, clamped to
            // the duration. For example, at 55,000 ms of a 60,000 ms clip, 65,000 becomes 60,000.
            default:
                MediaPlayer forwardPlayer = activity.mediaPlayer;
                if (forwardPlayer != null) {
                    int duration = forwardPlayer.getDuration();
                    if (duration > 0) {
                        int forwardPosition = RangesKt.coerceIn(forwardPlayer.getCurrentPosition() + 10_000, 0, duration);
                        forwardPlayer.seekTo(forwardPosition);
                    }

                }
        }
    }
}
