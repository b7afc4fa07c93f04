/*
 * Builds the scrollable modifier for a text field from its scroller position. It caches two
 * objects across compositions: an action tied to the position, which ScrollableStateKt.b turns
 * into a ScrollableState, and a wrapper that combines that state with the position. The wrapper,
 * the position's orientation, an enabled check and a reverse flag then go to ScrollableKt.a.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TextFieldScrollableModifier implements Function3 {
   public final TextFieldScrollerPosition scrollerPosition;
   public final boolean enabled;
   public final MutableInteractionSource interactionSource;

   public TextFieldScrollableModifier(TextFieldScrollerPosition scrollerPosition, 
                  boolean enabled, 
                  MutableInteractionSource interactionSource) {
      this.scrollerPosition = scrollerPosition;
      this.enabled = enabled;
      this.interactionSource = interactionSource;
   }

   @Override
   public final Object invoke(
      Object modifierArg,
      Object composerArg,
      Object changed
   ) {
      Composer composer = (Composer) composerArg;
      ((Integer) changed).intValue();
      // K here and C just before the return enclose every other composer call in this method.
      composer.K(-2137546592);
      // reverse ends up false only for a horizontal field in a right-to-left layout; vertical
      // fields, and horizontal fields laid out left to right, get true.
      boolean isRtl = ((LayoutDirection) composer.v(CompositionLocalsKt.n)) == LayoutDirection.Rtl;
      // Horizontal scrolling is reversed in right-to-left layouts.
      boolean reverse = ((Orientation) this.scrollerPosition.f.getValue()) == Orientation.Vertical || !isRtl;
      boolean invalid = composer.J(this.scrollerPosition);
      Object remembered = composer.g();
      Object empty = Composer.Companion.a;
      // The action is rebuilt when J reports true for the scroller position or when g returns
      // Composer.Companion.a; otherwise the stored action is reused.
      if (invalid || remembered == empty) {
         remembered = new StateSetterAction(11, this.scrollerPosition);
         composer.D(remembered);
      }
      ScrollableState wrappedState = ScrollableStateKt.b(composer, (Function1) remembered);
      // The single | means both J checks always run.
      boolean invalidWrapped = composer.J(wrappedState) | composer.J(this.scrollerPosition);
      Object rememberedWrapped = composer.g();
      if (invalidWrapped || rememberedWrapped == empty) {
         rememberedWrapped = new TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1(wrappedState, this.scrollerPosition);
         composer.D(rememberedWrapped);
      }

      TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1 wrappedScrollableState = 
       (TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1)rememberedWrapped;
      // Scrolling is enabled only when enabled is true and b on the scroller position is not 0.0.
      Modifier result = ScrollableKt.a(Modifier.Companion.a, wrappedScrollableState, (Orientation) this.scrollerPosition.f.getValue(), this.enabled && this.scrollerPosition.b.getFloatValue() != 0.0f, reverse, this.interactionSource);
      composer.C();
      return result;
   }
}
