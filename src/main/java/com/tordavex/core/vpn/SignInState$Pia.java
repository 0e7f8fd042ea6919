/*
 * Models the sign-in variant carrying a required username and password, plus its generated codec.
 * The two-string constructor is for direct callers and rejects nulls. The nested $serializer reads
 * index 0 as username and index 1 as password, tracks them in seen, and hands them to the
 * int-first constructor, which throws unless both arrived. The field declarations list password
 * first, but the descriptor, equals, hashCode, toString and serialize all put username first, and
 * that index order is what the encoded form follows.
 */
package com.tordavex.core.vpn;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import com.tordavex.core.vpn.SignInState;

@Serializable
public final class SignInState$Pia implements SignInState {
    public static final Companion Companion = new Companion();
    public final String password;
    public final String username;

    // Used by the serializer; the bits of seen mark which fields were decoded.
    public SignInState$Pia(int seen, String username, String password) {
        // Mask 3 needs bit 1 (username) and bit 2 (password). A record with only password gives
        // seen 2, and 2 & 3 is not 3, so it is rejected.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // The throw stops the constructor here even if the helper returns.
            throw null;
        }
        this.username = username;
        this.password = password;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignInState$Pia)) {
            return false;
        }
        SignInState$Pia pia = (SignInState$Pia) o;
        if (!Intrinsics.areEqual(username, pia.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, pia.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // username is multiplied by 31 and password is added. With username "a" (97) and password
        // "b" (98) the hash is 97 * 31 + 98 = 3105, while swapping the two values gives 98 * 31 +
        // 97 = 3135.
        return password.hashCode() + (username.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return HashHelper.concat("Pia(username=", username, ", password=", password, ")");
    }

    public SignInState$Pia(String username, String password) {
        // Null arguments fail here through getClass, before either field is assigned.
        username.getClass();
        password.getClass();
        this.username = username;
        this.password = password;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.SignInState.Pia", INSTANCE, 2);
            // Adding username before password makes them indexes 0 and 1, so reordering these
            // lines would swap how stored data is read.
            pluginDescriptor.addElement("username", false);
            pluginDescriptor.addElement("password", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final SignInState$Pia deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder reader = decoder.beginStructure(descriptor);
            int reading = 1;
            int seen = 0;
            String username = null;
            String password = null;
            while (reading != 0) {
                int index = reader.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            // A second password element replaces the first. The bit is already
                            // set, so seen is unchanged.
                            password = reader.decodeStringElement(descriptor, 1);
                            seen |= 2;
                        } else {
                            throw new UnknownFieldException(index);
                            // Indexes other than -1, 0 and 1 are rejected by the unknown-field
                            // helper. The return null runs only if that helper returns.
                        }
                    } else {
                        username = reader.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = 0;
                }
            }
            reader.endStructure(descriptor);
            return new SignInState$Pia(seen, username, password);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SignInState$Pia obj) {
            encoder.getClass();
            obj.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder writer = encoder.beginStructure(descriptor);
            // Written in index order, username then password, both unconditionally.
            writer.encodeStringElement(descriptor, 0, obj.username);
            writer.encodeStringElement(descriptor, 1, obj.password);
            writer.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge from the untyped interface method. A non-Pia argument throws
            // ClassCastException.
            serialize(encoder, (SignInState$Pia) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
