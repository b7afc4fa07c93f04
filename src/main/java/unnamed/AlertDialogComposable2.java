/*
 * Holds a modifier, a shape and two longs so a composer can replay one call into AlertDialogKt.b
 * later; invoke casts its first argument to Composer, throws unless the second is an Integer,
 * passes the four fields in order and returns Unit.
 */
package unnamed;

import androidx.compose.material.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogComposable2 implements Function2 {
	public final Modifier modifier;
	public final Shape shape;
	public final long containerColor;
	public final long borderColor;

	public AlertDialogComposable2(
		   Modifier modifier,
		   Shape shape,
		   long containerColor,
		   long tonalElevation,
		   int changedFlags
    ) {
	   super();
	   this.modifier = modifier;
	   this.shape = shape;
      this.containerColor = containerColor;
      // The fourth constructor argument lands in borderColor, and changedFlags is not stored, so
      // invoke always passes the constant 1 through RecomposeScopeImplKt.a instead.
      this.borderColor = tonalElevation;
   }

   @Override
   public final Object invoke(Object composer, Object changedInt) {
      Composer compose = (Composer)composer;
      ((Integer)changedInt).getClass();
      AlertDialogKt.b(
    	  modifier, 
    	  shape, 
    	  containerColor, 
    	  borderColor, 
    	  compose, 
    	  RecomposeScopeImplKt.a(1)
      );
      return Unit.INSTANCE;
   }

}
