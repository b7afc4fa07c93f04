/*
 * Supplies composable content for two batch compress screens, chosen by mode, and the three stored
 * objects mean different things in each mode. Mode 0 draws one chip per preset size pair, then a
 * trailing custom-size chip, and wires each chip to the batch callbacks. Any other mode hands a
 * result state and two click actions to ResultContent. In both modes, a false result from
 * composer.B sends control to composer.u instead of drawing.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.lorretec.FormatX;
import com.garvelia.gif.feature.batch.BatchCompressCallbacks;
import com.garvelia.gif.feature.batch.BatchCompressUiState;
import com.garvelia.gif.feature.batch.BatchResultScreenKt;
import com.garvelia.gif.feature.batch.BatchResultUiState;
import com.garvelia.gif.feature.batch.widget.CapsuleChipKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class BatchComposeLambda implements Function3 {
   public final int mode;
   /**
    * In mode 0 this is a List of Pair entries holding a String label and a Number size; in other
    * modes it is a BatchResultUiState.
    */
   public final Object items;
   /**
    * In mode 0 this is a BatchCompressUiState; in other modes it is the export click action.
    */
   public final Object state;
   /**
    * In mode 0 this is a BatchCompressCallbacks; in other modes it is the back action.
    */
   public final Object callbacks;

   public BatchComposeLambda(Object items, Object state, 
                  Object callbacks, int mode) {
      this.mode = mode;
      this.items = items;
      this.state = state;
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke(
      Object scopeArg,
      Object composerArg,
      Object changed
   ) {
      Composer composer = (Composer) composerArg;
      int flags = ((Integer) changed).intValue();
      switch (this.mode) {
         case 0: {
            // Row of preset size chips followed by the custom size chip.
            List list_local = (List) this.items;
            BatchCompressUiState state_local = (BatchCompressUiState) this.state;
            long size = state_local.sizeKB;
            boolean isCustom = state_local.isCustomSize;
            BatchCompressCallbacks callbacks_local = (BatchCompressCallbacks) this.callbacks;
            ((FlowRowScope) scopeArg).getClass();
            // The second argument is false only when bits 0 and 4 of flags read exactly 16: flags
            // 16 gives false, while 0, 1 and 17 give true.
            if (composer.B(flags & 0x1, (flags & 17) != 16)) {
               composer.K(1673167027);
               Iterator it_local = list_local.iterator();
               while (it_local.hasNext()) {
                  Pair p_local = (Pair)it_local.next();
                  String label = (String)p_local.a;
                  long sizeOption = ((Number)p_local.b).longValue();
                  // A preset chip is marked only when no custom size is active and sizeKB equals
                  // it exactly. With sizeKB 500 and presets 200, 500 and 1000, only the 500 chip
                  // is marked; with isCustomSize true, none is.
                  boolean wasSelected = !isCustom && size == sizeOption;

                  // The single | makes both checks run every time. The click action is rebuilt
                  // when either check reports true or when g returns Composer.Companion.a;
                  // otherwise the stored one is reused.
                  boolean invalid = composer.J(callbacks_local) | composer.j(sizeOption);
                  Object remembered = composer.g();
                  if (invalid || remembered == Composer.Companion.a) {
                     remembered = new BrushOrCompressThunk(1, sizeOption, callbacks_local);
                     composer.D(remembered);
                  }
                  CapsuleChipKt.CapsuleChip(label, wasSelected, 
                     (Function0)remembered, null, null, 0L, composer, 0, 0x38);
               }
               composer.C();
               String customLabel;
               if (isCustom) {
                  composer.K(1673179714);
                  composer.C();
                  // The custom chip shows the custom value itself: sizeKB 750 reaches formatSize
                  // as 768000.
                  customLabel = FormatX.formatSize(size * 1024L);
               } else {
                  composer.K(1673181025);
                  customLabel = StringResources_androidKt.a(2131820722, composer);
                  composer.C();
               }
               CapsuleChipKt.CapsuleChip(customLabel, state_local.isCustomSize, 
                  callbacks_local.onCustomSizeClick, null, 2131165404, 0L, composer, 0x0, 40);
            } else {
               composer.u();
            }
            break;
         }
         default: {
            BatchResultUiState state_local = (BatchResultUiState) this.items;
            Function0 onExportClick = (Function0) this.state;
            Function0 onBack = (Function0) this.callbacks;
            ((LazyItemScope) scopeArg).getClass();
            if (composer.B(flags & 1, (flags & 17) != 16 ? true : false)) {
               BatchResultScreenKt.ResultContent(state_local.results, state_local.targetKB, onExportClick, onBack, composer, 0);
            } else {
               composer.u();
            }
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
