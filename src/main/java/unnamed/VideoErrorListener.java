/*
 * Returning false marks every MediaPlayer error as unhandled, so the player goes on to call its
 * completion listener.
 */
package unnamed;

import android.media.MediaPlayer;

import com.github.daldeno.preview.VideoPreviewActivity;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
   @Override
   public final boolean onError(MediaPlayer player, int what, int extra) {
      return false;
   }
}
