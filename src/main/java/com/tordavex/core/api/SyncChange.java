/*
 * Holds one change record and converts it through the nested $serializer. The record has a type, a
 * key, an hlc string, a deleted flag, an optional xx2 data value and a profile number. type, key
 * and hlc are required; deleted defaults to false, data to null and profile to 1. serialize leaves
 * out any of those three that hold their default unless compositeEncoder.y(desc) is true.
 * deserialize gathers fields in any order, marks each in a bit mask and hands the mask to the mask
 * constructor, which enforces the required set and fills the defaults. A second constructor builds
 * a record directly, checks the three required references and fixes profile at 1.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DescriptorFactory;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashHelper;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import com.tordavex.core.api.SyncType;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElement;

@Serializable
public final class SyncChange {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 lazily holds the serializer for type. The other five fields use fixed serializers, so
     * their slots are null.
     */
    public static final Lazy[] serializers;
    public final JsonElement data;
    public final boolean deleted;
    public final String hlc;
    public final String key;
    public final int profile;
    public final SyncType type;

    /**
     * Bits: 0 type, 1 key, 2 hlc, 3 deleted, 4 data, 5 profile. A payload carrying only type, key
     * and hlc gives introduced0 = 7, which passes, and yields deleted false, data null and profile
     * 1.
     */
    public SyncChange(int introduced0, SyncType type, String key, String hlc, boolean deleted, JsonElement data, int profile) {
        // A missing hlc gives 1|2 = 3, and 3 & 7 = 3 differs from 7, so p05.w runs, and throw null
        // stops construction if it returns.
        if ((introduced0 & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(introduced0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.key = key;
        this.hlc = hlc;
        if ((introduced0 & 8) == 0) {
            this.deleted = false;
        } else {
            this.deleted = deleted;
        }
        if ((introduced0 & 16) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }
        // The default here is 1, not the 0 that deserialize's local variable starts with, so an
        // absent profile becomes 1. serialize omits exactly that value.
        if ((introduced0 & 32) == 0) {
            this.profile = 1;
        } else {
            this.profile = profile;
        }
    }

    static {
        // The serializer for type is built on the first getValue, in PUBLICATION mode.
        DescriptorFactory factory = new DescriptorFactory((byte) 22);
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory), null, null, null, null, null};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncChange)) {
            return false;
        }
        SyncChange change = (SyncChange) other;
        if (this.type != change.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, change.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hlc, change.hlc)) {
            return false;
        }
        if (this.deleted != change.deleted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, change.data)) {
            return false;
        }
        return this.profile == change.profile;
    }

    @Override
    public final int hashCode() {
        int result = this.type.hashCode();
        result = HashHelper.mixString(HashHelper.mixString(result * 31, 31, this.key), 31, this.hlc);
        result = HashHelper.mixBoolean(result, 31, this.deleted);
        JsonElement jsonEntry = this.data;
        // A null data value contributes 0 to the hash.
        int part = jsonEntry == null ? 0 : jsonEntry.hashCode();
        return (result + part) * 31 + this.profile;
    }

    @Override
    public final String toString() {
        return "SyncChange(type=" + this.type + ", key=" + this.key + ", hlc=" + this.hlc + ", deleted=" + this.deleted + ", data=" + this.data + ", profile=" + this.profile + ")";
    }

    /**
     * Builds a record outside decoding. The getClass calls throw NullPointerException for a null
     * type, key or hlc, while jsonEntry may be null.
     */
    public SyncChange(SyncType type, String key, String hlc, boolean deleted, JsonElement jsonEntry) {
        type.getClass();
        key.getClass();
        hlc.getClass();
        this.type = type;
        this.key = key;
        this.hlc = hlc;
        this.deleted = deleted;
        this.data = jsonEntry;
        // Matches the mask constructor's default, so a record built here omits profile when it is
        // encoded.
        this.profile = 1;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Assigned in the static block below. That block runs after INSTANCE is set, because
         * static initializers run in textual order, so the descriptor receives a non-null
         * instance.
         */
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final SyncChange deserialize(Decoder decoder) {
            // Stays 0 unless index 5 arrives. With bit 0x20 clear, the constructor ignores this
            // value and uses 1.
            int profile = 0;
            int mask = 0;
            decoder.getClass();
            SyncType type = null;
            String key = null;
            String hlc = null;
            boolean deleted = false;
            JsonElement data = null;

            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            Lazy[] lazyList = SyncChange.serializers;
            boolean cont = true;

            while (cont) {
                // -1 ends the loop. Other indices may arrive in any order, and a repeated one
                // overwrites the earlier value.
                int idx = compositeDecoder.decodeElementIndex(desc);
                switch (idx) {
                    case -1:
                        cont = false;
                        break;
                    case 0:
                        type = (SyncType) compositeDecoder.decodeNullableSerializableElement(desc, 0, (KSerializer) lazyList[0].getValue(), type);
                        mask |= 0x1;
                        break;
                    case 1:
                        key = compositeDecoder.decodeStringElement(desc, 1);
                        mask |= 0x2;
                        break;
                    case 2:
                        hlc = compositeDecoder.decodeStringElement(desc, 2);
                        mask |= 0x4;
                        break;
                    case 3:
                        deleted = compositeDecoder.decodeBooleanElement(desc, 3);
                        mask |= 0x8;
                        break;
                    case 4:
                        // Decoded through q with zx2.a, passing the previous data value along.
                        data = (JsonElement) compositeDecoder.decodeSerializableElement(desc, 4, JsonElementSerializer.INSTANCE, data);
                        mask |= 0x10;
                        break;
                    case 5:
                        profile = compositeDecoder.decodeIntElement(desc, 5);
                        mask |= 0x20;
                        break;
                    default:
                        // For an unknown index, CodecModuleFactory.throwUnknownField is called. If
                        // it returns, null comes back without compositeDecoder.b being called.
                        throw new UnknownFieldException(idx);
                }
            }

            compositeDecoder.endStructure(desc);
            return new SyncChange(mask, type, key, hlc, deleted, data, profile);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SyncChange", INSTANCE, 6);
            serialDesc.addElement("type", false);
            serialDesc.addElement("key", false);
            serialDesc.addElement("hlc", false);
            // deleted, data and profile are marked optional, matching the mask bits that the
            // constructor fills with defaults.
            serialDesc.addElement("deleted", true);
            serialDesc.addElement("data", true);
            serialDesc.addElement("profile", true);
            descriptor = serialDesc;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order follows descriptor indices 0 to 5. Slot 4 wraps zx2.a in en.I, whereas the
            // read and write paths pass zx2.a bare.
            return new KSerializer[]{(KSerializer) SyncChange.serializers[0].getValue(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE), IntSerializer.INSTANCE};
        }

        public final void serialize(Encoder encoder, SyncChange obj) {
            encoder.getClass();
            obj.getClass();
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);

            Lazy[] lazyList = SyncChange.serializers;
            KSerializer typeSerializer = (KSerializer) lazyList[0].getValue();
            SyncType type = obj.type;
            int profile = obj.profile;
            JsonElement data = obj.data;
            boolean defaultDeleted = obj.deleted;

            compositeEncoder.encodeNullableSerializableElement(desc, 0, typeSerializer, type);
            compositeEncoder.encodeStringElement(desc, 1, obj.key);
            compositeEncoder.encodeStringElement(desc, 2, obj.hlc);

            // Each optional field is written when compositeEncoder.y(desc) is true or it differs
            // from its default: deleted only when true, data only when non-null, profile only when
            // not 1.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || defaultDeleted) {
                compositeEncoder.encodeBooleanElement(desc, 3, defaultDeleted);
            }

            if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || data != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 4, JsonElementSerializer.INSTANCE, data);
            }

            // For example, profile 2 is written, while profile 1 with y false is left out and
            // decodes back to 1.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || profile != 1) {
                compositeEncoder.encodeIntElement(desc, 5, profile);
            }

            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (SyncChange) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
