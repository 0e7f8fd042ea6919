/*
 * Holds six optional string fields describing a server connection and converts the record to and
 * from a structured format through a kotlinx.serialization serializer. Deserialization walks the
 * element indices the decoder reports. For each one it stores the value and sets one bit in a seen
 * mask, then passes the values and the mask to the mask-taking constructor, which keeps only the
 * fields whose bit is set. Serialization writes the fields in descriptor order but skips null ones
 * unless the encoder asks for defaults. The descriptor built in the Serializer's static block
 * fixes the serial names and element indices 0 to 5 that both directions rely on.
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
import unnamed.HashHelper;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ConnectServerDto {
    /**
     * Gives callers the shared serializer through Companion.serializer() without naming the nested
     * Serializer class.
     */
    public static final Companion Companion = new Companion();

    /** Kotlin callers' {@code ConnectServerDto.serializer()}: the generated serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<ConnectServerDto> serializer() {
        return (KSerializer<ConnectServerDto>) (KSerializer<?>) ConnectServerDto.Serializer.INSTANCE;
    }

    public final String systemId;

    public final String name;

    public final String url;

    public final String localAddress;

    public final String localAddressMisspelt;

    public final String accessKey;

    // Each bit of seen marks a field that was present in the decoded input; absent fields stay null.
    public ConnectServerDto(int seen, String systemId, String name, String url, String localAddress, String localAddressMisspelt, String accessKey) {
        // Bit values double per field in declaration order (1, 2, 4, 8, 0x10, 0x20) and match the
        // seen |= steps in deserialize. For example, input holding only SystemId and Url gives
        // seen = 5, so name stays null even if a non-null argument is passed.
        if ((seen & 1) == 0) {
            this.systemId = null;
        } else {
            this.systemId = systemId;
        }
        if ((seen & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 4) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((seen & 8) == 0) {
            this.localAddress = null;
        } else {
            this.localAddress = localAddress;
        }
        if ((seen & 0x10) == 0) {
            this.localAddressMisspelt = null;
        } else {
            this.localAddressMisspelt = localAddressMisspelt;
        }
        if ((seen & 0x20) == 0) {
            this.accessKey = null;
            // The early return keeps the final accessKey assigned exactly once on each path
            // through the constructor.
            return;
        }
        this.accessKey = accessKey;
    }

    @Override
    public final boolean equals(Object o) {
        // Two instances are equal only when all six fields match in turn; the first mismatch
        // returns false.
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectServerDto)) {
            return false;
        }
        ConnectServerDto dto = (ConnectServerDto) o;
        if (!Intrinsics.areEqual(systemId, dto.systemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, dto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, dto.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(localAddress, dto.localAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(localAddressMisspelt, dto.localAddressMisspelt)) {
            return false;
        }
        if (!Intrinsics.areEqual(accessKey, dto.accessKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = (h + fieldHash) * 31, using 0 for a null
        // field, with the last field added without a multiplier. All fields null gives 0, and only
        // systemId = "a" gives 97 * 31^5, wrapped to int.
        String systemId = this.systemId;
        int hash = (systemId == null ? 0 : systemId.hashCode()) * 31;
        String name = this.name;
        int hash1 = (hash + (name == null ? 0 : name.hashCode())) * 31;
        String url = this.url;
        int hash2 = (hash1 + (url == null ? 0 : url.hashCode())) * 31;
        String localAddress = this.localAddress;
        int hash3 = (hash2 + (localAddress == null ? 0 : localAddress.hashCode())) * 31;
        String localAddressMisspelt = this.localAddressMisspelt;
        int hash4 = (hash3 + (localAddressMisspelt == null ? 0 : localAddressMisspelt.hashCode())) * 31;
        String accessKey = this.accessKey;
        return hash4 + (accessKey != null ? accessKey.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text is assembled by helpers in three pieces that together list all six fields in
        // declaration order.
        StringBuilder builder = ExceptionUtils.startBuilder("ConnectServerDto(systemId=", systemId, ", name=", name, ", url=");
        ExceptionUtils.appendFields(builder, url, ", localAddress=", localAddress, ", localAddressMisspelt=");
        return HashHelper.finishBuilder(builder, localAddressMisspelt, ", accessKey=", accessKey, ")");
    }

    public static final class Companion {
        public KSerializer serializer() {
            return ConnectServerDto.Serializer.INSTANCE;
        }
    }

    @Serializable
    public static final class Serializer implements GeneratedSerializer {
        /**
         * Assigned in the static block below, after INSTANCE, because the descriptor is created
         * with the serializer instance as an argument.
         */
        private static final SerialDescriptor descriptor;
        public static final ConnectServerDto.Serializer INSTANCE;

        private Serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // One nullable string serializer per element, in element index order 0 to 5, because
            // every field accepts null.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public ConnectServerDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen = 0;
            String systemId = null;
            String name = null;
            String url = null;
            String localAddress = null;
            String localAddressMisspelt = null;
            String accessKey = null;

            while (reading) {
                // Returns the next element present in the input, in whatever order the input has
                // them. -1 ends the loop, and any index outside 0 to 5 falls to the default
                // branch.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Passes the value read so far as the previous value; the seen bit is set
                        // whether the decoded string is null or not.
                        systemId = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, systemId);
                        seen |= 1;
                        break;
                    case 1:
                        name = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, name);
                        seen |= 2;
                        break;
                    case 2:
                        url = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, url);
                        seen |= 4;
                        break;
                    case 3:
                        localAddress = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, localAddress);
                        seen |= 8;
                        break;
                    case 4:
                        localAddressMisspelt = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, localAddressMisspelt);
                        seen |= 16;
                        break;
                    case 5:
                        accessKey = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, accessKey);
                        seen |= 32;
                        break;
                    default:
                        // The helper reports the unknown index. The return is reached only if it
                        // does not throw.
                        throw new UnknownFieldException(index);
                }
            }

            // Closes the structure opened by beginStructure before the object is built.
            input.endStructure(descriptor);
            return new ConnectServerDto(seen, systemId, name, url, localAddress, localAddressMisspelt, accessKey);
        }

        public void serialize(Encoder encoder, ConnectServerDto value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // A null field is written only when the encoder requests defaults. Otherwise it is
            // left out, and a later decode restores it as null through its cleared seen bit, so
            // the object comes back unchanged either way.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.systemId != null) {
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.systemId);
            }

            if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.name);
            }

            if (output.shouldEncodeElementDefault(descriptor, 2) || value.url != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.url);
            }

            if (output.shouldEncodeElementDefault(descriptor, 3) || value.localAddress != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.localAddress);
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || value.localAddressMisspelt != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.localAddressMisspelt);
            }

            if (output.shouldEncodeElementDefault(descriptor, 5) || value.accessKey != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.accessKey);
            }

            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped bridge for the serializer interface; an argument that is not a
            // ConnectServerDto makes the cast throw ClassCastException.
            serialize(encoder, (ConnectServerDto) o);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // INSTANCE is set before the descriptor is built because the descriptor takes the
            // instance as its owner.
            ConnectServerDto.Serializer instance = new ConnectServerDto.Serializer();
            INSTANCE = instance;
            // All six elements are added with true (optional), which is why the constructor
            // defaults absent fields to null instead of reporting missing fields.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.ConnectServerDto", instance, 6);
            serialDescriptor.addElement("SystemId", true);
            serialDescriptor.addElement("Name", true);
            serialDescriptor.addElement("Url", true);
            serialDescriptor.addElement("LocalAddress", true);
            // Element 4 uses the serial name LocalAddres, distinct from element 3's LocalAddress,
            // so each key in the input fills its own field.
            serialDescriptor.addElement("LocalAddres", true);
            serialDescriptor.addElement("AccessKey", true);
            descriptor = serialDescriptor;
        }
    }
}
