/*
 * Cancels a pending Runnable on dispose by passing it to removeCallbacks on the HandlerContext's
 * field c. This lets a coroutine drop scheduled work it no longer needs.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerCallbackRemover implements DisposableHandle {
   public final HandlerContext handler;
   public final Runnable task;

   public HandlerCallbackRemover(HandlerContext handler, Runnable task) {
      this.handler = handler;
      this.task = task;
   }

   @Override
   public final void dispose() {
      this.handler.c.removeCallbacks(this.task);
   }
}
