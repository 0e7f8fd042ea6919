/*
 * Holds the list of providers and converts it through the nested $serializer singleton, which
 * Companion.serializer returns. deserialize reads element 0 into a local, marks it in a one-bit
 * mask and passes both to the checking constructor. serialize always writes the list. equals,
 * hashCode and toString use providers only, and every serializer method takes the list serializer
 * from serializers[0].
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
public final class VpnServersResponse {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 supplies the list serializer shared by childSerializers, deserialize and serialize,
     * so element 0 is read and written the same way.
     */
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(VpnProviderServersDto.$serializer.INSTANCE))};
    public final List providers;

    // Bit 0 of i marks whether "providers" was present in the decoded input.
    public VpnServersResponse(int i, List providers) {
        // Without the bit, p05.w gets the actual mask, the required mask 1 and the descriptor.
        // throw null then guarantees the object is never built with providers unset.
        if ((i & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.providers = providers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof VpnServersResponse) && Intrinsics.areEqual(this.providers, ((VpnServersResponse) obj).providers);
    }

    @Override
    public final int hashCode() {
        return this.providers.hashCode();
    }

    @Override
    public final String toString() {
        return "VpnServersResponse(providers=" + this.providers + ")";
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
            // One element, "providers" at index 0, is declared with false as the second argument
            // of l. This matches the single required bit in the constructor.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VpnServersResponse", INSTANCE, 1);
            pluginDescriptor.addElement("providers", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) VpnServersResponse.serializers[0].getValue()};
        }

        @Override
        public final VpnServersResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = VpnServersResponse.serializers;
            List list = null;
            boolean reading = true;
            int mask = 0;
            // Reads until composite.m returns -1. Index 0 decodes the list; any other index calls
            // SerializationErrors.unknownIndex and returns null. mask is assigned 1 rather than
            // OR-ed since only one bit exists; empty input leaves 0, and the constructor rejects
            // it.
            while (reading) {
                int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    list = (List) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), list);
                    mask = 1;
                }
            }
            // composite.b runs only after reading ends and before construction, pairing with
            // decoder.a.
            composite.endStructure(serialDescriptor);
            return new VpnServersResponse(mask, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VpnServersResponse value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // providers is written unconditionally because it is the only element and is required.
            composite.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) VpnServersResponse.serializers[0].getValue(), value.providers);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped entry point that casts and delegates; another type raises
            // ClassCastException.
            serialize(encoder, (VpnServersResponse) o);
        }
    }
}
