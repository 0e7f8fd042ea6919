/*
 * Describes one server session — a device id, the item now playing and transcoding details — and
 * converts it to and from a serialized object through kotlinx.serialization. All three elements
 * are optional and nullable. The two nested objects are handed to NowPlayingDto.$serializer and
 * TranscodingInfoDto.$serializer, so this class only handles the outer structure. deserialize
 * collects a bit mask of the keys it finds and passes it to the mask-taking constructor. serialize
 * writes each element in index order and may leave out null ones.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SessionDto {
    /** Kotlin callers' {@code SessionDto.serializer()}: the generated serializer, typed. */
    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<SessionDto> serializer() {
        return (kotlinx.serialization.KSerializer<SessionDto>) (kotlinx.serialization.KSerializer<?>) $serializer.INSTANCE;
    }

    public static final Companion Companion = new Companion();

    public final String deviceId;

    /**
     * Nested object, decoded and encoded by NowPlayingDto.$serializer. It is null when the
     * NowPlayingItem key is absent.
     */
    public final NowPlayingDto nowPlaying;

    /**
     * Nested object, handled by TranscodingInfoDto.$serializer. It is null when the
     * TranscodingInfo key is absent.
     */
    public final TranscodingInfoDto transcoding;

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
        if (!(other instanceof SessionDto)) {
            return false;
        }
        SessionDto sessionDto = (SessionDto) other;
        // Equality of the nested fields depends on NowPlayingDto.equals and
        // TranscodingInfoDto.equals, and null-aware comparison lets absent parts match.
        return Intrinsics.areEqual(this.deviceId, sessionDto.deviceId) && Intrinsics.areEqual(this.nowPlaying, sessionDto.nowPlaying) && Intrinsics.areEqual(this.transcoding, sessionDto.transcoding);
    }

    @Override
    public int hashCode() {
        // Combines deviceId, nowPlaying and transcoding with the 31-multiplier pattern, counting
        // null as 0. The nested parts contribute their own hashCode results.
        String deviceId = this.deviceId;
        int hashCode = (deviceId == null ? 0 : deviceId.hashCode()) * 31;
        NowPlayingDto nowPlayingDto = this.nowPlaying;
        int hashCode2 = (hashCode + (nowPlayingDto == null ? 0 : nowPlayingDto.hashCode())) * 31;
        TranscodingInfoDto transcodingInfoDto = this.transcoding;
        return hashCode2 + (transcodingInfoDto != null ? transcodingInfoDto.hashCode() : 0);
    }

    public String toString() {
        // Appends fields one by one. StringBuilder.append(Object) writes "null" for a missing
        // field and calls toString() on nested objects.
        StringBuilder sb = new StringBuilder("SessionDto(deviceId=");
        sb.append(this.deviceId);
        sb.append(", nowPlaying=");
        sb.append(this.nowPlaying);
        sb.append(", transcoding=");
        sb.append(this.transcoding);
        sb.append(")");
        return sb.toString();
    }

    // Each bit of seen marks a field present in the input; absent fields stay null.
    public SessionDto(int seen, String deviceId, NowPlayingDto nowPlayingDto, TranscodingInfoDto transcodingInfoDto) {
        // Bits 1, 2 and 4 map to deviceId, nowPlaying and transcoding. For example, seen = 2 keeps
        // only nowPlaying.
        if ((seen & 1) == 0) {
            this.deviceId = null;
        } else {
            this.deviceId = deviceId;
        }
        if ((seen & 2) == 0) {
            this.nowPlaying = null;
        } else {
            this.nowPlaying = nowPlayingDto;
        }
        if ((seen & 4) == 0) {
            this.transcoding = null;
        } else {
            this.transcoding = transcodingInfoDto;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element count 3 must match the three addElement calls and the indexes 0 to 2
            // used below.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.SessionDto", INSTANCE, 3);
            abstractSerialDescriptor.addElement("DeviceId", true);
            // The wire key NowPlayingItem maps to the nowPlaying field, and TranscodingInfo maps
            // to transcoding. Renaming a key here changes which input is accepted.
            abstractSerialDescriptor.addElement("NowPlayingItem", true);
            abstractSerialDescriptor.addElement("TranscodingInfo", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Nested serializers wrapped as nullable, in descriptor order, to match the decode and
            // encode calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(NowPlayingDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(TranscodingInfoDto.$serializer.INSTANCE)};
        }

        @Override
        public SessionDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String deviceId = null;
            NowPlayingDto nowPlayingDto = null;
            TranscodingInfoDto transcodingInfoDto = null;
            boolean reading = true;
            int mask = 0;
            // Reads elements in whatever order they arrive until index -1.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    deviceId = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, deviceId);
                    mask |= 1;
                } else if (index == 1) {
                    // Decoding the whole nested object is left to NowPlayingDto.$serializer. The
                    // previous value is passed along when the key repeats.
                    nowPlayingDto = (NowPlayingDto) input.decodeNullableSerializableElement(serialDescriptor, 1, NowPlayingDto.$serializer.INSTANCE, nowPlayingDto);
                    mask |= 2;
                } else if (index == 2) {
                    // TranscodingInfoDto.$serializer decodes the nested object the same way.
                    transcodingInfoDto = (TranscodingInfoDto) input.decodeNullableSerializableElement(serialDescriptor, 2, TranscodingInfoDto.$serializer.INSTANCE, transcodingInfoDto);
                    mask |= 4;
                } else {
                    // Any index outside 0 to 2 fails through throwUnknownField, so unexpected keys
                    // abort decoding.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // The mask is passed first here, and the constructor uses it to null out elements that
            // were not read.
            return new SessionDto(mask, deviceId, nowPlayingDto, transcodingInfoDto);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, SessionDto value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            // All three writes go inside this one structure, in index order.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Optional fields are written when defaults are encoded or the value is set.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.deviceId != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.deviceId);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.nowPlaying != null) {
                // Encoding the nested object is left to the NowPlayingDto serializer, with the
                // same inclusion rule as the other elements.
                output.encodeNullableSerializableElement(serialDescriptor, 1, NowPlayingDto.$serializer.INSTANCE, value.nowPlaying);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.transcoding != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, TranscodingInfoDto.$serializer.INSTANCE, value.transcoding);
            }
            // Closes the structure opened with the same descriptor.
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SessionDto) value);
        }
    }
}
