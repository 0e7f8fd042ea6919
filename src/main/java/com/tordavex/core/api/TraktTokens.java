/*
 * Carries a token set: an access token, a refresh token and an expiresIn count, all required. The
 * generated $serializer writes the three as elements 0 to 2 in that order. Decoding gathers them
 * in any order while setting one bit per element, then calls a constructor that rejects any set
 * missing one of them. The Companion exposes the single serializer instance, which shares one
 * descriptor built in a static block.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashHelper;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import unnamed.StringBuilderHelper;
import unnamed.StringConcat;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class TraktTokens {
    public static final Companion Companion = new Companion();
    public final String accessToken;
    public final String refreshToken;
    public final long expiresIn;

    // Used by the generated serializer; seen is the bitmask of decoded fields.
    public TraktTokens(int seen, long expiresIn, String accessToken, String refreshToken) {
        // 7 is bits 1, 2 and 4 together, one per field. Input lacking expiresIn gives seen 3, and
        // 3 & 7 = 3 is not 7, so construction stops at the throw.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Assigned from the arguments regardless of bits, because the check above already
        // guarantees that every bit is set.
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TraktTokens)) {
            return false;
        }
        TraktTokens tokens = (TraktTokens) o;
        if (!Intrinsics.areEqual(accessToken, tokens.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(refreshToken, tokens.refreshToken)) {
            return false;
        }
        // expiresIn is compared with == as a primitive long, after both strings have matched.
        return expiresIn == tokens.expiresIn;
    }

    @Override
    public final int hashCode() {
        // Both token hashes feed HashHelper.combine. Long.hashCode(expiresIn), which for small
        // non-negative values such as 3600 is the value itself, is then added.
        int result = HashHelper.combine(accessToken.hashCode() * 31, 31, refreshToken);
        return Long.hashCode(expiresIn) + result;
    }

    @Override
    public final String toString() {
        // The output contains both token values in full, followed by expiresIn.
        return StringBuilderHelper.appendAndBuild(StringConcat.builderOf("TraktTokens(accessToken=", accessToken,
                ", refreshToken=", refreshToken, ", expiresIn="), expiresIn, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor =
                    new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktTokens", INSTANCE, 3);
            // All three are marked non-optional, so the constructor's mask of 7 matches this list.
            generatedDescriptor.addElement("accessToken", false);
            generatedDescriptor.addElement("refreshToken", false);
            generatedDescriptor.addElement("expiresIn", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            // Both string slots share StringSerializer.INSTANCE; slot 2 is the long. Indices must
            // line up with the descriptor's element order.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            serializers[2] = LongSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final TraktTokens deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen = 0;
            String accessToken = null;
            String refreshToken = null;
            long expiresIn = 0L;
            int reading = 1;
            // Elements may arrive in any order, and each sets its own bit. A decoded expiresIn of
            // 0 is told apart from a missing one only by bit 4, since the local also starts at 0.
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                expiresIn = compositeDecoder.decodeLongElement(descriptor, 2);
                                seen |= 4;
                                continue;
                            }
                            // For an index outside 0 to 2, xq1.f is called and no tokens object is
                            // returned.
                            throw new UnknownFieldException(index);
                        }
                        refreshToken = compositeDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    accessToken = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            compositeDecoder.endStructure(descriptor);
            // The constructor takes seen, then expiresIn, then the two strings, an order that
            // differs from the field order, so arguments must not be swapped when fields change.
            return new TraktTokens(seen, expiresIn, accessToken, refreshToken);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktTokens tokens) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Writes elements in index order, all of them unconditionally, since none is optional.
            compositeEncoder.encodeStringElement(descriptor, 0, tokens.accessToken);
            compositeEncoder.encodeStringElement(descriptor, 1, tokens.refreshToken);
            compositeEncoder.encodeLongElement(descriptor, 2, tokens.expiresIn);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Casts the untyped argument and delegates. An object of another type raises
            // ClassCastException.
            serialize(encoder, (TraktTokens) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
