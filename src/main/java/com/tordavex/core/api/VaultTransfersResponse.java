/*
 * Holds one list of requests and converts it to and from the kotlinx.serialization Encoder and
 * Decoder through the nested $serializer singleton, which Companion.serializer returns.
 * deserialize reads elements into locals and records each one it sees in a bit mask. It then hands
 * the mask to the checking constructor. serialize always writes the list as element 0. equals,
 * hashCode and toString depend on requests alone, and all three serializer methods take the list
 * serializer from serializers[0].
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.LazyKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class VaultTransfersResponse {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 supplies the list serializer shared by childSerializers, deserialize and serialize,
     * so all three treat element 0 the same way.
     */
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(VaultTransferRequest.$serializer.INSTANCE))};
    public final List requests;

    // Bit 0 of i marks whether "requests" was present in the decoded input.
    public VaultTransfersResponse(int i, List requests) {
        // When the required bit is absent, p05.w receives the actual mask, the required mask 1 and
        // the descriptor. The throw null that follows means construction can never finish with
        // requests unset, even if that call returns.
        if ((i & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requests = requests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof VaultTransfersResponse) && Intrinsics.areEqual(this.requests, ((VaultTransfersResponse) obj).requests);
    }

    @Override
    public final int hashCode() {
        return this.requests.hashCode();
    }

    @Override
    public final String toString() {
        return "VaultTransfersResponse(requests=" + this.requests + ")";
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
            // The descriptor declares exactly one element, "requests" at index 0, passed false as
            // the second argument of l. This matches the single required bit the constructor
            // checks.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultTransfersResponse", INSTANCE, 1);
            pluginDescriptor.addElement("requests", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) VaultTransfersResponse.serializers[0].getValue()};
        }

        @Override
        public final VaultTransfersResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = VaultTransfersResponse.serializers;
            List list = null;
            boolean reading = true;
            int mask = 0;
            // Reads until composite.m returns -1. Index 0 decodes the list, and any other index
            // goes to SerializationErrors.unknownIndex and returns null. With only one bit, mask
            // is assigned rather than OR-ed; input without requests leaves mask 0, and the
            // constructor rejects it.
            while (reading) {
                int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    list = (List) composite.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), list);
                    mask = 1;
                }
            }
            // composite.b is called only after the loop stops and before the object is built,
            // pairing with the decoder.a call that produced composite.
            composite.endStructure(serialDescriptor);
            return new VaultTransfersResponse(mask, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VaultTransfersResponse value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // requests is written unconditionally because the descriptor marks it required.
            composite.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) VaultTransfersResponse.serializers[0].getValue(), value.requests);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped entry point that casts and delegates; a value of another type raises
            // ClassCastException.
            serialize(encoder, (VaultTransfersResponse) o);
        }
    }
}
