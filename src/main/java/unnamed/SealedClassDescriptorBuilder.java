/*
 * Builds the serial descriptor for a SealedClassSerializer on two levels. Variant 0 adds a string
 * element named type and a contextual element named value. The value element's nested descriptor
 * is built by a variant 1 instance over the same serializer. Variant 1 adds one element per entry
 * of the serializer's e map, named by the entry key and using that entry serializer's descriptor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.StringSerializer;

public final class SealedClassDescriptorBuilder implements Function1 {
    public final int variant;
    public final SealedClassSerializer serializer;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                buildSerialDescriptor.a("type", StringSerializer.b);
                // The value descriptor is named kotlinx.serialization.Sealed< followed by
                // serializer.a.d() and a closing >, and it takes no type parameter descriptors.
                buildSerialDescriptor.a("value", SerialDescriptorsKt.d("kotlinx.serialization.Sealed<" + this.serializer.a.d() + ">", SerialKind.CONTEXTUAL.a, new SerialDescriptor[0], new SealedClassDescriptorBuilder(this.serializer, 1)));
                // Field b is copied from the serializer after both elements have been added.
                buildSerialDescriptor.b = this.serializer.b;
                return Unit.INSTANCE;
            default:
                ClassSerialDescriptorBuilder buildSerialDescriptor2 = (ClassSerialDescriptorBuilder) obj;
                Iterator it = this.serializer.e.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // Elements are added in the map's iteration order, and an empty map gives a
                    // descriptor with no elements.
                    buildSerialDescriptor2.a((String) entry.getKey(), ((KSerializer) entry.getValue()).getDescriptor());
                }
                return Unit.INSTANCE;
        }
    }

    public SealedClassDescriptorBuilder(SealedClassSerializer sealedClassSerializer, int i) {
        this.variant = i;
        this.serializer = sealedClassSerializer;
    }
}
