/*
 * Holds a request body with one access token and gives kotlinx.serialization a serializer for it.
 * serialize writes the token as element 0. deserialize reads elements until the decoder reports
 * the end, then hands the token and a presence bitmask to a constructor that refuses to build the
 * object without the token. The Companion returns the shared $serializer, so the descriptor is
 * built only once.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import unnamed.StringConcat;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class TraktRevokeRequest {
    public static final Companion Companion = new Companion();
    public final String accessToken;

    // Used by the generated serializer; seen is the bitmask of decoded fields.
    public TraktRevokeRequest(String accessToken, int seen) {
        // The token has bit 0. For example, input with no accessToken gives seen 0, and the mask
        // test fails. Execution then reaches the throw, so construction cannot finish with the
        // field unset.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TraktRevokeRequest)) {
            return false;
        }
        TraktRevokeRequest request = (TraktRevokeRequest) o;
        // Only the access token takes part in equality, which matches hashCode.
        if (!Intrinsics.areEqual(accessToken, request.accessToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return accessToken.hashCode();
    }

    @Override
    public final String toString() {
        // The token value appears verbatim in this text.
        return StringConcat.concat("TraktRevokeRequest(accessToken=", accessToken, ")");
    }

    /**
     * Constructor for building a request in code. It checks no bitmask, so any string, including
     * one never decoded, is accepted.
     */
    public TraktRevokeRequest(String accessToken) {
        this.accessToken = accessToken;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * The static block fills this field once. The descriptor lists exactly one element,
         * accessToken, at index 0.
         */
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor =
                    new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktRevokeRequest", INSTANCE, 1);
            // false means the element is not optional, so the bitmask constructor demands it.
            generatedDescriptor.addElement("accessToken", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per descriptor element, in index order: a string for accessToken.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final TraktRevokeRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int reading = 1;
            int seen = 0;
            String accessToken = null;
            // The loop ends when decodeElementIndex returns -1. Each read of index 0 sets the
            // presence bit, and a repeated key simply overwrites accessToken.
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        accessToken = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen = 1;
                        continue;
                    }
                    // An index outside the descriptor is passed to xq1.f, and no object is
                    // produced.
                    throw new UnknownFieldException(index);
                }
                reading = 0;
            }
            // Called after the loop to close the structure. Only then is the instance built from
            // the collected values.
            compositeDecoder.endStructure(descriptor);
            return new TraktRevokeRequest(accessToken, seen);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktRevokeRequest request) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // The token is always written, since it is the required sole element.
            compositeEncoder.encodeStringElement(descriptor, 0, request.accessToken);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Casts to TraktRevokeRequest and delegates. The typed overload above does the work.
            serialize(encoder, (TraktRevokeRequest) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
