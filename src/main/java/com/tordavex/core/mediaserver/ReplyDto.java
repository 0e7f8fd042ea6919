/*
 * Holds a reply carrying an address, an id and a name, all optional nullable strings, and converts
 * it to and from a serialized object through kotlinx.serialization. The nested $serializer reads
 * keys in any order, ORs one bit per key into a mask, and hands values and mask to the mask-taking
 * constructor, which nulls out anything not marked. Serializing writes the three elements in index
 * order, and may leave out null ones. The same descriptor positions (0 address, 1 id, 2 name) tie
 * the mask bits, the decode branches and the encode calls together.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ReplyDto {
    public static final Companion Companion = new Companion();

    public final String address;

    public final String id;

    public final String name;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplyDto)) {
            return false;
        }
        ReplyDto replyDto = (ReplyDto) other;
        // All three fields use null-aware equality, so nulls in matching positions compare equal.
        return Intrinsics.areEqual(this.address, replyDto.address) && Intrinsics.areEqual(this.id, replyDto.id) && Intrinsics.areEqual(this.name, replyDto.name);
    }

    @Override
    public int hashCode() {
        String address = this.address;
        // Uses the 31-multiplier pattern, with null counting as 0. For example, address "a" alone
        // gives 97 × 31² = 93217, and name "a" alone gives 97.
        int hashCode = (address == null ? 0 : address.hashCode()) * 31;
        String id = this.id;
        int hashCode2 = (hashCode + (id == null ? 0 : id.hashCode())) * 31;
        String name = this.name;
        return hashCode2 + (name != null ? name.hashCode() : 0);
    }

    public String toString() {
        // Produces "ReplyDto(address=…, id=…, name=…)"; a null field appears as the helper renders
        // it.
        StringBuilder builder = ExceptionUtils.startBuilder("ReplyDto(address=", this.address, ", id=", this.id, ", name=");
        return ExceptionUtils.finishBuilder(builder, this.name, ")");
    }

    // Each bit of seen marks a field present in the input; absent fields stay null.
    public ReplyDto(String address, String id, String name, int seen) {
        // Bits 1, 2 and 4 correspond to address, id and name. For example, seen = 6 keeps id and
        // name and forces address to null.
        if ((seen & 1) == 0) {
            this.address = null;
        } else {
            this.address = address;
        }
        if ((seen & 2) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 4) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element count 3 must match the three addElement calls and the indexes handled in
            // deserialize and serialize.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.ReplyDto", INSTANCE, 3);
            // The capitalized keys are the wire names. The true flag makes each element optional.
            abstractSerialDescriptor.addElement("Address", true);
            abstractSerialDescriptor.addElement("Id", true);
            abstractSerialDescriptor.addElement("Name", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Three nullable string serializers, one per element, in descriptor order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public ReplyDto deserialize(Decoder decoder) {
            // Throws a NullPointerException when decoder is null, before beginStructure is called.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String address = null;
            String id = null;
            String name = null;
            boolean reading = true;
            // Starts at zero, so any key that never appears leaves its bit clear and its field
            // null.
            int mask = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Passes the current value along. If the key repeats, the later value replaces
                    // the earlier one and bit 1 stays set.
                    address = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, address);
                    mask |= 1;
                } else if (index == 1) {
                    id = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, id);
                    mask |= 2;
                } else if (index == 2) {
                    name = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                    mask |= 4;
                } else {
                    // An index that is not 0, 1 or -1 goes to throwUnknownField, and no ReplyDto
                    // is returned.
                    throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened above with the same descriptor before the result is
            // built.
            input.endStructure(serialDescriptor);
            return new ReplyDto(address, id, name, mask);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, ReplyDto value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            // Everything between beginStructure and endStructure is written with this same
            // descriptor.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Optional fields are written when defaults are encoded or the value is set.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.address != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.address);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.id != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.id);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.name != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.name);
            }
            // Pairs with beginStructure. Without it the encoder's structure would stay open.
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ReplyDto) value);
        }
    }
}
