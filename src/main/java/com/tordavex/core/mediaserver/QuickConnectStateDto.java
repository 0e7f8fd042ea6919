/*
 * Holds the state of a quick-connect request — a secret, a code and an authenticated flag — and
 * converts it to and from a serialized object through kotlinx.serialization. Secret and code are
 * required, while Authenticated is optional and falls back to false. $serializer.deserialize
 * collects a bit mask of the keys it reads. The mask-taking constructor then rejects input missing
 * either required key and applies the default. serialize always writes the two strings, but only
 * writes the flag under the condition shown.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class QuickConnectStateDto {
    public static final Companion Companion = new Companion();

    /** Kotlin callers' {@code QuickConnectStateDto.serializer()}: the generated serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<QuickConnectStateDto> serializer() {
        return (KSerializer<QuickConnectStateDto>) (KSerializer<?>) $serializer.INSTANCE;
    }
    /**
     * A primitive boolean, so it is never null. A missing key becomes false.
     */
    public final boolean authenticated;

    public final String secret;

    public final String code;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickConnectStateDto)) {
            return false;
        }
        QuickConnectStateDto quickConnectStateDto = (QuickConnectStateDto) other;
        // Compares the two strings with null-aware equality and the flag with ==. All three must
        // match.
        return Intrinsics.areEqual(this.secret, quickConnectStateDto.secret) && Intrinsics.areEqual(this.code, quickConnectStateDto.code) && this.authenticated == quickConnectStateDto.authenticated;
    }

    @Override
    public int hashCode() {
        // Adds the boolean's hash to a mixed hash of secret (multiplied by 31) and code.
        // secret.hashCode() is called directly, because the constructor has already required the
        // field.
        return Boolean.hashCode(this.authenticated) + HashHelper.mixHash(this.secret.hashCode() * 31, 31, this.code);
    }

    public String toString() {
        StringBuilder builder = ExceptionUtils.startBuilder("QuickConnectStateDto(secret=", this.secret, ", code=", this.code, ", authenticated=");
        // Appends the flag value and the closing parenthesis after the secret and code parts built
        // above.
        return HashHelper.appendAndFinish(builder, this.authenticated, ")");
    }

    // Secret and code are required (bits 1 and 2 of seen); authenticated defaults to false.
    public QuickConnectStateDto(int seen, String secret, String code, boolean authenticated) {
        // Both low bits must be set. For example, seen = 1 gives 1 & 3 = 1, which is not 3, so
        // construction fails. seen = 3 passes with authenticated set to false. seen = 7 passes and
        // keeps the authenticated value that was passed in.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Assigned without a presence check, because the guard above already proved both keys were
        // read.
        this.secret = secret;
        this.code = code;
        if ((seen & 4) == 0) {
            this.authenticated = false;
        } else {
            this.authenticated = authenticated;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Three elements: indexes 0 and 1 are required (flag false) and index 2 is optional
            // (flag true). These positions match the mask bits 1, 2 and 4.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.QuickConnectStateDto", INSTANCE, 3);
            abstractSerialDescriptor.addElement("Secret", false);
            abstractSerialDescriptor.addElement("Code", false);
            abstractSerialDescriptor.addElement("Authenticated", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Serializers in descriptor order: two strings, then a boolean.
            return new KSerializer[]{stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
        }

        @Override
        public QuickConnectStateDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String secret = null;
            String code = null;
            // Starts as false, so it matches the constructor's default even before bit 4 is
            // checked.
            boolean authenticated = false;
            boolean reading = true;
            int mask = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Read as a plain string, not a nullable one, because the element is required.
                    secret = input.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    code = input.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    authenticated = input.decodeBooleanElement(serialDescriptor, 2);
                    mask |= 4;
                } else {
                    // Indexes outside 0 to 2 fail through throwUnknownField, and no object is
                    // returned.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // The missing-field check runs inside the constructor, after the structure has been
            // closed.
            return new QuickConnectStateDto(mask, secret, code, authenticated);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, QuickConnectStateDto value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            boolean authenticated = value.authenticated;
            // Secret and code are always written, in index order, because they are required.
            output.encodeStringElement(serialDescriptor, 0, value.secret);
            output.encodeStringElement(serialDescriptor, 1, value.code);
            // Written when the flag is true, or when output.y(serialDescriptor) returns true. A
            // false value that is left out reads back as false through the constructor's default.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || authenticated) {
                output.encodeBooleanElement(serialDescriptor, 2, authenticated);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (QuickConnectStateDto) value);
        }
    }
}
