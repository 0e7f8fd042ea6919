/*
 * Wraps a list of rotations in a serializable response whose single required element is encoded by
 * a serializer created on first use. childSerializers, deserialize and serialize all read the
 * shared serializers array, so all three see the same list serializer. Decoding loops over element
 * indices, fills the list and marks it as seen. The mask constructor rejects input in which the
 * list never appeared.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class VaultRotationsResponse {
    public static final Companion Companion = new Companion();
    // Lazily created serializer for the rotations list.
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(VaultRotation.$serializer.INSTANCE))};
    /**
     * A required field whose element type is whatever the lazily created serializer decodes.
     * equals, hashCode and toString all delegate to this list.
     */
    public final List rotations;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Only deserialize calls this constructor. A mask of 0 means rotations was absent and leads to
     * the p05.w path below.
     */
    public VaultRotationsResponse(int seenMask, List rotations) {
        // Bit 0 of seenMask marks the required rotations field as read.
        if (1 == (seenMask & 1)) {
            this.rotations = rotations;
            return;
        }
        // The throw after p05.w means no instance is ever returned without the list.
        PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof VaultRotationsResponse) && Intrinsics.areEqual(this.rotations, ((VaultRotationsResponse) obj).rotations));
    }

    @Override
    public final int hashCode() {
        // Delegates to the list, so two responses whose lists hold equal elements in the same
        // order hash alike, consistent with equals.
        return this.rotations.hashCode();
    }

    @Override
    public final String toString() {
        return "VaultRotationsResponse(rotations=" + this.rotations + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // There is one element, so index 0 is the only index the loops below accept.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultRotationsResponse", serializer, 1);
            elements.addElement("rotations", false);
            descriptor = elements;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Calling getValue() here may create the list serializer on first access.
            return new KSerializer[]{(KSerializer) VaultRotationsResponse.serializers[0].getValue()};
        }

        @Override
        public final VaultRotationsResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Copies the shared array into a local so that each element read fetches the same lazy
            // holder.
            Lazy[] lazySerializers = VaultRotationsResponse.serializers;
            boolean reading = true;
            int seenMask = 0;
            List list = null;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // Passes the list decoded so far back in as the previous value, so a repeated
                    // rotations key gives the element decoder the earlier list.
                    list = (List) input.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), list);
                    seenMask = 1;
                }
            }
            input.endStructure(serialDescriptor);
            return new VaultRotationsResponse(seenMask, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (VaultRotationsResponse) obj);
        }

        public final void serialize(Encoder encoder, VaultRotationsResponse vaultRotationsResponse) {
            encoder.getClass();
            vaultRotationsResponse.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Uses the same lazily created serializer as deserialize, so a list written here
            // decodes back under the same element rules.
            output.encodeSerializableElement(serialDescriptor, 0, (KSerializer) VaultRotationsResponse.serializers[0].getValue(), vaultRotationsResponse.rotations);
            output.endStructure(serialDescriptor);
        }
    }
}
