/*
 * Describes one transcoding target: a kind, a container, a protocol, video and audio codecs, a
 * context, a maximum audio channel count kept as a string, a flag for breaking on non-key frames
 * and a minimum segment count. The serializer maps these to nine elements, from "Type" to
 * "MinSegments"; six are required, and three carry the defaults "Streaming", true and 1. The
 * six-argument constructor builds values in code with those same defaults, while the bitmask
 * constructor serves deserialize by checking the required elements and filling defaults for absent
 * optional ones. serialize writes every required element but skips an optional one equal to its
 * default unless y reports true, so defaults survive a round trip without being written.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import unnamed.HashHelper;
import kotlinx.serialization.Serializable;
import unnamed.SerializationHelpers;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;

@Serializable
public final class TranscodingProfileDto {
    public final String type;

    public final String container;

    public final String protocol;

    public final String videoCodec;

    public final String audioCodec;

    public final String context;

    /**
     * Held as text rather than a number; both constructors store whatever string they receive.
     */
    public final String maxAudioChannels;

    /**
     * Becomes true when built with the six-argument constructor or when "BreakOnNonKeyFrames" is
     * absent from the input.
     */
    public final boolean breakOnNonKeyFrames;

    /**
     * Becomes 1 in the same two cases; no range check is applied, so a zero or negative value from
     * the input is stored as given.
     */
    public final int minSegments;

    /**
     * All nine fields take part: strings go through ObjectUtils.areEqual and the boolean and int
     * are compared directly. A profile decoded with an explicit context of "Streaming" therefore
     * equals one that received the default.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranscodingProfileDto)) {
            return false;
        }
        TranscodingProfileDto transcodingProfileDto = (TranscodingProfileDto) other;
        if (!Intrinsics.areEqual(this.type, transcodingProfileDto.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.container, transcodingProfileDto.container)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.protocol, transcodingProfileDto.protocol)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoCodec, transcodingProfileDto.videoCodec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioCodec, transcodingProfileDto.audioCodec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.context, transcodingProfileDto.context)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxAudioChannels, transcodingProfileDto.maxAudioChannels)) {
            return false;
        }
        if (this.breakOnNonKeyFrames != transcodingProfileDto.breakOnNonKeyFrames) {
            return false;
        }
        if (this.minSegments != transcodingProfileDto.minSegments) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order through HashHelper with multiplier 31, starting
        // from type.hashCode() * 31. It finally adds Integer.hashCode(minSegments), which is
        // minSegments itself. type is dereferenced directly, so it must be non-null here.
        return HashHelper.combineBoolean(HashHelper.combineString(HashHelper.combineString(HashHelper.combineString(HashHelper.combineString(HashHelper.combineString(HashHelper.combineString(this.type.hashCode() * 31, 31, this.container), 31, this.protocol), 31, this.videoCodec), 31, this.audioCodec), 31, this.context), 31, this.maxAudioChannels), 31, this.breakOnNonKeyFrames) + Integer.hashCode(this.minSegments);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TranscodingProfileDto(type=");
        sb.append(this.type);
        sb.append(", container=");
        sb.append(this.container);
        sb.append(", protocol=");
        sb.append(this.protocol);
        sb.append(", videoCodec=");
        sb.append(this.videoCodec);
        sb.append(", audioCodec=");
        sb.append(this.audioCodec);
        sb.append(", context=");
        sb.append(this.context);
        sb.append(", maxAudioChannels=");
        sb.append(this.maxAudioChannels);
        sb.append(", breakOnNonKeyFrames=");
        sb.append(this.breakOnNonKeyFrames);
        sb.append(", minSegments=");
        // HashHelper.appendInt receives the last value, the closing parenthesis and the builder
        // holding everything appended so far.
        return HashHelper.appendInt(this.minSegments, ")", sb);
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
            // Indices 0 to 8 follow the field order and give the bit values 1, 2, 4 and so on up
            // to 256, used in deserialize and the constructor. The true flags on Context,
            // BreakOnNonKeyFrames and MinSegments match the optional bits 32, 128 and 256, which
            // the mask 95 leaves out.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.TranscodingProfileDto", INSTANCE, 9);
            generatedDescriptor.addElement("Type", false);
            generatedDescriptor.addElement("Container", false);
            generatedDescriptor.addElement("Protocol", false);
            generatedDescriptor.addElement("VideoCodec", false);
            generatedDescriptor.addElement("AudioCodec", false);
            generatedDescriptor.addElement("Context", true);
            generatedDescriptor.addElement("MaxAudioChannels", false);
            generatedDescriptor.addElement("BreakOnNonKeyFrames", true);
            generatedDescriptor.addElement("MinSegments", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Seven StringSerializer entries cover indices 0 to 6, then BooleanSerializer and
            // IntSerializer cover 7 and 8; this order must track the descriptor.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final TranscodingProfileDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            int seen = 0;
            String type = null;
            String container = null;
            String protocol = null;
            String videoCodec = null;
            String audioCodec = null;
            String context = null;
            String maxAudioChannels = null;
            // These starting values are placeholders only. When an optional element is absent its
            // bit stays clear and the constructor uses the real default instead, so minSegments
            // becomes 1, not 0.
            boolean breakOnNonKeyFrames = false;
            int minSegments = 0;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                // -1 ends the loop. Each known index decodes with the matching primitive decoder
                // and sets bit 1 << index, and a repeated element overwrites the earlier one.
                switch (decodeElementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        type = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        container = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        protocol = beginStructure.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        videoCodec = beginStructure.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        audioCodec = beginStructure.decodeStringElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        context = beginStructure.decodeStringElement(serialDescriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        maxAudioChannels = beginStructure.decodeStringElement(serialDescriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        breakOnNonKeyFrames = beginStructure.decodeBooleanElement(serialDescriptor, 7);
                        seen |= 128;
                        break;
                    case 8:
                        minSegments = beginStructure.decodeIntElement(serialDescriptor, 8);
                        seen |= 256;
                        break;
                    default:
                        // Indices outside 0 to 8 go to the unknown-field helper; the null return
                        // runs only if that helper returns.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Example: input with all six required elements plus "MinSegments" = 3 gives seen = 95
            // + 256 = 351. The profile then gets context "Streaming", breakOnNonKeyFrames true and
            // minSegments 3.
            return new TranscodingProfileDto(seen, type, container, protocol, videoCodec, audioCodec, context, maxAudioChannels, breakOnNonKeyFrames, minSegments);
        }

        public final void serialize(Encoder encoder, TranscodingProfileDto value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            String type = value.type;
            int minSegments = value.minSegments;
            boolean breakOnNonKeyFrames = value.breakOnNonKeyFrames;
            String context = value.context;
            beginStructure.encodeStringElement(serialDescriptor, 0, type);
            beginStructure.encodeStringElement(serialDescriptor, 1, value.container);
            beginStructure.encodeStringElement(serialDescriptor, 2, value.protocol);
            beginStructure.encodeStringElement(serialDescriptor, 3, value.videoCodec);
            beginStructure.encodeStringElement(serialDescriptor, 4, value.audioCodec);
            // context is written when y returns true or when it differs from "Streaming". A
            // profile whose context is "Streaming" omits it and reads back to the same value
            // through the constructor default.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(context, "Streaming")) {
                beginStructure.encodeStringElement(serialDescriptor, 5, context);
            }
            beginStructure.encodeStringElement(serialDescriptor, 6, value.maxAudioChannels);
            // Written only when the flag is false, unless y returns true, because an absent
            // element already becomes true.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || !breakOnNonKeyFrames) {
                beginStructure.encodeBooleanElement(serialDescriptor, 7, breakOnNonKeyFrames);
            }
            // minSegments is passed to o, together with index 8 and the descriptor, only when it
            // differs from 1 or y returns true.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || minSegments != 1) {
                beginStructure.encodeIntElement(serialDescriptor, 8, minSegments);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TranscodingProfileDto) value);
        }
    }

    /**
     * Example: input lacking "MaxAudioChannels" leaves bit 64 clear, so seen & 95 is at most 31
     * and the missing-field helper receives seen, the required mask and the descriptor.
     */
    public TranscodingProfileDto(int seen, String type, String container, String protocol, String videoCodec, String audioCodec, String context, String maxAudioChannels, boolean breakOnNonKeyFrames, int minSegments) {
        // 95 = required elements 0-4 and 6; Context, BreakOnNonKeyFrames and MinSegments are optional.
        if (95 != (seen & 95)) {
            SerializationHelpers.throwMissingFieldException(seen, 95, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.container = container;
        this.protocol = protocol;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
        if ((seen & 32) == 0) {
            this.context = "Streaming";
        } else {
            this.context = context;
        }
        this.maxAudioChannels = maxAudioChannels;
        if ((seen & 128) == 0) {
            this.breakOnNonKeyFrames = true;
        } else {
            this.breakOnNonKeyFrames = breakOnNonKeyFrames;
        }
        if ((seen & 256) == 0) {
            this.minSegments = 1;
        } else {
            this.minSegments = minSegments;
        }
    }

    /**
     * Takes only the six required values and fills the three optional fields with the bitmask
     * constructor's defaults. A profile made here therefore equals one decoded without the
     * optional elements.
     */
    public TranscodingProfileDto(String type, String container, String protocol, String videoCodec, String audioCodec, String maxAudioChannels) {
        this.type = type;
        this.container = container;
        this.protocol = protocol;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
        this.context = "Streaming";
        this.maxAudioChannels = maxAudioChannels;
        this.breakOnNonKeyFrames = true;
        this.minSegments = 1;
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
