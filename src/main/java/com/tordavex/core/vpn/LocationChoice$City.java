/*
 * Holds a country and city pair as one LocationChoice variant and converts it to and from a
 * two-element kotlinx.serialization structure. The nested $serializer reads both string elements
 * in any order, records each one in a bit mask and passes the mask to the three-argument
 * constructor. That constructor rejects input lacking either element, and encoding always writes
 * both. The Companion exposes the shared serializer, which LocationChoice$Companion also places in
 * its sealed serializer for this variant.
 */
package com.tordavex.core.vpn;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.tordavex.core.vpn.LocationChoice;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class LocationChoice$City implements LocationChoice {
    public static final Companion Companion = new Companion();
    public final String country;
    public final String city;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The serial name has a dot before City. kotlinx.serialization sealed serializers
            // identify variants by their descriptor's serial name, so changing it changes what
            // stored or transmitted data must carry.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.LocationChoice.City", $serializer, 2);
            abstractSerialDescriptor.addElement("country", false);
            abstractSerialDescriptor.addElement("city", false);
            descriptor = abstractSerialDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final LocationChoice$City deserialize(Decoder decoder) {
            boolean decoding = true;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String country = null;
            String city = null;
            int seen = 0;
            // Loops until decodeElementIndex returns -1; index 0 is country and index 1 is city,
            // matching the descriptor order.
            while (decoding) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    country = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    city = compositeDecoder.decodeStringElement(descriptor, 1);
                    seen |= 2;
                } else {
                    // Any other index is rejected; the return null runs only if that call returns.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new LocationChoice$City(seen, country, city);
        }

        /**
         * Writes both fields in index order with nothing left out, since decoding requires both.
         */
        public final void serialize(Encoder encoder, LocationChoice$City city) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeStringElement(descriptor, 0, city.country);
            compositeEncoder.encodeStringElement(descriptor, 1, city.city);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LocationChoice$City) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationChoice$City)) {
            return false;
        }
        LocationChoice$City city = (LocationChoice$City) other;
        if (!Intrinsics.areEqual(this.country, city.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, city.city)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a country hash of 2 and a city hash of 3 give 2 * 31 + 3 = 65; it uses the same
        // fields as equals.
        return this.country.hashCode() * 31 + this.city.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("City(country=");
        stringBuilder.append(this.country);
        stringBuilder.append(", city=");
        stringBuilder.append(this.city);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Decode path with seen bit 1 for country and bit 2 for city. Example: only country gives seen
     * = 1, and 1 & 3 = 1 is not 3, so the missing-field error is raised with required mask 3.
     */
    public LocationChoice$City(int seen, String country, String city) {
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Stops construction even if the call above returns.
            throw null;
        }
        this.country = country;
        this.city = city;
    }
}
