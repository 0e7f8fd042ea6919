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
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ExceptionUtils;

@Serializable
public final class MatchDecision {
    public static final Companion Companion = new Companion();
    public final String name;
    public final String groupTitle;
    public final String channelId;
    public final int offsetHours;
    public final String tvgId;

    /**
     * Mask bits: 1 name, 2 groupTitle, 4 channelId, 8 offsetHours, 16 tvgId, and 5 (name plus
     * channelId) is the required set. Example: seen1 = 21 (1 + 4 + 16) passes and keeps tvgId, but
     * sets groupTitle to null and offsetHours to 0 regardless of the arguments.
     */
    public MatchDecision(int seen1, int offsetHours, String name, String groupTitle, String channelId, String tvgId) {
        // seen1 marca qué elementos venían en la entrada; los obligatorios deben estar todos.
        if ((seen1 & 5) != 5) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 5, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        if ((seen1 & 2) == 0) {
            this.groupTitle = null;
        } else {
            this.groupTitle = groupTitle;
        }
        this.channelId = channelId;
        if ((seen1 & 8) == 0) {
            this.offsetHours = 0;
        } else {
            this.offsetHours = offsetHours;
        }
        if ((seen1 & 16) == 0) {
            this.tvgId = null;
        } else {
            this.tvgId = tvgId;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MatchDecision)) return false;
        MatchDecision that = (MatchDecision) o;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.groupTitle, that.groupTitle)) return false;
        if (!Intrinsics.areEqual(this.channelId, that.channelId)) return false;
        if (this.offsetHours != that.offsetHours) return false;
        if (!Intrinsics.areEqual(this.tvgId, that.tvgId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // name is dereferenced directly while every other string is null-checked. groupTitle and
        // channelId each add their hash (0 when null) and then multiply by 31, offsetHours is
        // mixed in through HashMixer.mixInt, and tvgId is added last without a multiply.
        int result = this.name.hashCode() * 31;
        String group = this.groupTitle;
        int withGroup = (result + (group == null ? 0 : group.hashCode())) * 31;
        String channel = this.channelId;
        int withChannel = (withGroup + (channel == null ? 0 : channel.hashCode())) * 31;
        int withOffset = HashMixer.mixInt(this.offsetHours, withChannel, 31);
        String tvg = this.tvgId;
        return withOffset + (tvg != null ? tvg.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MatchDecision(name=");
        sb.append(this.name);
        sb.append(", groupTitle=");
        sb.append(this.groupTitle);
        sb.append(", channelId=");
        sb.append(this.channelId);
        sb.append(", offsetHours=");
        sb.append(this.offsetHours);
        sb.append(", tvgId=");
        // ExceptionUtils.appendWithSuffix receives the builder, tvgId and the closing parenthesis,
        // and its result is returned as the string.
        return ExceptionUtils.appendWithSuffix(sb, this.tvgId, ")");
    }

    /**
     * Only name is null-checked, through getClass. groupTitle, channelId and tvgId may be null,
     * and offsetHours may be any int.
     */
    public MatchDecision(int offsetHours, String name, String groupTitle, String channelId, String tvgId) {
        name.getClass();
        this.name = name;
        this.groupTitle = groupTitle;
        this.channelId = channelId;
        this.offsetHours = offsetHours;
        this.tvgId = tvgId;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // Descriptor indexes are 0 name, 1 groupTitle, 2 channelId, 3 offsetHours, 4 tvgId.
            // The true flag marks the three elements that the constructor fills with defaults when
            // they are absent.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchDecision", INSTANCE, 5);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("groupTitle", true);
            generatedDescriptor.addElement("channelId", false);
            generatedDescriptor.addElement("offsetHours", true);
            generatedDescriptor.addElement("tvgId", true);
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
            // Positions follow the descriptor indexes, and only name and offsetHours use
            // non-nullable serializers.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
        }
        @Override // kotlinx.serialization.KSerializer
        public final MatchDecision deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // seen gains the bit 1 << index for each decoded element.
            int seen = 0;
            String name = null;
            String groupTitle = null;
            String channelId = null;
            String tvgId = null;
            int offsetHours = 0;
            boolean reading = true;
            while (true) {
                if (!reading) break;
                int readElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                // An index of -1 ends the loop, and an index above 4 goes to throwUnknownField.
                if (readElementIndex != -1) {
                    if (readElementIndex == 0) {
                        name = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (readElementIndex == 1) {
                        groupTitle = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, groupTitle);
                        seen |= 2;
                    } else if (readElementIndex == 2) {
                        // channelId is decoded as nullable, so an explicit null still sets bit 4
                        // and satisfies the required check.
                        channelId = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, channelId);
                        seen |= 4;
                    } else if (readElementIndex == 3) {
                        offsetHours = beginStructure.decodeIntElement(serialDescriptor, 3);
                        seen |= 8;
                    } else {
                        if (readElementIndex != 4) {
                            throw new UnknownFieldException(readElementIndex);
                        }
                        tvgId = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, tvgId);
                        seen |= 16;
                    }
                } else {
                    reading = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // offsetHours comes before name here to match the constructor signature.
            return new MatchDecision(seen, offsetHours, name, groupTitle, channelId, tvgId);
        }
        public final void serialize(Encoder encoder, MatchDecision matchDecision) {
            encoder.getClass();
            matchDecision.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            String name = matchDecision.name;
            String tvgId = matchDecision.tvgId;
            int offsetHours = matchDecision.offsetHours;
            String groupTitle = matchDecision.groupTitle;
            beginStructure.encodeStringElement(serialDescriptor, 0, name);
            // groupTitle is written only when it is non-null or y returns true, and a skipped null
            // comes back as null through the constructor default.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || groupTitle != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, groupTitle);
            }
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // channelId is written every time, including null, because the decoding constructor
            // requires bit 4.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, matchDecision.channelId);
            // offsetHours follows the same omission rule, with 0 as its default.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || offsetHours != 0) {
                beginStructure.encodeIntElement(serialDescriptor, 3, offsetHours);
            }
            // tvgId follows the same omission rule, with null as its default.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || tvgId != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, tvgId);
            }
            beginStructure.endStructure(serialDescriptor);
        }
        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (MatchDecision) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
