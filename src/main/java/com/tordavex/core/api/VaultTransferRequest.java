/*
 * Describes a request carrying an id, a pubkey and an optional device name, together with its
 * serializer. Deserialization accepts the elements in any order and sets mask value 1, 2 or 4 for
 * each. The constructor requires the first two and defaults device to null. Serialization always
 * writes id and pubkey, and writes device only when it is non-null or output.y returns true, so a
 * request with no device round-trips to the same null.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.HashHelper;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class VaultTransferRequest {
    public static final Companion Companion = new Companion();
    /**
     * Optional: null both when it is absent from the input and when it is explicitly decoded as
     * null.
     */
    public final String device;
    public final String id;
    public final String pubkey;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Here the mask comes last, unlike the other types in this package. For example, id and device
     * alone give 1 | 4 = 5, and 5 & 3 = 1, so construction fails even though device was read.
     */
    public VaultTransferRequest(String id, String pubkey, String device, int seenMask) {
        // id and pubkey are required; device is optional and stays null when missing.
        if (3 == (seenMask & 3)) {
            this.id = id;
            this.pubkey = pubkey;
            // Device is checked only after the required bits pass. A mask of 3 leaves device null,
            // while 7 keeps the decoded value.
            if ((seenMask & 4) == 0) {
                this.device = null;
            } else {
                this.device = device;
            }
        } else {
            // The mask, the required mask 3 and the descriptor go to p05.w, and the throw that
            // follows stops the constructor here.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultTransferRequest)) {
            return false;
        }
        VaultTransferRequest vaultTransferRequest = (VaultTransferRequest) obj;
        return Intrinsics.areEqual(this.id, vaultTransferRequest.id) && Intrinsics.areEqual(this.pubkey, vaultTransferRequest.pubkey) && Intrinsics.areEqual(this.device, vaultTransferRequest.device);
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, folds in pubkey via HashHelper.combineHash, then adds
        // device's hash, or 0 when device is null. It covers the same fields as equals, so equal
        // objects hash alike.
        int result = HashHelper.combineHash(this.id.hashCode() * 31, 31, this.pubkey);
        String device = this.device;
        return result + (device == null ? 0 : device.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VaultTransferRequest(id=");
        sb.append(this.id);
        sb.append(", pubkey=");
        sb.append(this.pubkey);
        sb.append(", device=");
        // ExceptionUtils.appendTail receives the builder, the possibly null device and the closing
        // parenthesis.
        return ExceptionUtils.appendTail(sb, this.device, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultTransferRequest", serializer, 3);
            elements.addElement("id", false);
            elements.addElement("pubkey", false);
            // Only device is flagged true, matching the constructor, which requires mask values 1
            // and 2 but not 4.
            elements.addElement("device", true);
            descriptor = elements;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One string serializer serves both id and pubkey. Device gets the nullable wrapper to
            // match its nullable read.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final VaultTransferRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seenMask = 0;
            String id = null;
            String pubkey = null;
            String device = null;
            while (reading) {
                // Index -1 ends the loop. id and pubkey are read as plain strings and device
                // through the nullable path, and a repeated key overwrites the earlier value.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = input.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    pubkey = input.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    device = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, device);
                    seenMask |= 4;
                }
            }
            input.endStructure(serialDescriptor);
            // The mask is passed last to match this constructor's parameter order.
            return new VaultTransferRequest(id, pubkey, device, seenMask);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (VaultTransferRequest) obj);
        }

        public final void serialize(Encoder encoder, VaultTransferRequest vaultTransferRequest) {
            encoder.getClass();
            vaultTransferRequest.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // id and pubkey are written every time because the constructor requires them when the
            // data is decoded again.
            output.encodeStringElement(serialDescriptor, 0, vaultTransferRequest.id);
            output.encodeStringElement(serialDescriptor, 1, vaultTransferRequest.pubkey);
            String device = vaultTransferRequest.device;
            // A null device is written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || device != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, device);
            }
            output.endStructure(serialDescriptor);
        }
    }
}
