/*
 * Captures the sixteen arguments of a ScaffoldKt.a call and replays them, in the same order, each
 * time it is invoked with a Composer. The caller's integer is only type-checked; the flags passed
 * on come from RecomposeScopeImplKt.a(196609).
 */
package unnamed;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContentLambda implements Function2 {
    public final Modifier modifier;
    public final ScaffoldState scaffoldState;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function3 thirdSlot;
    public final ComposableLambdaImpl fourthSlot;
    public final int intOption;
    public final boolean flag;
    public final Shape shape;
    public final float floatValue;
    public final long firstLong;
    public final long secondLong;
    public final long thirdLong;
    public final long fourthLong;
    public final long fifthLong;
    public final ComposableLambdaImpl content;

    /**
     * Every argument is stored as given with no checks, so null slots are passed to ScaffoldKt.a
     * unchanged.
     */
    public ScaffoldContentLambda(Modifier modifier, ScaffoldState scaffoldState, Function2 firstSlot, Function2 secondSlot, Function3 thirdSlot, ComposableLambdaImpl fourthSlot, int intOption, boolean flag, Shape shape, float floatValue, long firstLong, long secondLong, long thirdLong, long fourthLong, long fifthLong, ComposableLambdaImpl content, int mask) {
        this.modifier = modifier;
        this.scaffoldState = scaffoldState;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.intOption = intOption;
        this.flag = flag;
        this.shape = shape;
        this.floatValue = floatValue;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.thirdLong = thirdLong;
        this.fourthLong = fourthLong;
        this.fifthLong = fifthLong;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flagsObj) {
        // The second argument is cast to Integer and getClass() is called on it, so a non-Integer
        // throws ClassCastException and null throws NullPointerException; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) flagsObj).getClass();
        // The order has to match ScaffoldKt.a's parameter order; several neighbours share a type
        // (two Function2 slots, two ComposableLambdaImpl values, five longs), so swapping them
        // would still compile yet pass the wrong values.
        ScaffoldKt.a(this.modifier, this.scaffoldState, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.intOption, this.flag, this.shape, this.floatValue, this.firstLong, this.secondLong, this.thirdLong, this.fourthLong, this.fifthLong, this.content, composer, RecomposeScopeImplKt.a(196609));
        return Unit.INSTANCE;
    }
}
