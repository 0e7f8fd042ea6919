/*
 * Describes one item by a required id and name and an optional group title and tvgId, and converts
 * it to and from a structured format through the nested $serializer. The descriptor fixes the
 * indexes 0 to 3 and marks the last two as optional. deserialize records each element read as bit
 * 1, 2, 4 or 8. The deserialization constructor requires bits 1 and 2 and sets an absent optional
 * field to null. serialize mirrors this by leaving out null optional fields unless the encoder
 * asks for defaults, so an absent element and a null one read back the same.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.HashHelper;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringCache;

@Serializable
public final class MatchItemDto {
    public static final Companion Companion = new Companion();

    public final String itemId;
    public final String name;
    public final String groupTitle;
    public final String tvgId;

    /**
     * Stores the four values unchanged.
     */
    public MatchItemDto(String str, String str2, String str3, String str4) {
        this.itemId = str;
        this.name = str2;
        this.groupTitle = str3;
        this.tvgId = str4;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchItemDto)) {
            return false;
        }
        MatchItemDto matchItemDto = (MatchItemDto) obj;
        // Compares all four fields in declaration order through ObjectUtils.equals and returns
        // false at the first difference.
        if (!Intrinsics.areEqual(this.itemId, matchItemDto.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, matchItemDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupTitle, matchItemDto.groupTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tvgId, matchItemDto.tvgId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The partial hash from itemId, together with name, goes through HashHelper.combineHash.
        // groupTitle and tvgId are then folded in with the multiply-by-31 pattern, where a null
        // adds 0.
        int iCombineHash = HashHelper.combineHash(this.itemId.hashCode() * 31, 31, this.name);
        String str = this.groupTitle;
        int hashCode = (iCombineHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.tvgId;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // StringCache.concatPrefixed builds the text up to groupTitle, and HashHelper.concatTail
        // appends groupTitle, the tvgId part and the closing parenthesis.
        return HashHelper.concatTail(StringCache.concatPrefixed("MatchItemDto(itemId=", this.itemId, ", name=", this.name, ", groupTitle="), this.groupTitle, ", tvgId=", this.tvgId, ")");
    }

    // Deserialization constructor: the bits of i mark which properties were read.
    public MatchItemDto(int i, String str, String str2, String str3, String str4) {
        // Mask 3 requires bit 1 (itemId) and bit 2 (name). Reading itemId, name and tvgId gives i
        // = 1|2|8 = 11, and 11 & 3 = 3, so construction goes ahead. Bit 4 is clear, so groupTitle
        // becomes null. Bit 8 is set, so tvgId takes str4.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.itemId = str;
        this.name = str2;
        // Each optional field takes its argument only when its bit is set, and is null otherwise.
        if ((i & 4) == 0) {
            this.groupTitle = null;
        } else {
            this.groupTitle = str3;
        }
        if ((i & 8) == 0) {
            this.tvgId = null;
        } else {
            this.tvgId = str4;
        }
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
            // Declares four elements. The true flags on groupTitle and tvgId must agree with mask
            // 3 and with the bit tests 4 and 8 in the deserialization constructor.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchItemDto", serializer, 4);
            abstractSerialDescriptor.addElement("itemId", false);
            abstractSerialDescriptor.addElement("name", false);
            abstractSerialDescriptor.addElement("groupTitle", true);
            abstractSerialDescriptor.addElement("tvgId", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Serializers follow indexes 0 to 3, and only the two optional fields get nullable
            // serializers.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final MatchItemDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;

            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            String stringElement = null;
            String stringElement2 = null;
            String str4 = null;

            String stringElement3;
            int iDecodeElementIndex;
            boolean z = true;
            int i = 0;
            stringElement3 = null;

            // Reads indexes until -1. Index 0 is handled in the outer else branch, and indexes 1,
            // 2 and 3 in the nested chain. Each one sets its own bit; a repeated element
            // overwrites its local and leaves the bit set.
            while (z) {
                iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex != -1) {
                    if (iDecodeElementIndex != 0) {
                        if (iDecodeElementIndex == 1) {
                            stringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                            i |= 2;
                        } else if (iDecodeElementIndex == 2) {
                            stringElement3 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, stringElement3);
                            i |= 4;
                        } else {
                            // Any index above 3 goes to CodecModuleFactory.throwUnknownField, and
                            // no object is built.
                            if (iDecodeElementIndex != 3) {
                                throw new UnknownFieldException(iDecodeElementIndex);
                            }
                            str4 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str4);
                            i |= 8;
                        }
                    } else {
                        stringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                    }
                } else {
                    z = false;
                }
            }
            // Closes the structure before the constructor applies its mask check and defaults.
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new MatchItemDto(i, stringElement, stringElement2, stringElement3, str4);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MatchItemDto matchItemDto) {
            encoder.getClass();
            matchItemDto.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // The two required elements are always written first, in index order.
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, matchItemDto.itemId);
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, matchItemDto.name);
            // Each optional element is skipped when it is null and the encoder does not want
            // defaults. With groupTitle null and tvgId set, only indexes 0, 1 and 3 are written.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || matchItemDto.groupTitle != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, matchItemDto.groupTitle);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || matchItemDto.tvgId != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, matchItemDto.tvgId);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for untyped callers; a value of another type fails with ClassCastException.
            serialize(encoder, (MatchItemDto) obj);
        }
    }
}
