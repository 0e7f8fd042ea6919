/*
 * Represents one proposal for a channel: an identifier, a people count, a share value and three
 * optional integers, together with its kotlinx.serialization serializer. The descriptor fixes six
 * elements in the declared order; the first three are required and the last three are optional
 * with a default of 0. Deserialize reads elements in whatever order the decoder gives them, sets
 * one bit per element in a mask, and passes the mask to the mask-taking constructor, which fails
 * when a required bit is missing and sets absent optional values to zero. Serialize always writes
 * the three required elements and leaves out optional zeros unless the encoder asks for defaults.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import unnamed.StringJoiner;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class GuideProposal {
    public static final Companion Companion = new Companion();
    /**
     * Element 0, required; hashCode dereferences it.
     */
    public final String channelId;
    public final int people;
    /**
     * Element 2, required.
     */
    public final double share;
    /**
     * Elements 3 to 5 are optional with a default of 0. Serialize omits a 0 and the constructor
     * restores 0 when the element is absent, so after a round trip a stored 0 cannot be told apart
     * from a missing value.
     */
    public final int aiModels;
    public final int offsetHours;
    public final int feedPeople;

    // Used by the deserializer; bit n of seen is set when element n was read.
    public GuideProposal(int seen, String channelId, int people, double share, int aiModels, int offsetHours, int feedPeople) {
        // 7 covers bits 0 to 2, the three required elements. For example, reading channelId and
        // people but not share gives seen = 3, and 3 & 7 = 3 is not 7, so the missing-field error
        // is raised.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.channelId = channelId;
        this.people = people;
        this.share = share;
        // 0x8, 0x10 and 0x20 are bits 3 to 5, for aiModels, offsetHours and feedPeople; each one
        // that is absent falls back to 0.
        if ((seen & 8) == 0) {
            this.aiModels = 0;
        } else {
            this.aiModels = aiModels;
        }
        if ((seen & 0x10) == 0) {
            this.offsetHours = 0;
        } else {
            this.offsetHours = offsetHours;
        }
        if ((seen & 0x20) == 0) {
            this.feedPeople = 0;
            return;
        }
        this.feedPeople = feedPeople;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GuideProposal)) {
            return false;
        }
        GuideProposal proposal = (GuideProposal) other;
        if (!Intrinsics.areEqual(channelId, proposal.channelId)) {
            return false;
        }
        if (people != proposal.people) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN counts as equal to NaN and 0.0 counts as
        // different from -0.0.
        if (Double.compare(share, proposal.share) != 0) {
            return false;
        }
        if (aiModels != proposal.aiModels) {
            return false;
        }
        if (offsetHours != proposal.offsetHours) {
            return false;
        }
        return feedPeople == proposal.feedPeople;
    }

    @Override
    public final int hashCode() {
        // channelId is dereferenced, so it must be non-null. Each later field is passed, together
        // with the running value and the multiplier 31, to a mixing helper, and feedPeople's hash
        // is added at the end.
        int result = channelId.hashCode() * 31;
        int withPeople = HashHelper.mixInt(this.people, result, 31);
        int withShare = HashMixer.mixDouble(share, withPeople, 31);
        int withAiModels = HashHelper.mixInt(aiModels, withShare, 31);
        int withOffset = HashHelper.mixInt(offsetHours, withAiModels, 31);
        return Integer.hashCode(feedPeople) + withOffset;
    }

    @Override
    public final String toString() {
        // The text is built partly by helpers and partly by direct appends. When adding a field,
        // keep each label string next to its value in the same argument order.
        StringBuilder builder = StringJoiner.begin(people, "GuideProposal(channelId=", channelId, ", people=", ", share=");
        builder.append(share);
        builder.append(", aiModels=");
        builder.append(aiModels);
        StringJoiner.appendTwo(offsetHours, feedPeople, ", offsetHours=", ", feedPeople=", builder);
        return builder.append(")").toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Six elements. These indices must match the case labels in deserialize, the mask bits
            // in the constructor and the indices used in serialize.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.GuideProposal", INSTANCE, 6);
            serialDescriptor.addElement("channelId", false);
            serialDescriptor.addElement("people", false);
            serialDescriptor.addElement("share", false);
            serialDescriptor.addElement("aiModels", true);
            serialDescriptor.addElement("offsetHours", true);
            serialDescriptor.addElement("feedPeople", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Serializers listed by element index; one IntSerializer instance is shared by indices
            // 1, 3, 4 and 5.
            KSerializer[] serializers = new KSerializer[6];
            serializers[0] = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[1] = intSerializer;
            serializers[2] = DoubleSerializer.INSTANCE;
            serializers[3] = intSerializer;
            serializers[4] = intSerializer;
            serializers[5] = intSerializer;
            return serializers;
        }

        @Override
        public final GuideProposal deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // The locals start at the fields' defaults. The constructor still decides each
            // optional value from the mask, not from these locals.
            int seen = 0;
            int people = 0;
            int aiModels = 0;
            int offsetHours = 0;
            int feedPeople = 0;
            String channelId = null;
            double share = 0.0;
            int reading = 1;
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 means the structure has no more elements.
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        channelId = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        people = composite.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        share = composite.decodeDoubleElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        aiModels = composite.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        offsetHours = composite.decodeIntElement(descriptor, 4);
                        seen |= 0x10;
                        continue;
                    case 5:
                        feedPeople = composite.decodeIntElement(descriptor, 5);
                        seen |= 0x20;
                        continue;
                    default:
                        // Indices above 5 are not declared in the descriptor.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            // The mask lets the constructor tell apart elements that were read from elements that
            // were left at their starting values.
            return new GuideProposal(seen, channelId, people, share, aiModels, offsetHours, feedPeople);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, GuideProposal proposal) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Fields are copied into locals first; channelId, people and share are then written
            // unconditionally.
            String channelId = proposal.channelId;
            int feedPeople = proposal.feedPeople;
            int offsetHours = proposal.offsetHours;
            int aiModels = proposal.aiModels;
            composite.encodeStringElement(descriptor, 0, channelId);
            composite.encodeIntElement(descriptor, 1, proposal.people);
            composite.encodeDoubleElement(descriptor, 2, proposal.share);
            // Each optional int is written only when it is non-zero or defaults are requested, so
            // a proposal with all three at 0 encodes as just the first three elements.
            if (composite.shouldEncodeElementDefault(descriptor, 3) || aiModels != 0) {
                composite.encodeIntElement(descriptor, 3, aiModels);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 4) || offsetHours != 0) {
                composite.encodeIntElement(descriptor, 4, offsetHours);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 5) || feedPeople != 0) {
                composite.encodeIntElement(descriptor, 5, feedPeople);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; any value that is not a GuideProposal fails the cast.
            serialize(encoder, (GuideProposal) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same singleton on every call.
            return $serializer.INSTANCE;
        }
    }
}
