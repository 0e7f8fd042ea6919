package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.HashHelper;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MatchChoice {
    public static final Companion Companion = new Companion();
    public final String channelId;
    public final String itemId;

    /**
     * Bit 1 of seen1 is itemId and bit 2 is channelId, and both are required (mask 3) even though
     * channelId may hold null: the element must appear, but its value can be null. Example: seen1
     * = 1 fails, and seen1 = 3 passes even with a decoded null channelId.
     */
    public MatchChoice(int seen1, String itemId, String channelId) {
        // seen1 marca qué elementos venían en la entrada; los obligatorios deben estar todos.
        if ((seen1 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.itemId = itemId;
        this.channelId = channelId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MatchChoice)) return false;
        MatchChoice that = (MatchChoice) o;
        if (!Intrinsics.areEqual(this.itemId, that.itemId)) return false;
        if (!Intrinsics.areEqual(this.channelId, that.channelId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: itemId "a" (hashCode 97) with a null channelId gives 97 * 31 + 0 = 3007.
        int result = this.itemId.hashCode() * 31;
        String channel = this.channelId;
        return (channel == null ? 0 : channel.hashCode()) + result;
    }

    @Override
    public final String toString() {
        return HashHelper.concatFields("MatchChoice(itemId=", this.itemId, ", channelId=", this.channelId, ")");
    }

    public MatchChoice(String itemId, String channelId) {
        // getClass throws NullPointerException when itemId is null, while channelId is stored even
        // when it is null.
        itemId.getClass();
        this.itemId = itemId;
        this.channelId = channelId;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchChoice", INSTANCE, 2);
            // Both elements are marked non-optional, which matches mask 3 in the decoding
            // constructor.
            generatedDescriptor.addElement("itemId", false);
            generatedDescriptor.addElement("channelId", false);
            descriptor = generatedDescriptor;
        }
        private $serializer() {}
        @Override // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        @Override // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index 1 wraps the string serializer as nullable, matching the nullable decode and
            // encode of channelId.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }
        @Override // kotlinx.serialization.KSerializer
        public final MatchChoice deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            String itemId = null;
            String channelId = null;
            int seen = 0;
            boolean reading = true;
            while (true) {
                if (!reading) break;
                int readElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (readElementIndex != -1) {
                    if (readElementIndex == 0) {
                        itemId = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else {
                        if (readElementIndex != 1) {
                            throw new UnknownFieldException(readElementIndex);
                        }
                        // The current channelId is passed as the previous value, and it is null on
                        // the first read.
                        channelId = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, channelId);
                        seen |= 2;
                    }
                } else {
                    reading = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Arguments follow the constructor order itemId, channelId, not the order of the field
            // declarations.
            return new MatchChoice(seen, itemId, channelId);
        }
        public final void serialize(Encoder encoder, MatchChoice matchChoice) {
            encoder.getClass();
            matchChoice.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            beginStructure.encodeStringElement(serialDescriptor, 0, matchChoice.itemId);
            // channelId is always written, even when it is null, because decoding requires bit 2
            // to be set.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, matchChoice.channelId);
            beginStructure.endStructure(serialDescriptor);
        }
        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (MatchChoice) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
