/*
 * Represents one direct-play entry with a required type and container and optional video and audio
 * codecs, and converts it to and from a structured format with a kotlinx.serialization serializer.
 * Decoding collects the values with a seen bitmask and passes both to the mask-taking constructor.
 * That constructor rejects input missing either required field and sets absent codecs to null.
 * Encoding always writes type and container, and writes a null codec only when the encoder asks
 * for defaults. The second constructor builds entries in code and takes each value as given.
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
import unnamed.ExceptionUtils;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class DirectPlayProfileDto {
    public static final Companion Companion = new Companion();
    public final String type;
    public final String container;
    public final String videoCodec;
    public final String audioCodec;

    // Type and container are required; the codecs default to null.
    public DirectPlayProfileDto(int seen, String type, String container, String videoCodec, String audioCodec) {
        // 3 covers bits 0 and 1. Input holding only Type gives seen = 1; 1 & 3 = 1, not 3, so the
        // missing field is reported.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.INSTANCE.getDescriptor());
            // If the helper returns instead of throwing, throw null raises a NullPointerException,
            // so no instance is built without both required fields.
            throw null;
        }
        this.type = type;
        this.container = container;
        if ((seen & 4) == 0) {
            this.videoCodec = null;
        } else {
            this.videoCodec = videoCodec;
        }
        // An absent codec becomes null. The early return keeps the final audioCodec assigned once
        // on each path.
        if ((seen & 8) == 0) {
            this.audioCodec = null;
            return;
        }
        this.audioCodec = audioCodec;
    }

    /**
     * Assigns the four values directly, without any mask check.
     */
    public DirectPlayProfileDto(String type, String container, String videoCodec, String audioCodec) {
        this.type = type;
        this.container = container;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DirectPlayProfileDto)) {
            return false;
        }
        DirectPlayProfileDto dto = (DirectPlayProfileDto) o;
        if (!Intrinsics.areEqual(type, dto.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(container, dto.container)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoCodec, dto.videoCodec)) {
            return false;
        }
        if (!Intrinsics.areEqual(audioCodec, dto.audioCodec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A helper combines type.hashCode() * 31 with container. videoCodec and audioCodec are
        // then folded in with the factor 31, each counting as 0 when null.
        int hash = HashHelper.mixStringHash(type.hashCode() * 31, 31, container);
        String videoCodec = this.videoCodec;
        int hash1 = (hash + (videoCodec == null ? 0 : videoCodec.hashCode())) * 31;
        String audioCodec = this.audioCodec;
        return hash1 + (audioCodec != null ? audioCodec.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the four fields in declaration order.
        return HashHelper.finishBuilder(ExceptionUtils.startBuilder("DirectPlayProfileDto(type=", type, ", container=", container, ", videoCodec="), videoCodec, ", audioCodec=", audioCodec,
                ")");
    }

    public static final class Companion {

        public KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    @Serializable
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE = new Serializer();
        private static final SerialDescriptor descriptor;

        private Serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Type and Container use the plain string serializer and the two codecs a nullable
            // one, in element index order.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public DirectPlayProfileDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen = 0;
            String type = null;
            String container = null;
            String videoCodec = null;
            String audioCodec = null;

            while (reading) {
                // Elements arrive in input order; -1 ends the loop.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Required strings use the non-nullable string decoder.
                        type = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        container = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // Codecs use the nullable decoder, so an explicit null in the input still
                        // sets the seen bit.
                        videoCodec = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, videoCodec);
                        seen |= 4;
                        break;
                    case 3:
                        audioCodec = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, audioCodec);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                        // The return is reached only if the helper does not throw for the unknown
                        // index.
                }
            }

            input.endStructure(descriptor);
            return new DirectPlayProfileDto(seen, type, container, videoCodec, audioCodec);
        }

        public void serialize(Encoder encoder, DirectPlayProfileDto value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Required elements are written unconditionally.
            output.encodeStringElement(descriptor, 0, value.type);
            output.encodeStringElement(descriptor, 1, value.container);
            // A null codec is omitted unless defaults are requested. Decoding then restores null
            // through the cleared bit.
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.videoCodec != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.videoCodec);
            }

            if (output.shouldEncodeElementDefault(descriptor, 3) || value.audioCodec != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.audioCodec);
            }

            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped bridge; a wrong argument type makes the cast throw ClassCastException.
            serialize(encoder, (DirectPlayProfileDto) o);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Type and Container are added as required (false) and the codecs as optional (true),
            // matching the mask 3 in the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.DirectPlayProfileDto", INSTANCE, 4);
            serialDescriptor.addElement("Type", false);
            serialDescriptor.addElement("Container", false);
            serialDescriptor.addElement("VideoCodec", true);
            serialDescriptor.addElement("AudioCodec", true);
            descriptor = serialDescriptor;
        }
    }
}
