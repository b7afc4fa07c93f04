/*
 * Turns a click into an action on the banner placeholder view's current item. The item and the
 * callback are both read from the view on each click rather than stored here, so replacing either
 * on the view takes effect without creating a new listener.
 */
package unnamed;

import android.view.View;

import com.github.daldeno.ads.data.BannerPlaceHolderItem;
import com.github.daldeno.ads.widget.BannerPlaceHolderView;

import kotlin.jvm.functions.Function1;

/** Hands the shown item to the view's click listener, or opens the store page when none is set. */
public final class BannerPlaceHolderClickListener implements View.OnClickListener {
   public final int mode;
   public final BannerPlaceHolderView view;

   public BannerPlaceHolderClickListener(BannerPlaceHolderView view, int mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void onClick(
      View clicked
   ) {
      // Both branches are identical, so the mode value does not change what a click does.
      switch (this.mode) {
         case 0: {
            BannerPlaceHolderItem item = this.view.item;
            // With no item on the view the click does nothing, not even the store fallback.
            if (item != null) {
               Function1 listener = this.view.bannerClickListener;
               if (listener != null) {
                  listener.invoke(item);
               } else {
                  this.view.openPlayStore(item);
               }
            }
            break;
         }
         default: {
            BannerPlaceHolderItem item = this.view.item;
            if (item != null) {
               Function1 listener = this.view.bannerClickListener;
               if (listener != null) {
                  listener.invoke(item);
               } else {
                  this.view.openPlayStore(item);
               }
            }
            break;
         }
      }
   }
}
