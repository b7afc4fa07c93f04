/*
 * Placement lambda with two constructors that keep only the MeasureScope and a mode. The
 * thirteen-argument form sets mode 0, and the three-argument form sets mode 1. In mode 1, invoke
 * places nothing and returns Unit.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementPlaceholder implements Function1 {
    public final int mode;
    public final MeasureScope scope;

    public PlacementPlaceholder(MeasureScope measureScope, int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, int sixthValue, ArrayList firstList, ArrayList secondList, ArrayList thirdList, ArrayList fourthList, ArrayList fifthList, int lastValue) {
        this.mode = 0;
        this.scope = measureScope;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to PlacementScope before the mode is checked, so any other type
        // fails here first in every mode.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (this.mode) {
            case 0:
                throw null;
            default:
                return Unit.INSTANCE;
        }
    }

    public PlacementPlaceholder(MeasureScope measureScope, int firstValue, int secondValue) {
        this.mode = 1;
        this.scope = measureScope;
    }
}
