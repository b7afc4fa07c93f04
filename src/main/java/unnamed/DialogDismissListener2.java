/*
 * Dialog button listener that dismisses the dialog it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvelia.gif.feature.GifResultActivity;
import com.garvelia.gif.feature.GifToVideoActivity;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
      public final int kind;

      public DialogDismissListener2(int kind) {
         super();
         this.kind = kind;
      }

      @Override
      public final void onClick(DialogInterface dialogInterface, int clicked) {
         // Every branch, unknown kinds included, performs the same dismiss, so neither kind nor
         // the clicked button index changes the outcome.
         switch(this.kind) {
         case 0: 
            dialogInterface.dismiss();
            return;
         case 1: 
            dialogInterface.dismiss();
            return;
         case 2: 
         default: 
            dialogInterface.dismiss();
            return;
         }
      }
   }
