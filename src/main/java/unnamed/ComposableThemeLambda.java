/*
 * Routes four composable calls through one Function2 taking (Composer, changed): the batch result
 * screen, a flow-row layout, the Material theme, and a transition animation call. The single
 * constructor takes the call's five arguments as Objects, then the caller's changed flags, then
 * the kind last. invoke casts the five fields to the chosen call's types and forwards them with
 * RecomposeScopeImplKt.a(changedFlags | 1). The incoming p2 is read as a Number but never
 * forwarded.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.garvelia.gif.feature.batch.BatchResultScreenKt;
import com.garvelia.gif.feature.batch.BatchResultUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableThemeLambda implements Function2 {
    // Selects which composable call this lambda performs.
    public final int kind;
    /**
     * The five Object fields have no fixed type: kind 0 holds the UI state and four Function0
     * callbacks; kind 1 holds a modifier, two arrangements, an overflow and content; kind 2 holds
     * color, motion, shape and typography schemes plus content; the default kind holds a
     * transition, an animation state, two plain values and a spec.
     */
    public final Object state;
    public final Object onAction;
    public final Object onSecondary;
    public final Object onTertiary;
    public final Object content;
    /**
     * changedFlags is never passed on as-is; every branch ORs it with 1 before wrapping it.
     */
    public final int changedFlags;

    /**
     * The kind comes last and the flags second to last; swapping them selects the wrong branch,
     * and its casts then throw ClassCastException.
     */
    public ComposableThemeLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.kind = i2;
        this.state = obj;
        this.onAction = obj2;
        this.onSecondary = obj3;
        this.onTertiary = obj4;
        this.content = obj5;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Object onTertiary = this.onTertiary;
        Object onSecondary = this.onSecondary;
        kotlin.Unit element = kotlin.Unit.INSTANCE;
        int i2 = this.changedFlags;
        Object content = this.content;
        Object onAction = this.onAction;
        Object state = this.state;
        switch (i) {
            case 0:
                BatchResultUiState batchResultUiState = (BatchResultUiState) state;
                Function0 function0 = (Function0) onAction;
                Function0 function02 = (Function0) onSecondary;
                Function0 function03 = (Function0) onTertiary;
                Function0 function04 = (Function0) content;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The four callbacks keep their field order, from onAction through content, as the
                // second to fifth ResultScreen arguments.
                BatchResultScreenKt.ResultScreen(batchResultUiState, function0, function02, function03, function04, composer, RecomposeScopeImplKt.a(i2 | 1));
                return element;
            case 1:
                Modifier modifier = (Modifier) state;
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) onAction;
                Arrangement.Vertical vertical = (Arrangement.Vertical) onSecondary;
                FlowRowOverflow flowRowOverflow = (FlowRowOverflow) onTertiary;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) content;
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                FlowLayoutKt.a(modifier, horizontal, vertical, flowRowOverflow, composableLambdaImpl, composer2, RecomposeScopeImplKt.a(i2 | 1));
                return element;
            case 2:
                ColorScheme colorScheme = (ColorScheme) state;
                MotionScheme motionScheme = (MotionScheme) onAction;
                Shapes shapes = (Shapes) onSecondary;
                Typography typography = (Typography) onTertiary;
                Function2 function2 = (Function2) content;
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                MaterialThemeKt.a(colorScheme, motionScheme, shapes, typography, function2, composer3, RecomposeScopeImplKt.a(i2 | 1));
                return element;
            // Kind 3 and every kind other than 0 to 2 reach this transition branch.
            default:
                Transition transition = (Transition) state;
                Transition.TransitionAnimationState transitionAnimationState = (Transition.TransitionAnimationState) onAction;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) content;
                Composer composer4 = (Composer) p1;
                ((Number) p2).intValue();
                // onSecondary and onTertiary are passed as plain Objects without a cast, so their
                // types are not checked here.
                TransitionKt.a(transition, transitionAnimationState, this.onSecondary, this.onTertiary, finiteAnimationSpec, composer4, RecomposeScopeImplKt.a(i2 | 1));
                return element;
        }
    }
}
