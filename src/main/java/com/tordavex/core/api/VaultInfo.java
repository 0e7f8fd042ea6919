/*
 * A vault state record with a required epoch and keyCheck and an optional rotationDue flag that
 * defaults to false, with kotlinx.serialization support. deserialize gathers elements and a
 * bitmask, and the mask-taking constructor enforces the two required fields. serialize writes the
 * flag only when it is true or when defaults are requested.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

@Serializable
public final class VaultInfo {
    public static final Companion Companion = new Companion();
    public final int epoch;
    public final String keyCheck;
    public final boolean rotationDue;

    /**
     * Bit 0 is epoch, bit 1 is keyCheck and bit 2 is rotationDue. seen = 3 gives rotationDue
     * false, and seen = 5 lacks keyCheck, so seen & 3 is 1 and throwMissingField is called.
     */
    public VaultInfo(int seen, int epoch, String keyCheck, boolean rotationDue) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.epoch = epoch;
        this.keyCheck = keyCheck;
        if ((seen & 4) == 0) {
            this.rotationDue = false;
            return;
        }
        this.rotationDue = rotationDue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VaultInfo)) {
            return false;
        }
        VaultInfo info = (VaultInfo) o;
        if (epoch != info.epoch) {
            return false;
        }
        if (!Intrinsics.areEqual(keyCheck, info.keyCheck)) {
            return false;
        }
        // epoch and rotationDue are compared by primitive value and keyCheck through
        // ObjectUtils.equal.
        return rotationDue == info.rotationDue;
    }

    @Override
    public final int hashCode() {
        // epoch's hash times 31 is combined with keyCheck through HashHelper, and the flag's
        // Boolean hash is added last.
        int hash = HashHelper.combineHash(Integer.hashCode(epoch) * 31, 31, keyCheck);
        return Boolean.hashCode(this.rotationDue) + hash;
    }

    @Override
    public final String toString() {
        // Produces VaultInfo(epoch=…, keyCheck=…, rotationDue=…), with HashHelper appending the
        // flag and the closing parenthesis.
        return HashHelper.appendAndClose(new StringBuilder("VaultInfo(epoch=").append(epoch).append(", keyCheck=").append(keyCheck)
                .append(", rotationDue="), rotationDue, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultInfo", INSTANCE, 3);
            descriptorBuilder.addElement("epoch", false);
            descriptorBuilder.addElement("keyCheck", false);
            descriptorBuilder.addElement("rotationDue", true);
            descriptor = descriptorBuilder;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // None of these serializers is nullable. rotationDue is optional only in the sense of
            // having the default false, not of allowing null.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final VaultInfo deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int cont = 1;
            int seen = 0;
            int epoch = 0;
            boolean rotationDue = false;
            String keyCheck = null;
            while (cont != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                rotationDue = composite.decodeBooleanElement(descriptor, 2);
                                seen |= 4;
                                continue;
                            }
                            throw new UnknownFieldException(index);
                        }
                        keyCheck = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    epoch = composite.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                cont = 0;
            }
            composite.endStructure(descriptor);
            return new VaultInfo(seen, epoch, keyCheck, rotationDue);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VaultInfo info) {
            encoder.getClass();
            info.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            int epoch = info.epoch;
            boolean rotationDue = info.rotationDue;
            composite.encodeIntElement(descriptor, 0, epoch);
            composite.encodeStringElement(descriptor, 1, info.keyCheck);
            // With shouldWriteDefault false, only a true flag is written. A false flag is omitted
            // and decodes back to false, because bit 2 stays clear.
            if (composite.shouldEncodeElementDefault(descriptor, 2) || rotationDue) {
                composite.encodeBooleanElement(descriptor, 2, rotationDue);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (VaultInfo) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
