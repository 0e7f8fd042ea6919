/*
 * Holds a proposals request (a guide fingerprint, a list of items and an optional feed) and
 * converts it to and from a kotlinx.serialization structure. Decoding marks each element it reads
 * in a bit mask. The mask-taking constructor rejects input without guideFingerprint or items and
 * leaves feed null when it is absent. Encoding writes feed only when it is non-null or the format
 * encodes defaults, so a null feed round-trips as an absent element. The items serializer is held
 * lazily at index 1 of $cachedSerializer.
 */
package com.tordavex.core.api;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashHelper;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import unnamed.StringHelper;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MatchProposalsRequest {

    public static final Companion Companion = new Companion();

    /**
     * Index 1 holds the lazily built items serializer; slots 0 and 2 are null because both string
     * fields use StringSerializer directly.
     */
    public static final Lazy[] $cachedSerializer;

    public final String guideFingerprint;

    public final List items;

    public final String feed;

    static {
        Function0 itemsFactory = () -> new ArrayListSerializer(MatchItemDto.$serializer.INSTANCE);
        $cachedSerializer = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, itemsFactory), null};
    }

    // Bits of seen mark which fields the decoder supplied; the first two are required.
    public MatchProposalsRequest(int seen, String guideFingerprint, String feed, List items) {
        // Example: seen = 0b110 (items and feed, no fingerprint) gives seen & 3 = 2, so the
        // missing-fields path runs.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // throw null stops construction even if the reporter returns.
            throw null;
        }
        this.guideFingerprint = guideFingerprint;
        this.items = items;
        // Bit 2 clear means feed was absent, so it stays null.
        if ((seen & 4) == 0) {
            this.feed = null;
            return;
        }
        this.feed = feed;
    }

    /**
     * Takes fingerprint, feed, items, which differs from the field and descriptor order. The first
     * two are both String, so swapping them still compiles. Nothing is checked for null, and a
     * null guideFingerprint makes hashCode throw.
     */
    public MatchProposalsRequest(String guideFingerprint, String feed, ArrayList items) {
        this.guideFingerprint = guideFingerprint;
        this.items = items;
        this.feed = feed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchProposalsRequest)) {
            return false;
        }
        MatchProposalsRequest request = (MatchProposalsRequest) other;
        if (!Intrinsics.areEqual(guideFingerprint, request.guideFingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(items, request.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(feed, request.feed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // guideFingerprint is dereferenced, so it must be non-null; a null feed adds 0.
        int result = HashHelper.mixHash(guideFingerprint.hashCode() * 31, 31, items);
        return result + (feed == null ? 0 : feed.hashCode());
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("MatchProposalsRequest(guideFingerprint=").append(guideFingerprint).append(", items=").append(items)
                .append(", feed="), feed, ")");
    }

    public static final class Companion {

        public final KSerializer serializer() {
            // Returns the single $serializer instance.
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // Element order fixes indices 0 to 2 for serialize, deserialize, childSerializers and
            // the seen bits. Only feed is flagged true, the one field with a default.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchProposalsRequest", INSTANCE, 3);
            serialDescriptor.addElement("guideFingerprint", false);
            serialDescriptor.addElement("items", false);
            serialDescriptor.addElement("feed", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
            super();
        }

        public final void serialize(Encoder encoder, MatchProposalsRequest value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = MatchProposalsRequest.$cachedSerializer;
            String feed = value.feed;
            // Both required elements are always written. feed is written only when it is non-null
            // or defaults are encoded, through the nullable path so an explicit null can be
            // written.
            output.encodeStringElement(descriptor, 0, value.guideFingerprint);
            output.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), value.items);
            if (output.shouldEncodeElementDefault(descriptor, 2) || feed != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, feed);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Generic bridge; a value of another type fails the cast.
            serialize(encoder, (MatchProposalsRequest) value);
        }

        @Override
        public final MatchProposalsRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = MatchProposalsRequest.$cachedSerializer;
            boolean reading = true;
            int seen = 0;
            String guideFingerprint = null;
            List items = null;
            String feed = null;
            while (reading) {
                // -1 ends the loop; bit n is set for each element n read.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        guideFingerprint = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        items = (List) input.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), items);
                        seen |= 2;
                        break;
                    case 2:
                        feed = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, feed);
                        seen |= 4;
                        break;
                    default:
                        // Unknown indices go to the reporter, and no request is returned.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Arguments follow the constructor's order, feed before items, not the element order.
            return new MatchProposalsRequest(seen, guideFingerprint, feed, items);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order matches descriptor indices; feed is wrapped as nullable since it may be null.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) $cachedSerializer[1].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so a shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
