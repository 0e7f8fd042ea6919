/*
 * Kotlin serialization for UIntValue. It encodes and decodes the wrapped int through an inline
 * encoder or decoder under the "kotlin.UInt" descriptor, so the value travels as a plain int.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final SerialDescriptor2 descriptor = FlowAsReadOnly.createDescriptor("kotlin.UInt", IntKind.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // Uses the same descriptor as encodeInline in serialize, so both directions agree on the
        // shape.
        int decodeInt = decoder.decodeInline(descriptor).decodeInt();
        return new UIntValue(decodeInt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        int i = ((UIntValue) obj).value;
        encoder.encodeInline(descriptor).encodeInt(i);
    }
}
