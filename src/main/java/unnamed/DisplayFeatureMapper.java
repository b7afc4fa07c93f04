/*
 * Adapts SidecarAdapter.f to a one-argument Kotlin function; an input that is not a
 * SidecarDisplayFeature throws ClassCastException.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class DisplayFeatureMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SidecarAdapter.f((SidecarDisplayFeature) obj);
    }
}
