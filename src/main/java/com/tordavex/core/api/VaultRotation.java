/*
 * Carries an epoch number and a wrapped string, and converts them to and from a structured format
 * through the nested $serializer singleton. Decoding reads elements by index in any order, records
 * each one in a bit mask, and passes the mask to the constructor, which builds the object only
 * when both bits are set. Encoding writes epoch and then wrapped in descriptor order.
 * Companion.serializer() and $serializer.INSTANCE return the same object, so every call shares the
 * descriptor built once in the static block.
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class VaultRotation {
    public static final Companion Companion = new Companion();
    public final int epoch;
    public final String wrapped;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Only deserialize calls this constructor: bit 0 is epoch and bit 1 is wrapped. For example, a
     * mask of 1 (only epoch read) gives 1 & 3 = 1, so construction fails. A mask of 3 or 7 passes,
     * because the & 3 drops any higher bits.
     */
    public VaultRotation(int seenMask, int epoch, String wrapped) {
        // Each bit of seenMask marks a field read from the input; both fields are required.
        if (3 == (seenMask & 3)) {
            this.epoch = epoch;
            this.wrapped = wrapped;
            return;
        }
        // On the missing-field path, the mask, the required mask 3 and the descriptor go to p05.w,
        // and the throw after that call means this path never yields an instance.
        PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultRotation)) {
            return false;
        }
        VaultRotation vaultRotation = (VaultRotation) obj;
        if (this.epoch != vaultRotation.epoch) {
            return false;
        }
        return Intrinsics.areEqual(this.wrapped, vaultRotation.wrapped);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields that equals compares, so equal objects hash alike. For example,
        // epoch 2 and wrapped "a" give 97 + 2 * 31 = 159.
        return this.wrapped.hashCode() + (Integer.hashCode(this.epoch) * 31);
    }

    @Override
    public final String toString() {
        return "VaultRotation(epoch=" + this.epoch + ", wrapped=" + this.wrapped + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // INSTANCE is assigned before the descriptor is built because the descriptor takes the
            // serializer as an argument. The element count 2 must match the addElement calls and
            // the indices used in deserialize and serialize.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultRotation", serializer, 2);
            elements.addElement("epoch", false);
            elements.addElement("wrapped", false);
            descriptor = elements;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final VaultRotation deserialize(Decoder decoder) {
            // Dereferences decoder, so a null argument fails with a NullPointerException before
            // any structure is opened.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seenMask = 0;
            int epoch = 0;
            String wrapped = null;
            while (reading) {
                // An index of -1 ends the loop. A repeated index overwrites the earlier value and
                // sets the same bit again.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        epoch = input.decodeIntElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        wrapped = input.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    reading = false;
                }
            }
            // The structure is closed before construction, so the required-field check runs only
            // after all input has been read.
            input.endStructure(serialDescriptor);
            return new VaultRotation(seenMask, epoch, wrapped);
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
            serialize(encoder, (VaultRotation) obj);
        }

        public final void serialize(Encoder encoder, VaultRotation vaultRotation) {
            encoder.getClass();
            vaultRotation.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Writes the elements in index order, epoch through output.o and wrapped as a string,
            // matching the indices deserialize expects.
            output.encodeIntElement(serialDescriptor, 0, vaultRotation.epoch);
            output.encodeStringElement(serialDescriptor, 1, vaultRotation.wrapped);
            output.endStructure(serialDescriptor);
        }
    }
}
