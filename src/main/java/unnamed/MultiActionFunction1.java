package unnamed;

import android.media.MediaPlayer;
import android.media.PlaybackParams;


import com.github.daldeno.preview.VideoPreviewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 whose behaviour is chosen by kind. The receiver and argument are cast to the types
 * that branch expects, so pairing a kind with the wrong objects fails with ClassCastException only
 * when invoke runs. Kind 12 (the video preview's speed list) is the one the app builds; any other throws.
 */
public final class MultiActionFunction1 implements Function1 {
   public final int kind;
   public final Object receiver;
   public final Object argument;

   public MultiActionFunction1(int kind, Object receiver, Object argument) {
      super();
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object invoke(final Object result) {
      int kind = this.kind;
      boolean fallback;
      switch(kind) {
      case 12:
    	  VideoPreviewActivity activity = (VideoPreviewActivity)this.receiver;
          BottomSheetDialog sheet = (BottomSheetDialog)this.argument;
          // The index must be valid for both playbackSpeeds and speedLabels. Otherwise the array
          // read throws after the index has already been stored.
          int indexx = (Integer)result;
          
          // Update index
          activity.speedIndex = indexx;
          activity.getViewModel().speedIndex.setValue((Integer)result);

          // Apply new playback speed
          float newSpeed = activity.playbackSpeeds[indexx];
          // With no player, only the stored index, the label and the dialog change.
          MediaPlayer player = activity.mediaPlayer;
          if (player != null) {
              // The playing state is captured before the speed change, and start() is called again
              // only if the player was playing.
              boolean wasPlaying = player.isPlaying();
              player.setPlaybackParams(new PlaybackParams().setSpeed(newSpeed));
              if (wasPlaying) {
                  player.start();
              } else {
                  player.pause();
              }
          }

          // Update UI
          activity.getBinding().tvSpeed.setText(activity.speedLabels[indexx]);
          sheet.dismiss();
          return Unit.INSTANCE;
      default: throw new IllegalArgumentException("kind " + kind);
      }

   }



}
