/*
 * Pairs a record id and a RecordStatus with an optional current VaultRecord, and converts that
 * triple to and from a three-element structure. The status element goes through a lazily created
 * serializer kept at index 1 of the static serializers array. current reuses VaultRecord's
 * serializer, treated as nullable. deserialize tracks the elements it reads in a bit mask and
 * passes it to the only constructor. That constructor requires id and status and leaves current
 * null when it was absent.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.tordavex.core.api.SyncChangeStatus;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class VaultRecordResult {
    public static final Companion Companion = new Companion();
    public final String recordId;
    public final SyncChangeStatus status;
    // Optional; written only when non-null unless defaults are encoded.
    public final VaultRecord current;

    // Lazily created serializer for the status element (index 1).
    public static final Lazy[] serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> SyncChangeStatus.Companion.serializer()), null};

    // Used by the serializer; seen is the bit mask of the elements that were read.
    public VaultRecordResult(int seen, String recordId, SyncChangeStatus status, VaultRecord current) {
        // 3 covers bits 1 (id) and 2 (status); bit 4 (current) is optional. Example: seen = 5 (id
        // and current only) gives 5 & 3 = 1, so the helper is called.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // throw null guarantees an exception even if the helper returns.
            throw null;
        }
        this.recordId = recordId;
        this.status = status;
        // When current was absent it is stored as null. When present it may still be null, because
        // the element is decoded as nullable.
        if ((seen & 4) == 0) {
            this.current = null;
        } else {
            this.current = current;
        }
    }

    @Override
    public final int hashCode() {
        // A null current contributes 0, giving ((status hash + id hash * 31) * 31) + current hash.
        // recordId and status are dereferenced, so both must be non-null.
        return (this.current == null ? 0 : this.current.hashCode()) + ((this.status.hashCode() + (this.recordId.hashCode() * 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultRecordResult)) {
            return false;
        }
        VaultRecordResult vaultRecordResult = (VaultRecordResult) obj;
        if (!Intrinsics.areEqual(this.recordId, vaultRecordResult.recordId)) {
            return false;
        }
        // status is compared by reference with !=, not through areEqual.
        if (this.status != vaultRecordResult.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.current, vaultRecordResult.current)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // current is printed through its own toString, or as null.
        return "VaultRecordResult(id=" + this.recordId + ", status=" + this.status + ", current=" + this.current + ")";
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
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultRecordResult", serializer, 3);
            abstractSerialDescriptor.addElement("id", false);
            abstractSerialDescriptor.addElement("status", false);
            abstractSerialDescriptor.addElement("current", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The status serializer is read from the lazy array. current is wrapped with
            // MediaGuideUtils.nullable, so a null element is accepted.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), BuiltinSerializersKt.getNullable(VaultRecord.$serializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VaultRecordResult value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Lazy[] childSerializers = serializers;
            String recordId = value.recordId;
            VaultRecord vaultRecord = value.current;
            beginStructure.encodeStringElement(serialDescriptor, 0, recordId);
            beginStructure.encodeSerializableElement(serialDescriptor, 1, (KSerializer) childSerializers[1].getValue(), value.status);
            // current is left out when null unless the encoder wants defaults; the constructor
            // restores null when the element is missing.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || vaultRecord != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, VaultRecord.$serializer.INSTANCE, vaultRecord);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public final VaultRecordResult deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // The lazy array is fetched once and read at index 1 for every status element.
            Lazy[] lazyArr = serializers;
            boolean reading = true;
            int seen = 0;
            String recordId = null;
            SyncChangeStatus recordStatus = null;
            VaultRecord vaultRecord = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    recordId = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    // The previously decoded status, null the first time, is passed as the old
                    // value to decodeSerializableElement.
                    recordStatus = (SyncChangeStatus) beginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), recordStatus);
                    seen |= 2;
                } else if (decodeElementIndex != 2) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // Decoding still sets bit 4 when the element holds null, so an explicit null
                    // and a missing element both end as a null current.
                    vaultRecord = (VaultRecord) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, VaultRecord.$serializer.INSTANCE, vaultRecord);
                    seen |= 4;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Required-element checks for id and status happen in the constructor from seen.
            return new VaultRecordResult(seen, recordId, recordStatus, vaultRecord);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (VaultRecordResult) value);
        }
    }
}
