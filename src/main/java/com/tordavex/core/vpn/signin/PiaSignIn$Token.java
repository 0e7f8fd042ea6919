/*
 * Wraps a JSON object with one optional "token" string and supplies its serializer.
 * $serializer.deserialize reads keys until the object ends, keeps the last token value and sets
 * seenMask to 1 once a token has been read. The constructor keeps the value only when that bit is
 * set, so an absent key and an explicit null both end up as null. serialize writes the key back
 * only when the token is non-null or the encoder asks for defaults. equals, hashCode and toString
 * all depend on the token alone.
 */
package com.tordavex.core.vpn.signin;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.SerializerErrors;

@Serializable
public final class PiaSignIn$Token {

    public static final Companion Companion = new Companion();

    /** The typed serializer, for the Kotlin callers that name it as Token.serializer(). */
    public static KSerializer<PiaSignIn$Token> serializer() {
        return $serializer.INSTANCE;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // One element, "token", at index 0. The name is the JSON key that deserialize and
            // serialize both map to that index.
            PluginGeneratedSerialDescriptor l = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.signin.PiaSignIn.Token", INSTANCE, 1);
            l.addElement("token", true);
            descriptor = l;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Nullable because the token field may hold null, matching the nullable decode and
            // encode calls below.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final PiaSignIn$Token deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean running = true;
            int seenMask = 0;
            String token = null;
            while (running) {
                // -1 marks the end of the object. Any index other than 0 goes to
                // throwUnknownField, and the null return only ends the method if that call comes
                // back.
                int index = composite.decodeElementIndex(descriptor);
                if (index == -1) {
                    running = false;
                    continue;
                }
                if (index != 0) {
                    SerializerErrors.throwUnknownField(index);
                    return null;
                }
                token = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, token);
                // With a single element, plain assignment to the mask is enough. A repeated key
                // replaces token with the later value and leaves the mask at 1.
                seenMask = 1;
            }
            composite.endStructure(descriptor);
            // This constructor takes the value first and the mask second, the reverse of the
            // AddKeyResponse constructor.
            return new PiaSignIn$Token(token, seenMask);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PiaSignIn$Token t) {
            String token = t.token;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // A null token is left out unless the encoder asks for defaults. With an encoder that
            // skips defaults, {"token":null} therefore decodes and re-encodes as an empty object.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || token != null) {
                composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, token);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            // Forwards to the typed serialize; any other type fails at the cast with
            // ClassCastException.
            this.serialize(encoder, (PiaSignIn$Token) object);
        }
    }

    // ==========================================================================
    // Public Types
    // ==========================================================================

    public static final class Companion {
        // ======================================================================
        // Public Functions
        // ======================================================================

        /**
         * Returns the serializer for the associated type.
         *
         * @return the serializer associated with this class
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // ==========================================================================
    // Public Functions
    // ==========================================================================

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PiaSignIn$Token)) {
            return false;
        }
        return Intrinsics.areEqual(this.token, ((PiaSignIn$Token) other).token);
    }

    @Override
    public final int hashCode() {
        String token = this.token;
        // A null token hashes to 0, which keeps hashCode consistent with equals treating two null
        // tokens as equal.
        if (token == null) {
            return 0;
        }
        return token.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder().append("Token(token=").append(this.token).append(')');
        return stringBuilder.toString();
    }

    // ==========================================================================
    // Public Properties
    // ==========================================================================

    public final String token;

    // ==========================================================================
    // Initializers
    // ==========================================================================

    // Bit 1 of seenMask tells whether the token was present in the input.
    public PiaSignIn$Token(String token, int seenMask) {
        // Only bit 1 is tested. For example, seenMask 0 gives a null token whatever string is
        // passed, and seenMask 1 keeps it.
        if ((seenMask & 1) == 0) {
            this.token = null;
        } else {
            this.token = token;
        }
    }
}
