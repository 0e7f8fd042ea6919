/*
 * Carries the result of redeeming a recovery token, converted to and from a six-element structure.
 * It holds account and device ids, an AuthTokens value, a wrapped key, a VaultInfo value and the
 * epoch of the wrapped key. The nested $serializer delegates tokens and info to the AuthTokens and
 * VaultInfo serializers and handles the strings and the int itself. deserialize records the
 * elements it reads in a bit mask. The only constructor takes that mask, requires the first five
 * elements and supplies 1 for wrappedEpoch when it was absent, which pairs with serialize omitting
 * an epoch of 1.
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
import unnamed.HashHelper;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

// Response to a recovery redeem request.
@Serializable
public final class VaultRecoveryRedeemResponse {
    public static final Companion Companion = new Companion();
    public final String accountId;
    public final String deviceId;
    public final AuthTokens tokens;
    public final String wrappedKey;
    public final VaultInfo info;
    // Defaults to 1 when absent; written only when it differs unless defaults are encoded.
    public final int wrappedEpoch;

    // Used by the serializer; seen is the bit mask of the elements that were read.
    public VaultRecoveryRedeemResponse(int seen, String accountId, String deviceId, AuthTokens tokens, String wrappedKey, VaultInfo info, int wrappedEpoch) {
        // 31 is bits 1 to 16: accountId, deviceId, tokens, wrappedKey and info. Example: a body
        // without info gives seen = 1|2|4|8|32 = 47, and 47 & 31 = 15, so the helper is called.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            // throw null ensures no object is built if the helper returns.
            throw null;
        }
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.tokens = tokens;
        this.wrappedKey = wrappedKey;
        this.info = info;
        // Example: seen = 31 stores 1 even though deserialize passes its placeholder 0. seen = 63
        // stores the decoded value, including 0 when the input says 0.
        if ((seen & 32) == 0) {
            this.wrappedEpoch = 1;
        } else {
            this.wrappedEpoch = wrappedEpoch;
        }
    }

    @Override
    public final int hashCode() {
        // Chains the six fields in declaration order with multiplier 31. accountId, tokens and
        // info are dereferenced directly, so they must be non-null.
        int accountHash = this.accountId.hashCode() * 31;
        int deviceHash = HashHelper.hashString(accountHash, 31, this.deviceId);
        int keyHash = HashHelper.hashString((this.tokens.hashCode() + deviceHash) * 31, 31, this.wrappedKey);
        int infoHash = (this.info.hashCode() + keyHash) * 31;
        // Integer.hashCode of an int is the int itself, so the epoch is added unchanged.
        return Integer.hashCode(this.wrappedEpoch) + infoHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultRecoveryRedeemResponse)) {
            return false;
        }
        VaultRecoveryRedeemResponse response = (VaultRecoveryRedeemResponse) obj;
        if (!Intrinsics.areEqual(this.accountId, response.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, response.deviceId)) {
            return false;
        }
        // tokens and info are compared through areEqual, which defers to their own equality.
        if (!Intrinsics.areEqual(this.tokens, response.tokens)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wrappedKey, response.wrappedKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, response.info)) {
            return false;
        }
        // wrappedEpoch is compared last, by value.
        return this.wrappedEpoch == response.wrappedEpoch;
    }

    @Override
    public final String toString() {
        // The nested tokens and info print through their own toString.
        return ExceptionUtils.beginWithFields("VaultRecoveryRedeemResponse(accountId=", this.accountId, ", deviceId=", this.deviceId, ", tokens=").append(this.tokens)
                .append(", wrappedKey=").append(this.wrappedKey).append(", info=").append(this.info).append(", wrappedEpoch=").append(this.wrappedEpoch)
                .append(")").toString();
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
            // Six elements, of which only wrappedEpoch is optional. These indices are what the
            // switch in deserialize and the encode calls in serialize rely on.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultRecoveryRedeemResponse", serializer, 6);
            abstractSerialDescriptor.addElement("accountId", false);
            abstractSerialDescriptor.addElement("deviceId", false);
            abstractSerialDescriptor.addElement("tokens", false);
            abstractSerialDescriptor.addElement("wrappedKey", false);
            abstractSerialDescriptor.addElement("info", false);
            abstractSerialDescriptor.addElement("wrappedEpoch", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final VaultRecoveryRedeemResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seen = 0;
            // 0 is only a placeholder; the constructor replaces it with 1 unless bit 32 is set.
            int wrappedEpoch = 0;
            String accountId = null;
            String deviceId = null;
            AuthTokens tokens = null;
            String wrappedKey = null;
            VaultInfo info = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        accountId = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        deviceId = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        // Nested objects are decoded by their own serializers, with the previous
                        // value passed in, which is null the first time.
                        tokens = (AuthTokens) beginStructure.decodeSerializableElement(serialDescriptor, 2, AuthTokens.$serializer.INSTANCE, tokens);
                        seen |= 4;
                        continue;
                    case 3:
                        wrappedKey = beginStructure.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        info = (VaultInfo) beginStructure.decodeSerializableElement(serialDescriptor, 4, VaultInfo.$serializer.INSTANCE, info);
                        seen |= 16;
                        continue;
                    case 5:
                        wrappedEpoch = beginStructure.decodeIntElement(serialDescriptor, 5);
                        seen |= 32;
                        continue;
                    // Indices outside -1 to 5 are unknown; return null runs only if
                    // throwUnknownField returns.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Required-element checks and the wrappedEpoch default both happen in the constructor
            // from seen.
            return new VaultRecoveryRedeemResponse(seen, accountId, deviceId, tokens, wrappedKey, info, wrappedEpoch);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match descriptor indices 0 to 5, with the nested serializers at 2 and
            // 4.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, AuthTokens.$serializer.INSTANCE, StringSerializer.INSTANCE, VaultInfo.$serializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VaultRecoveryRedeemResponse response) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            String accountId = response.accountId;
            int wrappedEpoch = response.wrappedEpoch;
            beginStructure.encodeStringElement(serialDescriptor, 0, accountId);
            beginStructure.encodeStringElement(serialDescriptor, 1, response.deviceId);
            beginStructure.encodeSerializableElement(serialDescriptor, 2, AuthTokens.$serializer.INSTANCE, response.tokens);
            beginStructure.encodeStringElement(serialDescriptor, 3, response.wrappedKey);
            beginStructure.encodeSerializableElement(serialDescriptor, 4, VaultInfo.$serializer.INSTANCE, response.info);
            // An epoch of 1 is skipped unless defaults are requested, and the constructor turns a
            // missing epoch back into 1, so the value survives the round trip. Example:
            // wrappedEpoch 3 is always written, while 1 is written only when defaults are encoded.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || wrappedEpoch != 1) {
                beginStructure.encodeIntElement(serialDescriptor, 5, wrappedEpoch);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for untyped callers; a value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (VaultRecoveryRedeemResponse) value);
        }
    }
}
