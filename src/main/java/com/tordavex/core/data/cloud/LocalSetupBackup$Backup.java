/*
 * Holds a setup backup made of a version number, a kv map and an items list, and converts it with
 * kotlinx.serialization. The shared static serializers array supplies lazily built serializers for
 * kv and items, and childSerializers, deserialize and serialize all use it, while version uses
 * IntSerializer. Decoding gathers the three elements into locals and tracks them in a bit mask.
 * The constructor then checks that kv and items arrived and sets version to 1 when it is absent.
 * Encoding leaves out a version of 1 unless the encoder asks for defaults.
 */
package com.tordavex.core.data.cloud;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DataClassHelpers;
import unnamed.DecodingErrors;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class LocalSetupBackup$Backup {
    public static final Companion Companion = new Companion();

    public final int version;
    public final Map kv;
    public final List items;

    // Used by the generated serializer; kv and items are required, version defaults to 1.
    public LocalSetupBackup$Backup(int seen, int version, Map stringsMap,
            List itemList) {
        // Bit 1 is version, 2 is kv and 4 is items, so the mask 6 checks only the two required
        // elements. For example, seen = 6 passes and gives version 1. seen = 5 (version and items
        // only) gives 5 & 6 = 4, which is not 6, so it throws.
        if (6 != (seen & 6)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 6, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // An explicit version in the input is kept even when it equals 1; only an absent version
        // takes the default.
        if ((seen & 1) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
        this.kv = stringsMap;
        this.items = itemList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalSetupBackup$Backup)) {
            return false;
        }
        LocalSetupBackup$Backup backup = (LocalSetupBackup$Backup)other;
        if (this.version != backup.version) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kv, backup.kv)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, backup.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in version, then kv through DataClassHelpers.hashAppend with multiplier 31, and
        // adds the items list hash last, so all three fields that equals compares feed the result.
        int result = Integer.hashCode(this.version) * 31;
        result = DataClassHelpers.hashAppend(this.kv, result, 31);
        return this.items.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Backup(version=" + this.version + ", kv=" + this.kv + ", items=" + this.items + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Slot 0 of serializers is null, so version uses IntSerializer here, while getValue
            // builds the kv and items serializers on first use.
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer)serializers[1].getValue(), (KSerializer)serializers[2].getValue()};
        }

        @Override
        public final LocalSetupBackup$Backup deserialize(Decoder decoder) {

            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] lazyArray = serializers;
            Map map = null;
            List list = null;
            boolean reading = true;
            int seen = 0;
            // The 0 here reaches the object only if bit 1 is set; otherwise the constructor
            // replaces it with 1.
            int version = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                    continue;
                }
                if (index == 0) {
                    version = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                if (index == 1) {
                    // The map decoded so far is passed as the previous value, so if kv appears
                    // more than once, the decoder receives the earlier result instead of null.
                    map = (Map)compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer)lazyArray[1].getValue(), map);
                    seen |= 2;
                    continue;
                }
                // Any index other than -1, 0, 1 or 2 is an unknown element and stops decoding
                // through DecodingErrors.throwUnknownField.
                if (index != 2) {
                    DecodingErrors.throwUnknownField(index);
                    return null;
                }
                list = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer)lazyArray[2].getValue(), list);
                seen |= 4;
            }

            compositeDecoder.endStructure(serialDescriptor);
            // This loop does not check presence; the constructor enforces that kv and items were
            // read.
            return new LocalSetupBackup$Backup(seen, version, map, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, LocalSetupBackup$Backup backup) {

            encoder.getClass();
            backup.getClass();

            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazyArray = serializers;
            // The version is skipped when it holds its default, unless defaults are encoded.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || backup.version != 1) {
                compositeEncoder.encodeIntElement(serialDescriptor, 0, backup.version);
            }
            // kv and items are always written, whatever their content, matching their required
            // flags in the descriptor.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer)lazyArray[1].getValue(), backup.kv);

            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer)lazyArray[2].getValue(), backup.items);

            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LocalSetupBackup$Backup) value);
        }

        static {
            $serializer backupSerializer = new $serializer();
            INSTANCE = backupSerializer;
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.cloud.LocalSetupBackup.Backup", backupSerializer, 3);
            // true marks version as optional, matching the constructor default of 1, and the order
            // of these calls fixes the indices 0 to 2 used by the serializer's other methods.
            abstractSerialDescriptor.addElement("version", true);
            abstractSerialDescriptor.addElement("kv", false);
            abstractSerialDescriptor.addElement("items", false);
            descriptor = abstractSerialDescriptor;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final KSerializer serializer() {
            // Returns the single serializer created in the static initializer of $serializer.
            return $serializer.INSTANCE;
        }
    }

    // Lazily created serializers for the kv and items elements; version uses IntSerializer directly.
    public static final Lazy[] serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(LocalSetupBackup$Item.$serializer.INSTANCE))};

}
