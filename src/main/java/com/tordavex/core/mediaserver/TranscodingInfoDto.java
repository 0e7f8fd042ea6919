/*
 * Carries four optional readings of a transcode as nullable Doubles: position ticks, start ticks,
 * completion percentage and frame rate. It maps them to the elements "TranscodingPositionTicks",
 * "TranscodingStartPositionTicks", "CompletionPercentage" and "Framerate". deserialize tracks
 * which elements appeared in a bitmask, and the bitmask constructor stores null for the rest.
 * serialize leaves out null values unless y reports true for the descriptor, so an omitted element
 * decodes back to null and a round trip keeps the nulls.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class TranscodingInfoDto {
    /**
     * Null means the element was absent or explicitly null in the input; no zero is ever
     * substituted.
     */
    public final Double positionTicks;

    public final Double startTicks;

    public final Double percent;

    public final Double framerate;

    /**
     * Each field is compared through ObjectUtils.areEqual, so two null readings count as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranscodingInfoDto)) {
            return false;
        }
        TranscodingInfoDto transcodingInfoDto = (TranscodingInfoDto) other;
        if (!Intrinsics.areEqual(this.positionTicks, transcodingInfoDto.positionTicks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTicks, transcodingInfoDto.startTicks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.percent, transcodingInfoDto.percent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.framerate, transcodingInfoDto.framerate)) {
            return false;
        }
        return true;
    }

    /**
     * Builds ((h0*31 + h1)*31 + h2)*31 + h3 over positionTicks, startTicks, percent and framerate,
     * using 0 for each null field. An instance with every field null hashes to 0, and one whose
     * only non-null field is framerate hashes to framerate.hashCode().
     */
    @Override
    public final int hashCode() {
        Double positionTicks = this.positionTicks;
        int framerateHash = 0;
        int result = (positionTicks == null ? 0 : positionTicks.hashCode()) * 31;
        Double startTicks = this.startTicks;
        result = (result + (startTicks == null ? 0 : startTicks.hashCode())) * 31;
        Double percent = this.percent;
        result = (result + (percent == null ? 0 : percent.hashCode())) * 31;
        Double framerate = this.framerate;
        if (framerate != null) {
            framerateHash = framerate.hashCode();
        }
        return result + framerateHash;
    }

    @Override
    public final String toString() {
        return "TranscodingInfoDto(positionTicks=" + this.positionTicks + ", startTicks=" + this.startTicks + ", percent=" + this.percent + ", framerate=" + this.framerate + ")";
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
            // Indices 0 to 3 follow the field order and fix both the bit values of seen (1, 2, 4,
            // 8) and the element numbers passed to the encoder. Reordering these lines alone would
            // swap fields on the wire. Every element is flagged true, and the constructor demands
            // none of them.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.TranscodingInfoDto", INSTANCE, 4);
            generatedDescriptor.addElement("TranscodingPositionTicks", true);
            generatedDescriptor.addElement("TranscodingStartPositionTicks", true);
            generatedDescriptor.addElement("CompletionPercentage", true);
            generatedDescriptor.addElement("Framerate", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Each element uses a nullable wrapper around the shared DoubleSerializer, so an
            // explicit null in the input is read as well as a number; the order tracks the
            // descriptor.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final TranscodingInfoDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            int seen = 0;
            Double positionTicks = null;
            Double startTicks = null;
            Double percent = null;
            Double framerate = null;
            // Loops until the decoder returns -1; input order is free, and a repeated element
            // replaces the earlier value.
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                if (decodeElementIndex != 3) {
                                    // Indices above 3 go to the unknown-field helper; the null
                                    // return runs only if that helper returns normally.
                                    throw new UnknownFieldException(decodeElementIndex);
                                }
                                // The local's current value is passed along with the serializer,
                                // so a second occurrence of an element is decoded with the first
                                // one at hand.
                                framerate = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, framerate);
                                seen |= 8;
                            } else {
                                percent = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, percent);
                                seen |= 4;
                            }
                        } else {
                            startTicks = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, startTicks);
                            seen |= 2;
                        }
                    } else {
                        positionTicks = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, DoubleSerializer.INSTANCE, positionTicks);
                        seen |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Example: input with only "CompletionPercentage" leaves seen = 4, so the constructor
            // keeps percent and sets the other three fields to null.
            return new TranscodingInfoDto(seen, positionTicks, startTicks, percent, framerate);
        }

        public final void serialize(Encoder encoder, TranscodingInfoDto value) {
            Double framerate = value.framerate;
            Double percent = value.percent;
            Double startTicks = value.startTicks;
            Double positionTicks = value.positionTicks;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // An element is written when y returns true for the descriptor or when its value is
            // non-null. A null reading is therefore usually left out, and it still reads back as
            // null through the constructor.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || positionTicks != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, DoubleSerializer.INSTANCE, positionTicks);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || startTicks != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, startTicks);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || percent != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, percent);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || framerate != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, framerate);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TranscodingInfoDto) value);
        }
    }

    /**
     * Bits 1, 2, 4 and 8 stand for elements 0 to 3; no combination of bits is rejected, so an
     * empty structure yields an instance whose four fields are all null.
     */
    public TranscodingInfoDto(int seen, Double positionTicks, Double startTicks, Double percent, Double framerate) {
        // Fields missing from the input (bit not set) default to null.
        if ((seen & 1) == 0) {
            this.positionTicks = null;
        } else {
            this.positionTicks = positionTicks;
        }
        if ((seen & 2) == 0) {
            this.startTicks = null;
        } else {
            this.startTicks = startTicks;
        }
        if ((seen & 4) == 0) {
            this.percent = null;
        } else {
            this.percent = percent;
        }
        if ((seen & 8) == 0) {
            this.framerate = null;
            return;
        }
        this.framerate = framerate;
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
