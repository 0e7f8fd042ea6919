/*
 * Models the reply to a device-token poll: a required status and an optional tokens object. The
 * serializer gets the status serializer from entry 0 of a shared Lazy array, while tokens uses
 * TraktTokens' own serializer wrapped as nullable. Decoding gathers fields in any order and marks
 * each in a bit flag. The flag-checking constructor throws if status is missing and stores null
 * for tokens if it was not sent. Encoding always writes status but leaves tokens out when it is
 * null, unless the format encodes defaults.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.TraktDeviceTokenStatus;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

@Serializable
public final class TraktDeviceTokenResponse {
    public static final Companion Companion = new Companion();
    public final TraktDeviceTokenStatus status;
    public final TraktTokens tokens;

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktDeviceTokenResponse.$serializer.INSTANCE;
        }
    }

    // Lazily created child serializers; only the status field needs one.
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> TraktDeviceTokenStatus.Companion.serializer()), null};

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Two elements: status is required and tokens is optional, matching the 1 and 2 bits
            // in the decoded flag.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktDeviceTokenResponse", INSTANCE, 2);
            serialDescriptor.addElement("status", false);
            serialDescriptor.addElement("tokens", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (TraktDeviceTokenResponse) obj);
        }

        @Override
        public KSerializer[] childSerializers() {
            // The order must match the descriptor: status first, through the shared Lazy entry,
            // then tokens made nullable so an explicit null is accepted.
            return new KSerializer[]{(KSerializer) TraktDeviceTokenResponse.serializers[0].getValue(), BuiltinSerializersKt.getNullable(TraktTokens.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public TraktDeviceTokenResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // A local reference to the shared array; the status serializer is taken from entry 0
            // each time status is read.
            Lazy[] cachedSerializers = TraktDeviceTokenResponse.serializers;
            TraktDeviceTokenStatus status = null;
            TraktTokens tokens = null;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The status read so far is passed as the previous value, and the 1 bit
                    // records that status arrived.
                    status = (TraktDeviceTokenStatus) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) cachedSerializers[0].getValue(), status);
                    seenFields |= 1;
                } else if (index == 1) {
                    // An explicit null for tokens still sets the 2 bit, so the constructor keeps
                    // that null instead of falling back to its default; either way tokens ends up
                    // null.
                    tokens = (TraktTokens) composite.decodeNullableSerializableElement(serialDescriptor, 1, TraktTokens.$serializer.INSTANCE, tokens);
                    seenFields |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: input with only status gives seenFields 1, so tokens becomes null; input
            // with both fields gives 3.
            return new TraktDeviceTokenResponse(seenFields, status, tokens);
        }

        public void serialize(Encoder encoder, TraktDeviceTokenResponse traktDeviceTokenResponse) {
            encoder.getClass();
            traktDeviceTokenResponse.getClass();
            CompositeEncoder composite = encoder.beginStructure(getDescriptor());
            KSerializer statusSerializer = (KSerializer) TraktDeviceTokenResponse.serializers[0].getValue();
            TraktDeviceTokenStatus status = traktDeviceTokenResponse.status;
            TraktTokens tokens = traktDeviceTokenResponse.tokens;
            composite.encodeSerializableElement(getDescriptor(), 0, statusSerializer, status);
            // Null is the default for tokens, so it is skipped unless the format encodes defaults.
            // Non-null tokens are always written.
            if (composite.shouldEncodeElementDefault(getDescriptor(), 1) || tokens != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 1, TraktTokens.$serializer.INSTANCE, tokens);
            }
            composite.endStructure(getDescriptor());
        }
    }

    // Used by the serializer; seenFields flags which fields were decoded.
    public TraktDeviceTokenResponse(int seenFields, TraktDeviceTokenStatus status, TraktTokens tokens) {
        // Only the 1 bit (status) is mandatory. A missing status makes seenFields & 1 equal 0, and
        // the missing field is reported.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = status;
        // A clear 2 bit means tokens was absent, so null is stored whatever the argument holds.
        if ((seenFields & 2) == 0) {
            this.tokens = null;
        } else {
            this.tokens = tokens;
        }
    }

    @Override
    public final int hashCode() {
        // Combines status and then tokens with the usual 31 multiplier; null tokens adds 0.
        int hashCode = this.status.hashCode() * 31;
        TraktTokens traktTokens = this.tokens;
        return hashCode + (traktTokens == null ? 0 : traktTokens.hashCode());
    }

    @Override
    public final String toString() {
        return "TraktDeviceTokenResponse(status=" + this.status + ", tokens=" + this.tokens + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraktDeviceTokenResponse)) {
            return false;
        }
        TraktDeviceTokenResponse traktDeviceTokenResponse = (TraktDeviceTokenResponse) obj;
        // status is compared by reference and tokens through ObjectUtils.areEqual.
        return this.status == traktDeviceTokenResponse.status && Intrinsics.areEqual(this.tokens, traktDeviceTokenResponse.tokens);
    }
}
