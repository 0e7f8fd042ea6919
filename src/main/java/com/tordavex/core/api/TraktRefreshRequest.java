/*
 * Holds a request body with one refresh token and gives kotlinx.serialization a serializer for it.
 * Encoding writes the token as element 0 of a one-element structure. Decoding loops over element
 * indices and records the token and a presence bit, then passes both to the bitmask constructor,
 * which refuses to build the object if the token never appeared. The Companion hands out the
 * single $serializer instance, so every caller shares one descriptor.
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
public final class TraktRefreshRequest {
    public static final Companion Companion = new Companion();
    public final String refreshToken;

    // Used by the generated serializer; seen is the bitmask of decoded fields.
    public TraktRefreshRequest(String refreshToken, int seen) {
        // Bit 0 stands for refreshToken. An empty input object leaves seen at 0, and 0 & 1 is 0,
        // so the call below runs and the throw makes sure no instance is returned without a token.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.refreshToken = refreshToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TraktRefreshRequest)) {
            return false;
        }
        TraktRefreshRequest request = (TraktRefreshRequest) o;
        // Equality depends only on the token string, the same value hashCode uses, so equal
        // requests hash alike.
        if (!Intrinsics.areEqual(refreshToken, request.refreshToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return refreshToken.hashCode();
    }

    @Override
    public final String toString() {
        // The resulting text contains the token value itself.
        return StringConcat.concat("TraktRefreshRequest(refreshToken=", refreshToken, ")");
    }

    /**
     * Constructor for callers who build a request directly. It has no presence check, because no
     * bitmask is involved.
     */
    public TraktRefreshRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block. Encoding and decoding both use this descriptor, where
         * element index 0 is refreshToken.
         */
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor =
                    new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktRefreshRequest", INSTANCE, 1);
            // The false argument marks the element as not optional, which agrees with the
            // constructor's check of bit 0.
            generatedDescriptor.addElement("refreshToken", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Entries must line up with the descriptor's element indices: index 0 is a string.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final TraktRefreshRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int reading = 1;
            int seen = 0;
            String refreshToken = null;
            // decodeElementIndex returns -1 when the structure has no more elements; that clears
            // reading and ends the loop. If the token appears twice, the later value wins, and
            // seen stays 1.
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        refreshToken = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen = 1;
                        continue;
                    }
                    // Any index other than 0 goes to xq1.f, and deserialize returns null after
                    // that call.
                    throw new UnknownFieldException(index);
                }
                reading = 0;
            }
            // Closes the structure opened by beginStructure. It must come after every element has
            // been read.
            compositeDecoder.endStructure(descriptor);
            return new TraktRefreshRequest(refreshToken, seen);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktRefreshRequest request) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Written every time, because the descriptor lists the element as required.
            compositeEncoder.encodeStringElement(descriptor, 0, request.refreshToken);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped bridge for the interface. An argument of another type fails the cast with
            // ClassCastException before anything is written.
            serialize(encoder, (TraktRefreshRequest) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
