/*
 * Carries one scored candidate channel (an id, a display name, a double score and an hour offset)
 * and converts it to and from a kotlinx.serialization structure. The nested $serializer owns one
 * shared descriptor that lists the four elements in order. deserialize reads elements in whatever
 * order the decoder yields them, records each one in a bit mask, and passes the values and the
 * mask to the mask-taking constructor, which checks the required fields and fills the defaults.
 * serialize writes the elements back under the same indexes, so the descriptor order, the mask
 * bits and the child serializer order must stay aligned. Companion.serializer returns the single
 * $serializer instance.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MatchCandidateDto {
    public static final Companion Companion = new Companion();
    public final String channelId;
    public final String displayName;
    public final double score;
    public final int offsetHours;

    /**
     * Bit values of seen1 mark decoded elements: 1 channelId, 2 displayName, 4 score, 8
     * offsetHours. Example: seen1 = 7 passes the check and sets offsetHours to 0 whatever argument
     * is given, while seen1 = 5 fails because displayName is absent.
     */
    public MatchCandidateDto(int seen1, String channelId, String displayName, double score, int offsetHours) {
        // seen1 marca qué elementos venían en la entrada; los obligatorios deben estar todos.
        if ((seen1 & 7) != 7) {
            // A mask without all three required bits goes to throwMissingFields together with the
            // required mask 7 and the descriptor, so no instance with an absent required field is
            // built.
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.channelId = channelId;
        this.displayName = displayName;
        this.score = score;
        if ((seen1 & 8) == 0) {
            this.offsetHours = 0;
        } else {
            this.offsetHours = offsetHours;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MatchCandidateDto)) return false;
        MatchCandidateDto that = (MatchCandidateDto) o;
        if (!Intrinsics.areEqual(this.channelId, that.channelId)) return false;
        if (!Intrinsics.areEqual(this.displayName, that.displayName)) return false;
        // Double.compare makes two NaN scores equal and treats 0.0 and -0.0 as different, unlike
        // the == operator.
        if (Double.compare(this.score, that.score) != 0) return false;
        return this.offsetHours == that.offsetHours;
    }

    @Override
    public final int hashCode() {
        // channelId is dereferenced without a null check because it is a required non-nullable
        // string element.
        int result = this.channelId.hashCode() * 31;
        result = HashHelper.combineString(result, 31, this.displayName);
        result = HashHelper.combineDouble(this.score, result, 31);
        return Integer.hashCode(this.offsetHours) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MatchCandidateDto(channelId=");
        sb.append(this.channelId);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", offsetHours=");
        return sb.append(this.offsetHours).append(")").toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // Element indexes follow the addElement order: 0 channelId, 1 displayName, 2 score, 3
            // offsetHours. The true flag marks only offsetHours as optional, which matches bit 8
            // in the constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchCandidateDto", INSTANCE, 4);
            generatedDescriptor.addElement("channelId", false);
            generatedDescriptor.addElement("displayName", false);
            generatedDescriptor.addElement("score", false);
            generatedDescriptor.addElement("offsetHours", true);
            descriptor = generatedDescriptor;
        }
        private $serializer() {}
        @Override // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        @Override // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // Array positions must match the descriptor indexes, and both string elements share
            // one StringSerializer instance.
            KSerializer[] children = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            children[0] = stringSerializer;
            children[1] = stringSerializer;
            children[2] = DoubleSerializer.INSTANCE;
            children[3] = IntSerializer.INSTANCE;
            return children;
        }
        @Override // kotlinx.serialization.KSerializer
        public final MatchCandidateDto deserialize(Decoder decoder) {
            // getClass throws NullPointerException for a null decoder before any reading starts.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            String channelId = null;
            String displayName = null;
            double score = 0.0d;
            // seen gains the bit 1 << index for each decoded element and is passed unchanged to
            // the constructor.
            int seen = 0;
            int offsetHours = 0;
            boolean reading = true;
            while (true) {
                if (!reading) break;
                int readElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                // An index of -1 ends the loop, and any index outside 0..3 goes to
                // throwUnknownField.
                if (readElementIndex != -1) {
                    if (readElementIndex == 0) {
                        channelId = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (readElementIndex == 1) {
                        displayName = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    } else if (readElementIndex == 2) {
                        score = beginStructure.decodeDoubleElement(serialDescriptor, 2);
                        seen |= 4;
                    } else {
                        if (readElementIndex != 3) {
                            throw new UnknownFieldException(readElementIndex);
                        }
                        offsetHours = beginStructure.decodeIntElement(serialDescriptor, 3);
                        seen |= 8;
                    }
                } else {
                    reading = false;
                }
            }
            // The structure is closed before the constructor checks the mask, so a missing field
            // is reported only after all input elements have been consumed.
            beginStructure.endStructure(serialDescriptor);
            return new MatchCandidateDto(seen, channelId, displayName, score, offsetHours);
        }
        public final void serialize(Encoder encoder, MatchCandidateDto matchCandidateDto) {
            encoder.getClass();
            matchCandidateDto.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            String channelId = matchCandidateDto.channelId;
            String displayName = matchCandidateDto.displayName;
            int offsetHours = matchCandidateDto.offsetHours;
            beginStructure.encodeStringElement(serialDescriptor, 0, channelId);
            beginStructure.encodeStringElement(serialDescriptor, 1, displayName);
            beginStructure.encodeDoubleElement(serialDescriptor, 2, matchCandidateDto.score);
            // offsetHours is left out only when it is 0 and y returns false, and a reader then
            // gets 0 back through the constructor default, so the value survives the round trip.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || offsetHours != 0) {
                beginStructure.encodeIntElement(serialDescriptor, 3, offsetHours);
            }
            beginStructure.endStructure(serialDescriptor);
        }
        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (MatchCandidateDto) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
