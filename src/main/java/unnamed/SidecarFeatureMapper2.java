/*
 * Function1 wrapper that casts its argument to SidecarDisplayFeature and returns
 * SidecarAdapter.g's result for it unchanged.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapper2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SidecarAdapter.g((SidecarDisplayFeature) obj);
    }
}
