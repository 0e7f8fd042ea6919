/*
 * Wraps a single optional access token string and serializes it through the nested $serializer
 * under the key access_token. Decoding reads at most that one element, notes its presence in a
 * one-bit mask and passes both to the mask constructor, which keeps the string only if the bit is
 * set. Encoding omits the element when the token is null unless the encoder asks for defaults, so
 * a null token and a missing key decode to the same value.
 */
package com.tordavex.core.vpn.signin;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MullvadSignIn$Token {

    public static final Companion Companion = new Companion();

    /** The typed serializer, for the Kotlin callers that name it as Token.serializer(). */
    public static KSerializer<MullvadSignIn$Token> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Null when the key was absent or explicitly null in the input.
     */
    public final String accessToken;

    // Bit 0 of the mask is set when the token element was present in the decoded input.
    public MullvadSignIn$Token(String str, int i) {
        // Example: an empty structure gives mask 0, so accessToken stays null even though str is
        // also null.
        if ((i & 1) == 0) {
            this.accessToken = null;
        } else {
            this.accessToken = str;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MullvadSignIn$Token)) {
            return false;
        }
        // areEqual compares the tokens, so two instances both holding null are equal; hashCode
        // below returns 0 for that case.
        return Intrinsics.areEqual(this.accessToken, ((MullvadSignIn$Token) other).accessToken);
    }

    @Override
    public final int hashCode() {
        String str = this.accessToken;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return ExceptionUtils.concatPair("Token(accessToken=", this.accessToken, ")");
    }
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // Single element registered as optional (flag true), which matches the default of null
            // in the mask constructor.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.signin.MullvadSignIn.Token", $serializerVar, 1);
            abstractSerialDescriptor.addElement("access_token", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final MullvadSignIn$Token deserialize(Decoder decoder) {
            Objects.requireNonNull(decoder);

            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            String str = null;
            int elementIndex = 0;
            boolean z = true;
            while (z) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                    // With only one element, setting the mask to 1 equals OR-ing bit 0; a repeated
                    // key keeps the mask at 1 and passes the earlier string as the previous value.
                    elementIndex = 1;
                } else {
                    // Any index other than 0 goes to throwUnknownField, and no token is built.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new MullvadSignIn$Token(str, elementIndex);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MullvadSignIn$Token mullvadSignIn$Token) {
            Objects.requireNonNull(encoder);
            Objects.requireNonNull(mullvadSignIn$Token);
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // Skipping null here is what makes an encode-then-decode of a null token yield an
            // equal instance.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || mullvadSignIn$Token.accessToken != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, mullvadSignIn$Token.accessToken);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts and delegates to the typed overload; a wrong argument type raises
            // ClassCastException.
            serialize(encoder, (MullvadSignIn$Token) obj);
        }
    }
}
