/*
 * Reacts to a MediaPlayer becoming prepared, for one of two owners selected by mode. Mode 0 fills
 * in a DoubleTrackVideoView: it records duration and size, resets the time labels and seek bar,
 * and mutes the player. It then starts audio extraction when an extractor is attached, leaves the
 * player paused and calls the view's optional callback. Any other mode applies a
 * VideoPreviewActivity's saved position, mute and speed settings. It then either starts playback
 * with progress updates or shows the play icon. The Uri constructor also selects mode 0.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.KeyEvent;

import com.github.daldeno.databinding.LayoutNativeVideoViewBinding;
import com.github.daldeno.player.AudioExtractor;
import com.github.daldeno.player.DoubleTrackVideoView;
import com.github.daldeno.preview.VideoPreviewActivity;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public VideoPreparedListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    public VideoPreparedListener(DoubleTrackVideoView doubleTrackVideoView, Uri uri) {
        this.mode = 0;
        this.target = doubleTrackVideoView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        int seekPosition = 0;
        KeyEvent.Callback callback = this.target;
        switch (this.mode) {
            case 0:
                DoubleTrackVideoView doubleTrackVideoView = (DoubleTrackVideoView) callback;
                mp.getClass();
                doubleTrackVideoView.isPrepared = true;
                int duration = mp.getDuration();
                doubleTrackVideoView.videoDuration = duration;
                LayoutNativeVideoViewBinding doubleTrackBinding = doubleTrackVideoView.binding;
                doubleTrackBinding.durationText.setText(DoubleTrackVideoView.Companion.formatTime((long) duration));
                doubleTrackBinding.currentTimeText.setText(DoubleTrackVideoView.Companion.formatTime(0L));
                doubleTrackBinding.seekBar.setProgress(0);
                doubleTrackVideoView.videoWidth = mp.getVideoWidth();
                doubleTrackVideoView.videoHeight = mp.getVideoHeight();
                mp.setVolume(0.0f, 0.0f);
                doubleTrackVideoView.fitVideoAspect(doubleTrackVideoView.videoWidth, doubleTrackVideoView.videoHeight);
                AudioExtractor audioExtractor = doubleTrackVideoView.audioExtractor;
                if (audioExtractor != null) {
                    // Each preparation builds a fresh cache file name from the current time in
                    // milliseconds, as audio_<millis>.pcm. extractAudio is called only after
                    // audioFile is assigned.
                    doubleTrackVideoView.audioFile = new File(doubleTrackVideoView.getContext().getCacheDir(), "audio_" + System.currentTimeMillis() + ".pcm");
                    doubleTrackVideoView.getContext().getClass();
                    doubleTrackVideoView.audioFile.getClass();
                    audioExtractor.extractAudio();
                }
                // Calling start and then pause at once leaves the player paused after being
                // started once, before the view's callback runs.
                mp.start();
                mp.pause();
                // The optional callback runs last, after duration, size and audio setup are in
                // place.
                Function0 preparedCallback = doubleTrackVideoView.onPreparedListener;
                if (preparedCallback != null) {
                    preparedCallback.invoke();
                    return;
                }
                return;
            default:
                VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) callback;
                videoPreviewActivity.isPrepared = true;
                mp.getVideoWidth();
                mp.getVideoHeight();
                // Duration text comes from the activity's own mediaPlayer field, not from the
                // prepared mp. It stays unchanged when that field is null or reports 0 or less.
                MediaPlayer previewPlayer = videoPreviewActivity.mediaPlayer;
                if (previewPlayer != null) {
                    int previewDuration = previewPlayer.getDuration();
                    if (previewDuration > 0) {
                        videoPreviewActivity.getBinding().tvDuration.setText(VideoPreviewActivity.Companion.formatTime(previewDuration));
                    }
                }
                // Seeks only to a saved position strictly between 0 and the duration. Position
                // 5000 with duration 12000 seeks, while 0 or 12000 does not.
                if (((Number) videoPreviewActivity.getViewModel().position.getValue()).intValue() > 0 && ((Number) videoPreviewActivity.getViewModel().position.getValue()).intValue() < mp.getDuration()) {
                    mp.seekTo(((Number) videoPreviewActivity.getViewModel().position.getValue()).intValue());
                }
                if (videoPreviewActivity.startMuted) {
                    mp.setVolume(0.0f, 0.0f);
                }
                int speedIndex = videoPreviewActivity.speedIndex;
                // Index 2 skips setPlaybackParams and keeps the player's current speed. Any other
                // index reads playbackSpeeds at that index, which must be within the array.
                if (speedIndex != 2) {
                    mp.setPlaybackParams(new PlaybackParams().setSpeed(videoPreviewActivity.playbackSpeeds[speedIndex]));
                }
                // The pause icon is set first and is replaced by the play icon only on the path
                // that does not start playback.
                videoPreviewActivity.getBinding().btnPlayPause.setImageResource(R.drawable.ic_player_pause);
                // Playback starts when the view model reports playing, or when the saved position
                // is 0. The progress updater is posted on the seek bar only on this path.
                if (videoPreviewActivity.getViewModel().isPlaying.getValue().booleanValue() || ((Number) videoPreviewActivity.getViewModel().position.getValue()).intValue() == 0) {
                    mp.start();
                    videoPreviewActivity.getBinding().seekBar.post(videoPreviewActivity.progressUpdater);
                    return;
                }
                videoPreviewActivity.getBinding().btnPlayPause.setImageResource(R.drawable.ic_play);
                return;
        }
    }
}
