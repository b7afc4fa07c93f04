/*
 * Places three groups of Compose placeables. Start items sit along the top in slots
 * `defaultItemWidth` wide, while center and end items all sit at x 0 aligned to the bottom of
 * `myHeight`. Because placeRelative is used, x is mirrored in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class StackPlacementAction(val placeablesStart: ArrayList<Placeable>, val placeablesCenter: ArrayList<Placeable>, val placeablesEnd: ArrayList<Placeable>, val defaultItemWidth: Ref.IntRef, val myHeight: Int) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            val placeablesStart = placeablesStart
            for (i in placeablesStart.indices) {
                // With a slot width of 40, the item at index 2 is placed at x 80.
                placeablesStart.get(i).placeRelative(defaultItemWidth.element * i, 0)
            }
            for (placeable in placeablesCenter) {
                // With `myHeight` 100 and a placeable 30 high, the placeable's top lands at y 70.
                placeable.placeRelative(0, myHeight - placeable.height)
            }
            for (placeable2 in placeablesEnd) {
                placeable2.placeRelative(0, myHeight - placeable2.height)
            }
        }
    }
}
