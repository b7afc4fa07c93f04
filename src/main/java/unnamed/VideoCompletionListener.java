/*
 * When the preview's media player finishes, resets the play/pause button to the play icon, then
 * rewinds and pauses the player captured at construction so the preview can be played again.
 */
package unnamed;

import android.media.MediaPlayer;

import com.github.daldeno.preview.VideoPreviewActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPreviewActivity activity;
    public final MediaPlayer player;

    public VideoCompletionListener(VideoPreviewActivity videoPreviewActivity, MediaPlayer mediaPlayer) {
        this.activity = videoPreviewActivity;
        this.player = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer completedPlayer) {
        VideoPreviewActivity videoPreviewActivity = this.activity;
        videoPreviewActivity.getBinding().btnPlayPause.setImageResource(R.drawable.garvelia_ic_play);
        // Rewind so the next play starts from the beginning
        MediaPlayer previewPlayer = this.player;
        previewPlayer.seekTo(0);
        // The seek runs before the pause, and both act on the stored player rather than the one
        // passed to onCompletion.
        previewPlayer.pause();
    }
}
