/*
 * Holds a required links list, an optional next string and an optional int feedPeople, and
 * serializes them with kotlinx.serialization. The list's serializer comes from a lazy holder in
 * $cachedSerializer$delegates. That holder is created once in the class's static block and read by
 * serialize, deserialize and childSerializers. Encoding omits next when it is null and feedPeople
 * when it is 0, unless defaults are requested. Decoding restores those defaults through the mask
 * constructor. The mask constructor is the only one declared, so any caller building a value must
 * pass a mask with bit 1 set.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class FeedLinksResponse {
    public static final Companion Companion = new Companion();
    public final List<FeedLink> links;
    public final String next;
    public final int feedPeople;
    /**
     * One slot per descriptor element, at the same index as the element; only slot 0 (links) holds
     * a lazy serializer, and the others stay null because those elements use fixed serializers.
     */
    public static final Lazy[] $cachedSerializer$delegates;

    public static final class Companion {
        public final KSerializer serializer() {
            return FeedLinksResponse.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final FeedLinksResponse.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Element indexes follow this order: links 0, next 1, feedPeople 2.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.FeedLinksResponse", serializer, 3);
            serialDescriptor.addElement("links", false);
            serialDescriptor.addElement("next", true);
            // Optional, with the default of 0 applied by the mask constructor when absent.
            serialDescriptor.addElement("feedPeople", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, FeedLinksResponse value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // getValue on the lazy holder yields the links serializer, created on first use and
            // reused afterwards.
            KSerializer linksSerializer = (KSerializer) FeedLinksResponse.$cachedSerializer$delegates[0].getValue();
            List links = value.links;
            int i = value.feedPeople;
            String feed = value.next;
            output.encodeSerializableElement(desc, 0, linksSerializer, links);
            // next is written only when it is non-null or when defaults are requested.
            if (output.shouldEncodeElementDefault(desc, 1) || feed != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, feed);
            }
            // Worked case: feedPeople = 0 with defaults off skips element 2; on decode bit 4 stays
            // clear and the constructor sets 0 again, so the value survives the round trip.
            if (output.shouldEncodeElementDefault(desc, 2) || i != 0) {
                output.encodeIntElement(desc, 2, i);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (FeedLinksResponse) value);
        }

        @Override
        public final FeedLinksResponse deserialize(Decoder decoder) {
            int i = 0;
            boolean running = true;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Same lazy array that serialize uses; slot 0 supplies the list serializer.
            Lazy[] delegates = FeedLinksResponse.$cachedSerializer$delegates;
            List links = null;
            String next = null;
            int feedPeople = 0;

            while (running) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    // The list decoded so far, or null, is passed as the previous value; a
                    // repeated key replaces it.
                    links = (List) input.decodeSerializableElement(desc, 0, (KSerializer) delegates[0].getValue(), links);
                    i |= 1;
                    break;
                case 1:
                    next = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, next);
                    i |= 2;
                    break;
                case 2:
                    feedPeople = input.decodeIntElement(desc, 2);
                    i |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            // Arguments follow the constructor's order (mask, feedPeople, next, links), not
            // descriptor order. Example: input with links and feedPeople but no next gives mask 1
            // | 4 = 5.
            return new FeedLinksResponse(i, feedPeople, next, links);
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            // The same lazy serializer is exposed here, so all three methods agree on how links is
            // encoded.
            serializers[0] = (KSerializer) FeedLinksResponse.$cachedSerializer$delegates[0].getValue();
            serializers[1] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[2] = IntSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    static {
        // Runs once when the class initializes: UiUtils.createProcessor receives
        // LazyMode.PUBLICATION and a MiscSupplier, and getValue on the result supplies the links
        // serializer; slots 1 and 2 stay null.
        $cachedSerializer$delegates = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(FeedLink.$serializer.INSTANCE)), null, null};
    }

    // Used by the serializer; the mask has one bit per field that was present.
    public FeedLinksResponse(int mask, int feedPeople, String next, List links) {
        // Only bit 1 (links) is required. Example: mask 6, meaning next and feedPeople without
        // links, gives 6 & 1 = 0, so throwMissingFields is called with required mask 1, and throw
        // null stops construction if it returns.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.links = links;
        // An absent next becomes null and an absent feedPeople becomes 0, regardless of the
        // arguments passed.
        if ((mask & 2) == 0) {
            this.next = null;
        } else {
            this.next = next;
        }
        if ((mask & 4) == 0) {
            this.feedPeople = 0;
            return;
        }
        this.feedPeople = feedPeople;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FeedLinksResponse) {
                FeedLinksResponse response = (FeedLinksResponse) other;
                // feedPeople is compared as a plain int; links and next go through
                // ObjectUtils.areEqual.
                if (Intrinsics.areEqual(this.links, response.links) && Intrinsics.areEqual(this.next, response.next) && this.feedPeople == response.feedPeople) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the result is (linksHash * 31 + nextHash) *
        // 31 + feedPeople with wrapping overflow; only next is null-checked, and a null next
        // contributes 0.
        int linksHash = this.links.hashCode();
        String next = this.next;
        int nextHash;
        if (next != null) {
            nextHash = next.hashCode();
        } else {
            nextHash = 0;
        }

        return ((linksHash * 31 + nextHash) * 31 + Integer.hashCode(this.feedPeople));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FeedLinksResponse(links=");
        builder.append(this.links);
        builder.append(", next=");
        builder.append(this.next);
        builder.append(", feedPeople=");
        builder.append(this.feedPeople);
        builder.append(")");
        return builder.toString();
    }
}
