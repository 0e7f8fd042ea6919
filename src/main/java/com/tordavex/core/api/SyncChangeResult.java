/*
 * Holds the outcome for one change and converts it through the nested $serializer. The outcome has
 * a type, a key, a profile number, a status and an optional nested SyncChange. type, key and
 * status are required; profile defaults to 1 and current to null, and serialize omits them at
 * those defaults unless compositeEncoder.y(desc) is true. The nested value is read and written
 * with SyncChange.$serializer.INSTANCE, so this layout depends on SyncChange's. Slots 0 and 3 of
 * the static serializers array hold lazily built serializers for type and status, shared by
 * childSerializers, deserialize and serialize.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DescriptorFactory;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import com.tordavex.core.api.SyncChangeStatus;
import com.tordavex.core.api.SyncType;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

@Serializable
public final class SyncChangeResult {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 serves type and slot 3 serves status. key, profile and current use fixed serializers,
     * so their slots are null.
     */
    public static final Lazy[] serializers;
    public final SyncChange current;
    public final String key;
    public final int profile;
    public final SyncChangeStatus status;
    public final SyncType type;

    /**
     * Bits: 0 type, 1 key, 2 profile, 3 status, 4 current. The required mask 11 is binary 01011,
     * meaning type, key and status, which leaves profile and current optional.
     */
    public SyncChangeResult(int introduced0, SyncType type, String key, int profile, SyncChangeStatus status, SyncChange current) {
        // With status missing the mask is 1|2|4 = 7, and 7 & 11 = 3 differs from 11, so p05.w
        // runs, and throw null ends construction if it returns.
        if ((introduced0 & 11) != 11) {
            PluginExceptionsKt.throwMissingFieldException(introduced0, 11, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.key = key;
        // An absent profile becomes 1, even though deserialize's local variable starts at 0.
        if ((introduced0 & 4) == 0) {
            this.profile = 1;
        } else {
            this.profile = profile;
        }
        this.status = status;
        // An absent current stays null. serialize writes it only when it is non-null or y is true,
        // so the null round-trips.
        if ((introduced0 & 16) == 0) {
            this.current = null;
        } else {
            this.current = current;
        }
    }

    static {
        DescriptorFactory factory = new DescriptorFactory((byte) 23);
        // Two lazies in PUBLICATION mode, each built on its first getValue. Their positions must
        // match descriptor indices 0 and 3.
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory), null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory((byte) 24)), null};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncChangeResult)) {
            return false;
        }
        SyncChangeResult result = (SyncChangeResult) other;
        // type and status are compared with !=, that is by reference, while key and current go
        // through av2.q.
        if (this.type != result.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, result.key)) {
            return false;
        }
        if (this.profile != result.profile) {
            return false;
        }
        if (this.status != result.status) {
            return false;
        }
        return Intrinsics.areEqual(this.current, result.current);
    }

    @Override
    public final int hashCode() {
        int entry = this.type.hashCode() * 31;
        entry = HashHelper.mixString(entry, 31, this.key);
        entry = HashMixer.mixInt(this.profile, entry, 31);
        int status = this.status.hashCode();
        SyncChange current = this.current;
        int part = current == null ? 0 : current.hashCode();
        // current contributes its own SyncChange hash, or 0 when it is null, added after the other
        // fields are mixed.
        return part + ((status + entry) * 31);
    }

    @Override
    public final String toString() {
        return "SyncChangeResult(type=" + this.type + ", key=" + this.key + ", profile=" + this.profile + ", status=" + this.status + ", current=" + this.current + ")";
    }

    /**
     * Builds a result directly. type, key and status are null-checked via getClass, current may be
     * null, and profile is taken as given with no default applied.
     */
    public SyncChangeResult(SyncType type, String key, int profile, SyncChangeStatus status, SyncChange currentChange) {
        type.getClass();
        key.getClass();
        status.getClass();
        this.type = type;
        this.key = key;
        this.profile = profile;
        this.status = status;
        this.current = currentChange;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Set in the static block after INSTANCE exists, because static initializers run in
         * textual order.
         */
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final SyncChangeResult deserialize(Decoder decoder) {
            int mask = 0;
            decoder.getClass();
            SyncType type = null;
            String key = null;
            int prof = 0;
            SyncChangeStatus status = null;
            SyncChange current = null;

            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            Lazy[] lazyList = SyncChangeResult.serializers;
            boolean cont = true;

            // -1 ends the loop. Indices may come in any order, and a repeat overwrites the earlier
            // value.
            while (cont) {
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
                        prof = compositeDecoder.decodeIntElement(desc, 2);
                        mask |= 0x4;
                        break;
                    case 3:
                        status = (SyncChangeStatus) compositeDecoder.decodeNullableSerializableElement(desc, 3, (KSerializer) lazyList[3].getValue(), status);
                        mask |= 0x8;
                        break;
                    case 4:
                        // Decoded through q, passing SyncChange.$serializer.INSTANCE and the
                        // previous current value.
                        current = (SyncChange) compositeDecoder.decodeNullableSerializableElement(desc, 4, SyncChange.$serializer.INSTANCE, current);
                        mask |= 0x10;
                        break;
                    default:
                        // For an unknown index, throwUnknownField is called. If it returns, null
                        // comes back before compositeDecoder.b is called.
                        throw new UnknownFieldException(idx);
                }
            }

            compositeDecoder.endStructure(desc);
            return new SyncChangeResult(mask, type, key, prof, status, current);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SyncChangeResult", INSTANCE, 5);
            serialDesc.addElement("type", false);
            serialDesc.addElement("key", false);
            // profile and current are optional but status is not, even though status comes after
            // profile in index order.
            serialDesc.addElement("profile", true);
            serialDesc.addElement("status", false);
            serialDesc.addElement("current", true);
            descriptor = serialDesc;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazyList = SyncChangeResult.serializers;
            // The order follows indices 0 to 4. Slot 4 wraps SyncChange's serializer in en.I.
            return new KSerializer[]{(KSerializer) lazyList[0].getValue(), StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) lazyList[3].getValue(), BuiltinSerializersKt.getNullable(SyncChange.$serializer.INSTANCE)};
        }

        public final void serialize(Encoder encoder, SyncChangeResult obj) {
            encoder.getClass();
            obj.getClass();
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            Lazy[] lazyList = SyncChangeResult.serializers;
            KSerializer typeSerializer = (KSerializer) lazyList[0].getValue();
            SyncType type = obj.type;
            int prof = obj.profile;
            SyncChange current = obj.current;

            compositeEncoder.encodeNullableSerializableElement(desc, 0, typeSerializer, type);
            compositeEncoder.encodeStringElement(desc, 1, obj.key);
            // profile is written only when y(desc) is true or the value is not 1. A value of 1 is
            // therefore left out and restored by the mask constructor on decode.
            if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || prof != 1) {
                compositeEncoder.encodeIntElement(desc, 2, prof);
            }
            // status is always written, which matches its required bit.
            compositeEncoder.encodeNullableSerializableElement(desc, 3, (KSerializer) lazyList[3].getValue(), obj.status);
            if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || current != null) {
                compositeEncoder.encodeNullableSerializableElement(desc, 4, SyncChange.$serializer.INSTANCE, current);
            }
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (SyncChangeResult) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
