/*
 * Holds one stream entry of a media item and converts it to and from a keyed format with
 * kotlinx.serialization. The nested $serializer builds a 13-element descriptor once. Positions 0
 * to 12 tie together five places: the descriptor names, childSerializers, the deserialize switch,
 * the constructor's mask bits and the serialize calls. All five must change together. Decoding
 * gathers values plus a presence mask, and the mask constructor swaps anything not seen for null,
 * 0 or false. Encoding skips fields at those same defaults unless the format asks for defaults, so
 * encoding and then decoding gives an equal object.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MediaStreamDto {
    /**
     * Shared entry point; serializer() always hands out the single $serializer instance, so no
     * serializer state is ever duplicated.
     */
    public static final Companion Companion = new Companion();
    /**
     * Every text field, like height, may be null, because each falls back to null when its key is
     * missing or carries null.
     */
    public final String type;

    public final String codec;

    public final String language;

    public final String displayTitle;
    public final String title;

    /**
     * Stream position read from the Index key; it is 0 both when the key held 0 and when it was
     * missing, and nothing here tells those two cases apart.
     */
    public final int index;
    /**
     * The four flags default to false when absent, the same way index defaults to 0.
     */
    public final boolean isExternal;
    public final boolean isForced;
    public final boolean isDefault;
    public final boolean isTextSubtitleStream;
    public final String deliveryMethod;
    public final String deliveryUrl;
    /**
     * Boxed so that a missing or null Height stays null instead of turning into 0.
     */
    public final Integer height;

    // Each bit of mask tells whether the matching field was present in the decoded input.
    public MediaStreamDto(int mask, String type, String codec, String language, String displayTitle, String title, int index, boolean isExternal, boolean isForced, boolean isDefault, boolean isTextSubtitleStream, String deliveryMethod, String deliveryUrl, Integer height) {
        // Bit values double per descriptor position: 1 for type, 2 for codec, 4 for language and
        // so on up to 4096 for height. Example: input carrying only Type and Index gives mask 1 |
        // 32 = 33, so type and index keep their arguments and every other field takes its default
        // whatever was passed.
        if ((mask & 1) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((mask & 2) == 0) {
            this.codec = null;
        } else {
            this.codec = codec;
        }
        if ((mask & 4) == 0) {
            this.language = null;
        } else {
            this.language = language;
        }
        if ((mask & 8) == 0) {
            this.displayTitle = null;
        } else {
            this.displayTitle = displayTitle;
        }
        if ((mask & 16) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        // 0 is the fallback for index, matching the index != 0 test that serialize uses to skip
        // it.
        if ((mask & 32) == 0) {
            this.index = 0;
        } else {
            this.index = index;
        }
        if ((mask & 64) == 0) {
            this.isExternal = false;
        } else {
            this.isExternal = isExternal;
        }
        if ((mask & 128) == 0) {
            this.isForced = false;
        } else {
            this.isForced = isForced;
        }
        if ((mask & 256) == 0) {
            this.isDefault = false;
        } else {
            this.isDefault = isDefault;
        }
        if ((mask & 512) == 0) {
            this.isTextSubtitleStream = false;
        } else {
            this.isTextSubtitleStream = isTextSubtitleStream;
        }
        if ((mask & 1024) == 0) {
            this.deliveryMethod = null;
        } else {
            this.deliveryMethod = deliveryMethod;
        }
        if ((mask & 2048) == 0) {
            this.deliveryUrl = null;
        } else {
            this.deliveryUrl = deliveryUrl;
        }
        if ((mask & 4096) == 0) {
            this.height = null;
        } else {
            this.height = height;
        }
    }

    /**
     * Covers all thirteen fields. ObjectUtils.areEqual compares the nullable references,
     * primitives compare with !=, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MediaStreamDto)) {
            return false;
        }
        MediaStreamDto mediaStreamDto = (MediaStreamDto)object;
        if (!Intrinsics.areEqual(this.type, mediaStreamDto.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codec, mediaStreamDto.codec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, mediaStreamDto.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayTitle, mediaStreamDto.displayTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, mediaStreamDto.title)) {
            return false;
        }
        if (this.index != mediaStreamDto.index) {
            return false;
        }
        if (this.isExternal != mediaStreamDto.isExternal) {
            return false;
        }
        if (this.isForced != mediaStreamDto.isForced) {
            return false;
        }
        if (this.isDefault != mediaStreamDto.isDefault) {
            return false;
        }
        if (this.isTextSubtitleStream != mediaStreamDto.isTextSubtitleStream) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryMethod, mediaStreamDto.deliveryMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryUrl, mediaStreamDto.deliveryUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.height, mediaStreamDto.height);
    }

    /**
     * Folds the fields in declaration order with factor 31, a null reference counting as 0. It
     * uses the same field set as equals, so equal objects always hash alike.
     */
    @Override
    public final int hashCode() {
        int n = (this.type == null ? 0 : this.type.hashCode()) * 31;
        n = (n + (this.codec == null ? 0 : this.codec.hashCode())) * 31;
        n = (n + (this.language == null ? 0 : this.language.hashCode())) * 31;
        n = (n + (this.displayTitle == null ? 0 : this.displayTitle.hashCode())) * 31;
        n = (n + (this.title == null ? 0 : this.title.hashCode())) * 31;
        // index and the four flags go through HashMixer.mixInt and nested HashHelper.mixBoolean
        // calls, innermost first, each given the running value and 31. This keeps them in field
        // order: index, isExternal, isForced, isDefault, isTextSubtitleStream.
        n = HashHelper.mixBoolean(HashHelper.mixBoolean(HashHelper.mixBoolean(HashHelper.mixBoolean(HashMixer.mixInt(this.index, n, 31), 31, this.isExternal), 31, this.isForced), 31, this.isDefault), 31, this.isTextSubtitleStream);
        n = (n + (this.deliveryMethod == null ? 0 : this.deliveryMethod.hashCode())) * 31;
        n = (n + (this.deliveryUrl == null ? 0 : this.deliveryUrl.hashCode())) * 31;
        return n + (this.height == null ? 0 : this.height.hashCode());
    }

    /**
     * Prints every field in declaration order, with null references shown as null.
     */
    @Override
    public final String toString() {
        return "MediaStreamDto(type=" + this.type + ", codec=" + this.codec + ", language=" + this.language + ", displayTitle=" + this.displayTitle + ", title=" + this.title + ", index=" + this.index + ", isExternal=" + this.isExternal + ", isForced=" + this.isForced + ", isDefault=" + this.isDefault + ", isTextSubtitleStream=" + this.isTextSubtitleStream + ", deliveryMethod=" + this.deliveryMethod + ", deliveryUrl=" + this.deliveryUrl + ", height=" + this.height + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton that maps between MediaStreamDto and a Decoder or Encoder, using the
     * descriptor built once in the static block.
     */
    @Deprecated
    public static final class $serializer
            implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Names the structure with the class's full name and declares 13 elements; that count
            // must match the addElement calls that follow.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.MediaStreamDto", INSTANCE, 13);
            // Keys are capitalised, so input must use Type, Codec and so on. The true flag on
            // every element matches the constructor letting every field be absent. The order of
            // these calls fixes element indices 0 to 12.
            abstractSerialDescriptor.addElement("Type", true);
            abstractSerialDescriptor.addElement("Codec", true);
            abstractSerialDescriptor.addElement("Language", true);
            abstractSerialDescriptor.addElement("DisplayTitle", true);
            abstractSerialDescriptor.addElement("Title", true);
            abstractSerialDescriptor.addElement("Index", true);
            abstractSerialDescriptor.addElement("IsExternal", true);
            abstractSerialDescriptor.addElement("IsForced", true);
            abstractSerialDescriptor.addElement("IsDefault", true);
            abstractSerialDescriptor.addElement("IsTextSubtitleStream", true);
            abstractSerialDescriptor.addElement("DeliveryMethod", true);
            abstractSerialDescriptor.addElement("DeliveryUrl", true);
            abstractSerialDescriptor.addElement("Height", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element in descriptor order: nullable strings for the text
         * fields, a plain int for Index, booleans at positions 6 to 9 and a nullable int for
         * Height.
         */
        @Override
        public final KSerializer[] childSerializers() {
            KSerializer typeSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer codecSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer languageSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer displayTitleSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer titleSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer indexSerializer = IntSerializer.INSTANCE;
            KSerializer deliveryMethodSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer deliveryUrlSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer heightSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            return new KSerializer[]{typeSerializer, codecSerializer, languageSerializer, displayTitleSerializer, titleSerializer, indexSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, deliveryMethodSerializer, deliveryUrlSerializer, heightSerializer};
        }

        @Override
        public final MediaStreamDto deserialize(Decoder decoder) {
            // getClass() throws NullPointerException on a null decoder, so a null argument fails
            // before any reading starts.
            decoder.getClass();
            var serialDescriptor = $serializer.descriptor;
            // This beginStructure is paired with the endStructure after the loop; any early exit
            // skips that closing call.
            var compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The locals start at the constructor's defaults, and mask collects one bit per key
            // actually read.
            var reading = true;
            var isExternal = false;
            var isForced = false;
            var isDefault = false;
            var isTextSubtitleStream = false;
            String deliveryUrl = null;
            String deliveryMethod = null;

            var mask = 0;
            var index = 0;
            Integer height = null;
            String title = null;
            String displayTitle = null;
            String language = null;
            String codec = null;
            String type = null;
            while (reading) {
                // decodeElementIndex returns the next element's descriptor position, or -1 once
                // the structure holds no more elements.
                var decodeIndex = compositeDecoder.decodeElementIndex(serialDescriptor);

                switch (decodeIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed as the previous value. A key present with
                        // null still sets its bit, but the stored null equals the default, so an
                        // explicit null and an absent key build the same object.
                        type = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, type);
                        mask |= 1;
                        break;
                    case 1:
                        codec = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, codec);
                        mask |= 2;
                        break;
                    case 2:
                        language = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, language);
                        mask |= 4;
                        break;
                    case 3:
                        displayTitle = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, displayTitle);
                        mask |= 8;
                        break;
                    case 4:
                        title = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, title);
                        mask |= 16;
                        break;
                    case 5:
                        // Index is read as a plain int, so this element has no null path.
                        index = compositeDecoder.decodeIntElement(serialDescriptor, 5);
                        mask |= 32;
                        break;
                    case 6:
                        isExternal = compositeDecoder.decodeBooleanElement(serialDescriptor, 6);
                        mask |= 64;
                        break;
                    case 7:
                        isForced = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
                        mask |= 128;
                        break;
                    case 8:
                        isDefault = compositeDecoder.decodeBooleanElement(serialDescriptor, 8);
                        mask |= 256;
                        break;
                    case 9:
                        isTextSubtitleStream = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
                        mask |= 512;
                        break;
                    case 10:
                        deliveryMethod = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, deliveryMethod);
                        mask |= 1024;
                        break;
                    case 11:
                        deliveryUrl = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, deliveryUrl);
                        mask |= 2048;
                        break;
                    case 12:
                        height = (Integer)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, IntSerializer.INSTANCE, height);
                        mask |= 4096;
                        break;
                    // Any position outside 0 to 12 goes to throwUnknownField; the return null only
                    // ends the method if that helper returns.
                    default:
                        throw new UnknownFieldException(decodeIndex);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // By now the loop has ended on -1 and the structure is closed. The constructor then
            // turns every position whose bit is unset into its default.
            return new MediaStreamDto(mask, type, codec, language, displayTitle, title, index, isExternal, isForced, isDefault, isTextSubtitleStream, deliveryMethod, deliveryUrl, height);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes each field at its descriptor position. Example: a stream with only type set and
         * index 2 writes Type and Index and nothing else when defaults are not requested. Decoding
         * that output gives mask 33 and an object equal to the original.
         */
        public final void serialize(Encoder encoder, MediaStreamDto mediaStreamDto) {
            // Both calls make a null encoder or a null stream object fail with
            // NullPointerException before beginStructure runs.
            encoder.getClass();
            mediaStreamDto.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);

            // Fields holding their default value are written only when the format asks for defaults.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || mediaStreamDto.type != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, mediaStreamDto.type);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || mediaStreamDto.codec != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, mediaStreamDto.codec);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || mediaStreamDto.language != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, mediaStreamDto.language);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || mediaStreamDto.displayTitle != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, mediaStreamDto.displayTitle);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || mediaStreamDto.title != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, mediaStreamDto.title);
            }
            // 0 counts as the default for index, so a stream at index 0 leaves out Index unless
            // defaults are requested.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || mediaStreamDto.index != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 5, mediaStreamDto.index);
            }
            // Flags are written only when true, again unless defaults are requested.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || mediaStreamDto.isExternal) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 6, mediaStreamDto.isExternal);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || mediaStreamDto.isForced) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 7, mediaStreamDto.isForced);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || mediaStreamDto.isDefault) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 8, mediaStreamDto.isDefault);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || mediaStreamDto.isTextSubtitleStream) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 9, mediaStreamDto.isTextSubtitleStream);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || mediaStreamDto.deliveryMethod != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, mediaStreamDto.deliveryMethod);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || mediaStreamDto.deliveryUrl != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, mediaStreamDto.deliveryUrl);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || mediaStreamDto.height != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, IntSerializer.INSTANCE, mediaStreamDto.height);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * Untyped bridge for callers holding a plain KSerializer; an argument that is not a
         * MediaStreamDto fails with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object object) {
            serialize(encoder, (MediaStreamDto) object);
        }
    }

}
