/*
 * Lays out up to five optional placeables in a row inside a Compose placement scope. A leading
 * title sits at startOffset. A vertical stack of header, middle and footer starts just to its
 * right, and an end placeable is pushed against the right edge, inset by endPadding. When
 * fixedPosition is set, every item uses fixedOffset as its y. Otherwise each y comes from the
 * vertical alignment taken from Alignment.Companion, applied to the item's height within
 * availableHeight. A null placeable is skipped and counts as zero width or height, so the
 * remaining items still line up.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignedPlacementLambda implements Function1 {
    public final boolean fixedPosition;
    public final int fixedOffset;
    public final Placeable endPlaceable;
    public final Placeable footerPlaceable;
    public final Placeable middlePlaceable;
    public final Placeable titlePlaceable;
    public final int startOffset;
    public final int availableHeight;
    public final Placeable headerPlaceable;
    public final int width;
    public final int endPadding;

    /**
     * Arguments arrive in a fixed positional order (title, start x, fixed flag, fixed y, middle,
     * header, footer, available height, end, total width, end padding) that does not match the
     * field order, so callers must keep to it.
     */
    public AlignedPlacementLambda(Placeable placeable, int i, boolean z, int i2, Placeable placeable2, Placeable placeable3, Placeable placeable4, int i3, Placeable placeable5, int i4, int i5) {
        this.titlePlaceable = placeable;
        this.startOffset = i;
        this.fixedPosition = z;
        this.fixedOffset = i2;
        this.middlePlaceable = placeable2;
        this.headerPlaceable = placeable3;
        this.footerPlaceable = placeable4;
        this.availableHeight = i3;
        this.endPlaceable = placeable5;
        this.width = i4;
        this.endPadding = i5;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable placeable = this.titlePlaceable;
        int i = this.startOffset;
        boolean z = this.fixedPosition;
        int i2 = this.fixedOffset;
        int i3 = this.availableHeight;
        BiasAlignment.Vertical vertical = Alignment.Companion.k;
        // The title is aligned on its own height, independent of the stack beside it.
        if (placeable != null) {
            Placeable.PlacementScope.r(placementScope, placeable, i, z ? i2 : vertical.a(placeable.b, i3));
        }
        // The stack's x follows the title: startOffset 16 with a title 40 wide gives 56, and with
        // no title it stays 16.
        int i4 = i + (placeable != null ? placeable.a : 0);
        Placeable placeable2 = this.middlePlaceable;
        Placeable placeable3 = this.headerPlaceable;
        Placeable placeable4 = this.footerPlaceable;
        // Header, middle and footer are aligned as one block using the sum of their heights, so
        // they stay contiguous rather than each being centred on its own.
        int i5 = z ? i2 : vertical.a((placeable2 != null ? placeable2.b : 0) + (placeable3 != null ? placeable3.b : 0) + (placeable4 != null ? placeable4.b : 0), i3);
        if (placeable3 != null) {
            Placeable.PlacementScope.r(placementScope, placeable3, i4, i5);
        }
        // Each next item starts where the previous one ended; a missing item adds zero, so a null
        // header puts middle at the block's top.
        int i6 = i5 + (placeable3 != null ? placeable3.b : 0);
        if (placeable2 != null) {
            Placeable.PlacementScope.r(placementScope, placeable2, i4, i6);
        }
        int i7 = i6 + (placeable2 != null ? placeable2.b : 0);
        if (placeable4 != null) {
            Placeable.PlacementScope.r(placementScope, placeable4, i4, i7);
        }
        Placeable placeable5 = this.endPlaceable;
        if (placeable5 != null) {
            // The end item is right-aligned at width minus endPadding minus its own width, e.g.
            // 360 - 16 - 24 = 320. Its y is aligned on its own height, not the stack's.
            Placeable.PlacementScope.r(placementScope, placeable5, (this.width - this.endPadding) - placeable5.a, !z ? vertical.a(placeable5.b, i3) : i2);
        }
        return Unit.INSTANCE;
    }
}
