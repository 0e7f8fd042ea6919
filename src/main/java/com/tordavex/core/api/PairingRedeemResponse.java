/*
 * Holds the result of redeeming a pairing, which is an account id, a device id, a tokens object
 * and an optional transfer id, and carries its own serializer. The nested $serializer reads
 * elements by index from a composite decoder and records each one as a bit in a mask. It hands
 * that mask to the constructor, which rejects input lacking any of the first three and leaves
 * transferId null when it is absent. Encoding writes the three required elements in descriptor
 * order and writes transferId only when it is set or y on the encoder returns true. equals,
 * hashCode and toString all cover the same four fields.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PairingRedeemResponse {
    /**
     * Gives access to the singleton $serializer through serializer().
     */
    public static final Companion Companion = new Companion();
    public final String accountId;
    public final String deviceId;
    /**
     * Null whenever the decoded input had no transferId element, because the constructor copies it
     * only when bit 8 of the mask is set.
     */
    public final String transferId;
    public final AuthTokens tokens;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block. Element indices 0 to 3 are accountId, deviceId, tokens
         * and transferId, and these must match the cases in deserialize, the mask bits 1, 2, 4 and
         * 8, and the slots of childSerializers.
         */
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.PairingRedeemResponse", INSTANCE, 4);
            abstractSerialDescriptor.addElement("accountId", false);
            abstractSerialDescriptor.addElement("deviceId", false);
            abstractSerialDescriptor.addElement("tokens", false);
            // The true flag marks transferId as optional, the only element that may be left out of
            // the input.
            abstractSerialDescriptor.addElement("transferId", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Slot order follows the descriptor, and only transferId's serializer is wrapped as
            // nullable.
            return new KSerializer[]{stringSerializer, stringSerializer, AuthTokens.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final PairingRedeemResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String accountId = null;
            String deviceId = null;
            AuthTokens tokens = null;
            String transferId = null;
            boolean reading = true;
            // seen gains bit 1 << index for each element read, so after the loop it records which
            // elements appeared. A repeated element sets the same bit again and replaces the
            // earlier value.
            int seen = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    // end of the structure
                    reading = false;
                } else if (index == 0) {
                    accountId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    deviceId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    // The current tokens value is handed in as the previous value argument, so a
                    // repeated tokens element is decoded with the earlier result available.
                    tokens = (AuthTokens) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, AuthTokens.$serializer.INSTANCE, tokens);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        // Any index outside -1 to 3 is reported as an unknown field. The return
                        // null after it runs only if that call returns normally.
                        throw new UnknownFieldException(index);
                    }
                    transferId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, transferId);
                    seen |= 8;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: input with accountId, deviceId and tokens but no transferId leaves seen at
            // 1+2+4 = 7. That passes the constructor check and yields transferId null.
            return new PairingRedeemResponse(seen, accountId, deviceId, tokens, transferId);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PairingRedeemResponse self) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, self.accountId);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, self.deviceId);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, AuthTokens.$serializer.INSTANCE, self.tokens);
            // transferId is skipped when it is null unless y on the encoder returns true, so a
            // null value is written only in that case.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || self.transferId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, self.transferId);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method. A value that is not a PairingRedeemResponse
            // fails the cast with ClassCastException.
            serialize(encoder, (PairingRedeemResponse) value);
        }
    }

    // seen: bitmask of the properties present in the decoded input
    public PairingRedeemResponse(int seen, String accountId, String deviceId, AuthTokens tokens, String transferId) {
        // Bits 1, 2 and 4 stand for the required accountId, deviceId and tokens. With seen 5
        // (deviceId missing) the masked value is 5, not 7, so a missing field error is raised with
        // the descriptor.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns, in which case throwing null raises
            // NullPointerException, so construction never completes with a required field missing.
            throw null;
        }
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.tokens = tokens;
        if ((seen & 8) == 0) {
            this.transferId = null;
        } else {
            this.transferId = transferId;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairingRedeemResponse)) {
            return false;
        }
        PairingRedeemResponse pairingRedeemResponse = (PairingRedeemResponse) other;
        if (!Intrinsics.areEqual(this.accountId, pairingRedeemResponse.accountId) || !Intrinsics.areEqual(this.deviceId, pairingRedeemResponse.deviceId) || !Intrinsics.areEqual(this.tokens, pairingRedeemResponse.tokens) || !Intrinsics.areEqual(this.transferId, pairingRedeemResponse.transferId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash covers the same four fields as equals, with a null transferId adding 0, so
        // equal objects produce equal hashes.
        int hash = (this.tokens.hashCode() + HashBuilder.mixString(this.accountId.hashCode() * 31, 31, this.deviceId)) * 31;
        String transferId = this.transferId;
        return hash + (transferId == null ? 0 : transferId.hashCode());
    }

    @Override
    public final String toString() {
        String accountId = this.accountId;
        String deviceId = this.deviceId;
        AuthTokens tokens = this.tokens;
        String transferId = this.transferId;
        StringBuilder builder = new StringBuilder("PairingRedeemResponse(accountId=");
        builder.append(accountId);
        builder.append(", deviceId=");
        builder.append(deviceId);
        builder.append(", tokens=");
        builder.append(tokens);
        builder.append(", transferId=");
        builder.append(transferId);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
