/*
 * Models a device record with a required id and optional IPv4 and IPv6 addresses, and serializes
 * it through the nested $serializer. Decoding collects the elements in any order, records which
 * ones appeared in a bit mask and hands both to the mask constructor. That constructor checks the
 * required id bit and nulls out missing addresses. Encoding always writes the id and skips null
 * addresses unless the encoder asks for defaults.
 */
package com.tordavex.core.vpn.signin;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MullvadSignIn$Device {

    public static final Companion Companion = new Companion();

    /** The typed serializer, for the Kotlin callers that name it as Device.serializer(). */
    public static KSerializer<MullvadSignIn$Device> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Required element; hashCode dereferences it without a null check.
     */
    public final String id;
    public final String ipv4Address;
    public final String ipv6Address;

    // Bit n of the mask is set when element n was present; the id element is required.
    public MullvadSignIn$Device(String str, String str2, String str3, int i) {
        // When bit 0 is clear the id was absent, so p05.w is called with the mask, the
        // required-bit value 1 and the descriptor; the assignment below still runs, storing
        // whatever id was passed.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.id = str;
        // Example: input with id and ipv6_address only gives mask 1|4 = 5, leaving ipv4Address
        // null.
        if ((i & 2) == 0) {
            this.ipv4Address = null;
        } else {
            this.ipv4Address = str2;
        }
        if ((i & 4) == 0) {
            this.ipv6Address = null;
        } else {
            this.ipv6Address = str3;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MullvadSignIn$Device)) {
            return false;
        }
        // All three fields are compared with areEqual, so two devices with both addresses null are
        // equal when their ids match.
        return Intrinsics.areEqual(this.id, ((MullvadSignIn$Device) other).id) &&
                Intrinsics.areEqual(this.ipv4Address, ((MullvadSignIn$Device) other).ipv4Address) &&
                Intrinsics.areEqual(this.ipv6Address, ((MullvadSignIn$Device) other).ipv6Address);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain in field order id, ipv4, ipv6, with null addresses
        // contributing 0.
        int hashCode = (this.id.hashCode() * 31);
        String str = this.ipv4Address;
        String str2 = this.ipv6Address;
        return (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (str2 == null ? 0 : str2.hashCode()));
    }

    @Override
    public final String toString() {
        // The printed labels are ipv4 and ipv6 rather than the field or serial names.
        return ExceptionUtils.concatTail(
                ExceptionUtils.concatFields("Device(id=", this.id, ", ipv4=", this.ipv4Address, ", ipv6="),
                this.ipv6Address, ")");
    }
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // Serial names use the snake_case keys ipv4_address and ipv6_address; id is registered
            // with false, matching the mask constructor's required check on bit 0.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.signin.MullvadSignIn.Device", $serializerVar, 3);
            abstractSerialDescriptor.addElement("id", false);
            abstractSerialDescriptor.addElement("ipv4_address", true);
            abstractSerialDescriptor.addElement("ipv6_address", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index 0 is the plain string serializer because id is non-null; the two address slots
            // accept null.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final MullvadSignIn$Device deserialize(Decoder decoder) {
            String str = null;
            Objects.requireNonNull(decoder);

            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            String str2 = null;
            String str3 = null;
            int elementIndex = 0;
            boolean z = true;
            while (z) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    // Element 0 is the id, read into str3 and passed first to the constructor; the
                    // variable names do not follow element order.
                    str3 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    elementIndex |= 1;
                } else if (iDecodeElementIndex == 1) {
                    str2 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                    elementIndex |= 2;
                } else if (iDecodeElementIndex != 2) {
                    // Any index other than 0, 1 or 2 goes to throwUnknownField, and no device is
                    // built.
                    throw new UnknownFieldException(iDecodeElementIndex);
                } else {
                    str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str);
                    elementIndex |= 4;
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // Argument order is id, ipv4, ipv6, then the mask that tells the constructor which of
            // them were actually read.
            return new MullvadSignIn$Device(str3, str2, str, elementIndex);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MullvadSignIn$Device mullvadSignIn$Device) {
            Objects.requireNonNull(encoder);
            Objects.requireNonNull(mullvadSignIn$Device);
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // The id is written unconditionally because it has no default to omit.
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, mullvadSignIn$Device.id);
            // A null address is omitted unless the encoder wants defaults; decoding then restores
            // null through the clear mask bit.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || mullvadSignIn$Device.ipv4Address != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, mullvadSignIn$Device.ipv4Address);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || mullvadSignIn$Device.ipv6Address != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, mullvadSignIn$Device.ipv6Address);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (MullvadSignIn$Device) obj);
        }
    }
}
