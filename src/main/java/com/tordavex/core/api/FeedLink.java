/*
 * One crowd link from the backend's feed-links answer: a playlist channel (name and group title)
 * linked to a guide channel id, with the number of votes and distinct confirmations, the share of
 * votes behind it and the time offset in minutes. Converted to and from kotlinx.serialization
 * formats through the nested $serializer singleton; every element is required, groupTitle and epgId
 * may be null.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Carries one link's values in immutable public fields and converts them through $serializer,
 * which Companion.serializer() hands out. All seven elements are required: decoding records each
 * one with a bit and fails unless all seven bits are set. That holds even for groupTitle and
 * epgId, which must be present though their values may be null. Encoding writes the elements in
 * index order 0 to 6, the same order the descriptor and childSerializers use.
 */
public final class FeedLink {
    public static final Companion Companion = new Companion();
    /**
     * Written with the plain string call, so it has no null form on the wire.
     */
    public final String channelName;
    public final String groupTitle;
    public final String epgId;
    public final int votes;
    public final int confirmations;
    /**
     * A plain double, written and read as is; no range is set on it here.
     */
    public final double confidence;
    public final int offsetMinutes;

    /**
     * Stores the values as given, with no range or null checks.
     */
    public FeedLink(String channelName, String groupTitle, String epgId, int votes, int confirmations, double confidence, int offsetMinutes) {
        this.channelName = channelName;
        this.groupTitle = groupTitle;
        this.epgId = epgId;
        this.votes = votes;
        this.confirmations = confirmations;
        this.confidence = confidence;
        this.offsetMinutes = offsetMinutes;
    }

    @Override
    public String toString() {
        return "FeedLink(channelName=" + channelName + ", groupTitle=" + groupTitle + ", epgId=" + epgId + ", votes=" + votes
                + ", confirmations=" + confirmations + ", confidence=" + confidence + ", offsetMinutes=" + offsetMinutes + ")";
    }

    public static final class $serializer implements GeneratedSerializer<FeedLink> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;
        /**
         * A raw-typed nullable string serializer, listed in childSerializers for groupTitle and
         * epgId.
         */
        private static final KSerializer NULLABLE_STRING = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);

        static {
            // Declares seven elements, each marked required by its false second argument. INSTANCE
            // is assigned before this block runs.
            descriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.FeedLink", INSTANCE, 7);
            descriptor.addElement("channelName", false);
            descriptor.addElement("groupTitle", false);
            descriptor.addElement("epgId", false);
            descriptor.addElement("votes", false);
            descriptor.addElement("confirmations", false);
            descriptor.addElement("confidence", false);
            descriptor.addElement("offsetMinutes", false);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index order is channelName, groupTitle, epgId, votes, confirmations, confidence,
            // offsetMinutes; serialize and deserialize use the same positions.
            return new KSerializer[]{StringSerializer.INSTANCE, NULLABLE_STRING, NULLABLE_STRING, IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE, DoubleSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, FeedLink value) {
            CompositeEncoder out = encoder.beginStructure(descriptor);
            out.encodeStringElement(descriptor, 0, value.channelName);
            // groupTitle and epgId go through the nullable element call, so a null value is
            // written as null instead of failing.
            out.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.groupTitle);
            out.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.epgId);
            out.encodeIntElement(descriptor, 3, value.votes);
            out.encodeIntElement(descriptor, 4, value.confirmations);
            out.encodeDoubleElement(descriptor, 5, value.confidence);
            out.encodeIntElement(descriptor, 6, value.offsetMinutes);
            out.endStructure(descriptor);
        }

        @Override
        public FeedLink deserialize(Decoder decoder) {
            CompositeDecoder in = decoder.beginStructure(descriptor);
            // These are placeholders: none reaches the constructor unless every element was read,
            // because the mask check below throws first.
            String channelName = null;
            String groupTitle = null;
            String epgId = null;
            int votes = 0;
            int confirmations = 0;
            double confidence = 0.0;
            int offsetMinutes = 0;
            // Each element sets its own bit: index n sets 1 << n, giving 1, 2, 4 and so on up to
            // 64.
            int seen = 0;
            for (int index = in.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = in.decodeElementIndex(descriptor)) {
                switch (index) {
                    case 0: channelName = in.decodeStringElement(descriptor, 0); seen |= 1; break;
                    // A null groupTitle still sets bit 2, because what counts is that the element
                    // was present, not its value.
                    case 1: groupTitle = (String) in.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, groupTitle); seen |= 2; break;
                    case 2: epgId = (String) in.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, epgId); seen |= 4; break;
                    case 3: votes = in.decodeIntElement(descriptor, 3); seen |= 8; break;
                    case 4: confirmations = in.decodeIntElement(descriptor, 4); seen |= 16; break;
                    case 5: confidence = in.decodeDoubleElement(descriptor, 5); seen |= 32; break;
                    case 6: offsetMinutes = in.decodeIntElement(descriptor, 6); seen |= 64; break;
                    // Any index outside 0 to 6 aborts decoding.
                    default: throw new UnknownFieldException(index);
                }
            }
            in.endStructure(descriptor);
            // 127 has the low seven bits set. For example, input without offsetMinutes gives seen
            // 63, and 63 & 127 is 63, not 127, so the missing-field error names offsetMinutes.
            if ((seen & 127) != 127) PluginExceptionsKt.throwMissingFieldException(seen, 127, descriptor);
            return new FeedLink(channelName, groupTitle, epgId, votes, confirmations, confidence, offsetMinutes);
        }
    }

    public static final class Companion {
        public KSerializer<FeedLink> serializer() {
            // Returns the same singleton on every call.
            return $serializer.INSTANCE;
        }
    }
}
