/*
 * Stores one scored channel candidate: a channel id, a name, a score and an hour offset, and
 * supplies its kotlinx.serialization serializer. Decoding runs through $serializer.deserialize,
 * which collects the fields plus a bitmask of what arrived and passes both to the seen-mask
 * constructor. channelId, name and score are required there, and offsetHours falls back to 0.
 * Encoding always writes the three required elements and drops offsetHours when it is 0 and the y
 * check is false, so such a value round-trips through the default.
 */
package com.tordavex.core.data.workspace;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class StoredCandidate {
    public static final Companion Companion = new Companion();
    public final String channelId;
    public final String name;
    public final int offsetHours;
    public final double score;

    public StoredCandidate(String channelId, String name, double score, int offsetHours) {
        // A null channelId or name throws NullPointerException at getClass(); score and
        // offsetHours are primitives with no range check.
        channelId.getClass();
        name.getClass();
        this.channelId = channelId;
        this.name = name;
        this.score = score;
        this.offsetHours = offsetHours;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredCandidate)) {
            return false;
        }
        StoredCandidate storedCandidate = (StoredCandidate) obj;
        // Double.compare makes NaN scores equal to each other and 0.0 unequal to -0.0, unlike ==.
        // hashCode folds in the same four fields.
        return Intrinsics.areEqual(this.channelId, storedCandidate.channelId) && Intrinsics.areEqual(this.name, storedCandidate.name) && Double.compare(this.score, storedCandidate.score) == 0 && this.offsetHours == storedCandidate.offsetHours;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.offsetHours) + HashHelper.combineDouble(this.score, HashHelper.combineHash(this.channelId.hashCode() * 31, 31, this.name), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StoredCandidate(channelId=");
        sb.append(this.channelId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", offsetHours=");
        sb.append(this.offsetHours);
        sb.append(")");
        return sb.toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Indices 0 to 3 must match the childSerializers order and the decode and encode
            // branches; only offsetHours is flagged optional.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.workspace.StoredCandidate", INSTANCE, 4);
            abstractSerialDescriptor.addElement("channelId", false);
            abstractSerialDescriptor.addElement("name", false);
            abstractSerialDescriptor.addElement("score", false);
            abstractSerialDescriptor.addElement("offsetHours", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One StringSerializer instance serves both channelId and name, at indices 0 and 1.
            return new KSerializer[]{stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final StoredCandidate deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            int seen = 0;
            String channelId = null;
            String name = null;
            double score = 0.0d;
            // These defaults survive for elements the input omits. Only offsetHours may
            // legitimately stay at 0; a missing value for any other element is rejected by the
            // constructor's mask check.
            int offsetHours = 0;
            while (decoding) {
                // Each decoded index i sets bit 1 << i in seen. An index of -1 ends the loop, and
                // an index beyond 3 goes to CodecModuleFactory.throwUnknownField.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    channelId = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    name = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    score = beginStructure.decodeDoubleElement(serialDescriptor, 2);
                    seen |= 4;
                } else {
                    if (decodeElementIndex != 3) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    offsetHours = beginStructure.decodeIntElement(serialDescriptor, 3);
                    seen |= 8;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Example: input with channelId, name and score only gives seen = 1|2|4 = 7 and
            // offsetHours 0; adding offsetHours gives 15.
            return new StoredCandidate(seen, channelId, name, score, offsetHours);
        }

        public final void serialize(Encoder encoder, StoredCandidate storedCandidate) {
            encoder.getClass();
            storedCandidate.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Fields are read into locals first, but the elements are still written in index order
            // 0 to 3.
            String channelId = storedCandidate.channelId;
            int offsetHours = storedCandidate.offsetHours;
            beginStructure.encodeStringElement(serialDescriptor, 0, channelId);
            beginStructure.encodeStringElement(serialDescriptor, 1, storedCandidate.name);
            beginStructure.encodeDoubleElement(serialDescriptor, 2, storedCandidate.score);
            // offsetHours is written when it is nonzero or when the y call on the descriptor
            // returns true. An omitted 0 comes back as 0 because decoding then leaves bit 8 clear.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || offsetHours != 0) {
                beginStructure.encodeIntElement(serialDescriptor, 3, offsetHours);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts and delegates; an argument of the wrong type throws ClassCastException.
            serialize(encoder, (StoredCandidate) obj);
        }
    }

    // Used by the serializer; bits in seen mark the decoded fields.
    public StoredCandidate(int seen, String channelId, String name, double score, int offsetHours) {
        // The mask 7 requires bits 0 to 2. Example: a missing score gives seen = 1|2 = 3, and 3 &
        // 7 = 3 != 7, so p05.w receives the mask and descriptor and throw null prevents the object
        // from being built.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.channelId = channelId;
        this.name = name;
        this.score = score;
        // Bit 8 clear means offsetHours was absent, so the default 0 replaces the argument.
        if ((seen & 8) == 0) {
            this.offsetHours = 0;
        } else {
            this.offsetHours = offsetHours;
        }
    }

    public static final class Companion {
        /**
         * Returns the one $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
