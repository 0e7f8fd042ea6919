/*
 * Holds a single country code as one LocationChoice variant and converts it to and from a
 * one-element kotlinx.serialization structure. The nested $serializer reads the code, marks it as
 * seen and passes that flag to the two-argument constructor, which rejects input without the code;
 * encoding always writes it. A separate one-argument constructor builds a value directly, and the
 * Companion exposes the shared serializer.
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
public final class LocationChoice$Country implements LocationChoice {
    public static final Companion Companion = new Companion();
    public final String code;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Serial name with a dot before Country; LocationChoice's sealed serializer uses it to
            // tell this variant apart.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.LocationChoice.Country", $serializer, 1);
            abstractSerialDescriptor.addElement("code", false);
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
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final LocationChoice$Country deserialize(Decoder decoder) {
            boolean decoding = true;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String code = null;
            int seen = 0;
            while (decoding) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    code = compositeDecoder.decodeStringElement(descriptor, 0);
                    // With a single element the mask is simply set to 1 rather than or-ed; a
                    // repeated code element overwrites the earlier value.
                    seen = 1;
                } else {
                    // Any index other than 0 or -1 is rejected; the return null runs only if that
                    // call returns.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Argument order is code then seen, the reverse of the mask-first order in the other
            // decode constructors.
            return new LocationChoice$Country(code, seen);
        }

        public final void serialize(Encoder encoder, LocationChoice$Country country) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeStringElement(descriptor, 0, country.code);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LocationChoice$Country) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Direct constructor; stores the code as given, with no check.
     */
    public LocationChoice$Country(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationChoice$Country)) {
            return false;
        }
        LocationChoice$Country country = (LocationChoice$Country) other;
        if (!Intrinsics.areEqual(this.code, country.code)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal codes give equal hashes.
        return this.code.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Country(code=");
        stringBuilder.append(this.code);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Decode path: seen is 1 when code was read and 0 otherwise. For empty input, 0 & 1 = 0 is not
     * 1, so the missing-field error is raised with required mask 1.
     */
    public LocationChoice$Country(String code, int seen) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Stops construction even if the call above returns.
            throw null;
        }
        this.code = code;
    }
}
