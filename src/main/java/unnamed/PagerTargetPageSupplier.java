/*
 * Supplies a page index from a PagerState, chosen by an action code. Codes 0 and 1, and any value
 * other than 2 or 3, return o(). Code 2 returns t's value when k.a() is true and l() otherwise.
 * Code 3 picks a target from the scroll state, a stored page in s or the current offset, then
 * passes it through k before returning it.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.IntState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class PagerTargetPageSupplier implements Function0 {
   public final int action;
   public final PagerState state;

   public PagerTargetPageSupplier(PagerState state, int action) {
      this.action = action;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int action = this.action;
      PagerState state = this.state;
      int page;
      switch (action) {
         case 0:
            page = state.o();
            break;
         case 1:
            page = state.o();
            break;
         case 2:
            return state.k.a() ? state.t.getIntValue() : state.l();
         case 3: {
            ScrollableState scrollState = state.k;
            IntState pageState = state.s;
            int target;
            if (!scrollState.a()) {
               target = state.l();
            } else if (pageState.getIntValue() != -1) {
               target = pageState.getIntValue();
            } else {
               // Example: with p() at 1000 and q1(56.0F) at 150, min gives 150 and the limit is
               // 0.15. An m() of -0.2, absolute 0.2, then moves to a neighbouring page, while 0.1
               // falls back to l().
               float offset = Math.abs(state.m());
               Density density = state.q;
               Density defaultDensity = PagerStateKt.a;
               // Move to the neighbouring page once the offset passes the positional threshold
               if (offset >= Math.abs(Math.min(density.q1(56.0F), state.p() / 2.0F) / state.p())) {
                  boolean forward = (Boolean) state.I.getValue();
                  int current = state.e;
                  // Forward targets e + 1, otherwise e itself, so with e = 3 the target is 4 or 3.
                  target = forward ? current + 1 : current;
               } else {
                  target = state.l();
               }
            }
            page = state.k(target);
            break;
         }
         default:
            page = state.o();
            break;
      }
      return page;
   }
}
