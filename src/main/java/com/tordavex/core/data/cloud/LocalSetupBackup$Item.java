/*
 * Describes one backup entry as a typed key with a JSON payload and converts it with
 * kotlinx.serialization. The type element's serializer comes lazily from the shared serializers
 * array, key uses StringSerializer and data uses JsonObject's serializer. childSerializers,
 * deserialize and serialize all apply this same mapping by element index. Decoding records each
 * element in a bit mask, and the constructor refuses the object unless all three were present.
 * Encoding writes all three in index order.
 */
package com.tordavex.core.data.cloud;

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
import com.tordavex.core.api.SyncType;
import kotlinx.serialization.json.JsonObject;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class LocalSetupBackup$Item {
    public static final Companion Companion = new Companion();

    public final SyncType type;
    public final String key;
    public final JsonObject data;

    // Used by the generated serializer; all three fields are required.
    public LocalSetupBackup$Item(int seen, SyncType itemType, String key, JsonObject jsonEntry) {
        // Bits 1, 2 and 4 stand for type, key and data, so 7 means all are present. For example,
        // input lacking data gives seen = 3, and 3 & 7 = 3 is not 7, so construction throws.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = itemType;
        this.key = key;
        this.data = jsonEntry;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalSetupBackup$Item)) {
            return false;
        }
        LocalSetupBackup$Item item = (LocalSetupBackup$Item)other;
        // type is compared by reference with !=, while key and data go through
        // ObjectUtils.areEqual.
        if (this.type != item.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, item.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, item.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the type hash times 31 and folds in key with
        // DataClassHelpers.hashAppendString, then adds the hash of data (its content map's).
        int result = DataClassHelpers.hashAppendString(this.type.hashCode() * 31, 31, this.key);

        return this.data.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Item(type=" + this.type + ", key=" + this.key + ", data=" + this.data + ")";
    }

    public static final class Companion {

        public Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Lazily created serializer for the type element; key and data use fixed serializers.
    public static final Lazy[] serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> SyncType.Companion.serializer()), null, null};

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match the descriptor: index 0 is type, 1 is key and 2 is data.
            // getValue builds the type serializer the first time any of these methods needs it.
            return new KSerializer[]{(KSerializer)serializers[0].getValue(), StringSerializer.INSTANCE, JsonObject.Companion.serializer()};
        }

        @Override
        public final LocalSetupBackup$Item deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String key = null;
            JsonObject jsonEntry = null;
            boolean reading = true;
            SyncType itemType = null;
            int seen = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                    continue;
                }
                if (index == 0) {
                    // The type read so far is passed back as the previous value, so a repeated
                    // type element is decoded with the earlier result available.
                    itemType = (SyncType)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer)serializers[0].getValue(), itemType);
                    seen |= 1;
                    continue;
                }
                if (index == 1) {
                    key = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    continue;
                }
                // Indices outside 0 to 2, other than the -1 end marker, are rejected through
                // DecodingErrors.throwUnknownField.
                if (index != 2) {
                    DecodingErrors.throwUnknownField(index);
                    return null;
                }
                jsonEntry = (JsonObject)compositeDecoder.decodeSerializableElement(serialDescriptor, 2, JsonObject.Companion.serializer(), jsonEntry);
                seen |= 4;
            }
            // Because the structure is closed before construction, a missing element is reported
            // only after the input object has been consumed.
            compositeDecoder.endStructure(serialDescriptor);
            return new LocalSetupBackup$Item(seen, itemType, key, jsonEntry);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, LocalSetupBackup$Item item) {
            encoder.getClass();
            item.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Uses the same lazy serializer as decoding, so a type written here reads back through
            // the same encoding.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer)serializers[0].getValue(), item.type);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, item.key);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, JsonObject.Companion.serializer(), item.data);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for untyped callers; a value that is not an item fails the cast with
            // ClassCastException.
            serialize(encoder, (LocalSetupBackup$Item) value);
        }

        static {
            $serializer item = new $serializer();
            INSTANCE = item;
            // All three elements are added with false, so none is optional, which is why the
            // constructor demands the full mask 7.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.cloud.LocalSetupBackup.Item", item, 3);
            abstractSerialDescriptor.addElement("type", false);
            abstractSerialDescriptor.addElement("key", false);
            abstractSerialDescriptor.addElement("data", false);
            descriptor = abstractSerialDescriptor;
        }
    }
}
