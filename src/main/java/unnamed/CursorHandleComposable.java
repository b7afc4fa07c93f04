/*
 * Stores the arguments of one AndroidCursorHandle_androidKt.a call so a composer can run it later;
 * invoke casts the composer, requires an Integer second argument, and forwards offsetProvider,
 * modifier and position with both changed values.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CursorHandleComposable implements Function2 {
	public final OffsetProvider offsetProvider;
	public final Modifier modifier;
	public final long position;
	public final int changed;
	public final int changed2;

	public CursorHandleComposable(
		   OffsetProvider offsetProvider, 
		   Modifier modifier, 
		   long position,
		   int changed, 
		   int changed2
    ) {
	  super();
      this.offsetProvider = offsetProvider;
      this.modifier = modifier;
      this.position = position;
      this.changed = changed;
      this.changed2 = changed2;
   }

   @Override
   public final Object invoke(Object composer, Object changedInt) {
      Composer compose = (Composer)composer;
      ((Integer)changedInt).getClass();
      // Only changed gets its lowest bit set before RecomposeScopeImplKt.a, so 6 becomes 7 and 7
      // stays 7; changed2 is passed through unchanged.
      AndroidCursorHandle_androidKt.a(
    	  this.offsetProvider, 
    	  this.modifier, 
    	  this.position, 
    	  compose, 
    	  RecomposeScopeImplKt.a(this.changed | 1), 
    	  this.changed2
      );
      return Unit.INSTANCE;
   }

}
