/*
 * Serializes rb7 values as a single inline byte under the descriptor named kotlin.UByte; a is the
 * shared serializer instance and b the shared descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class vb7 implements KSerializer {
    public static final vb7 a = new vb7();
    public static final SerialDescriptor2 b = FlowUtils.descriptorOf("kotlin.UByte", PrimitiveSerializers.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return new rb7(decoder.decodeInline(b).decodeByte());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return b;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast requires every value passed here to be an rb7; any other type throws
        // ClassCastException.
        byte data = ((rb7) value).t;
        encoder.encodeInline(b).encodeByte(data);
    }
}
