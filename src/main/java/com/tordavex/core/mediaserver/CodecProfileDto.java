/*
 * Describes a codec profile made of a type, a codec name and a list of conditions, keyed Type,
 * Codec and Conditions. The static serializers array holds one serializer slot per field. The
 * nested $serializer reads slot 2 whenever it handles the conditions list, in serialize,
 * childSerializers and deserialize alike. Deserialize gathers a bitmask of the elements it saw,
 * and the int-taking constructor accepts the result only when all three are present. The
 * three-argument constructor is for building a profile in code.
 */
package com.tordavex.core.mediaserver;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.SerializerProvider2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.HashHelper;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyThreadSafetyMode;
import unnamed.ExceptionUtils;

@Serializable
public final class CodecProfileDto {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor elements. Slots 0 and 1 are null and only slot 2 is ever read,
     * so the null slots must stay unread by every serializer method.
     */
    public static final Lazy[] serializers;
    public final String codec;
    public final List conditions;
    public final String type;

    static {
        SerializerProvider2 serializerProvider2 = new SerializerProvider2((byte) 15);
        // Only the conditions list needs a lazily created serializer
        serializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerProvider2)};
    }

    /**
     * All three bits are required, so i & 7 must equal 7. With i = 5 (type and conditions seen,
     * codec missing), 5 & 7 = 5, so p05.w is called and no object is returned.
     */
    public CodecProfileDto(int i, String type, String codec, List conditions) {
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.codec = codec;
        this.conditions = conditions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodecProfileDto)) {
            return false;
        }
        CodecProfileDto codecProfileDto = (CodecProfileDto) obj;
        if (!Intrinsics.areEqual(this.type, codecProfileDto.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codec, codecProfileDto.codec)) {
            return false;
        }
        return Intrinsics.areEqual(this.conditions, codecProfileDto.conditions);
    }

    @Override
    public final int hashCode() {
        // The hash is conditions.hashCode() (0 when null) added to HashHelper.mixHash of type's
        // hash times 31 and codec. Type is dereferenced here, so it may not be null.
        return (this.conditions == null ? 0 : this.conditions.hashCode()) + HashHelper.mixHash(this.type.hashCode() * 31, 31, this.codec);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ExceptionUtils.startBuilder("CodecProfileDto(type=", this.type, ", codec=", this.codec, ", conditions=");
        builder.append(this.conditions);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Only codec is null-checked here. hashCode dereferences type, so callers must pass it
     * non-null as well.
     */
    public CodecProfileDto(String type, String codec, List conditions) {
        codec.getClass();
        this.type = type;
        this.codec = codec;
        this.conditions = conditions;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Element order sets the indices Type 0, Codec 1 and Conditions 2, which must line up
            // with the slots of CodecProfileDto.serializers.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.CodecProfileDto", serializer, 3);
            desc.addElement("Type", false);
            desc.addElement("Codec", false);
            desc.addElement("Conditions", false);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, CodecProfileDto codecProfileDto) {
            encoder.getClass();
            codecProfileDto.getClass();
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            Lazy[] lazyArr = CodecProfileDto.serializers;
            composite.encodeStringElement(desc, 0, codecProfileDto.type);
            composite.encodeStringElement(desc, 1, codecProfileDto.codec);
            // The conditions list is written with the serializer held in slot 2, fetched through
            // getValue on every call.
            composite.encodeNullableSerializableElement(desc, 2, (KSerializer) lazyArr[2].getValue(), codecProfileDto.conditions);
            composite.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (CodecProfileDto) o);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazyArr = CodecProfileDto.serializers;
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) lazyArr[2].getValue()};
        }

        @Override
        public final CodecProfileDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // The same slot-2 serializer is used for reading, so both directions agree on the
            // list's element format.
            Lazy[] lazyArr = CodecProfileDto.serializers;
            boolean reading = true;
            String type = null;
            String codec = null;
            List conditions = null;
            int seen = 0;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    type = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    codec = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    // The current conditions value is passed back in, so a repeated Conditions
                    // element receives the list read before it; each element sets its own bit in
                    // seen.
                    conditions = (List) composite.decodeNullableSerializableElement(desc, 2, (KSerializer) lazyArr[2].getValue(), conditions);
                    seen |= 4;
                } else {
                    // Any other index goes to CodecModuleFactory.unknownIndex, and null is
                    // returned without calling composite.b.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // A missing element leaves its variable null and its bit clear, and the constructor's
            // i & 7 check then rejects the result.
            return new CodecProfileDto(seen, type, codec, conditions);
        }
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance built in its static block.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
