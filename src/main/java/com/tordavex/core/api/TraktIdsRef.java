/*
 * Wraps one TraktIds under the single element "ids" and pairs it with a nested $serializer. When
 * "ids" is missing from the input, the mask constructor substitutes the all-null new TraktIds(31,
 * null). On encoding, ids equal to that default are left out unless output.y(descriptor) is true.
 * For example, a ref whose ids are all null encodes as an empty structure and decodes back to an
 * equal ref.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

@Serializable
public final class TraktIdsRef {
    public static final Companion Companion = new Companion();
    /**
     * Expected to be non-null, because hashCode and toString read it directly.
     */
    public final TraktIds ids;

    // Bit 0 of mask marks that "ids" was present in the decoded input.
    public TraktIdsRef(int mask, TraktIds ids) {
        // Each absent ref gets a fresh default TraktIds whose five ids are all null, because mask
        // 31 also clears tmdbId.
        if ((mask & 1) == 0) {
            this.ids = new TraktIds(31, null);
        } else {
            this.ids = ids;
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TraktIdsRef)) {
            return false;
        } else {
            TraktIdsRef ref = (TraktIdsRef) other;
            if (!Intrinsics.areEqual(this.ids, ref.ids)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Dereferences ids directly, so it needs the non-null ids that the mask constructor always
        // supplies and that callers of the one-argument constructor must pass.
        return this.ids.hashCode();
    }

    @Override
    public final String toString() {
        return "TraktIdsRef(ids=" + this.ids + ")";
    }

    /**
     * Stores the given ids as they are, with no default substitution and no null check.
     */
    public TraktIdsRef(TraktIds ids) {
        this.ids = ids;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktIdsRef.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final TraktIdsRef.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            TraktIdsRef.$serializer serializer = new TraktIdsRef.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktIdsRef", serializer, 1);
            serialDescriptor.addElement("ids", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // There is one entry for element 0. It is not wrapped as nullable because "ids" is
            // decoded and encoded as a non-null element.
            return new KSerializer[]{TraktIds.$serializer.INSTANCE};
        }

        @Override
        public final TraktIdsRef deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            TraktIds ids = null;
            boolean reading = true;
            int mask = 0;

            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Decoded with the non-nullable element call, and the earlier value is passed
                    // in if "ids" appears more than once.
                    ids = (TraktIds) input.decodeSerializableElement(descriptor, 0, TraktIds.$serializer.INSTANCE, ids);
                    mask |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            return new TraktIdsRef(mask, ids);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktIdsRef ref) {
            TraktIds ids = ref.ids;
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // A new all-null TraktIds is built on each call purely for comparison. The element is
            // written only when output.y(descriptor) is true or ids differ from that default.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(ids, new TraktIds(31, null))) {
                output.encodeSerializableElement(descriptor, 0, TraktIds.$serializer.INSTANCE, ids);
            }

            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TraktIdsRef) value);
        }
    }
}
