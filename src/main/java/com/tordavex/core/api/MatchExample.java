/*
 * Holds a required name, an optional group title and a channel id, and converts them to and from a
 * structured format through the nested $serializer. The serializer's descriptor fixes the element
 * indexes 0 to 2. deserialize reads the elements in whatever order the decoder yields them and
 * records each one read as a bit in a mask. It then hands the values and the mask to the
 * four-argument constructor, which rejects the object when a required element is absent. serialize
 * writes the same indexes back and leaves out a null group title unless the encoder asks for
 * defaults.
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringCache;

@Serializable
public final class MatchExample {
    /**
     * Entry point for callers that need the serializer; it always hands out the single
     * $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    public final String name;
    public final String groupTitle;
    public final String channelId;

    public MatchExample(String str, String str2, String str3) {
        // Fails with NullPointerException on a null name, since hashCode dereferences name with no
        // null check; the other two values may be null.
        str.getClass();
        this.name = str;
        this.groupTitle = str2;
        this.channelId = str3;
    }

    /**
     * Compares the three fields in declaration order through ObjectUtils.equals and returns false
     * at the first mismatch.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchExample)) {
            return false;
        }
        MatchExample matchExample = (MatchExample) obj;
        if (!Intrinsics.areEqual(this.name, matchExample.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupTitle, matchExample.groupTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelId, matchExample.channelId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes ((name*31 + groupTitle)*31 + channelId), where a null field adds 0; for name
        // "a" (hash 97) and both other fields null this gives 97*31*31 = 93217.
        int hashCode = this.name.hashCode() * 31;
        String str = this.groupTitle;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.channelId;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Builds the text from StringCache.concatPrefixed for the first part and
        // StringCache.appendSuffix for the channel id and the closing parenthesis.
        return StringCache.appendSuffix(StringCache.concatPrefixed("MatchExample(name=", this.name, ", groupTitle=", this.groupTitle, ", channelId="), this.channelId, ")");
    }

    // Deserialization constructor: the bits of i mark which properties were read.
    public MatchExample(String str, String str2, String str3, int i) {
        // Mask 5 requires bit 1 (name) and bit 4 (channelId), while groupTitle (bit 2) is
        // optional. With all three read, i is 7 and 7 & 5 = 5, so construction goes ahead. With
        // channelId absent, i is 3 and 3 & 5 = 1, so throwMissingFieldException is called with the
        // descriptor.
        if (5 != (i & 5)) {
            PluginExceptionsKt.throwMissingFieldException(i, 5, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = str;
        // Without bit 2 the group title falls back to null, which matches serialize leaving out a
        // null group title.
        if ((i & 2) == 0) {
            this.groupTitle = null;
        } else {
            this.groupTitle = str2;
        }
        this.channelId = str3;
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
            // The descriptor names the type, links back to this serializer and declares three
            // elements. The true flag marks groupTitle alone as optional, and this must stay in
            // step with mask 5 and with the indexes used in deserialize and serialize.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchExample", serializer, 3);
            abstractSerialDescriptor.addElement("name", false);
            abstractSerialDescriptor.addElement("groupTitle", true);
            abstractSerialDescriptor.addElement("channelId", false);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Serializers follow index order; groupTitle and channelId are wrapped as nullable,
            // name is not.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final MatchExample deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;

            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            String stringElement = null;
            String str3 = null;
            String str4 = null;

            int iDecodeElementIndex;
            boolean z = true;
            int i = 0;
            // Reads element indexes until the decoder returns -1, and each value read sets its bit
            // (1, 2 or 4) in i. An element seen twice is read again with the earlier value passed
            // along, and its bit simply stays set.
            while (z) {
                iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex != -1) {
                    if (iDecodeElementIndex == 0) {
                        stringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                    } else if (iDecodeElementIndex == 1) {
                        str3 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str3);
                        i |= 2;
                    } else {
                        // Any index other than 0, 1 or 2 goes to
                        // CodecModuleFactory.throwUnknownField, and no object is built.
                        if (iDecodeElementIndex != 2) {
                            throw new UnknownFieldException(iDecodeElementIndex);
                        }
                        str4 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str4);
                        i |= 4;
                    }
                } else {
                    z = false;
                }
            }
            // The structure opened by beginStructure is closed before construction, so the mask
            // check runs only after every element has been read.
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new MatchExample(stringElement, str3, str4, i);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MatchExample matchExample) {
            encoder.getClass();
            matchExample.getClass();
            SerialDescriptor serialDescriptor = descriptor;

            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            String name = matchExample.name;
            String groupTitle = matchExample.groupTitle;
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, name);
            // groupTitle is written only when the encoder wants defaults or the value is non-null.
            // channelId, though nullable, is always written because the deserialization
            // constructor requires its bit.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || groupTitle != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, groupTitle);
            }
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, matchExample.channelId);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for untyped callers; an argument that is not a MatchExample fails with
            // ClassCastException.
            serialize(encoder, (MatchExample) obj);
        }
    }
}
