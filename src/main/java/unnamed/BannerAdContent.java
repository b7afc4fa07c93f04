/*
 * Compose content lambda that draws one of three banner layouts with the stored modifier, chosen
 * by kind: 0 draws the bottom banner ad, 1 passes the modifier to BoxKt.a, and any other value
 * draws the native banner ad.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvelia.gif.theme.app.BottomBannerAdKt;
import com.garvelia.gif.theme.app.NativeBannerAdKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerAdContent implements Function2 {
    public final int kind;
    public final Modifier modifier;

    // The first int argument is not used; the second one selects the content.
    public BannerAdContent(Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 or 1, including negative values, falls through to the native
        // banner branch; only the first argument is used, and it must be the Composer.
        switch (this.kind) {
            case 0:
                BottomBannerAdKt.BottomBannerAd(this.modifier, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 1:
                BoxKt.a(this.modifier, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                NativeBannerAdKt.NativeBannerAd(this.modifier, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
