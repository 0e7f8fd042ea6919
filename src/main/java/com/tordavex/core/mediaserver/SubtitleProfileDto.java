/*
 * Holds a pair of strings, a subtitle format and a method, and converts it to and from an encoding
 * with two required elements named "Format" and "Method". The nested $serializer owns one shared
 * descriptor, built in its static block. deserialize walks element indices, records each decoded
 * one as a bit in a mask, and passes the mask to the bitmask constructor, which rejects input
 * lacking either element. serialize always writes both strings in index order, and
 * Companion.serializer() hands out the same singleton.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import unnamed.HashHelper;
import kotlinx.serialization.Serializable;
import unnamed.SerializationHelpers;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class SubtitleProfileDto {
    public final String format;

    public final String method;

    public SubtitleProfileDto(String format, String method) {
        this.format = format;
        this.method = method;
    }

    /**
     * Both strings go through ObjectUtils.areEqual, so two instances with the same format and
     * method are equal whatever their identity.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubtitleProfileDto)) {
            return false;
        }
        SubtitleProfileDto subtitleProfileDto = (SubtitleProfileDto) other;
        if (!Intrinsics.areEqual(this.format, subtitleProfileDto.format)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.method, subtitleProfileDto.method)) {
            return false;
        }
        return true;
    }

    /**
     * Combines as 31 * format hash + method hash; for example, hashes 2 and 5 give 2*31+5 = 67.
     * Both fields are dereferenced directly, so both must be non-null for this to return.
     */
    @Override
    public final int hashCode() {
        int i = this.format.hashCode() * 31;
        return method.hashCode() + i;
    }

    @Override
    public final String toString() {
        return HashHelper.concat("SubtitleProfileDto(format=", this.format, ", method=", this.method, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // Index 0 is "Format" and index 1 is "Method"; deserialize, serialize and the bit
            // positions of the seen mask all use these indices. The false flag on each matches the
            // mask 3 that the bitmask constructor requires.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.SubtitleProfileDto", INSTANCE, 2);
            generatedDescriptor.addElement("Format", false);
            generatedDescriptor.addElement("Method", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final SubtitleProfileDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            int seen = 0;
            String format = null;
            String method = null;
            // Input order does not matter: the loop asks for the next index until the decoder
            // returns -1, and a repeated element overwrites the earlier value.
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            // Any index other than 0 or 1 goes to the unknown-field helper; the
                            // null return runs only if that helper comes back.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        method = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    } else {
                        format = beginStructure.decodeStringElement(serialDescriptor, 0);
                        // Bit 0 (value 1) records format and bit 1 (value 2) records method, so
                        // both present gives seen = 3.
                        seen |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new SubtitleProfileDto(seen, format, method);
        }

        public final void serialize(Encoder encoder, SubtitleProfileDto value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // There are no defaults to skip, so both elements are always written, index 0 before
            // index 1.
            beginStructure.encodeStringElement(serialDescriptor, 0, value.format);
            beginStructure.encodeStringElement(serialDescriptor, 1, value.method);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped entry point to the typed overload; a value of another class
            // fails the cast with ClassCastException.
            serialize(encoder, (SubtitleProfileDto) value);
        }
    }

    /**
     * Example: input with only "Format" gives seen = 1, and 1 & 3 = 1 is not 3, so the
     * missing-field helper receives the mask, the required bits and the descriptor.
     */
    public SubtitleProfileDto(int seen, String format, String method) {
        // Both fields are required; bits 0 and 1 mark which ones were decoded.
        if (3 != (seen & 3)) {
            SerializationHelpers.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.format = format;
        this.method = method;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
