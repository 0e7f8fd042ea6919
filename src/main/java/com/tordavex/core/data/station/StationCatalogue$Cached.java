/*
 * Wraps a station catalogue response with its fetch time and a format number, and converts it to
 * and from the kotlinx.serialization encoded form. deserialize gathers elements in any order into
 * a bit mask and passes it to the mask-aware constructor, which requires fetchedAt and catalogue
 * and defaults format to 0. serialize always writes the two required elements and writes format
 * only under a condition. The two-argument constructor fixes format at 2, so that value separates
 * new entries from decoded ones that lacked the element or carried another number. Descriptor,
 * childSerializers and the indices in both methods must change together.
 */
package com.tordavex.core.data.station;

import com.tordavex.core.api.StationCatalogueResponse;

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
 * Serialized cache entry for the station catalogue.
 *
 * {@code format} is optional: entries that don't carry it decode with format 0, while new
 * entries are created with format 2.
 */
@Serializable
public final class StationCatalogue$Cached {
    public static final Companion Companion = new Companion();
    public final long fetchedAt;
    public final StationCatalogueResponse catalogue;
    /**
     * Nothing in this class interprets the number; it is only stored, compared, hashed, printed
     * and encoded.
     */
    public final int format;

    // Used by the serializer; seen1 holds one bit per decoded field.
    public StationCatalogue$Cached(int seen1, long fetchedAt, StationCatalogueResponse catalogue, int format) {
        // Only bits 0 and 1 count here: a mask of 0b110 gives 2, not 3, and fails because
        // fetchedAt is missing, whatever the format bit says.
        if (3 != (seen1 & 0b11)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
        }

        this.fetchedAt = fetchedAt;
        this.catalogue = catalogue;
        // Bit 2 decides whether the decoded number is kept: mask 0b011 stores 0 and ignores the
        // argument, while 0b111 keeps the decoded value, including an explicit 0.
        if ((seen1 & 0b100) == 0) {
            this.format = 0;
        } else {
            this.format = format;
        }

    }

    public StationCatalogue$Cached(long fetchedAt, StationCatalogueResponse catalogue) {
        this.fetchedAt = fetchedAt;
        this.catalogue = catalogue;
        // With format fixed at 2, a new entry never equals a decoded one holding format 0 or 1,
        // even when fetchedAt and catalogue match.
        this.format = 2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StationCatalogue$Cached)) {
            return false;
        }
        StationCatalogue$Cached cached = (StationCatalogue$Cached) o;
        // The long comparison runs first, then catalogue, then format.
        if (fetchedAt != cached.fetchedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(catalogue, cached.catalogue)) {
            return false;
        }
        return format == cached.format;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based fold in field order; for example fetchedAt 0, a catalogue hash of 5
        // and format 2 give (0 + 5) * 31 + 2 = 157.
        int result = Long.hashCode(fetchedAt) * 31;
        result = (catalogue.hashCode() + result) * 31;
        return Integer.hashCode(format) + result;
    }

    @Override
    public final String toString() {
        return DataClassUtils.appendLastField(new StringBuilder("Cached(fetchedAt=").append(fetchedAt).append(", catalogue=").append(catalogue), ", format=", format,
                ")");
    }

    /** The typed serializer, for the Kotlin callers that name it as Cached.serializer(). */
    @SuppressWarnings("unchecked")
    public static KSerializer<StationCatalogue$Cached> serializer() {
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
            // Only format is flagged optional, which lets it be absent on decode and defaulted by
            // the constructor; the other two must be present.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.station.StationCatalogue.Cached", INSTANCE, 3);
            serialDescriptor.addElement("fetchedAt", false);
            serialDescriptor.addElement("catalogue", false);
            serialDescriptor.addElement("format", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Positions match element indices: long for fetchedAt, the catalogue serializer, then
            // int for format.
            return new KSerializer[]
                    {
                            LongSerializer.INSTANCE,
                            StationCatalogueResponse.$serializer.INSTANCE,
                            IntSerializer.INSTANCE
                    };

        }

        @Override
        public final StationCatalogue$Cached deserialize(Decoder decoder) {
            boolean decoding = true;
            // A complete read sets bits 0 to 2 for a value of 7, which the constructor masks down
            // to 3 for its required check.
            int bitMask = 0;
            long fetchedAt = 0L;
            StationCatalogueResponse catalogue = null;
            int format = 0;
            final CompositeDecoder dec = decoder.beginStructure($serializer.descriptor);

            while(decoding) {
                final int index = dec.decodeElementIndex($serializer.descriptor);
                // An index of -1 ends the loop; 0 to 2 decode the matching element and set its
                // bit, in whatever order they arrive.
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        fetchedAt = dec.decodeLongElement($serializer.descriptor, 0);
                        bitMask |= 0b0001;
                        break;
                    case 1:
                        // The current catalogue value, null the first time, is passed along with
                        // the element serializer as the previous value.
                        catalogue = (StationCatalogueResponse) dec.decodeSerializableElement($serializer.descriptor, 1, StationCatalogueResponse.$serializer.INSTANCE, catalogue);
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
            return new StationCatalogue$Cached(bitMask, fetchedAt, catalogue, format);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        public final void serialize(Encoder encoder, StationCatalogue$Cached value) {
            final CompositeEncoder output = encoder.beginStructure($serializer.descriptor);
            // fetchedAt and catalogue are always written in index order, so every encoded entry
            // satisfies the constructor's required-field check.
            output.encodeLongElement($serializer.descriptor, 0, value.fetchedAt);
            output.encodeSerializableElement($serializer.descriptor, 1, StationCatalogueResponse.$serializer.INSTANCE, value.catalogue);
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
            serialize(encoder, (StationCatalogue$Cached) value);
        }
    }
}
