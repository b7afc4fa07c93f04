/*
 * A Function0 whose kind picks what to compute from a PluginGeneratedSerialDescriptor. Kind 0
 * returns the child serializers, kind 1 maps type parameter serializers to their descriptors, and
 * any other kind calls PluginGeneratedSerialDescriptorKt.a with the descriptor and the array held
 * in its field j. Each call recomputes its result from the descriptor's current fields.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class PluginSerializerSupplier implements Function0 {
    public final int kind;
    public final PluginGeneratedSerialDescriptor descriptor;

    public PluginSerializerSupplier(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.kind = i;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
        switch (i) {
            case 0:
                KSerializer[] childSerializers;
                GeneratedSerializer generatedSerializer = pluginGeneratedSerialDescriptor.b;
                // Falls back to PluginHelperInterfacesKt.a both when b is null and when
                // childSerializers() returns null.
                return (generatedSerializer == null || (childSerializers = generatedSerializer.childSerializers()) == null) ? PluginHelperInterfacesKt.a : childSerializers;
            case 1:
                ArrayList arrayList;
                GeneratedSerializer generatedSerializer2 = pluginGeneratedSerialDescriptor.b;
                KSerializer[] typeParametersSerializers = generatedSerializer2 != null ? generatedSerializer2.typeParametersSerializers() : null;
                if (typeParametersSerializers != null) {
                    // Sized to the array length, and the descriptors keep the order of the type
                    // parameters. Without a generated serializer or its array, null is passed to
                    // Platform_commonKt.b.
                    arrayList = new ArrayList(typeParametersSerializers.length);
                    for (KSerializer serializer : typeParametersSerializers) {
                        arrayList.add(serializer.getDescriptor());
                    }
                } else {
                    arrayList = null;
                }
                return Platform_commonKt.b(arrayList);
            default:
                // Reads j.getValue() on every call and casts it to SerialDescriptor[], which
                // throws ClassCastException if it holds anything else.
                return PluginGeneratedSerialDescriptorKt.a(pluginGeneratedSerialDescriptor, (SerialDescriptor[]) pluginGeneratedSerialDescriptor.j.getValue());
        }
    }
}
