/*
 * Describes a device profile made of a name, two bitrate limits and five lists of profile objects,
 * and converts it to and from a structured format with a kotlinx.serialization serializer. The
 * static serializers array keeps lazily built list serializers at the element indices of the five
 * list fields, and childSerializers, deserialize and serialize all fetch them from it by index.
 * Decoding gathers the values and a seen bitmask and passes them to the mask-taking constructor.
 * That constructor rejects input lacking any of the first seven fields and substitutes an empty
 * list when ContainerProfiles is absent. The second constructor builds a profile in code with a
 * fixed name, a fixed static bitrate limit and no container profiles.
 */
package com.tordavex.core.mediaserver;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ContainerMarker;
import kotlin.collections.EmptyList;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class DeviceProfileDto {
    public static final Companion Companion = new Companion();

    // Serializers of the list fields, indexed by element; created on first use.
    public static final Lazy[] serializers;

    public final String name;

    public final long maxStreamingBitrate;

    public final long maxStaticBitrate;

    public final List directPlayProfiles;

    public final List transcodingProfiles;

    public final List codecProfiles;

    public final List subtitleProfiles;

    public final List containerProfiles;

    static {
        ContainerMarker directPlaySerializer = new ContainerMarker((byte) 19);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Indices 0 to 2 stay null because name and the two bitrates use the plain string and long
        // serializers. Indices 3 to 7 must line up with the descriptor's element indices, since
        // every caller reads serializers[i] for element i.
        serializers = new Lazy[]{null, null, null, LazyKt.lazy(mode, directPlaySerializer), LazyKt.lazy(mode, new ContainerMarker((byte) 20)), LazyKt.lazy(mode, new ContainerMarker((byte) 21)), LazyKt.lazy(mode, new ContainerMarker((byte) 22)), LazyKt.lazy(mode, new ContainerMarker((byte) 23))};
    }

    // The first seven fields are required; containerProfiles defaults to an empty list.
    public DeviceProfileDto(int seen, String name, long maxStreamingBitrate, long maxStaticBitrate, List directPlayProfiles, List transcodingProfiles, List codecProfiles, List subtitleProfiles, List containerProfiles) {
        // 0x7f = 127 covers bits 0 to 6, the seven required fields. For example, input missing
        // only SubtitleProfiles gives seen = 63 or 191; its low seven bits are 63, not 127, so the
        // helper reports the missing fields.
        if (127 != (seen & 0x7f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, Serializer.INSTANCE.getDescriptor());
            // If the helper returns instead of throwing, throw null raises a NullPointerException,
            // so construction never proceeds with a required field missing.
            throw null;
        }
        this.name = name;
        this.maxStreamingBitrate = maxStreamingBitrate;
        this.maxStaticBitrate = maxStaticBitrate;
        this.directPlayProfiles = directPlayProfiles;
        this.transcodingProfiles = transcodingProfiles;
        this.codecProfiles = codecProfiles;
        this.subtitleProfiles = subtitleProfiles;
        // Bit 0x80 marks ContainerProfiles. When it is clear, the shared EmptyList.INSTANCE is
        // used, which serialize recognises as the default and omits.
        if ((seen & 0x80) == 0) {
            this.containerProfiles = EmptyList.INSTANCE;
            return;
        }
        this.containerProfiles = containerProfiles;
    }

    /**
     * Builds a profile from code rather than from input. The name and maxStaticBitrate (200000000)
     * are fixed, and containerProfiles is the same shared empty list the decoder uses, so
     * serialize omits it unless defaults are requested.
     */
    public DeviceProfileDto(long maxStreamingBitrate, List directPlayProfiles, List transcodingProfiles, ArrayList codecProfiles, ArrayList subtitleProfiles) {
        name = "Novaplay";
        this.maxStreamingBitrate = maxStreamingBitrate;
        maxStaticBitrate = 200000000L;
        this.directPlayProfiles = directPlayProfiles;
        this.transcodingProfiles = transcodingProfiles;
        this.codecProfiles = codecProfiles;
        this.subtitleProfiles = subtitleProfiles;
        containerProfiles = EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceProfileDto)) {
            return false;
        }
        DeviceProfileDto dto = (DeviceProfileDto) o;
        // Fields are compared in declaration order; the two bitrates are compared as primitive
        // longs.
        if (!Intrinsics.areEqual(name, dto.name)) {
            return false;
        }
        if (maxStreamingBitrate != dto.maxStreamingBitrate) {
            return false;
        }
        if (maxStaticBitrate != dto.maxStaticBitrate) {
            return false;
        }
        if (!Intrinsics.areEqual(directPlayProfiles, dto.directPlayProfiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(transcodingProfiles, dto.transcodingProfiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(codecProfiles, dto.codecProfiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(subtitleProfiles, dto.subtitleProfiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(containerProfiles, dto.containerProfiles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, starting from name.hashCode() * 31 and passing
        // 31 to each helper, with containerProfiles added last. name is read without a null check;
        // on the decoding path it is always present because element 0 is required.
        int hash = HashHelper.mixHash(HashHelper.mixHash(HashHelper.mixHash(HashHelper.mixHash(ExceptionUtils.mixLongHash(ExceptionUtils.mixLongHash(name.hashCode() * 31, 31, maxStreamingBitrate), 31, maxStaticBitrate), 31, directPlayProfiles), 31, transcodingProfiles), 31, codecProfiles), 31,
                subtitleProfiles);
        return containerProfiles.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The labels for the list fields (directPlay, transcoding, codecs, subtitles, containers)
        // are shorter than the field and serial names.
        StringBuilder builder = HashMixer.startWithLong("DeviceProfileDto(name=", name, ", maxStreamingBitrate=", maxStreamingBitrate);
        ExceptionUtils.appendLong(builder, ", maxStaticBitrate=", maxStaticBitrate, ", directPlay=");
        return builder.append(directPlayProfiles).append(", transcoding=").append(transcodingProfiles).append(", codecs=").append(codecProfiles).append(", subtitles=")
                .append(subtitleProfiles).append(", containers=").append(containerProfiles).append(")").toString();
    }

    @Serializable
    public static final class Serializer implements GeneratedSerializer {

        /**
         * Declared before the static block, so INSTANCE is already set when the descriptor is
         * created with it. Static initializers run in textual order, so moving the static block
         * above this line would pass null.
         */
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
            Lazy[] serializers = DeviceProfileDto.serializers;

            KSerializer[] childSerializers = new KSerializer[8];
            childSerializers[0] = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            childSerializers[1] = longSerializer;
            childSerializers[2] = longSerializer;
            // Indices 3 to 7 come from the shared lazy array, so their order here must match the
            // descriptor elements added in the static block.
            childSerializers[3] = (KSerializer) serializers[3].getValue();
            childSerializers[4] = (KSerializer) serializers[4].getValue();
            childSerializers[5] = (KSerializer) serializers[5].getValue();
            childSerializers[6] = (KSerializer) serializers[6].getValue();
            childSerializers[7] = (KSerializer) serializers[7].getValue();
            return childSerializers;
        }

        @Override
        public DeviceProfileDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = DeviceProfileDto.serializers;
            boolean reading = true;
            int seen = 0;
            String name = null;
            // The longs start at 0, but the constructor's mask check rejects input that omitted
            // them, so that 0 never reaches a built object.
            long maxStreamingBitrate = 0L;
            long maxStaticBitrate = 0L;
            List directPlayProfiles = null;
            List transcodingProfiles = null;
            List codecProfiles = null;
            List subtitleProfiles = null;
            List containerProfiles = null;

            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Name goes through the non-nullable string decoder, unlike the nullable
                        // strings in the other DTOs.
                        name = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        maxStreamingBitrate = input.decodeLongElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        maxStaticBitrate = input.decodeLongElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // Each list element is decoded with the serializer from the lazy array at
                        // the same index, and the list read so far is passed as the previous
                        // value.
                        directPlayProfiles = (List) input.decodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), directPlayProfiles);
                        seen |= 8;
                        break;
                    case 4:
                        transcodingProfiles = (List) input.decodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), transcodingProfiles);
                        seen |= 16;
                        break;
                    case 5:
                        codecProfiles = (List) input.decodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), codecProfiles);
                        seen |= 32;
                        break;
                    case 6:
                        subtitleProfiles = (List) input.decodeSerializableElement(descriptor, 6, (KSerializer) serializers[6].getValue(), subtitleProfiles);
                        seen |= 64;
                        break;
                    case 7:
                        containerProfiles = (List) input.decodeSerializableElement(descriptor, 7, (KSerializer) serializers[7].getValue(), containerProfiles);
                        seen |= 128;
                        break;
                    default:
                        // The helper reports an index outside 0 to 7; the return is reached only
                        // if it does not throw.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // The required-field check runs here, in the constructor, after the whole structure
            // has been read and closed.
            return new DeviceProfileDto(seen, name, maxStreamingBitrate, maxStaticBitrate, directPlayProfiles, transcodingProfiles, codecProfiles, subtitleProfiles, containerProfiles);
        }

        public void serialize(Encoder encoder, DeviceProfileDto value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = DeviceProfileDto.serializers;
            List containerProfiles = value.containerProfiles;
            // The seven required elements are always written, in index order, whatever the
            // encoder's default setting.
            output.encodeStringElement(descriptor, 0, value.name);
            output.encodeLongElement(descriptor, 1, value.maxStreamingBitrate);
            output.encodeLongElement(descriptor, 2, value.maxStaticBitrate);
            output.encodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), value.directPlayProfiles);
            output.encodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), value.transcodingProfiles);
            output.encodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), value.codecProfiles);
            output.encodeSerializableElement(descriptor, 6, (KSerializer) serializers[6].getValue(), value.subtitleProfiles);
            // ContainerProfiles is written only when defaults are requested or the list differs
            // from the shared empty list. When it is omitted, decoding restores the empty list
            // through the cleared 0x80 bit.
            if (output.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(containerProfiles, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 7, (KSerializer) serializers[7].getValue(), containerProfiles);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped bridge; a wrong argument type makes the cast throw ClassCastException.
            serialize(encoder, (DeviceProfileDto) o);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Eight elements, of which only ContainerProfiles is marked optional. This matches the
            // 0x7f required mask and the 0x80 default in the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.DeviceProfileDto", INSTANCE, 8);
            serialDescriptor.addElement("Name", false);
            serialDescriptor.addElement("MaxStreamingBitrate", false);
            serialDescriptor.addElement("MaxStaticBitrate", false);
            serialDescriptor.addElement("DirectPlayProfiles", false);
            serialDescriptor.addElement("TranscodingProfiles", false);
            serialDescriptor.addElement("CodecProfiles", false);
            serialDescriptor.addElement("SubtitleProfiles", false);
            serialDescriptor.addElement("ContainerProfiles", true);
            descriptor = serialDescriptor;
        }
    }

    /** PlaybackInfoRequestDto's name for the generated serializer. */
    public static final class $serializer {
        public static final Serializer INSTANCE = Serializer.INSTANCE;
    }

    public static final class Companion {

        public KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }
}
