/*
 * Builds, on each call, a fresh array of count serial descriptors, one per index, each of kind
 * StructureKind.OBJECT.a and with no element descriptors.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class EnumDescriptorsProvider implements Function0 {
    public final int count;
    public final String serialName;
    public final EnumDescriptor descriptor;

    public EnumDescriptorsProvider(int count, String serialName, EnumDescriptor descriptor) {
        this.count = count;
        this.serialName = serialName;
        this.descriptor = descriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int size = this.count;
        SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[size];
        for (int index = 0; index < size; index++) {
            // Each name is serialName, a dot, then descriptor.e[index]; for serialName "Color" and
            // e[0] "RED" this gives "Color.RED". count must not exceed the length of descriptor.e,
            // and count 0 yields an empty array.
            serialDescriptorArr[index] = SerialDescriptorsKt.e(this.serialName + '.' + this.descriptor.e[index], StructureKind.OBJECT.a, new SerialDescriptor[0]);
        }
        return serialDescriptorArr;
    }
}
