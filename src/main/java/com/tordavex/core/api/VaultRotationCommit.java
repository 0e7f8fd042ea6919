/*
 * Holds a single epoch number, with a kotlinx-style serializer that writes and reads it as the one
 * required element. Deserialization loops over element indices, records whether epoch was seen,
 * and passes that flag to the mask constructor, which rejects input that lacks it. The
 * one-argument constructor builds instances directly in code without that check.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.UnknownFieldException;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class VaultRotationCommit {
    public static final Companion Companion = new Companion();
    public final int epoch;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialize calls this with seenMask 0 or 1. Bits above 0 are ignored, so 1 or 3 both pass
     * while 0 fails.
     */
    public VaultRotationCommit(int seenMask, int epoch) {
        // Bit 0 of seenMask marks the required epoch field as read.
        if (1 == (seenMask & 1)) {
            this.epoch = epoch;
            return;
        }
        // Without the epoch bit, the mask, the required mask 1 and the descriptor go to p05.w, and
        // the throw that follows keeps the constructor from returning.
        PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    public VaultRotationCommit(int epoch) {
        this.epoch = epoch;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends on epoch alone, which matches hashCode: that is just the epoch's own
        // int hash, so epoch 4 hashes to 4.
        return this == obj || ((obj instanceof VaultRotationCommit) && this.epoch == ((VaultRotationCommit) obj).epoch);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.epoch);
    }

    @Override
    public final String toString() {
        // HashMixer.surround receives the epoch together with the prefix and the closing
        // parenthesis that wrap it.
        return HashMixer.surround(this.epoch, "VaultRotationCommit(epoch=", ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor holds exactly one element, so index 0 is the only valid position
            // during both decoding and encoding.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultRotationCommit", serializer, 1);
            elements.addElement("epoch", false);
            descriptor = elements;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        public final VaultRotationCommit deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int epoch = 0;
            int seenMask = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // Index -1 ends reading. If epoch never arrives, seenMask stays 0 and the
                // constructor rejects the result.
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    epoch = input.decodeIntElement(serialDescriptor, 0);
                    // The mask is assigned rather than ORed because epoch is its only bit. A
                    // repeated epoch keeps the last value.
                    seenMask = 1;
                }
            }
            input.endStructure(serialDescriptor);
            return new VaultRotationCommit(seenMask, epoch);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, VaultRotationCommit vaultRotationCommit) {
            encoder.getClass();
            vaultRotationCommit.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeIntElement(serialDescriptor, 0, vaultRotationCommit.epoch);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts the untyped argument, so passing any other type fails with a
            // ClassCastException before encoding begins.
            serialize(encoder, (VaultRotationCommit) obj);
        }
    }
}
