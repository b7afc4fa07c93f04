/*
 * One Function1 that serves three jobs, chosen by mode. Modes 0 and 1 take a GraphicsLayerScope
 * and run NavigationDrawerKt helpers with a DrawerPredictiveBackState. Mode 2 takes a
 * SemanticsPropertyReceiver and fills in a slider's value text and set-value action. state is held
 * as Object and cast inside each branch, so the constructor used must match the mode.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.reflect.KProperty;

public final class DrawerSemanticsLambda implements Function1 {
    public final int mode;
    public final Object state;
    public final boolean expanded;

    /**
     * mode must be 0 or 1 here. Any other value reaches the slider branch, where casting a
     * DrawerPredictiveBackState to SliderState throws ClassCastException.
     */
    public DrawerSemanticsLambda(DrawerPredictiveBackState state, boolean expanded, int mode) {
        this.mode = mode;
        this.state = state;
        this.expanded = expanded;
    }

    /**
     * Always selects mode 2, the slider branch.
     */
    public DrawerSemanticsLambda(boolean expanded, SliderState state) {
        this.mode = 2;
        this.expanded = expanded;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        float zeroValue = 0.0f;
        float oneValue = 1.0f;
        Object stateObject = this.state;
        boolean expanded = this.expanded;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            // Mode 0 passes the layer and state to NavigationDrawerKt.b and then c, and calls A
            // with 1f. It then calls G1 with TransformOriginKt.a(x, 0f).
            case 0: {
                DrawerPredictiveBackState state = (DrawerPredictiveBackState) stateObject;
                GraphicsLayerScope scope = (GraphicsLayerScope) o;
                NavigationDrawerKt.b(scope, state);
                NavigationDrawerKt.c(scope, state);
                scope.A(1.0f);
                // This sets the x value used above: expanded gives 0f, and not expanded keeps 1f.
                if (expanded) oneValue = zeroValue;
                scope.G1(TransformOriginKt.a(oneValue, 0.0f));
                return unit;
            }

            // Mode 1 runs the same helpers but calls A between b and c, and also calls p with 1f.
            // The pair for TransformOriginKt.a is the reverse choice of mode 0 with a y of 0.5f:
            // expanded gives (1f, 0.5f) and not expanded gives (0f, 0.5f).
            case 1: {
                DrawerPredictiveBackState state = (DrawerPredictiveBackState) stateObject;
                GraphicsLayerScope scope = (GraphicsLayerScope) o;
                NavigationDrawerKt.b(scope, state);
                scope.A(1.0f);
                NavigationDrawerKt.c(scope, state);
                scope.p(1.0f);
                if (expanded) zeroValue = 1.0f;
                scope.G1(TransformOriginKt.a(zeroValue, 0.5f));
                return unit;
            }

            default: {
                SliderState state = (SliderState) stateObject;
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) o;
                float sliderConst = SliderKt.a;
                // Only when expanded is false is receiver.b called with SemanticsProperties.i and
                // Unit.
                if (!expanded) {
                    KProperty[] delegates = SemanticsPropertiesKt.a;
                    receiver.b(SemanticsProperties.i, unit);
                }
                // The slider's float times 100 goes through MathKt.b, and that result is divided
                // by 100 as a float before becoming text. For example, if MathKt.b yields 46, the
                // text is "0.46".
                String valueText = String.valueOf(MathKt.b(state.b.getFloatValue() * 100.0f) / 100.0f);
                KProperty[] delegates = SemanticsPropertiesKt.a;
                SemanticsPropertyKey key = SemanticsProperties.b;
                KProperty property = SemanticsPropertiesKt.a[0];
                receiver.b(key, valueText);
                // The action stored under SemanticsActions.i has a null label and wraps
                // SliderStateFunction in mode 1 over the same state.
                SliderStateFunction setter = new SliderStateFunction(state, 1);
                receiver.b(SemanticsActions.i, new AccessibilityAction<>(null, setter));
                return unit;
            }
        }
    }
}
