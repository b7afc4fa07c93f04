/*
 * Captures every argument of one TextFieldImplKt.a call so a composer can run it later. invoke
 * casts the composer, requires an Integer second argument, and forwards the seventeen stored
 * fields in declaration order, followed by the composer and the two changed values.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.internal.TextFieldType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldComposable2 implements Function2 {
	public final TextFieldType type;
	public final CharSequence text;
	public final Function2 prefix;
	public final TextFieldLabelPosition.Attached labelPosition;
	public final Function3 container;
	public final Function2 leading;
	public final Function2 trailing;
	public final Function2 label;
	public final Function2 supporting;
	public final Function2 placeholder;
	public final boolean enabled;
	public final boolean readOnly;
	public final boolean singleLine;
	public final InteractionSource interactionSource;
	public final PaddingValues contentPadding;
	public final TextFieldColors colors;
	public final Function2 content;
	/**
	 * In invoke, changed gets its lowest bit set, so 8 becomes 9, while changed2 goes through
	 * RecomposeScopeImplKt.a unmodified.
	 */
	public final int changed;
	public final int changed2;

	/**
	 * Arguments are stored by position, not by name: isError is kept in readOnly and textField in
	 * content, and invoke hands them on in those slots. Keep constructor order, field order and
	 * call order aligned when changing any of them.
	 */
	public TextFieldComposable2(
		   TextFieldType type, 
		   CharSequence text, 
		   Function2 prefix,
		   TextFieldLabelPosition.Attached labelPosition,
		   Function3 container, 
		   Function2 leading, 
		   Function2 trailing, 
		   Function2 label, 
		   Function2 supporting, 
		   Function2 placeholder, 
		   boolean enabled, 
		   boolean isError, 
		   boolean singleLine,
	       InteractionSource interactionSource, 
	       PaddingValues contentPadding,
	       TextFieldColors colors, 
	       Function2 textField,
	       int changed, 
	       int changed2
    ) {
      super();
      this.type = type;
      this.text = text;
      this.prefix = prefix;
      this.labelPosition = labelPosition;
      this.container = container;
      this.leading = leading;
      this.trailing = trailing;
      this.label = label;
      this.supporting = supporting;
      this.placeholder = placeholder;
      this.enabled = enabled;
      this.readOnly = isError;
      this.singleLine = singleLine;
      this.interactionSource = interactionSource;
      this.contentPadding = contentPadding;
      this.colors = colors;
      this.content = textField;
      this.changed = changed;
      this.changed2 = changed2;
   }

   @Override
   public final Object invoke(Object composer, Object changedInt) {
      Composer compose = (Composer)composer;
      ((Integer)changedInt).getClass();
      // The call is positional, so the argument order must match TextFieldImplKt.a exactly;
      // swapping two Function2 fields such as label and placeholder would still compile but put
      // each in the other's place.
      TextFieldImplKt.a(
    	  this.type, 
		  this.text, 
		  this.prefix, 
		  this.labelPosition, 
		  this.container, 
		  this.leading, 
		  this.trailing, 
		  this.label, 
		  this.supporting, 
		  this.placeholder, 
		  this.enabled, 
		  this.readOnly, 
		  this.singleLine, 
		  this.interactionSource, 
		  this.contentPadding, 
		  this.colors, 
		  this.content,
		  compose, 
		  RecomposeScopeImplKt.a(this.changed | 1), 
		  RecomposeScopeImplKt.a(this.changed2)
      );
      return Unit.INSTANCE;
   }

}
