/*
 * Holds the properties of one media source and maps them to serialized keys written in capitalized
 * form, such as Id and MediaStreams, through the nested $serializer. Only Id is required. Every
 * other field has a default (null, false or an empty list) that the decoding constructor applies
 * when that field's bit in the seen mask is clear. serialize mirrors this by leaving out any field
 * whose value equals its default, unless the format asks for defaults, so a round trip keeps the
 * same values with less output. The sole constructor takes the seen mask, so instances come from
 * decoding.
 */
package com.tordavex.core.mediaserver;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HashHelper;
import kotlin.Lazy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class MediaSourceDto {
    public static final Companion Companion = new Companion();
    /**
     * Serializer slots in element order. Only slot 10, for mediaStreams, is filled, lazily from
     * the supplier on first use; the other elements use fixed instances listed in
     * childSerializers.
     */
    public static final Lazy[] serializers;

    public final String id;

    public final String container;

    public final String eTag;

    /**
     * runTimeTicks and bitrate are boxed so that an absent value is null rather than 0.
     */
    public final Long runTimeTicks;

    public final Long bitrate;

    /**
     * The three capability flags below are false whenever the input leaves them out.
     */
    public final boolean supportsDirectPlay;

    public final boolean supportsDirectStream;

    public final boolean supportsTranscoding;

    public final String transcodingUrl;

    public final String transcodingSubProtocol;

    /**
     * A raw List whose element handling comes from the serializer in slot 10. It is set to
     * EmptyList.INSTANCE when absent from the input.
     */
    public final List<MediaStreamDto> mediaStreams;

    static {
        kotlin.jvm.functions.Function0 supplier = () -> new ArrayListSerializer(MediaStreamDto.$serializer.INSTANCE);
        // The array has eleven entries, one per descriptor element, keeping array indexes equal to
        // element indexes.
        serializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier)};
    }

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public MediaSourceDto(int seen, String id, String container, String eTag, Long runTimeTicks, Long bitrate,
                          boolean supportsDirectPlay, boolean supportsDirectStream, boolean supportsTranscoding,
                          String transcodingUrl, String transcodingSubProtocol, List mediaStreams) {
        // Only bit 0, for Id, is mandatory. seen = 0x11, from input holding Id and Bitrate,
        // passes; any even seen reports the missing Id through the descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Ends this branch so the final fields below are assigned only when Id was present.
            throw null;
        }
        this.id = id;
        // Each optional field takes its default when its bit is clear. With seen = 0x11, only id
        // and bitrate keep their arguments, and every other field becomes null, false or an empty
        // list.
        if ((seen & 2) == 0) {
            this.container = null;
        } else {
            this.container = container;
        }
        if ((seen & 4) == 0) {
            this.eTag = null;
        } else {
            this.eTag = eTag;
        }
        if ((seen & 8) == 0) {
            this.runTimeTicks = null;
        } else {
            this.runTimeTicks = runTimeTicks;
        }
        if ((seen & 0x10) == 0) {
            this.bitrate = null;
        } else {
            this.bitrate = bitrate;
        }
        // The flags fall back to false, the same value serialize omits, so an omitted flag decodes
        // back to its earlier value.
        if ((seen & 0x20) == 0) {
            this.supportsDirectPlay = false;
        } else {
            this.supportsDirectPlay = supportsDirectPlay;
        }
        if ((seen & 0x40) == 0) {
            this.supportsDirectStream = false;
        } else {
            this.supportsDirectStream = supportsDirectStream;
        }
        if ((seen & 0x80) == 0) {
            this.supportsTranscoding = false;
        } else {
            this.supportsTranscoding = supportsTranscoding;
        }
        if ((seen & 0x100) == 0) {
            this.transcodingUrl = null;
        } else {
            this.transcodingUrl = transcodingUrl;
        }
        if ((seen & 0x200) == 0) {
            this.transcodingSubProtocol = null;
        } else {
            this.transcodingSubProtocol = transcodingSubProtocol;
        }
        // The shared EmptyList.INSTANCE is the default; serialize compares against it to decide
        // whether to skip the list.
        if ((seen & 0x400) == 0) {
            this.mediaStreams = EmptyList.INSTANCE;
        } else {
            this.mediaStreams = mediaStreams;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MediaSourceDto)) return false;
        MediaSourceDto that = (MediaSourceDto) other;
        // Compares fields in declaration order: the flags by value and everything else through
        // null-tolerant areEqual, including mediaStreams.
        return Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(container, that.container)
                && Intrinsics.areEqual(eTag, that.eTag) && Intrinsics.areEqual(runTimeTicks, that.runTimeTicks)
                && Intrinsics.areEqual(bitrate, that.bitrate) && supportsDirectPlay == that.supportsDirectPlay
                && supportsDirectStream == that.supportsDirectStream && supportsTranscoding == that.supportsTranscoding
                && Intrinsics.areEqual(transcodingUrl, that.transcodingUrl)
                && Intrinsics.areEqual(transcodingSubProtocol, that.transcodingSubProtocol)
                && Intrinsics.areEqual(mediaStreams, that.mediaStreams);
    }

    @Override
    public int hashCode() {
        // id is required and hashed directly, and nullable fields add 0 when null. The three flags
        // are chained through HashHelper.hashBoolean. mediaStreams has no null check because
        // decoding always gives it either the input list or the empty-list default.
        int result = id.hashCode();
        result = 31 * result + (container == null ? 0 : container.hashCode());
        result = 31 * result + (eTag == null ? 0 : eTag.hashCode());
        result = 31 * result + (runTimeTicks == null ? 0 : runTimeTicks.hashCode());
        result = 31 * result + (bitrate == null ? 0 : bitrate.hashCode());
        result = HashHelper.hashBoolean(HashHelper.hashBoolean(HashHelper.hashBoolean(31 * result, 31, supportsDirectPlay),
                31, supportsDirectStream), 31, supportsTranscoding);
        result = result + (transcodingUrl == null ? 0 : transcodingUrl.hashCode());
        result = 31 * result + (transcodingSubProtocol == null ? 0 : transcodingSubProtocol.hashCode());
        return 31 * result + mediaStreams.hashCode();
    }

    @Override
    public String toString() {
        // Prints all eleven fields in declaration order, including the whole mediaStreams list.
        return "MediaSourceDto(id=" + id + ", container=" + container
                + ", eTag=" + eTag + ", runTimeTicks=" + runTimeTicks
                + ", bitrate=" + bitrate + ", supportsDirectPlay=" + supportsDirectPlay
                + ", supportsDirectStream=" + supportsDirectStream + ", supportsTranscoding=" + supportsTranscoding
                + ", transcodingUrl=" + transcodingUrl + ", transcodingSubProtocol=" + transcodingSubProtocol
                + ", mediaStreams=" + mediaStreams + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer save = new $serializer();
            INSTANCE = save;
            // Element names are the serialized keys and differ in case from the field names. Their
            // order defines indexes 0 to 10 for childSerializers, deserialize, serialize and the
            // constructor's mask (index n is bit 1 << n). Only Id is marked required, matching the
            // constructor's single mandatory bit.
            PluginGeneratedSerialDescriptor network = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.MediaSourceDto", save, 11);
            network.addElement("Id", false);
            network.addElement("Container", true);
            network.addElement("ETag", true);
            network.addElement("RunTimeTicks", true);
            network.addElement("Bitrate", true);
            network.addElement("SupportsDirectPlay", true);
            network.addElement("SupportsDirectStream", true);
            network.addElement("SupportsTranscoding", true);
            network.addElement("TranscodingUrl", true);
            network.addElement("TranscodingSubProtocol", true);
            network.addElement("MediaStreams", true);
            descriptor = network;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] lazyArr = MediaSourceDto.serializers;
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                    BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    (KSerializer)lazyArr[10].getValue()
            };
        }

        @Override
        public final MediaSourceDto deserialize(Decoder decoder) {
            String l_id = null;
            String l_container = null;
            String l_eTag = null;
            Long l_runTimeTicks = null;
            Long l_bitrate = null;
            boolean l_supportsDirectPlay = false;
            boolean l_supportsDirectStream = false;
            boolean l_supportsTranscoding = false;
            String l_transcodingUrl = null;
            String l_transcodingSubProtocol = null;
            List l_mediaStreams = null;
            // getClass is called only to fail fast with a NullPointerException on a null decoder.
            decoder.getClass();
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            Lazy[] lazyArr = MediaSourceDto.serializers;
            int i4 = 0;
            boolean decodeElementIndex = true;
            // Consumes elements in input order until decodeElementIndex returns -1. Each case
            // stores its value and sets bit 1 << index in i4, so input with keys Id and Bitrate
            // leaves i4 = 1 | 16 = 17.
            while (decodeElementIndex) {
                int decodeElementIndex3 = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex3) {
                    case -1:
                        decodeElementIndex = false;
                        break;
                    case 0:
                        l_id = beginStructure.decodeStringElement(descriptor2, 0);
                        i4 |= 1;
                        break;
                    case 1:
                        // The current value is passed in case the key repeats. An explicit null in
                        // the input decodes to null but still sets the bit, which gives the same
                        // field value as leaving the key out.
                        l_container = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, (Object)l_container);
                        i4 |= 2;
                        break;
                    case 2:
                        l_eTag = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, (Object)l_eTag);
                        i4 |= 4;
                        break;
                    case 3:
                        l_runTimeTicks = (Long)beginStructure.decodeNullableSerializableElement(descriptor2, 3, LongSerializer.INSTANCE, (Object)l_runTimeTicks);
                        i4 |= 8;
                        break;
                    case 4:
                        l_bitrate = (Long)beginStructure.decodeNullableSerializableElement(descriptor2, 4, LongSerializer.INSTANCE, (Object)l_bitrate);
                        i4 |= 16;
                        break;
                    case 5:
                        // A flag present in the input overrides the false default. Being
                        // non-nullable, it is read directly with decodeBooleanElement.
                        l_supportsDirectPlay = beginStructure.decodeBooleanElement(descriptor2, 5);
                        i4 |= 32;
                        break;
                    case 6:
                        l_supportsDirectStream = beginStructure.decodeBooleanElement(descriptor2, 6);
                        i4 |= 64;
                        break;
                    case 7:
                        l_supportsTranscoding = beginStructure.decodeBooleanElement(descriptor2, 7);
                        i4 |= 128;
                        break;
                    case 8:
                        l_transcodingUrl = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, (Object)l_transcodingUrl);
                        i4 |= 256;
                        break;
                    case 9:
                        l_transcodingSubProtocol = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, (Object)l_transcodingSubProtocol);
                        i4 |= 512;
                        break;
                    case 10:
                        // The list goes through the serializer held in slot 10 of the shared lazy
                        // array, the same one childSerializers and serialize use.
                        l_mediaStreams = (List)beginStructure.decodeSerializableElement(descriptor2, 10, (KSerializer)lazyArr[10].getValue(), (Object)l_mediaStreams);
                        i4 |= 1024;
                        break;
                    default:
                        // Any index outside 0 to 10 goes to throwUnknownField; the null return
                        // only closes the branch.
                        throw new UnknownFieldException(decodeElementIndex3);
                }
            }
            beginStructure.endStructure(descriptor2);
            // The constructor checks for Id and applies defaults after the structure is closed, so
            // a missing Id is reported only once all input has been read.
            return new MediaSourceDto(i4, l_id, l_container, l_eTag, l_runTimeTicks, l_bitrate, l_supportsDirectPlay, l_supportsDirectStream, l_supportsTranscoding, l_transcodingUrl, l_transcodingSubProtocol, l_mediaStreams);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MediaSourceDto value) {
            encoder.getClass();
            // Both getClass calls serve only as null checks on encoder and value.
            value.getClass();
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            Lazy[] lazyArr = MediaSourceDto.serializers;
            // All fields are copied into locals first; the writes below still follow element order
            // 0 to 10, whatever the order of these reads.
            String encodeLocalId = value.id;
            List list = value.mediaStreams;
            String localTranscodingSubProtocol = value.transcodingSubProtocol;
            String localTranscodingUrl = value.transcodingUrl;
            boolean localSupportsTranscoding = value.supportsTranscoding;
            boolean localSupportsDirectStream = value.supportsDirectStream;
            boolean localSupportsDirectPlay = value.supportsDirectPlay;
            Long encodeLocalBitrate = value.bitrate;
            Long encodeLocalRunTimeTicks = value.runTimeTicks;
            String encodeLocalETag = value.eTag;
            String encodeLocalContainer = value.container;
            // Id is required, so it is always written, first.
            beginStructure.encodeStringElement(descriptor2, 0, encodeLocalId);
            // Each optional element is written when shouldEncodeElementDefault is true or the
            // value differs from its default. With defaults not forced, a source holding only an
            // id and bitrate 8000 produces just the Id and Bitrate keys.
            boolean encodeIsDefaultContainer = beginStructure.shouldEncodeElementDefault(descriptor2, 1);
            if (encodeIsDefaultContainer || encodeLocalContainer != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, encodeLocalContainer);
            }
            boolean encodeIsDefaultETag = beginStructure.shouldEncodeElementDefault(descriptor2, 2);
            if (encodeIsDefaultETag || encodeLocalETag != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, encodeLocalETag);
            }
            boolean encodeIsDefaultRunTimeTicks = beginStructure.shouldEncodeElementDefault(descriptor2, 3);
            if (encodeIsDefaultRunTimeTicks || encodeLocalRunTimeTicks != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 3, LongSerializer.INSTANCE, encodeLocalRunTimeTicks);
            }
            boolean encodeIsDefaultBitrate = beginStructure.shouldEncodeElementDefault(descriptor2, 4);
            if (encodeIsDefaultBitrate || encodeLocalBitrate != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 4, LongSerializer.INSTANCE, encodeLocalBitrate);
            }
            boolean encodeIsDefaultSupportsDirectPlay = beginStructure.shouldEncodeElementDefault(descriptor2, 5);
            // For a flag the default is false, so true is always written and false only when the
            // format asks for defaults.
            if (encodeIsDefaultSupportsDirectPlay || localSupportsDirectPlay) {
                beginStructure.encodeBooleanElement(descriptor2, 5, localSupportsDirectPlay);
            }
            boolean encodeIsDefaultSupportsDirectStream = beginStructure.shouldEncodeElementDefault(descriptor2, 6);
            if (encodeIsDefaultSupportsDirectStream || localSupportsDirectStream) {
                beginStructure.encodeBooleanElement(descriptor2, 6, localSupportsDirectStream);
            }
            boolean encodeIsDefaultSupportsTranscoding = beginStructure.shouldEncodeElementDefault(descriptor2, 7);
            if (encodeIsDefaultSupportsTranscoding || localSupportsTranscoding) {
                beginStructure.encodeBooleanElement(descriptor2, 7, localSupportsTranscoding);
            }
            boolean encodeIsDefaultTranscodingUrl = beginStructure.shouldEncodeElementDefault(descriptor2, 8);
            if (encodeIsDefaultTranscodingUrl || localTranscodingUrl != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, localTranscodingUrl);
            }
            boolean encodeIsDefaultTranscodingSubProtocol = beginStructure.shouldEncodeElementDefault(descriptor2, 9);
            if (encodeIsDefaultTranscodingSubProtocol || localTranscodingSubProtocol != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, localTranscodingSubProtocol);
            }
            boolean encodeIsDefaultMediaStreams = beginStructure.shouldEncodeElementDefault(descriptor2, 10);
            // The list is skipped only when areEqual reports it equal to EmptyList.INSTANCE, the
            // value the constructor uses when the key is absent.
            if (encodeIsDefaultMediaStreams || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
                beginStructure.encodeSerializableElement(descriptor2, 10, (KSerializer)lazyArr[10].getValue(), list);
            }
            // Closes the structure after the last optional element, whether or not that element
            // was written.
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so this returns the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MediaSourceDto) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the single shared $serializer instance, the same one the constructor uses for
         * its missing-field descriptor.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
