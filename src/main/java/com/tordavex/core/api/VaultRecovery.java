/*
 * Holds a recovery lookup token and a wrapped key as two required strings and converts them to and
 * from a two-element structure. The nested $serializer writes and reads the elements in index
 * order. It collects a bit mask of what was read and passes it to the mask-checking constructor.
 * The two-argument constructor is for direct construction and does no checks. equals, hashCode and
 * toString cover both fields.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

// Recovery data: a lookup token and a wrapped key, both carried as strings.
@Serializable
public final class VaultRecovery {
    public static final Companion Companion = new Companion();
    public final String lookupToken;
    public final String wrappedKey;

    // Used by the serializer; seen is the bit mask of the elements that were read.
    public VaultRecovery(int seen, String lookupToken, String wrappedKey) {
        // 3 is bits 1 (lookupToken) and 2 (wrappedKey). Both are required, so after a complete
        // read seen is exactly 3. Example: reading only lookupToken gives 1 & 3 = 1, not 3, and
        // the helper is called.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // throw null ensures no object is built if the helper returns.
            throw null;
        }
        this.lookupToken = lookupToken;
        this.wrappedKey = wrappedKey;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultRecovery", serializer, 2);
            // Both elements are registered as required, matching the mask 3 checked in the
            // constructor.
            abstractSerialDescriptor.addElement("lookupToken", false);
            abstractSerialDescriptor.addElement("wrappedKey", false);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Two string serializers, in the same index order as the descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VaultRecovery value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Both strings are always written, since neither element has a default.
            beginStructure.encodeStringElement(serialDescriptor, 0, value.lookupToken);
            beginStructure.encodeStringElement(serialDescriptor, 1, value.wrappedKey);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public final VaultRecovery deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            String lookupToken = null;
            String wrappedKey = null;
            // Bit 1 marks lookupToken and bit 2 wrappedKey. A repeated element overwrites the
            // earlier string.
            int seen = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    lookupToken = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    wrappedKey = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    // Any index other than -1, 0 or 1 is treated as unknown; return null runs only
                    // if the helper returns.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new VaultRecovery(seen, lookupToken, wrappedKey);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (VaultRecovery) value);
        }
    }

    /**
     * There are no null checks here, but hashCode dereferences both fields, so they must be
     * non-null before hashing.
     */
    public VaultRecovery(String lookupToken, String wrappedKey) {
        this.lookupToken = lookupToken;
        this.wrappedKey = wrappedKey;
    }

    @Override
    public final int hashCode() {
        // Computed as wrappedKey hash plus lookupToken hash times 31, over the same two fields
        // equals compares.
        return this.wrappedKey.hashCode() + (this.lookupToken.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultRecovery)) {
            return false;
        }
        VaultRecovery vaultRecovery = (VaultRecovery) obj;
        if (!Intrinsics.areEqual(this.lookupToken, vaultRecovery.lookupToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wrappedKey, vaultRecovery.wrappedKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Both values appear in the output as stored, in declaration order.
        return HashHelper.joinFields("VaultRecovery(lookupToken=", this.lookupToken, ", wrappedKey=", this.wrappedKey, ")");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
