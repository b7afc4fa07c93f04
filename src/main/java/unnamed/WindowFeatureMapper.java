/*
 * Adapts SidecarAdapter.h to a Kotlin Function1 by casting its argument to SidecarDisplayFeature;
 * a non-null argument of any other type throws ClassCastException.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class WindowFeatureMapper implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object sidecarFeature) {
        return SidecarAdapter.h((SidecarDisplayFeature) sidecarFeature);
    }
}
