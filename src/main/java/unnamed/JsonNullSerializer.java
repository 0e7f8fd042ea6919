/*
 * Serializer for the JsonNull singleton, with a descriptor that has no elements and is built once.
 * Both directions first run AppHelpers verification on the decoder or encoder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JsonNullSerializer implements KSerializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final BuiltDescriptor descriptor;

    static {
        SerialDescriptor[] arr = new SerialDescriptor[0];
        descriptor = SerialDescriptors.buildDescriptor("kotlinx.serialization.json.JsonNull", DescriptorKinds.nullKind, arr);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        AppHelpers.verifyDecoder(decoder);
        // Throws with the message "Expected 'null' literal" when decoder.j() returns true;
        // otherwise it yields the shared JsonNull instance.
        if (decoder.j()) {
            throw new JsonDecodingException(SharedUtils.formatErrorMessage(-1, "Expected 'null' literal", null, null, null), null);
        }
        return JsonNull.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ((JsonNull) value).getClass();
        AppHelpers.verifyEncoder(encoder);
        encoder.d();
    }
}
