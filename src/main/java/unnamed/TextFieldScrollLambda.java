/*
 * Function0 bound to a TextFieldScrollerPosition that returns a Boolean. Variant 0 checks whether
 * a's value is below b's. Any other variant checks whether a's value is above zero.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldScrollerPosition;

import kotlin.jvm.functions.Function0;

public final class TextFieldScrollLambda implements Function0 {
    public final int variant;
    public final TextFieldScrollerPosition position;

    public TextFieldScrollLambda(TextFieldScrollerPosition textFieldScrollerPosition, int i) {
        this.variant = i;
        this.position = textFieldScrollerPosition;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                TextFieldScrollerPosition textFieldScrollerPosition = this.position;
                // For example, a at 40 and b at 100 gives true. Equal values give false.
                return Boolean.valueOf(textFieldScrollerPosition.a.getFloatValue() < textFieldScrollerPosition.b.getFloatValue());
            default:
                TextFieldScrollerPosition textFieldScrollerPosition2 = this.position;
                // A value of exactly 0 gives false. Any positive value gives true.
                return Boolean.valueOf(textFieldScrollerPosition2.a.getFloatValue() > 0.0f);
        }
    }
}
