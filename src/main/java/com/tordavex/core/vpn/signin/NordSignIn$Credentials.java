/*
 * Wraps a single optional private key string and serializes it through the nested $serializer
 * under the key nordlynx_private_key. The decoder reads at most that element, records its presence
 * in bit 0 of a mask and passes both to the mask constructor, which leaves the key null when the
 * bit is clear. The encoder writes the key only when it is non-null or when the encoder asks for
 * default values, so absent and null keys are treated alike.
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
public final class NordSignIn$Credentials {

    public static final Companion Companion = new Companion();

    /** The typed serializer, for the Kotlin callers that name it as Credentials.serializer(). */
    public static KSerializer<NordSignIn$Credentials> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Null when the key was absent or explicitly null in the decoded input.
     */
    public final String privateKey;

    // Bit 0 of the mask is set when the key element was present in the decoded input.
    public NordSignIn$Credentials(String str, int i) {
        // Example: input with the key present gives mask 1 and the decoded string is kept; an
        // empty structure gives mask 0 and null.
        if ((i & 1) == 0) {
            this.privateKey = null;
        } else {
            this.privateKey = str;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NordSignIn$Credentials)) {
            return false;
        }
        // areEqual compares the keys, so two instances both holding null are equal, matching the
        // hash of 0 below.
        return Intrinsics.areEqual(this.privateKey, ((NordSignIn$Credentials) other).privateKey);
    }

    @Override
    public final int hashCode() {
        String str = this.privateKey;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return ExceptionUtils.concatPair("Credentials(privateKey=", this.privateKey, ")");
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
            // One element registered with the optional flag true, consistent with the
            // constructor's null default.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.signin.NordSignIn.Credentials", $serializerVar, 1);
            abstractSerialDescriptor.addElement("nordlynx_private_key", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final NordSignIn$Credentials deserialize(Decoder decoder) {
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
                    // The value read so far is passed back in, so a repeated key is handed the
                    // earlier result; the mask stays 1 either way.
                    str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                    elementIndex = 1;
                } else {
                    // Any index other than 0 goes to throwUnknownField, and no credentials object
                    // is built.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // The mask, not the local value, decides whether the key is kept, although both agree
            // here because str starts as null.
            return new NordSignIn$Credentials(str, elementIndex);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, NordSignIn$Credentials credentials) {
            Objects.requireNonNull(encoder);
            Objects.requireNonNull(credentials);
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // A null key is omitted unless defaults are requested, and decoding then restores null
            // through the clear mask bit.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || credentials.privateKey != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, credentials.privateKey);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts and delegates to the typed overload; any other argument type raises
            // ClassCastException.
            serialize(encoder, (NordSignIn$Credentials) obj);
        }
    }
}
