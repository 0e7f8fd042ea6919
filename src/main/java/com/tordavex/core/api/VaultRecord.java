/*
 * Holds one vault record (id, epoch, hlc, deleted flag and a string payload) and converts it to
 * and from a five-element structure. The nested $serializer builds a descriptor whose element
 * indices 0 to 4 fix the order that serialize writes, deserialize reads and childSerializers
 * lists. Renaming or reordering an element means changing all three, plus the masks in the
 * six-argument constructor. deserialize records each element it reads as a bit in a mask and hands
 * that mask to the constructor, which rejects input missing a required element and fills in the
 * default for deleted. equals, hashCode and toString cover the same five fields.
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
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

// Wire model of a single vault record; the payload travels as the string "ct".
@Serializable
public final class VaultRecord {
    public static final Companion Companion = new Companion();
    public final String recordId;
    public final int epoch;
    public final String hlc;
    // Optional on the wire; defaults to false when absent.
    public final boolean deleted;
    /** Serialized under the key "ct". */
    public final String ciphertext;

    /**
     * Only hlc is checked for null here. hashCode calls methods on recordId and ciphertext
     * directly, so those must also be non-null before a record is hashed.
     */
    public VaultRecord(int epoch, String recordId, String hlc, String ciphertext, boolean deleted) {
        if (hlc == null) {
            throw new NullPointerException("parameter hlc is null");
        }
        this.recordId = recordId;
        this.epoch = epoch;
        this.hlc = hlc;
        this.deleted = deleted;
        this.ciphertext = ciphertext;
    }

    // Used by the serializer; seen is the bit mask of the elements that were read.
    public VaultRecord(int seen, int epoch, String recordId, String hlc, String ciphertext, boolean deleted) {
        // 23 is bits 1, 2, 4 and 16, the required elements id, epoch, hlc and ct. Bit 8 (deleted)
        // is left out because it is optional. Example: a body without ct gives seen = 1|2|4|8 =
        // 15, and 15 & 23 = 7, not 23, so the helper is called.
        if (23 != (seen & 23)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 23, $serializer.INSTANCE.getDescriptor());
            // If the helper returns instead of throwing, throw null still raises an exception, so
            // a record with a missing required element is never built.
            throw null;
        }
        this.recordId = recordId;
        this.epoch = epoch;
        this.hlc = hlc;
        // Bit 8 is clear when deleted never appeared in the input. The mask, not the passed
        // argument, decides whether the decoded value is used.
        if ((seen & 8) == 0) {
            this.deleted = false;
        } else {
            this.deleted = deleted;
        }
        this.ciphertext = ciphertext;
    }

    @Override
    public final String toString() {
        return ExceptionUtils.finishWithField(ExceptionUtils.beginWithIntField(this.epoch, "VaultRecord(id=", this.recordId, ", epoch=", ", hlc=").append(this.hlc).append(", deleted=").append(this.deleted)
                .append(", ct="), this.ciphertext, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultRecord)) {
            return false;
        }
        VaultRecord vaultRecord = (VaultRecord) obj;
        // Fields are compared in declaration order and the first mismatch returns false. Strings
        // go through ObjectUtils.areEqual; epoch and deleted are compared with ==.
        if (!Intrinsics.areEqual(this.recordId, vaultRecord.recordId)) {
            return false;
        }
        if (this.epoch != vaultRecord.epoch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hlc, vaultRecord.hlc)) {
            return false;
        }
        if (this.deleted != vaultRecord.deleted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ciphertext, vaultRecord.ciphertext)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields that equals compares, passing 31 as the multiplier at each
        // step, so equal records produce equal hashes.
        int hashCode = this.recordId.hashCode() * 31;
        return this.ciphertext.hashCode() + HashHelper.hashBoolean(HashHelper.hashString(HashMixer.mix(this.epoch, hashCode, 31), 31, this.hlc), 31, this.deleted);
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
            // INSTANCE is assigned first because the descriptor is given the serializer itself.
            // The names added below are the wire keys, and only deleted is registered with true,
            // the optional one.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultRecord", serializer, 5);
            abstractSerialDescriptor.addElement("id", false);
            abstractSerialDescriptor.addElement("epoch", false);
            abstractSerialDescriptor.addElement("hlc", false);
            abstractSerialDescriptor.addElement("deleted", true);
            abstractSerialDescriptor.addElement("ct", false);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per element, in descriptor index order: id, epoch, hlc, deleted, ct.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VaultRecord value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            String recordId = value.recordId;
            boolean deleted = value.deleted;
            beginStructure.encodeStringElement(serialDescriptor, 0, recordId);
            beginStructure.encodeIntElement(serialDescriptor, 1, value.epoch);
            beginStructure.encodeStringElement(serialDescriptor, 2, value.hlc);
            // deleted is omitted when false unless the encoder asks for defaults. The constructor
            // turns an absent deleted back into false, so the round trip keeps the value.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || deleted) {
                beginStructure.encodeBooleanElement(serialDescriptor, 3, deleted);
            }
            beginStructure.encodeStringElement(serialDescriptor, 4, value.ciphertext);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public final VaultRecord deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // seen gets bit 1 << index for each element read. The locals start at null, 0 or false
            // and only count once their bit is set.
            int seen = 0;
            boolean reading = true;
            boolean deleted = false;
            int epoch = 0;
            String recordId = null;
            String hlc = null;
            String ciphertext = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    // -1 ends the structure; continue re-tests the loop condition, which is now
                    // false.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // A repeated element overwrites the earlier value and sets the same bit
                        // again.
                        recordId = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        epoch = beginStructure.decodeIntElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        hlc = beginStructure.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        deleted = beginStructure.decodeBooleanElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        ciphertext = beginStructure.decodeStringElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    default:
                        // Any index outside 0 to 4 goes to throwUnknownField; return null is
                        // reached only if that helper returns.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Required-element checks happen in the constructor from the seen mask, not in this
            // loop.
            return new VaultRecord(seen, epoch, recordId, hlc, ciphertext, deleted);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // VaultRecord has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for callers holding an untyped value; a non-VaultRecord argument fails the
            // cast with ClassCastException.
            serialize(encoder, (VaultRecord) value);
        }
    }
}
