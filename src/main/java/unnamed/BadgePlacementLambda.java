/*
 * A Function1 that casts its argument to a Placeable.PlacementScope and positions two Placeables,
 * anchor and badge; mode selects the branch. Mode 0 uses the androidx.compose.material3 badge
 * values, and any other mode uses the androidx.compose.material ones. Both branches first pass
 * anchor to PlacementScope.r at (0, 0). They then pass badge with an offset computed from fields
 * of anchor and badge, and return Unit.
 */
package unnamed;

import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.tokens.BadgeTokens;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgePlacementLambda implements Function1 {
    public final int mode;
    public final Placeable badge;
    public final MeasureScope measureScope;
    public final Placeable anchor;

    public BadgePlacementLambda(Placeable placeable, MeasureScope measureScope, Placeable placeable2, int i) {
        this.mode = i;
        this.badge = placeable;
        this.measureScope = measureScope;
        this.anchor = placeable2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object valueOf;
        switch (this.mode) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                int badgeWidth = this.badge.a;
                MeasureScope measureScope = this.measureScope;
                boolean large = true;
                // large stays true only when badgeWidth exceeds measureScope.F1(BadgeTokens.a). It
                // then picks 12 and 14 over 6 and 6 in the offsets below.
                if (badgeWidth <= measureScope.F1(BadgeTokens.a)) {
                    large = false;
                }
                Placeable.PlacementScope.r(placementScope, this.anchor, 0, 0);
                // The x offset is the smaller of two values: anchor.a minus F1(12 or 6), and the
                // PlacementScope.d result for BadgeKt.b cast to int, minus badge.a. For example,
                // anchor.a 48, F1 giving 12, d giving 100 and badge.a 20 yield min(36, 80) = 36.
                int min = Math.min(this.anchor.a - measureScope.F1(large ? 12.0f : 6.0f), ((int) placementScope.d(BadgeKt.b, Float.POSITIVE_INFINITY)) - this.badge.a);
                int negativeHeight = -this.badge.b;
                // The y offset is the larger of F1(14 or 6) minus badge.b and the d result for
                // BadgeKt.a cast to int, so the badge's top cannot go past that bound.
                Placeable.PlacementScope.r(placementScope, this.badge, min, Math.max(measureScope.F1(large ? 14.0f : 6.0f) + negativeHeight, (int) placementScope.d(BadgeKt.a, Float.NEGATIVE_INFINITY)));
                valueOf = Unit.INSTANCE;
                break;
            default:
                Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                Placeable placeable = this.badge;
                int width = placeable.a;
                float f = androidx.compose.material.BadgeKt.a;
                // f starts at BadgeKt.a and switches to BadgeKt.b only when width is at most twice
                // F1(4.0f).
                if (width > this.measureScope.F1(4.0f) * 2) {
                    f = androidx.compose.material.BadgeKt.a;
                } else {
                    f = androidx.compose.material.BadgeKt.b;
                }
                Placeable.PlacementScope.r(scope, this.anchor, 0, 0);
                // The badge x is F1(f) past anchor.a, and the badge y is minus half of badge.b.
                // Integer division truncates toward zero, so b = 7 gives -3.
                Placeable.PlacementScope.r(scope, placeable, this.measureScope.F1(f) + this.anchor.a, (-placeable.b) / 2);
                valueOf = Unit.INSTANCE;
                break;
        }
        return valueOf;
    }
}
