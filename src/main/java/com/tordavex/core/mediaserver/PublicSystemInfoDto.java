/*
 * Holds the public description of a media server (server name, version, id, product name and local
 * address) and converts it to and from a serialized object through kotlinx.serialization. All five
 * fields are optional nullable strings, so any subset of keys may appear in the input. The nested
 * $serializer reads keys in any order, records each one it finds as a bit in an int mask, and
 * passes that mask to the mask-taking constructor, which keeps only the values it marks. Writing
 * goes the other way, and a null field may be left out of the output entirely.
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
public final class PublicSystemInfoDto {
    /**
     * Single shared instance whose serializer() hands out the one $serializer.INSTANCE, so every
     * caller uses the same descriptor.
     */
    public static final Companion Companion = new Companion();

    /** Kotlin callers' {@code PublicSystemInfoDto.serializer()}: the generated serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<PublicSystemInfoDto> serializer() {
        return (KSerializer<PublicSystemInfoDto>) (KSerializer<?>) $serializer.INSTANCE;
    }

    /**
     * Every field is final and may be null, because the input can leave out any key.
     */
    public final String id;

    public final String localAddress;

    public final String productName;

    public final String serverName;

    public final String version;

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
        if (!(other instanceof PublicSystemInfoDto)) {
            return false;
        }
        PublicSystemInfoDto publicSystemInfoDto = (PublicSystemInfoDto) other;
        // Compares all five fields with null-aware equality, so two instances whose fields are all
        // null are equal.
        return Intrinsics.areEqual(this.serverName, publicSystemInfoDto.serverName) && Intrinsics.areEqual(this.version, publicSystemInfoDto.version) && Intrinsics.areEqual(this.id, publicSystemInfoDto.id) && Intrinsics.areEqual(this.productName, publicSystemInfoDto.productName) && Intrinsics.areEqual(this.localAddress, publicSystemInfoDto.localAddress);
    }

    @Override
    public int hashCode() {
        String serverName = this.serverName;
        // Each step multiplies the running total by 31 before adding the next field, and a null
        // field counts as 0. For example, with only localAddress set to "a", the result is 97.
        // With only serverName set to "a", it is 97 × 31⁴ = 89581537. Larger totals wrap around in
        // int arithmetic.
        int hashCode = (serverName == null ? 0 : serverName.hashCode()) * 31;
        String version = this.version;
        int hashCode2 = (hashCode + (version == null ? 0 : version.hashCode())) * 31;
        String id = this.id;
        int hashCode3 = (hashCode2 + (id == null ? 0 : id.hashCode())) * 31;
        String productName = this.productName;
        int hashCode4 = (hashCode3 + (productName == null ? 0 : productName.hashCode())) * 31;
        String localAddress = this.localAddress;
        return hashCode4 + (localAddress != null ? localAddress.hashCode() : 0);
    }

    public String toString() {
        // Builds "PublicSystemInfoDto(serverName=…, version=…, id=…, productName=…,
        // localAddress=…)" across three helper calls, which must run in this order to keep the
        // field order.
        StringBuilder builder = ExceptionUtils.startBuilder("PublicSystemInfoDto(serverName=", this.serverName, ", version=", this.version, ", id=");
        ExceptionUtils.appendFields(builder, this.id, ", productName=", this.productName, ", localAddress=");
        return ExceptionUtils.finishBuilder(builder, this.localAddress, ")");
    }

    // Each bit of seen marks a field present in the input; absent fields stay null.
    public PublicSystemInfoDto(int seen, String serverName, String version, String id, String productName, String localAddress) {
        // Bits 1, 2, 4, 8 and 16 match descriptor indexes 0 to 4. For example, seen = 5 (1|4)
        // keeps serverName and id and sets the other three to null, whatever values were passed.
        if ((seen & 1) == 0) {
            this.serverName = null;
        } else {
            this.serverName = serverName;
        }
        if ((seen & 2) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }
        if ((seen & 4) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 8) == 0) {
            this.productName = null;
        } else {
            this.productName = productName;
        }
        if ((seen & 16) == 0) {
            this.localAddress = null;
        } else {
            this.localAddress = localAddress;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and shared by the deserialize, serialize and
         * getDescriptor methods, which all refer to elements by position in it.
         */
        private static final SerialDescriptor descriptor;

        static {
            // The 5 is the element count. It must match the five addElement calls below and the
            // indexes 0 to 4 used in deserialize and serialize.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.PublicSystemInfoDto", INSTANCE, 5);
            // Each addElement gives the key used on the wire. The true flag marks the element as
            // optional, which lets deserialize accept input where it is missing.
            abstractSerialDescriptor.addElement("ServerName", true);
            abstractSerialDescriptor.addElement("Version", true);
            abstractSerialDescriptor.addElement("Id", true);
            abstractSerialDescriptor.addElement("ProductName", true);
            abstractSerialDescriptor.addElement("LocalAddress", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One nullable string serializer per element, in descriptor order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public PublicSystemInfoDto deserialize(Decoder decoder) {
            // Calling getClass() on a null decoder throws a NullPointerException before any
            // reading starts.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String serverName = null;
            String version = null;
            String id = null;
            String productName = null;
            String localAddress = null;
            boolean reading = true;
            // Collects one bit per element actually read. The constructor uses this mask to decide
            // which fields to keep.
            int mask = 0;
            while (reading) {
                // Elements can arrive in any order. The loop keeps asking for the next index and
                // stops when it gets -1.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The value read so far is passed in with the call. If a key repeats, the
                    // variable is overwritten and the same bit is set again.
                    serverName = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, serverName);
                    mask |= 1;
                } else if (index == 1) {
                    version = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, version);
                    mask |= 2;
                } else if (index == 2) {
                    id = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, id);
                    mask |= 4;
                } else if (index == 3) {
                    productName = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, productName);
                    mask |= 8;
                } else if (index == 4) {
                    localAddress = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, localAddress);
                    mask |= 16;
                } else {
                    // Any index outside 0 to 4 goes to CodecModuleFactory.throwUnknownField. The
                    // return null after it means no partial object is ever built.
                    throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened by beginStructure, using the same descriptor. This must
            // happen before the object is built.
            input.endStructure(serialDescriptor);
            // Passes the mask along with the values, so fields that were never read come out null.
            return new PublicSystemInfoDto(mask, serverName, version, id, productName, localAddress);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, PublicSystemInfoDto value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            // Elements are written in index order 0 to 4, inside one beginStructure/endStructure
            // pair.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Optional fields are written when defaults are encoded or the value is set.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.serverName != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.serverName);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.version != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.version);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.id != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.id);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.productName != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.productName);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.localAddress != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.localAddress);
            }
            // Must pair with the beginStructure above. Leaving it out would leave the encoder's
            // structure open.
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PublicSystemInfoDto) value);
        }
    }
}
