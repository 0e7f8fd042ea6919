/*
 * Wraps a versioned list of broadcast stations returned as one response, with its
 * kotlinx.serialization serializer. Both elements are required: decoding sets bit 0 for version
 * and bit 1 for stations, and the constructor throws unless both are seen. Encoding always writes
 * both. The list serializer comes from slot 1 of the shared serializers array, which
 * childSerializers, deserialize and serialize all read.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import unnamed.SerializerProvider2;

@Serializable
public final class BroadcastStationsResponse {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 is null because version uses LongSerializer; slot 1 carries the list serializer.
     */
    public static final Lazy[] serializers;
    public final List stations;
    public final long version;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.BroadcastStationsResponse", INSTANCE, 2);
            desc.addElement("version", false);
            // Neither element is optional, so there are no defaults and serialize writes both
            // without checks.
            desc.addElement("stations", false);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE, (KSerializer) BroadcastStationsResponse.serializers[1].getValue()};
        }

        @Override
        public final BroadcastStationsResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder cd = decoder.beginStructure(desc);

            Lazy[] cache = BroadcastStationsResponse.serializers;
            List st = null;
            // 0 is only a starting value. A payload without version leaves bit 0 clear, and the
            // constructor rejects it.
            long ver = 0;
            int seen = 0;
            boolean loop = true;

            while (loop) {
                int idx = cd.decodeElementIndex(desc);

                if (idx == -1) {
                    loop = false;
                } else if (idx == 0) {
                    ver = cd.decodeLongElement(desc, 0);
                    seen |= 1;
                } else if (idx == 1) {
                    // The previous list is passed as the old value if stations appears more than
                    // once.
                    st = (List) cd.decodeSerializableElement(desc, 1, (KSerializer) cache[1].getValue(), st);
                    seen |= 2;
                } else {
                    // Any index other than 0, 1 or -1 stops decoding through throwUnknownField.
                    throw new UnknownFieldException(idx);
                }
            }

            cd.endStructure(desc);
            // Example: a payload with only stations gives seen = 2. Since 2 & 3 = 2, not 3,
            // construction fails with the missing-field error.
            return new BroadcastStationsResponse(seen, ver, st);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, BroadcastStationsResponse response) {
            encoder.getClass();
            response.getClass();

            SerialDescriptor desc = descriptor;
            CompositeEncoder encoderLocal = encoder.beginStructure(desc);

            Lazy[] cache = BroadcastStationsResponse.serializers;
            encoderLocal.encodeLongElement(desc, 0, response.version);
            // Output order follows the descriptor: version first, then stations.
            encoderLocal.encodeSerializableElement(desc, 1, (KSerializer) cache[1].getValue(), response.stations);
            encoderLocal.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BroadcastStationsResponse) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        SerializerProvider2 provider = new SerializerProvider2((byte) 4);
        serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider)};
    }

    /**
     * The mask comes first, then the values in descriptor order.
     */
    public BroadcastStationsResponse(int seen, long version, List stations) {
        // Both elements are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.version = version;
        this.stations = stations;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BroadcastStationsResponse)) {
            return false;
        }

        BroadcastStationsResponse ref = (BroadcastStationsResponse) other;
        // The primitive version is compared before the list comparison.
        if (this.version != ref.version) {
            return false;
        }

        return Intrinsics.areEqual(this.stations, ref.stations);
    }

    @Override
    public final int hashCode() {
        // Example: version 5 gives Long.hashCode(5) = 5, and 5 × 31 = 155, which is added to the
        // stations hash. Large versions fold their high 32 bits in through Long.hashCode.
        return this.stations.hashCode() + Long.hashCode(this.version) * 31;
    }

    @Override
    public final String toString() {
        return "BroadcastStationsResponse(version=" + this.version + ", stations=" + this.stations + ")";
    }
}
