/*
 * Holds an epoch, a keyCheck string and a wrapped string, with a serializer that maps them to
 * element indices 0, 1 and 2. Deserialization collects the three values in any order and sets one
 * mask bit per field. The mask constructor then requires all three bits, while the three-argument
 * constructor skips that check for objects built in code. Serialization always writes all three
 * elements in index order, so decoding its own output sets the mask to 7.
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
import unnamed.HashHelper;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ExceptionUtils;

@Serializable
public final class VaultRotationStart {
    public static final Companion Companion = new Companion();
    public final int epoch;
    public final String keyCheck;
    public final String wrapped;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit 0 is epoch, bit 1 is keyCheck and bit 2 is wrapped. For example, input with only epoch
     * and wrapped yields 1 | 4 = 5, and 5 & 7 = 5, so the object is rejected.
     */
    public VaultRotationStart(int seenMask, int epoch, String keyCheck, String wrapped) {
        // All three fields are required; each bit of seenMask marks one as read.
        if (7 == (seenMask & 7)) {
            this.epoch = epoch;
            this.keyCheck = keyCheck;
            this.wrapped = wrapped;
            return;
        }
        // The mask, the required mask 7 and the descriptor go to p05.w, and the throw that follows
        // ensures the constructor never returns on this path.
        PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    /**
     * Does no mask check, so callers must supply all three values themselves.
     */
    public VaultRotationStart(int epoch, String keyCheck, String wrapped) {
        this.epoch = epoch;
        this.keyCheck = keyCheck;
        this.wrapped = wrapped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultRotationStart)) {
            return false;
        }
        VaultRotationStart vaultRotationStart = (VaultRotationStart) obj;
        // Compares epoch first as a cheap int check, then both strings through ObjectUtils.equals.
        return this.epoch == vaultRotationStart.epoch && Intrinsics.areEqual(this.keyCheck, vaultRotationStart.keyCheck) && Intrinsics.areEqual(this.wrapped, vaultRotationStart.wrapped);
    }

    @Override
    public final int hashCode() {
        // Starts from epoch * 31, folds in keyCheck via HashHelper.combineHash, then adds the hash
        // of wrapped. It uses the same three fields as equals, so equal objects hash alike.
        return this.wrapped.hashCode() + HashHelper.combineHash(Integer.hashCode(this.epoch) * 31, 31, this.keyCheck);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VaultRotationStart(epoch=");
        sb.append(this.epoch);
        sb.append(", keyCheck=");
        sb.append(this.keyCheck);
        sb.append(", wrapped=");
        // ExceptionUtils.appendTail receives the builder, wrapped and the closing parenthesis to
        // finish the text.
        return ExceptionUtils.appendTail(sb, this.wrapped, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element names and their order here fix the indices 0 to 2 used by deserialize
            // and serialize. Reordering them would change which decoded value lands in which
            // field.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultRotationStart", serializer, 3);
            elements.addElement("epoch", false);
            elements.addElement("keyCheck", false);
            elements.addElement("wrapped", false);
            descriptor = elements;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final VaultRotationStart deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seenMask = 0;
            int epoch = 0;
            String keyCheck = null;
            String wrapped = null;
            while (reading) {
                // Index -1 ends the loop. Every other index fills its local and sets its bit, and
                // a repeated index overwrites the earlier value.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    epoch = input.decodeIntElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    keyCheck = input.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    wrapped = input.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                }
            }
            input.endStructure(serialDescriptor);
            return new VaultRotationStart(seenMask, epoch, keyCheck, wrapped);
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
            serialize(encoder, (VaultRotationStart) obj);
        }

        public final void serialize(Encoder encoder, VaultRotationStart vaultRotationStart) {
            encoder.getClass();
            vaultRotationStart.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Writes epoch through output.o, then keyCheck and wrapped as strings, with no null
            // check because all three are required.
            output.encodeIntElement(serialDescriptor, 0, vaultRotationStart.epoch);
            output.encodeStringElement(serialDescriptor, 1, vaultRotationStart.keyCheck);
            output.encodeStringElement(serialDescriptor, 2, vaultRotationStart.wrapped);
            output.endStructure(serialDescriptor);
        }
    }
}
