/*
 * Wraps a list of proposal items as a response and converts it to and from a kotlinx.serialization
 * structure with a single required element, items. Decoding sets the only bit of a presence mask
 * when items is read, and the constructor rejects input where items never appeared; there is no
 * default. The items serializer is created lazily on first use and is shared by serialize,
 * deserialize and childSerializers through index 0 of $cachedSerializer.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class MatchProposalsResponse {

    public static final Companion Companion = new Companion();

    public static final Lazy[] $cachedSerializer;

    public final List items;

    static {
        Function0 itemsFactory = () -> new ArrayListSerializer(ItemProposals.$serializer.INSTANCE);
        // A single lazy slot at index 0, matching the descriptor's only element, built on first
        // getValue.
        $cachedSerializer = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, itemsFactory)};
    }

    // Bit 1 of seen marks that the decoder supplied the required items.
    public MatchProposalsResponse(int seen, List items) {
        // With only one element, seen is either 0 or 1; 0 means items was missing.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // throw null stops construction even if the reporter returns.
            throw null;
        }
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchProposalsResponse)) {
            return false;
        }
        MatchProposalsResponse response = (MatchProposalsResponse) other;
        if (!Intrinsics.areEqual(items, response.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // items is dereferenced, so it must be non-null.
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return "MatchProposalsResponse(items=" + items + ")";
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
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchProposalsResponse", INSTANCE, 1);
            serialDescriptor.addElement("items", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
            super();
        }

        public final void serialize(Encoder encoder, MatchProposalsResponse value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // items is always written; there is no default to skip.
            output.encodeSerializableElement(descriptor, 0, (KSerializer) MatchProposalsResponse.$cachedSerializer[0].getValue(), value.items);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Generic bridge; a value of another type fails the cast.
            serialize(encoder, (MatchProposalsResponse) value);
        }

        @Override
        public final MatchProposalsResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = MatchProposalsResponse.$cachedSerializer;
            boolean reading = true;
            int seen = 0;
            List items = null;
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        items = (List) input.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), items);
                        // Assigning 1 sets the same bit that seen |= 1 would, since no other bit
                        // exists here.
                        seen = 1;
                        break;
                    default:
                        // Any index other than 0 goes to the reporter, and no response is
                        // returned.
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure runs before construction, so a missing items is reported after the
            // structure has been read.
            input.endStructure(descriptor);
            return new MatchProposalsResponse(seen, items);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Same lazy slot serialize and deserialize use, so all three share one items
            // serializer.
            return new KSerializer[]{(KSerializer) MatchProposalsResponse.$cachedSerializer[0].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so a shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
