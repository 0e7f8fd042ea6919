/*
 * Holds a username and password pair and converts it to and from a two-element structure keyed
 * Username and Pw. The nested $serializer builds one shared descriptor in its static block and
 * uses it in both directions. Serialize writes username at index 0 and then password at index 1.
 * Deserialize accepts the indices in whatever order the composite reports them and records each
 * one in a bitmask. That mask goes to the int-taking constructor, which rejects the object unless
 * both bits are set; the two-string constructor is for building the object directly in code.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.HashHelper;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class AuthenticateByNameDto {
    public static final Companion Companion = new Companion();

    /** Kotlin callers' {@code AuthenticateByNameDto.serializer()}: the generated serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<AuthenticateByNameDto> serializer() {
        return (KSerializer<AuthenticateByNameDto>) (KSerializer<?>) $serializer.INSTANCE;
    }
    public final String password;
    public final String username;

    /**
     * Builds an object from decoded values: bit 1 of i marks username, bit 2 marks password, and i
     * & 3 must equal 3. With i = 1, where the password was never seen, the check fails, p05.w is
     * called and the constructor never returns normally, so a half-filled object is never
     * produced.
     */
    public AuthenticateByNameDto(int i, String username, String password) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.username = username;
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthenticateByNameDto)) {
            return false;
        }
        AuthenticateByNameDto authenticateByNameDto = (AuthenticateByNameDto) obj;
        if (!Intrinsics.areEqual(this.username, authenticateByNameDto.username)) {
            return false;
        }
        return Intrinsics.areEqual(this.password, authenticateByNameDto.password);
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes as username * 31 + password. For username "a" (97) and
        // password "b" (98) that gives 97 * 31 + 98 = 3105. Both fields are dereferenced directly,
        // so both must be non-null, which the two-string constructor enforces.
        return this.password.hashCode() + (this.username.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return HashHelper.concat("AuthenticateByNameDto(username=", this.username, ", pw=", this.password, ")");
    }

    /**
     * Calling getClass() on each argument makes a null username or password fail here with a
     * NullPointerException.
     */
    public AuthenticateByNameDto(String username, String password) {
        username.getClass();
        password.getClass();
        this.username = username;
        this.password = password;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor lists two elements, and their order fixes the indices that serialize
            // and deserialize use: Username is 0 and Pw is 1.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.AuthenticateByNameDto", serializer, 2);
            desc.addElement("Username", false);
            desc.addElement("Pw", false);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AuthenticateByNameDto authenticateByNameDto) {
            encoder.getClass();
            authenticateByNameDto.getClass();
            SerialDescriptor desc = getDescriptor();
            // Fields are written in descriptor order on one composite, and composite.b is called
            // once, after the last field.
            CompositeEncoder composite = encoder.beginStructure(desc);
            composite.encodeStringElement(desc, 0, authenticateByNameDto.username);
            composite.encodeStringElement(desc, 1, authenticateByNameDto.password);
            composite.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (AuthenticateByNameDto) o);
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final AuthenticateByNameDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            boolean reading = true;
            String username = null;
            String password = null;
            int seen = 0;
            // Loops until m reports -1. Each reported index stores its string and sets its bit, so
            // a duplicate key overwrites the earlier value and leaves the mask unchanged.
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    username = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    password = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // Validity is decided by the mask inside the constructor; a field that never appeared
            // leaves its variable null and its bit clear.
            return new AuthenticateByNameDto(seen, username, password);
        }
    }

    public static final class Companion {
        /**
         * Returns the single shared $serializer instance created in its static block.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
