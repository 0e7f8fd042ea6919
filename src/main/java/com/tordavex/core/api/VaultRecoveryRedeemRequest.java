/*
 * Wraps one required lookup token string and converts it to and from a one-element structure keyed
 * lookupToken. The public constructor rejects a null token. The serializer path instead builds
 * through the mask constructor once deserialize has recorded whether element 0 was read. equals
 * and hashCode depend only on the token.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

// Request body carrying the recovery lookup token.
@Serializable
public final class VaultRecoveryRedeemRequest {
    public static final Companion Companion = new Companion();
    public final String lookupToken;

    // Used by the serializer; seen is the bit mask of the elements that were read.
    public VaultRecoveryRedeemRequest(String lookupToken, int seen) {
        // Mask 1 is the single required element. Example: an empty body leaves seen = 0, and 0 & 1
        // = 0, so the helper is called.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // throw null stops construction even if the helper returns.
            throw null;
        }
        this.lookupToken = lookupToken;
    }

    public VaultRecoveryRedeemRequest(String lookupToken) {
        // Null is rejected up front, so hashCode and equals on objects built here can rely on a
        // non-null token.
        if (lookupToken == null) {
            throw new NullPointerException("parameter lookupToken is null");
        }
        this.lookupToken = lookupToken;
    }

    @Override
    public final int hashCode() {
        // Equal tokens give equal hashes, which matches equals.
        return this.lookupToken.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultRecoveryRedeemRequest)) {
            return false;
        }
        VaultRecoveryRedeemRequest request = (VaultRecoveryRedeemRequest) obj;
        if (!Intrinsics.areEqual(this.lookupToken, request.lookupToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return ExceptionUtils.wrapField("VaultRecoveryRedeemRequest(lookupToken=", this.lookupToken, ")");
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
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultRecoveryRedeemRequest", serializer, 1);
            abstractSerialDescriptor.addElement("lookupToken", false);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VaultRecoveryRedeemRequest value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // The token is always written because the element has no default.
            beginStructure.encodeStringElement(serialDescriptor, 0, value.lookupToken);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public final VaultRecoveryRedeemRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            String lookupToken = null;
            // seen becomes 1 once lookupToken is read. A repeated key overwrites the earlier
            // value.
            int seen = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    lookupToken = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else {
                    // Any index other than -1 or 0 is unknown; return null runs only if the helper
                    // returns.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Arguments go token first, then mask, matching this class's constructor.
            return new VaultRecoveryRedeemRequest(lookupToken, seen);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for untyped callers; a value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (VaultRecoveryRedeemRequest) value);
        }
    }
}
