/*
 * Carries a match job request (a guide fingerprint, a list of items, a priority, example entries
 * and an optional feed) and converts it to and from a kotlinx.serialization structure. Decoding
 * reads elements in whatever order the decoder reports them and records each one in a bit mask.
 * That mask goes to a constructor that rejects input lacking the first two fields and fills
 * defaults for the rest. Encoding skips defaulted fields unless the format asks for defaults, so
 * both directions must agree on the same defaults: INTERACTIVE priority, an empty examples list
 * and a null feed.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashHelper;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import com.tordavex.core.api.MatchPriority;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import unnamed.StringHelper;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MatchJobRequest {

    public static final Companion Companion = new Companion();

    /**
     * Lazily built serializers indexed like the descriptor's elements. Slots 0 and 4 are null
     * because both string fields use StringSerializer directly in serialize, deserialize and
     * childSerializers.
     */
    public static final Lazy[] $cachedSerializer;

    public final String guideFingerprint;

    public final List items;

    public final MatchPriority priority;

    public final List examples;

    public final String feed;

    static {
        Function0 itemsFactory = () -> new ArrayListSerializer(MatchItemDto.$serializer.INSTANCE);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Each slot builds its element serializer on first getValue rather than at class load. The
        // array must keep five entries, one per descriptor element, because serializers are looked
        // up by element index.
        $cachedSerializer = new Lazy[]{null, LazyKt.lazy(mode, itemsFactory), LazyKt.lazy(mode, () -> MatchPriority.Companion.serializer()), LazyKt.lazy(mode, () -> new ArrayListSerializer(MatchExample.$serializer.INSTANCE)), null};
    }

    // Bits of seen mark which fields the decoder supplied; the first two are required.
    public MatchJobRequest(int seen, String guideFingerprint, List items, MatchPriority priority, List examples, String feed) {
        // seen & 3 keeps bits 0 and 1. For example, seen = 0b101 (guideFingerprint and priority
        // only) gives 1, so the missing-fields path runs because items is absent.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // throw null ends construction even if the reporter returns, so a partly filled
            // request is never built.
            throw null;
        }
        this.guideFingerprint = guideFingerprint;
        this.items = items;
        // Bit 2 clear means the input left priority out, so it falls back to INTERACTIVE, the same
        // value serialize treats as the default and skips.
        if ((seen & 4) == 0) {
            this.priority = MatchPriority.INTERACTIVE;
        } else {
            this.priority = priority;
        }
        if ((seen & 8) == 0) {
            this.examples = EmptyList.INSTANCE;
        } else {
            this.examples = examples;
        }
        // With bit 4 clear feed stays null; a feed that was present but explicitly null also ends
        // up null, through the other branch.
        if ((seen & 0x10) == 0) {
            this.feed = null;
            return;
        }
        this.feed = feed;
    }

    /**
     * Builds a request directly, with no presence check and no default filling. A null
     * guideFingerprint or priority leaves an object whose hashCode fails, since both are
     * dereferenced there.
     */
    public MatchJobRequest(String guideFingerprint, List items, MatchPriority priority, List examples, String feed) {
        this.guideFingerprint = guideFingerprint;
        this.items = items;
        this.priority = priority;
        this.examples = examples;
        this.feed = feed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchJobRequest)) {
            return false;
        }
        MatchJobRequest request = (MatchJobRequest) other;
        if (!Intrinsics.areEqual(guideFingerprint, request.guideFingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(items, request.items)) {
            return false;
        }
        // priority is compared by identity rather than through areEqual.
        if (priority != request.priority) {
            return false;
        }
        if (!Intrinsics.areEqual(examples, request.examples)) {
            return false;
        }
        if (!Intrinsics.areEqual(feed, request.feed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same fields equals compares, in declaration order. guideFingerprint and
        // priority are dereferenced, so they must be non-null, while a null feed adds 0.
        int result = HashHelper.mixHash(guideFingerprint.hashCode() * 31, 31, items);
        result = HashHelper.mixHash((priority.hashCode() + result) * 31, 31, examples);
        return result + (feed == null ? 0 : feed.hashCode());
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("MatchJobRequest(guideFingerprint=").append(guideFingerprint).append(", items=").append(items)
                .append(", priority=").append(priority).append(", examples=").append(examples).append(", feed="), feed, ")");
    }

    public static final class Companion {

        /**
         * Returns the single $serializer instance, so every caller shares one descriptor.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // Element order here fixes indices 0 to 4 for serialize, deserialize, childSerializers
            // and the seen bits. The true flag marks the three fields that have defaults.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchJobRequest", INSTANCE, 5);
            serialDescriptor.addElement("guideFingerprint", false);
            serialDescriptor.addElement("items", false);
            serialDescriptor.addElement("priority", true);
            serialDescriptor.addElement("examples", true);
            serialDescriptor.addElement("feed", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
            super();
        }

        public final void serialize(Encoder encoder, MatchJobRequest value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = MatchJobRequest.$cachedSerializer;
            String feed = value.feed;
            List examples = value.examples;
            MatchPriority priority = value.priority;
            // The two required elements are always written; each later one is written only when
            // the format encodes defaults or the value differs from its default.
            output.encodeStringElement(descriptor, 0, value.guideFingerprint);
            output.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), value.items);
            // Example: a request with INTERACTIVE priority, no examples and a null feed writes
            // only elements 0 and 1. Decoding then gives seen = 3, and the constructor restores
            // the same three defaults.
            if (output.shouldEncodeElementDefault(descriptor, 2) || priority != MatchPriority.INTERACTIVE) {
                output.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), priority);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(examples, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), examples);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || feed != null) {
                // feed goes through the nullable path, so an explicit null can still be written
                // when defaults are encoded.
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, feed);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MatchJobRequest) value);
        }

        @Override
        public final MatchJobRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = MatchJobRequest.$cachedSerializer;
            boolean reading = true;
            // One bit per element read, bit n for element n, checked later by the constructor.
            int seen = 0;
            String guideFingerprint = null;
            List items = null;
            MatchPriority priority = null;
            List examples = null;
            String feed = null;
            while (reading) {
                // The decoder chooses the element order, and -1 marks the end of the structure.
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
                        priority = (MatchPriority) input.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), priority);
                        seen |= 4;
                        break;
                    case 3:
                        examples = (List) input.decodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), examples);
                        seen |= 8;
                        break;
                    case 4:
                        feed = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, feed);
                        seen |= 0x10;
                        break;
                    default:
                        // An index outside 0 to 4 goes to the unknown-field reporter, and no
                        // request is returned.
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure runs before construction, so a missing required field is reported only
            // after the whole structure has been read.
            input.endStructure(descriptor);
            return new MatchJobRequest(seen, guideFingerprint, items, priority, examples, feed);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match descriptor indices. feed is wrapped as nullable because it may hold
            // null, and the list and priority serializers come from the same lazy slots serialize
            // uses.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) $cachedSerializer[1].getValue(), (KSerializer) $cachedSerializer[2].getValue(), (KSerializer) $cachedSerializer[3].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so a shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
