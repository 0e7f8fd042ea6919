/*
 * Wraps a single required status value and provides its kotlinx.serialization serializer. The
 * status serializer is built lazily from a supplier and shared by childSerializers, deserialize
 * and serialize. Deserialize sets bit 0 when the status element is read, and the mask-taking
 * constructor fails if it was never seen. Serialize always writes the status.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import com.tordavex.core.api.HealthStatus;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.functions.Function0;

@Serializable
public final class HealthResponse {
    public static final Companion Companion = new Companion();
    // Lazily built serializer for the status element.
    public static final Lazy[] $childSerializers;
    /**
     * Required element 0 with no default; equals, hashCode and toString all depend on it alone.
     */
    public final HealthStatus status;

    static {
        Function0 supplier = () -> HealthStatus.Companion.serializer();
        // One slot because the class has one element; all three serializer methods read index 0 of
        // this array.
        $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier)};
    }

    // Used by the deserializer; bit 0 of seen is set when the status was read.
    public HealthResponse(int seen, HealthStatus status) {
        // If no status element was read, seen stays 0 and construction fails with a missing-field
        // error, so an empty structure cannot produce a response.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HealthResponse)) {
            return false;
        }
        HealthResponse response = (HealthResponse) other;
        // status is compared by reference with == rather than with equals, so two distinct
        // instances count as different even if they would be equal under equals.
        return status == response.status;
    }

    @Override
    public final int hashCode() {
        // Dereferences status, so a null status would throw here.
        return status.hashCode();
    }

    @Override
    public final String toString() {
        return "HealthResponse(status=" + status + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.HealthResponse", INSTANCE, 1);
            serialDescriptor.addElement("status", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) HealthResponse.$childSerializers[0].getValue()};
        }

        @Override
        public final HealthResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = HealthResponse.$childSerializers;
            int reading = 1;
            int seen = 0;
            HealthStatus status = null;
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        status = (HealthStatus) composite.decodeSerializableElement(descriptor, 0, (KSerializer) childSerializers[0].getValue(), status);
                        // Plain assignment is enough in place of OR because there is only one
                        // element bit.
                        seen = 1;
                        continue;
                    }
                    // Only index 0 is declared, so any other index is rejected.
                    throw new UnknownFieldException(index);
                }
                reading = 0;
            }
            composite.endStructure(descriptor);
            return new HealthResponse(seen, status);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, HealthResponse response) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Status is always written because the element is not optional.
            composite.encodeSerializableElement(descriptor, 0, (KSerializer) HealthResponse.$childSerializers[0].getValue(), response.status);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; any value that is not a HealthResponse fails the cast.
            serialize(encoder, (HealthResponse) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same singleton on every call.
            return $serializer.INSTANCE;
        }
    }
}
