/*
 * Holds one pending match decision: a numeric id, a guide id, a lineup cluster number, a
 * MatchDecision and an optional feed. It carries its own kotlinx.serialization serializer. Code
 * builds instances through the public constructor, while $serializer.deserialize records which
 * elements arrived in a bitmask and passes it to the seen-mask constructor, which rejects records
 * lacking any of the first four. equals and hashCode use all five fields, whereas matches ignores
 * the id and looks at the decision only through its name and groupTitle. Companion.serializer
 * hands out the single $serializer instance.
 */
package com.tordavex.core.data.workspace;

import com.tordavex.core.api.MatchDecision;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PendingDecision {
    public static final Companion Companion = new Companion();
    public final MatchDecision decision;
    /**
     * feed is the one field allowed to be null; the public constructor checks guideId and decision
     * but not feed.
     */
    public final String feed;
    public final String guideId;
    public final long id;
    public final int lineupCluster;

    public PendingDecision(long id, String guideId, int lineupCluster, MatchDecision decision, String feed) {
        // getClass() throws NullPointerException for a null guideId or decision, so neither is
        // null after construction through this path; id, lineupCluster and feed are taken as
        // given.
        guideId.getClass();
        decision.getClass();
        this.id = id;
        this.guideId = guideId;
        this.lineupCluster = lineupCluster;
        this.decision = decision;
        this.feed = feed;
    }

    // Compares everything except the id.
    public final boolean matches(PendingDecision pendingDecision) {
        // The decision is compared only by name and groupTitle, so two decisions differing in any
        // other MatchDecision field still match. A null argument throws NullPointerException at
        // this field read.
        MatchDecision decision = pendingDecision.decision;
        return Intrinsics.areEqual(this.guideId, pendingDecision.guideId) && this.lineupCluster == pendingDecision.lineupCluster && Intrinsics.areEqual(this.feed, pendingDecision.feed) && Intrinsics.areEqual(this.decision.name, decision.name) && Intrinsics.areEqual(this.decision.groupTitle, decision.groupTitle);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingDecision)) {
            return false;
        }
        PendingDecision pendingDecision = (PendingDecision) obj;
        // Equality covers id and the whole decision object, so two records for which matches
        // returns true can still be unequal when their ids or other decision fields differ.
        return this.id == pendingDecision.id && Intrinsics.areEqual(this.guideId, pendingDecision.guideId) && this.lineupCluster == pendingDecision.lineupCluster && Intrinsics.areEqual(this.decision, pendingDecision.decision) && Intrinsics.areEqual(this.feed, pendingDecision.feed);
    }

    @Override
    public final int hashCode() {
        // The hash folds in exactly the fields equals compares, in the same order, which keeps the
        // hashes of equal objects equal.
        int mixInt = HashMixer.mixInt(this.lineupCluster, HashHelper.combineHash(Long.hashCode(this.id) * 31, 31, this.guideId), 31);
        int hashCode = (this.decision.hashCode() + mixInt) * 31;
        String feed = this.feed;
        // A null feed contributes 0 instead of calling hashCode on it.
        return hashCode + (feed == null ? 0 : feed.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashMixer.startWithLong("PendingDecision(id=", this.id, ", guideId=", this.guideId);
        builder.append(", lineupCluster=");
        builder.append(this.lineupCluster);
        builder.append(", decision=");
        builder.append(this.decision);
        return HashMixer.finishWithString(builder, ", feed=", this.feed, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element names and indices 0 to 4 must stay in the same order as childSerializers,
            // the decode branches and the encode calls. The true flag marks feed as optional, so
            // it may be absent from input.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.workspace.PendingDecision", INSTANCE, 5);
            abstractSerialDescriptor.addElement("id", false);
            abstractSerialDescriptor.addElement("guideId", false);
            abstractSerialDescriptor.addElement("lineupCluster", false);
            abstractSerialDescriptor.addElement("decision", false);
            abstractSerialDescriptor.addElement("feed", true);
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
            // Entry 4 is wrapped by MediaGuideUtils.nullable because feed may be null; the other
            // entries follow descriptor order.
            return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, MatchDecision.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final PendingDecision deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // Locals keep these null or zero values for any element the input never supplies; the
            // seen mask, not these defaults, decides whether that is allowed.
            boolean decoding = true;
            int seen = 0;
            String guideId = null;
            MatchDecision matchDecision = null;
            String feed = null;
            long id = 0;
            int lineupCluster = 0;
            while (decoding) {
                // Elements are read in whatever order the decoder reports them until it returns
                // -1. Each branch ORs bit 1 << index into seen.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    id = beginStructure.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    guideId = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    lineupCluster = beginStructure.decodeIntElement(serialDescriptor, 2);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    matchDecision = (MatchDecision) beginStructure.decodeSerializableElement(serialDescriptor, 3, MatchDecision.$serializer.INSTANCE, matchDecision);
                    seen |= 8;
                } else {
                    if (decodeElementIndex != 4) {
                        // Any index outside 0 to 4 is handed to
                        // CodecModuleFactory.throwUnknownField.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    feed = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, feed);
                    seen |= 16;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Example: input with id, guideId, lineupCluster and decision but no feed gives seen =
            // 1|2|4|8 = 15. That passes the constructor's check and leaves feed null.
            return new PendingDecision(seen, id, guideId, lineupCluster, matchDecision, feed);
        }

        public final void serialize(Encoder encoder, PendingDecision pendingDecision) {
            encoder.getClass();
            pendingDecision.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Elements are written in descriptor order, and the first four are always written.
            beginStructure.encodeLongElement(serialDescriptor, 0, pendingDecision.id);
            beginStructure.encodeStringElement(serialDescriptor, 1, pendingDecision.guideId);
            beginStructure.encodeIntElement(serialDescriptor, 2, pendingDecision.lineupCluster);
            beginStructure.encodeSerializableElement(serialDescriptor, 3, MatchDecision.$serializer.INSTANCE, pendingDecision.decision);
            // Element 4 is written when feed is non-null or the y call on the descriptor returns
            // true. When it is skipped, decoding leaves bit 16 clear and the constructor restores
            // feed as null, so a null feed round-trips either way.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || pendingDecision.feed != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, pendingDecision.feed);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface; an argument that is not a PendingDecision fails
            // the cast with ClassCastException.
            serialize(encoder, (PendingDecision) obj);
        }
    }

    // Used by the serializer; bits in seen mark the decoded fields.
    public PendingDecision(int seen, long id, String guideId, int lineupCluster, MatchDecision decision, String feed) {
        // The mask 15 covers bits 0 to 3 (id, guideId, lineupCluster, decision). Example: if
        // guideId was missing, seen = 1|4|8 = 13, and 13 & 15 = 13, so p05.w receives the mask and
        // descriptor; the throw null after it means construction never completes.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.guideId = guideId;
        this.lineupCluster = lineupCluster;
        this.decision = decision;
        // Bit 16 clear means feed was absent, so the field is set to null regardless of the
        // argument.
        if ((seen & 16) == 0) {
            this.feed = null;
        } else {
            this.feed = feed;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer, the entry point for encoding or decoding this type.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
