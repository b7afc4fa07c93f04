/*
 * Holds the arguments of one ButtonKt.a call so that Compose can run that call again with the same
 * values. invoke takes the composer and forwards the seven captured fields in constructor order,
 * together with the composer and the value of RecomposeScopeImplKt.a(0x30000001).
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;
    public final ButtonElevation elevation;
    public final Shape shape;
    public final ButtonColors colors;
    public final PaddingValues contentPadding;
    /**
     * A composable slot lambda that is passed unchanged as the button's content argument.
     */
    public final ComposableLambdaImpl content;


    public ButtonContentLambda(Function0 onClick, Modifier modifier, ButtonElevation elevation, Shape shape, ButtonColors colors, PaddingValues contentPadding, ComposableLambdaImpl content, int ignored) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.elevation = elevation;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.content = content;
    }

            @Override
            public Object invoke(Object composer, Object changed) {
                Composer composer2 = (Composer) composer;
                ((Number) changed).intValue();
                // The flag value is computed the same way on every call and does not depend on the
                // incoming changed argument.
                int flags = RecomposeScopeImplKt.a(0x30000001);
                ButtonKt.a(onClick, modifier, elevation, shape, colors, contentPadding, content, composer2, flags);
                return Unit.INSTANCE;
            }
}
