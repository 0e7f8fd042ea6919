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

import unnamed.ap6;
import unnamed.ObjectUtils;
import unnamed.b22;
import unnamed.GeneratedSerializerMarker;
import unnamed.hn0;
import unnamed.in0;
import unnamed.AppUtils;
import unnamed.HashHelper;
import unnamed.SerializableMarker;
import unnamed.p05;
import unnamed.AbstractSerialDescriptor;
import unnamed.CodecModuleFactory;

@SerializableMarker
public final class AuthenticateByNameDto {
    public static final Companion Companion = new Companion();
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
            p05.w(i, 3, $serializer.INSTANCE.getDescriptor());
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
        if (!ObjectUtils.areEqual(this.username, authenticateByNameDto.username)) {
            return false;
        }
        return ObjectUtils.areEqual(this.password, authenticateByNameDto.password);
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

    @GeneratedSerializerMarker
    public static final class $serializer implements b22 {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AppUtils.EMPTY_SERIALIZERS;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor lists two elements, and their order fixes the indices that serialize
            // and deserialize use: Username is 0 and Pw is 1.
            AbstractSerialDescriptor desc = new AbstractSerialDescriptor("com.tordavex.core.mediaserver.AuthenticateByNameDto", serializer, 2);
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
            in0 composite = encoder.a(desc);
            composite.C(desc, 0, authenticateByNameDto.username);
            composite.C(desc, 1, authenticateByNameDto.password);
            composite.b(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (AuthenticateByNameDto) o);
        }

        @Override
        public final KSerializer[] childSerializers() {
            ap6 stringSerializer = ap6.a;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final AuthenticateByNameDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = getDescriptor();
            hn0 composite = decoder.a(desc);
            boolean reading = true;
            String username = null;
            String password = null;
            int seen = 0;
            // Loops until m reports -1. Each reported index stores its string and sets its bit, so
            // a duplicate key overwrites the earlier value and leaves the mask unchanged.
            while (reading) {
                int index = composite.m(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    username = composite.i(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    password = composite.i(desc, 1);
                    seen |= 2;
                } else {
                    CodecModuleFactory.unknownIndex(index);
                    return null;
                }
            }
            composite.b(desc);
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
