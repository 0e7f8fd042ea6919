/*
 * Models the sign-in variant that holds a single required access token, with its generated codec.
 * The one-string constructor serves direct callers and rejects null. The nested $serializer reads
 * element 0, notes it in seen, and passes it to the two-argument constructor, which fails unless
 * bit 1 is set. Its shared $serializer.INSTANCE is what both Companion.serializer and the
 * SignInState sealed serializer use.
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
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import com.tordavex.core.vpn.SignInState;

@Serializable
public final class SignInState$Nord implements SignInState {
    public static final Companion Companion = new Companion();
    public final String accessToken;

    // Used by the serializer; the bits of seen mark which fields were decoded.
    public SignInState$Nord(String accessToken, int seen) {
        // The token-then-int order keeps this signature apart from the public one-string
        // constructor. An empty structure leaves seen at 0, so 0 & 1 fails the check.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Throwing here means construction never continues past a failed check, even if the
            // helper returns.
            throw null;
        }
        this.accessToken = accessToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignInState$Nord)) {
            return false;
        }
        if (!Intrinsics.areEqual(accessToken, ((SignInState$Nord) o).accessToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only the token's hash, matching equals, which compares nothing else.
        return accessToken.hashCode();
    }

    @Override
    public final String toString() {
        return ExceptionUtils.concat("Nord(accessToken=", accessToken, ")");
    }

    public SignInState$Nord(String accessToken) {
        // Calling getClass on null throws NullPointerException, which keeps accessToken non-null
        // for objects built here.
        accessToken.getClass();
        this.accessToken = accessToken;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // There is one element, at index 0, and deserialize and serialize both depend on that
            // index.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.SignInState.Nord", INSTANCE, 1);
            pluginDescriptor.addElement("accessToken", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final SignInState$Nord deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder reader = decoder.beginStructure(descriptor);
            int reading = 1;
            int seen = 0;
            String accessToken = null;
            while (reading != 0) {
                int index = reader.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        accessToken = reader.decodeStringElement(descriptor, 0);
                        // Plain assignment is enough with only one element. A repeated token
                        // overwrites the earlier one, and seen stays 1.
                        seen = 1;
                    } else {
                        // Any index besides -1 and 0 goes to the unknown-field helper. The return
                        // null runs only if that helper returns.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = 0;
                }
            }
            reader.endStructure(descriptor);
            return new SignInState$Nord(accessToken, seen);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SignInState$Nord obj) {
            encoder.getClass();
            obj.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder writer = encoder.beginStructure(descriptor);
            // The token is always written because the decoding constructor requires it.
            writer.encodeStringElement(descriptor, 0, obj.accessToken);
            writer.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Casts the untyped value and delegates to the typed serialize above.
            serialize(encoder, (SignInState$Nord) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
