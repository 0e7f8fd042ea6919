/*
 * Pairs a user id with an access token, both required, under the keys UserId and AccessToken
 * through the nested $serializer. Decoding records which keys arrived in a two-bit mask, and the
 * constructor rejects input missing either one. Encoding always writes both values, since neither
 * field has a default to skip.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PinAuthDto {
    public static final Companion Companion = new Companion();

    /** Kotlin callers' {@code PinAuthDto.serializer()}: the generated serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<PinAuthDto> serializer() {
        return (KSerializer<PinAuthDto>) (KSerializer<?>) $serializer.INSTANCE;
    }
    public final String userId;

    public final String accessToken;

    // Both fields are required; mask must have bits 0 and 1 set.
    public PinAuthDto(int mask, String userId, String accessToken) {
        // 3 is the set of required bits. Example: input with only UserId gives mask 1, and 1 & 3 =
        // 1, which is not 3, so the missing-field error is raised with the descriptor. If
        // throwMissingFieldException returns, throw null raises NullPointerException, so no object
        // is ever built with a field missing.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
        this.accessToken = accessToken;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PinAuthDto)) {
            return false;
        }
        PinAuthDto pinAuthDto = (PinAuthDto)object;
        if (!Intrinsics.areEqual(this.userId, pinAuthDto.userId)) {
            return false;
        }
        return Intrinsics.areEqual(this.accessToken, pinAuthDto.accessToken);
    }

    @Override
    public final int hashCode() {
        // Computes userId.hashCode() * 31 + accessToken.hashCode(), dereferencing both fields
        // directly.
        int n = this.userId.hashCode();
        return n * 31 + this.accessToken.hashCode();
    }

    @Override
    public final String toString() {
        return "PinAuthDto(userId=" + this.userId + ", accessToken=" + this.accessToken + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer
            implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Both elements carry false, matching the constructor's rule that both must be
            // present. These calls fix UserId at index 0 and AccessToken at index 1.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.PinAuthDto", INSTANCE, 2);
            abstractSerialDescriptor.addElement("UserId", false);
            abstractSerialDescriptor.addElement("AccessToken", false);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One plain, non-nullable string serializer serves both elements.
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final PinAuthDto deserialize(Decoder decoder) {
            decoder.getClass();
            var serialDescriptor = $serializer.descriptor;
            var compositeDecoder = decoder.beginStructure(serialDescriptor);
            var mask = 0;
            String accessToken = null;
            String userId = null;
            var reading = true;
            while (reading) {
                var decodeIndex = compositeDecoder.decodeElementIndex(serialDescriptor);

                // -1 ends the loop. Positions 0 and 1 decode plain strings and set bits 1 and 2,
                // and any other position goes to throwUnknownField.
                if (decodeIndex != -1) {
                    if (decodeIndex != 0) {
                        if (decodeIndex != 1) {
                            throw new UnknownFieldException(decodeIndex);
                        }
                        accessToken = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    userId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    continue;
                }
                reading = false;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The decoder does not check for missing keys; the constructor does, from mask.
            return new PinAuthDto(mask, userId, accessToken);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PinAuthDto pinAuthDto) {
            encoder.getClass();
            pinAuthDto.getClass();
            var serialDescriptor = descriptor;
            var compositeEncoder = encoder.beginStructure(serialDescriptor);

            // Both values are written unconditionally, in descriptor order.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, pinAuthDto.userId);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, pinAuthDto.accessToken);
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * Untyped bridge; an argument that is not a PinAuthDto fails with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object object) {
            serialize(encoder, (PinAuthDto) object);
        }
    }

}
