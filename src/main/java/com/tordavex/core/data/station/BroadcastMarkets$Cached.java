/*
 * Wraps a broadcast-stations response with its fetch time and a format number, and converts it to
 * and from the kotlinx.serialization encoded form. deserialize collects elements in any order into
 * a bit mask and hands it to the mask-aware constructor, which requires fetchedAt and markets and
 * falls back to 0 for format. serialize always writes fetchedAt and markets and writes format only
 * under a condition. The two-argument constructor fixes format at 1, so that value separates newly
 * built entries from decoded ones that lacked the element. The descriptor, childSerializers and
 * the indices in both methods must stay aligned.
 */
package com.tordavex.core.data.station;

import com.tordavex.core.api.BroadcastStationsResponse;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DataClassUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

/**
 * Serialized cache entry for the broadcast-stations payload.
 *
 * {@code format} is optional: entries that don't carry it decode with format 0, while new
 * entries are created with format 1.
 */
@Serializable
public final class BroadcastMarkets$Cached {
    public static final Companion Companion = new Companion();
    public final long fetchedAt;
    public final BroadcastStationsResponse markets;
    /**
     * Nothing in this class interprets the number; it is only stored, compared, hashed, printed
     * and encoded.
     */
    public final int format;

    // Used by the serializer; seen1 holds one bit per decoded field.
    public BroadcastMarkets$Cached(int seen1, long fetchedAt, BroadcastStationsResponse markets, int format) {
        // Only bits 0 and 1 are required, so the format bit never affects this test: a mask of
        // 0b101 gives 1, not 3, and fails because markets is missing, while 0b011 passes.
        if (3 != (seen1 & 0b11)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
        }

        this.fetchedAt = fetchedAt;
        this.markets = markets;
        // Bit 2 decides whether the decoded number is kept: with mask 0b011 the format argument is
        // ignored and 0 is stored, with 0b111 the decoded value is kept even when it is 0.
        if ((seen1 & 0b100) == 0) {
            this.format = 0;
        } else {
            this.format = format;
        }

    }

    public BroadcastMarkets$Cached(long fetchedAt, BroadcastStationsResponse markets) {
        this.fetchedAt = fetchedAt;
        this.markets = markets;
        // With format fixed at 1, a new entry never equals a decoded one whose format defaulted to
        // 0, even when fetchedAt and markets match.
        this.format = 1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BroadcastMarkets$Cached)) {
            return false;
        }
        BroadcastMarkets$Cached cached = (BroadcastMarkets$Cached) o;
        // The cheap long comparison runs first, then markets, then format.
        if (fetchedAt != cached.fetchedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(markets, cached.markets)) {
            return false;
        }
        return format == cached.format;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based fold in field order; for example fetchedAt 0, a markets hash of 5 and
        // format 1 give (0 + 5) * 31 + 1 = 156.
        int result = Long.hashCode(fetchedAt) * 31;
        result = (markets.hashCode() + result) * 31;
        return Integer.hashCode(format) + result;
    }

    @Override
    public final String toString() {
        return DataClassUtils.appendLastField(new StringBuilder("Cached(fetchedAt=").append(fetchedAt).append(", markets=").append(markets), ", format=", format,
                ")");
    }

    /** The typed serializer, for the Kotlin callers that name it as Cached.serializer(). */
    @SuppressWarnings("unchecked")
    public static KSerializer<BroadcastMarkets$Cached> serializer() {
        return $serializer.INSTANCE;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Three elements, and only format is flagged optional, which is what allows it to be
            // absent on decode and defaulted by the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.station.BroadcastMarkets.Cached", INSTANCE, 3);
            serialDescriptor.addElement("fetchedAt", false);
            serialDescriptor.addElement("markets", false);
            serialDescriptor.addElement("format", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Positions match element indices: long for fetchedAt, the response serializer for
            // markets, int for format.
            return new KSerializer[]
                    {
                            LongSerializer.INSTANCE,
                            BroadcastStationsResponse.$serializer.INSTANCE,
                            IntSerializer.INSTANCE
                    };

        }

        @Override
        public final BroadcastMarkets$Cached deserialize(Decoder decoder) {
            boolean decoding = true;
            // A complete read sets bits 0 to 2 for a value of 7, which still passes the required
            // check because the constructor masks it down to 3 first.
            int bitMask = 0;
            long fetchedAt = 0L;
            BroadcastStationsResponse markets = null;
            int format = 0;
            final CompositeDecoder dec = decoder.beginStructure($serializer.descriptor);

            while(decoding) {
                final int index = dec.decodeElementIndex($serializer.descriptor);
                // An index of -1 ends the loop; 0 to 2 decode the matching element and set its
                // bit, whatever order they arrive in.
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        fetchedAt = dec.decodeLongElement($serializer.descriptor, 0);
                        bitMask |= 0b0001;
                        break;
                    case 1:
                        // The current markets value, null on first sight, is passed along with the
                        // element serializer as the previous value.
                        markets = (BroadcastStationsResponse) dec.decodeSerializableElement($serializer.descriptor, 1, BroadcastStationsResponse.$serializer.INSTANCE, markets);
                        bitMask |= 0b0010;
                        break;
                    case 2:
                        format = dec.decodeIntElement($serializer.descriptor, 2);
                        bitMask |= 0b0100;
                        break;
                    default:
                        // Any index outside 0 to 2 stops decoding through throwUnknownField.
                        throw new UnknownFieldException(index);
                }
            }

            // Closing happens before construction, so a missing required field is reported only
            // after all input has been read.
            dec.endStructure($serializer.descriptor);
            return new BroadcastMarkets$Cached(bitMask, fetchedAt, markets, format);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        public final void serialize(Encoder encoder, BroadcastMarkets$Cached value) {
            final CompositeEncoder output = encoder.beginStructure($serializer.descriptor);
            // fetchedAt and markets are always written in index order, so every encoded entry
            // carries both fields the constructor requires.
            output.encodeLongElement($serializer.descriptor, 0, value.fetchedAt);
            output.encodeSerializableElement($serializer.descriptor, 1, BroadcastStationsResponse.$serializer.INSTANCE, value.markets);
            // the optional format element may be left out while it is 0
            if (output.shouldEncodeElementDefault($serializer.descriptor, 2) || value.format != 0) {
                output.encodeIntElement($serializer.descriptor, 2, value.format);
            }
            output.endStructure($serializer.descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; the cast throws ClassCastException when given any other type.
            serialize(encoder, (BroadcastMarkets$Cached) value);
        }
    }
}
