/*
 * Reports one of two integer state values held by a ScrollNode as a Float, chosen by action.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;

import kotlin.jvm.functions.Function0;

public final class ScrollNodeOffset implements Function0 {
   public final int action;
   public final ScrollNode node;

   public ScrollNodeOffset(ScrollNode node, int action) {
      this.action = action;
      this.node = node;
   }

   @Override
   public final Object invoke() {
      int action = this.action;
      ScrollNode node = this.node;
      int value;
      // Any nonzero action reads o.e and only 0 reads o.a. The int is widened to float and boxed
      // on return.
      if (action != 0) {
         value = node.o.e.getIntValue();
      } else {
         value = node.o.a.getIntValue();
      }

      return (float) value;
   }
}
