/*
 * One class backs two composable lambdas, chosen by the constructor used. Type 0 replays a
 * FloatingActionButtonKt.a call with a click handler, modifier, shape, two colors and an
 * elevation. Type 1 replays a SnackbarKt.a call with content, an action, a dismiss action, a text
 * style and two colors. The shared Object fields are cast back to the matching types in invoke.
 */
package unnamed;

import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FabOrSnackbarContent implements Function2 {
   /**
    * Set to 0 by the button constructor and to 1 by the snackbar constructor, and never changed
    * afterwards.
    */
   public final int type;
   public final Function content;
   /**
    * The three Object fields each hold a different type depending on type. Each constructor stores
    * them in parameter order, so invoke can cast them back in the same order.
    */
   public final Object modifierOrAction;
   public final Object shapeOrDismissAction;
   public final Object elevationOrTextStyle;
   /**
    * Two color values stored as longs and passed, in stored order, to whichever call runs.
    */
   public final long firstColor;
   public final long secondColor;

   public FabOrSnackbarContent(Function0 onClick, Modifier modifier, Shape shape, long firstColor, long secondColor, FloatingActionButtonElevation elevation, int changed) {
      this.type = 0;
      this.content = onClick;
      this.modifierOrAction = modifier;
      this.shapeOrDismissAction = shape;
      this.firstColor = firstColor;
      this.secondColor = secondColor;
      this.elevationOrTextStyle = elevation;
   }

   public FabOrSnackbarContent(ComposableLambdaImpl content, Function2 action, Function2 dismissAction, TextStyle style, long firstColor, long secondColor, int changed) {
      this.type = 1;
      this.content = content;
      this.modifierOrAction = action;
      this.shapeOrDismissAction = dismissAction;
      this.elevationOrTextStyle = style;
      this.firstColor = firstColor;
      this.secondColor = secondColor;
   }

   /**
    * changedArg is not read. Each branch passes fixed flags instead: the value derived from 7 for
    * the button and the one derived from 1 for the snackbar.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int type = this.type;
      Unit unit = Unit.INSTANCE;
      Object elevationOrTextStyle = this.elevationOrTextStyle;
      Object shapeOrDismissAction = this.shapeOrDismissAction;
      Object modifierOrAction = this.modifierOrAction;
      Function content = this.content;
      switch (type) {
         case 0: {
            Function0 onClick = (Function0) content;
            Modifier modifier = (Modifier) modifierOrAction;
            Shape shape = (Shape) shapeOrDismissAction;
            FloatingActionButtonElevation elevation = (FloatingActionButtonElevation) elevationOrTextStyle;
            Composer composer = (Composer) composerArg;
            int flags = RecomposeScopeImplKt.a(7);
            FloatingActionButtonKt.a(onClick, modifier, shape, firstColor, this.secondColor, elevation, composer, flags);
            return unit;
         }
         // Any type other than 0 takes the snackbar path, and only the second constructor produces
         // that.
         default: {
            ComposableLambdaImpl lambda = (ComposableLambdaImpl) content;
            Function2 action = (Function2) modifierOrAction;
            Function2 dismissAction = (Function2) shapeOrDismissAction;
            TextStyle style = (TextStyle) elevationOrTextStyle;
            Composer composer = (Composer) composerArg;
            int flags = RecomposeScopeImplKt.a(1);
            SnackbarKt.a(lambda, action, dismissAction, style, firstColor, this.secondColor, composer, flags);
            return unit;
         }
      }
   }
}
