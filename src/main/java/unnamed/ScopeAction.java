/*
 * Runs one of three scope actions, chosen by kind. Kinds 0 and 1 place the measured items of a
 * lazy grid or lazy list into a Placeable.PlacementScope. Kind 2 draws an ImageBitmap into a
 * ContentDrawScope, optionally mirrored. The four-argument constructor always sets kind 2, while
 * the five-argument one takes kind from its caller. The three Object fields change meaning with
 * kind, so each branch casts them to its own types.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScopeAction implements Function1 {
   public final int kind;
   /**
    * A MutableState for kinds 0 and 1; a Function0 returning a Boolean visibility for kind 2.
    */
   public final Object condition;
   /**
    * The ArrayList of measured items for kinds 0 and 1; the bitmap for kind 2.
    */
   public final Object items;
   /**
    * A second list of measured items for kinds 0 and 1; the color filter for kind 2.
    */
   public final Object filter;
   /**
    * Passed as the lookahead flag to every item placement in kinds 0 and 1; in kind 2 it decides
    * whether the bitmap is mirrored.
    */
   public final boolean renderLength;

   public ScopeAction(Function0 condition, boolean renderLength, ImageBitmap items, BlendModeColorFilter filter) {
      this.kind = 2;
      this.condition = condition;
      this.renderLength = renderLength;
      this.items = items;
      this.filter = filter;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            State state = (MutableState)this.condition;
            ArrayList list = (ArrayList)this.items;
            List extra = (List)this.filter;
            boolean lookahead = this.renderLength;
            Placeable.PlacementScope scope = (Placeable.PlacementScope)arg;
            // scope.a is true only while the items are placed, and it is reset to false once both
            // lists are done.
            scope.a = true;
            int size = list.size();

            int index;
            // Items in list are placed before those in extra, each with the same lookahead flag.
            for(index = 0; index < size; ++index) {
               ((LazyGridMeasuredItem)list.get(index)).p(scope, lookahead);
            }

            size = extra.size();

            for(index = 0; index < size; ++index) {
               ((LazyGridMeasuredItem)extra.get(index)).p(scope, lookahead);
            }

            scope.a = false;
            // The value is read and then discarded, so only the read itself matters. Inside an
            // observed snapshot, that read records the state as a dependency of this placement.
            state.getValue();
            return Unit.INSTANCE;
         }
         case 1: {
            State state = (MutableState)this.condition;
            ArrayList list = (ArrayList)this.items;
            List extra = (List)this.filter;
            boolean lookahead = this.renderLength;
            Placeable.PlacementScope scope = (Placeable.PlacementScope)arg;
            scope.a = true;
            int size = list.size();

            int next;
            // Same steps as kind 0, but on LazyListMeasuredItem, calling i instead of p.
            for(int index = 0; index < size; index = next) {
               next = index + 1;
               ((LazyListMeasuredItem)list.get(index)).i(scope, lookahead);
            }

            size = extra.size();

            for(int index = 0; index < size; index = next) {
               next = index + 1;
               ((LazyListMeasuredItem)extra.get(index)).i(scope, lookahead);
            }

            scope.a = false;
            state.getValue();
            return Unit.INSTANCE;
         }
         default: {
            Function0 visible = (Function0)this.condition;
            ImageBitmap bitmap = (ImageBitmap)this.items;
            BlendModeColorFilter colorFilter = (BlendModeColorFilter)this.filter;
            ContentDrawScope drawScope = (ContentDrawScope)arg;
            // d2 runs on every call, before the visibility check.
            drawScope.d2();
            // When visible returns false, nothing more is drawn.
            if ((Boolean)visible.invoke()) {
               if (this.renderLength) {
                  // The value from J1 serves as the center of the horizontal flip below.
                  long pivot = drawScope.J1();
                  CanvasDrawScope$drawContext$1 drawContext = drawScope.u1();
                  long previousSize = drawContext.d();
                  drawContext.a().i();

                  try {
                     // Mirror horizontally around the pivot before drawing.
                     drawContext.a.e(-1.0F, 1.0F, pivot);
                     DrawScope.r0(drawScope, bitmap, 0L, 0.0F, colorFilter, 0, 46);
                  } finally {
                     // Sits in finally, so restoreDrawContext receives previousSize even if
                     // drawing throws.
                     StringBuilderFormat.restoreDrawContext(drawContext, previousSize);
                  }
               } else {
                  DrawScope.r0(drawScope, bitmap, 0L, 0.0F, colorFilter, 0, 46);
               }
            }

            return Unit.INSTANCE;
         }
      }
   }

   public ScopeAction(MutableState state, ArrayList list, List extra, boolean renderLength, int kind) {
      this.kind = kind;
      this.condition = state;
      this.items = list;
      this.filter = extra;
      this.renderLength = renderLength;
   }
}
