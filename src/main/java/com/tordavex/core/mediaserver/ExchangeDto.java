/*
 * Carries a local user id and an access token, both required strings, and converts them to and
 * from a structured format with a kotlinx.serialization serializer. Decoding records each element
 * read in a seen bitmask. The mask-taking constructor rejects input lacking either field, so a
 * built instance always has both values. Encoding writes both fields unconditionally in element
 * order.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashHelper;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ExchangeDto {
    public static final Companion Companion = new Companion();

    /** Kotlin callers' {@code ExchangeDto.serializer()}: the generated serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<ExchangeDto> serializer() {
        return (KSerializer<ExchangeDto>) (KSerializer<?>) ExchangeDto.Serializer.INSTANCE;
    }

    public final String localUserId;

    public final String accessToken;

    // Both fields are required.
    public ExchangeDto(int seen, String localUserId, String accessToken) {
        // 3 covers both bits. Input holding only LocalUserId gives seen = 1; 1 & 3 = 1, not 3, so
        // the missing field is reported.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.INSTANCE.getDescriptor());
            // If the helper returns instead of throwing, throw null raises a NullPointerException,
            // so construction stops there.
            throw null;
        }
        this.localUserId = localUserId;
        this.accessToken = accessToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExchangeDto)) {
            return false;
        }
        ExchangeDto dto = (ExchangeDto) o;
        if (!Intrinsics.areEqual(localUserId, dto.localUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(accessToken, dto.accessToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With localUserId "a" and accessToken "b" the result is 97 * 31 + 98 = 3105. Both fields
        // are read without null checks, since the constructor's mask check guarantees both were
        // decoded.
        int hash = localUserId.hashCode() * 31;
        return accessToken.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Joins the labels and both field values into one string.
        return HashHelper.concat("ExchangeDto(localUserId=", localUserId, ", accessToken=", accessToken, ")");
    }

    public static final class Companion {

        public KSerializer serializer() {
            return ExchangeDto.Serializer.INSTANCE;
        }
    }

    @Serializable
    public static final class Serializer implements GeneratedSerializer {
        public static final ExchangeDto.Serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private Serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Both elements use the non-nullable string serializer, matching the two required
            // fields.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public ExchangeDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen = 0;
            String localUserId = null;
            String accessToken = null;

            while (reading) {
                // -1 ends the loop; indices other than 0 and 1 go to the default branch.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        localUserId = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        accessToken = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                        // The return is reached only if the helper does not throw for the unknown
                        // index.
                }
            }

            input.endStructure(descriptor);
            // The required-field check happens in the constructor, after the structure is closed.
            return new ExchangeDto(seen, localUserId, accessToken);
        }

        public void serialize(Encoder encoder, ExchangeDto value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Neither element is optional, so no default check is made before writing.
            output.encodeStringElement(descriptor, 0, value.localUserId);
            output.encodeStringElement(descriptor, 1, value.accessToken);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped bridge; a wrong argument type makes the cast throw ClassCastException.
            serialize(encoder, (ExchangeDto) o);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // INSTANCE is set first because the descriptor is created with the instance as an
            // argument.
            ExchangeDto.Serializer instance = new ExchangeDto.Serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.ExchangeDto", instance, 2);
            // Both elements are added with false (required), matching the mask 3 in the
            // constructor.
            serialDescriptor.addElement("LocalUserId", false);
            serialDescriptor.addElement("AccessToken", false);
            descriptor = serialDescriptor;
        }
    }
}
