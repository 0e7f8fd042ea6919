/*
 * Holds everything a channel line-card needs and carries its serializer. The required fields are
 * key, number, name, logo text and brand colour; the optional ones are logo, now and next
 * programmes, favourite flag, tags, catch-up days, live artwork and source count. Decoding reads
 * thirteen elements in any order and sets one bit per element index. The mask-first constructor
 * then enforces the five required elements and fills defaults for the rest. Encoding skips any
 * optional element equal to that same default, so both directions must agree on the defaults. The
 * default live artwork is derived from the key, so it is rebuilt and compared per channel rather
 * than held as a constant. copyWith and the masked constructor replace a subset of fields using
 * the decoder's bit numbering.
 */
package com.tordavex.core.presentation.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import unnamed.SerializerProvider2;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import unnamed.HashBuilder;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringHelpers;

/**
 * One line-card.
 *
 * @property key        Stable channel id.
 * @property number     Channel number.
 * @property name       Display name.
 * @property logoText   Monogram text for the logo.
 * @property brandColor Brand colour.
 * @property logoUrl    Optional remote logo URL.
 * @property now        What is on right now.
 * @property next       What is next.
 * @property favourite  Whether the user has starred this channel.
 * @property sourceCount How many sources carry this channel (defaults to 1).
 */
@Serializable
public final class ChannelSummary {
    public static final Companion Companion = new Companion();
    /**
     * One slot per element index. Only slot 9, the tags list, holds a lazily created serializer;
     * the other elements use serializers named directly in the nested serializer.
     */
    public static final Lazy[] $childSerializers;
    public final String key;
    public final int number;
    public final String name;
    public final String logoText;
    public final long brandColor;
    public final String logoUrl;
    public final Programme now;
    public final Programme next;
    public final boolean favourite;
    /**
     * Defaults to the empty list when absent from decoded input, and the encoder omits it when
     * equal to that empty list.
     */
    public final List tags;
    /**
     * Defaults to 0 when absent from decoded input, and 0 is not written.
     */
    public final int catchUpDays;
    /**
     * Defaults to non-portrait art seeded with this channel's key and no url, so two channels
     * missing this element get different values.
     */
    public final ArtworkRef liveArtwork;
    /**
     * Defaults to 1, not 0, when absent from decoded input.
     */
    public final int sourceCount;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Element indexes 0 to 12 follow this order, and the decode mask uses bit 1 << index.
            // The first five elements are required, which gives the 0x1f checked in the
            // constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.presentation.model.ChannelSummary", serializer, 13);
            pluginGeneratedSerialDescriptor.addElement("key", false);
            pluginGeneratedSerialDescriptor.addElement("number", false);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("logoText", false);
            pluginGeneratedSerialDescriptor.addElement("brandColor", false);
            pluginGeneratedSerialDescriptor.addElement("logoUrl", true);
            pluginGeneratedSerialDescriptor.addElement("now", true);
            pluginGeneratedSerialDescriptor.addElement("next", true);
            pluginGeneratedSerialDescriptor.addElement("favourite", true);
            pluginGeneratedSerialDescriptor.addElement("tags", true);
            pluginGeneratedSerialDescriptor.addElement("catchUpDays", true);
            pluginGeneratedSerialDescriptor.addElement("liveArtwork", true);
            pluginGeneratedSerialDescriptor.addElement("sourceCount", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = ChannelSummary.$childSerializers;
            // Entries must stay in element-index order. tags at index 9 comes from the lazy slot,
            // while liveArtwork at index 11 is not wrapped as nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Programme.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(Programme.$serializer.INSTANCE), BooleanSerializer.INSTANCE, (KSerializer) lazySerializers[9].getValue(), IntSerializer.INSTANCE, ArtworkRef.$serializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final ChannelSummary deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            Lazy[] lazySerializers = ChannelSummary.$childSerializers;
            String key = null;
            String logoUrl = null;
            String name = null;
            String logoText = null;
            Programme now = null;
            Programme next = null;
            List tags = null;
            ArtworkRef liveArtwork = null;
            boolean favourite = false;
            long brandColor = 0;
            // Bit n is set when element n is read. For example, a payload with the five required
            // fields plus favourite ends with mask 0x1f | 0x100 = 0x11f.
            int mask = 0;
            int number = 0;
            int catchUpDays = 0;
            int sourceCount = 0;
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        key = beginStructure.decodeStringElement(serialDesc, 0);
                        mask |= 1;
                        break;
                    case 1:
                        number = beginStructure.decodeIntElement(serialDesc, 1);
                        mask |= 2;
                        break;
                    case 2:
                        name = beginStructure.decodeStringElement(serialDesc, 2);
                        mask |= 4;
                        break;
                    case 3:
                        logoText = beginStructure.decodeStringElement(serialDesc, 3);
                        mask |= 8;
                        break;
                    case 4:
                        brandColor = beginStructure.decodeLongElement(serialDesc, 4);
                        mask |= 16;
                        break;
                    case 5:
                        logoUrl = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, logoUrl);
                        mask |= 32;
                        break;
                    case 6:
                        now = (Programme) beginStructure.decodeNullableSerializableElement(serialDesc, 6, Programme.$serializer.INSTANCE, now);
                        mask |= 64;
                        break;
                    case 7:
                        next = (Programme) beginStructure.decodeNullableSerializableElement(serialDesc, 7, Programme.$serializer.INSTANCE, next);
                        mask |= 128;
                        break;
                    case 8:
                        favourite = beginStructure.decodeBooleanElement(serialDesc, 8);
                        mask |= 256;
                        break;
                    case 9:
                        // tags uses the serializer from slot 9 of $childSerializers, which is
                        // taken through getValue each time.
                        tags = (List) beginStructure.decodeSerializableElement(serialDesc, 9, (KSerializer) lazySerializers[9].getValue(), tags);
                        mask |= 512;
                        break;
                    case 10:
                        catchUpDays = beginStructure.decodeIntElement(serialDesc, 10);
                        mask |= 0x400;
                        break;
                    case 11:
                        // liveArtwork is decoded as non-null; an absent element is handled by the
                        // constructor, not here.
                        liveArtwork = (ArtworkRef) beginStructure.decodeSerializableElement(serialDesc, 11, ArtworkRef.$serializer.INSTANCE, liveArtwork);
                        mask |= 0x800;
                        break;
                    case 12:
                        sourceCount = beginStructure.decodeIntElement(serialDesc, 12);
                        mask |= 0x1000;
                        break;
                    default:
                        // Unknown indexes go to the throwing helper; return null is reached only
                        // if that helper returns.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // All elements are read before construction, so the key is known when the constructor
            // derives the default liveArtwork, whatever order the input used.
            beginStructure.endStructure(serialDesc);
            return new ChannelSummary(mask, key, number, name, logoText, brandColor, logoUrl, now, next, favourite, tags, catchUpDays, liveArtwork, sourceCount);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, ChannelSummary channelSummary) {
            encoder.getClass();
            channelSummary.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
            Lazy[] lazySerializers = ChannelSummary.$childSerializers;
            String key = channelSummary.key;
            int sourceCount = channelSummary.sourceCount;
            ArtworkRef liveArtwork = channelSummary.liveArtwork;
            int catchUpDays = channelSummary.catchUpDays;
            List tags = channelSummary.tags;
            boolean favourite = channelSummary.favourite;
            Programme next = channelSummary.next;
            Programme now = channelSummary.now;
            String logoUrl = channelSummary.logoUrl;
            // The five required elements are always written, in index order, with no default
            // check.
            beginStructure.encodeStringElement(serialDesc, 0, key);
            beginStructure.encodeIntElement(serialDesc, 1, channelSummary.number);
            beginStructure.encodeStringElement(serialDesc, 2, channelSummary.name);
            beginStructure.encodeStringElement(serialDesc, 3, channelSummary.logoText);
            beginStructure.encodeLongElement(serialDesc, 4, channelSummary.brandColor);
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 5) || logoUrl != null) {
                beginStructure.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, logoUrl);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 6) || now != null) {
                beginStructure.encodeNullableSerializableElement(serialDesc, 6, Programme.$serializer.INSTANCE, now);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 7) || next != null) {
                beginStructure.encodeNullableSerializableElement(serialDesc, 7, Programme.$serializer.INSTANCE, next);
            }
            // Optional elements are written only when they differ from the constructor's defaults
            // or when the encoder asks for defaults. Each skip condition must mirror the matching
            // branch in the mask constructor.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 8) || favourite) {
                beginStructure.encodeBooleanElement(serialDesc, 8, favourite);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 9) || !Intrinsics.areEqual(tags, EmptyList.INSTANCE)) {
                beginStructure.encodeSerializableElement(serialDesc, 9, (KSerializer) lazySerializers[9].getValue(), tags);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 10) || catchUpDays != 0) {
                beginStructure.encodeIntElement(serialDesc, 10, catchUpDays);
            }
            // The default must be built from this channel's own key. For key "ch1", liveArtwork
            // ArtworkRef("ch1", null, false) is omitted and rebuilt on decode, but
            // ArtworkRef("ch2", null, false) is written.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 11) || !Intrinsics.areEqual(liveArtwork, new ArtworkRef(6, key, null))) {
                beginStructure.encodeSerializableElement(serialDesc, 11, ArtworkRef.$serializer.INSTANCE, liveArtwork);
            }
            // sourceCount defaults to 1, so a count of 0 is written and a count of 1 is omitted.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 12) || sourceCount != 1) {
                beginStructure.encodeIntElement(serialDesc, 12, sourceCount);
            }
            beginStructure.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ChannelSummary) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Serial constructor used by deserialize. Each optional field takes its argument only when its
     * bit is set, so the argument for an unread element is ignored.
     */
    public ChannelSummary(int mask, String key, int number, String name, String logoText, long brandColor, String logoUrl, Programme now, Programme next, boolean favourite, List tags, int catchUpDays, ArtworkRef liveArtwork, int sourceCount) {
        // 0x1f covers key, number, name, logoText and brandColor. If brandColor (bit 16) was not
        // read, mask & 0x1f is 15 and construction stops with a missing-field error.
        if ((mask & 0x1f) != 31) {
            PluginExceptionsKt.throwMissingFieldException(mask, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.number = number;
        this.name = name;
        this.logoText = logoText;
        this.brandColor = brandColor;
        if ((mask & 32) == 0) {
            this.logoUrl = null;
        } else {
            this.logoUrl = logoUrl;
        }
        if ((mask & 64) == 0) {
            this.now = null;
        } else {
            this.now = now;
        }
        if ((mask & 128) == 0) {
            this.next = null;
        } else {
            this.next = next;
        }
        if ((mask & 256) == 0) {
            this.favourite = false;
        } else {
            this.favourite = favourite;
        }
        if ((mask & 512) == 0) {
            this.tags = EmptyList.INSTANCE;
        } else {
            this.tags = tags;
        }
        if ((mask & 0x400) == 0) {
            this.catchUpDays = 0;
        } else {
            this.catchUpDays = catchUpDays;
        }
        if ((mask & 0x800) == 0) {
            // Builds the default from the decoded key, so the artwork seed matches this channel.
            this.liveArtwork = new ArtworkRef(6, key, null);
        } else {
            this.liveArtwork = liveArtwork;
        }
        if ((mask & 0x1000) == 0) {
            this.sourceCount = 1;
        } else {
            this.sourceCount = sourceCount;
        }
    }

    static {
        SerializerProvider2 classReference = new SerializerProvider2((byte) 9);
        // Array length 13 matches the element count, so its indexes line up with the descriptor;
        // only index 9 holds a lazy value.
        $childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, classReference), null, null, null};
    }

    /**
     * Copy of summary with the given now, next, favourite and sourceCount; a set bit in mask
     * (0x40, 0x80, 0x100, 0x1000) keeps summary's value instead.
     */
    public static ChannelSummary copyWith(ChannelSummary summary, Programme now, Programme next, boolean favourite, int sourceCount, int mask) {
        // Every field other than now, next, favourite and sourceCount is carried over from summary
        // unchanged, including tags and liveArtwork.
        String key = summary.key;
        int number = summary.number;
        String name = summary.name;
        String logoText = summary.logoText;
        long brandColor = summary.brandColor;
        String logoUrl = summary.logoUrl;
        // Bits reuse the element-index numbering: 0x40 is now (6), 0x80 is next (7), 0x100 is
        // favourite (8) and 0x1000 is sourceCount (12). Example: mask 0x80 | 0x1000 with now p and
        // favourite true gives p, summary's next, true and summary's sourceCount.
        Programme newNow = (mask & 0x40) != 0 ? summary.now : now;
        Programme newNext = (mask & 0x80) != 0 ? summary.next : next;
        boolean newFavourite = (mask & 0x100) != 0 ? summary.favourite : favourite;
        List tags = summary.tags;
        int catchUpDays = summary.catchUpDays;
        ArtworkRef liveArtwork = summary.liveArtwork;
        int newSourceCount = (mask & 0x1000) != 0 ? summary.sourceCount : sourceCount;
        // These getClass calls throw NullPointerException if any carried-over required value is
        // null.
        summary.getClass();
        key.getClass();
        name.getClass();
        logoText.getClass();
        tags.getClass();
        liveArtwork.getClass();
        return new ChannelSummary(key, number, name, logoText, brandColor, logoUrl, newNow, newNext, newFavourite, tags, catchUpDays, liveArtwork, newSourceCount);
    }

    /**
     * Direct constructor with no defaults applied; name and liveArtwork are checked for null, and
     * the other fields are stored as given.
     */
    public ChannelSummary(String key, int number, String name, String logoText, long brandColor, String logoUrl, Programme now, Programme next, boolean favourite, List tags, int catchUpDays, ArtworkRef liveArtwork, int sourceCount) {
        name.getClass();
        liveArtwork.getClass();
        this.key = key;
        this.number = number;
        this.name = name;
        this.logoText = logoText;
        this.brandColor = brandColor;
        this.logoUrl = logoUrl;
        this.now = now;
        this.next = next;
        this.favourite = favourite;
        this.tags = tags;
        this.catchUpDays = catchUpDays;
        this.liveArtwork = liveArtwork;
        this.sourceCount = sourceCount;
    }

    /** A set bit in mask (0x20, 0x40, 0x80, 0x800) replaces that argument with its default; sourceCount is always 1. */
    public ChannelSummary(String key, int number, String name, String logoText, long brandColor, String logoUrl, Programme now, Programme next, boolean favourite, List tags, int catchUpDays, ArtworkRef liveArtwork, int mask, int unused) {
        // Bits follow the element indexes: 0x20 is logoUrl (5), 0x40 now (6), 0x80 next (7) and
        // 0x800 liveArtwork (11). Example: mask 0x800 with key "ch1" stores ArtworkRef("ch1",
        // null, false), the decoder's default. favourite, tags and catchUpDays are always taken as
        // passed.
        this(key, number, name, logoText, brandColor, (mask & 0x20) != 0 ? null : logoUrl, (mask & 0x40) != 0 ? null : now, (mask & 0x80) != 0 ? null : next, favourite, tags, catchUpDays, (mask & 0x800) != 0 ? new ArtworkRef(6, key, null) : liveArtwork, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelSummary)) {
            return false;
        }
        ChannelSummary channelSummary = (ChannelSummary) obj;
        // Every field takes part, and nullable ones compare null equal to null, matching the
        // fields folded into hashCode.
        return Intrinsics.areEqual(this.key, channelSummary.key) && this.number == channelSummary.number && Intrinsics.areEqual(this.name, channelSummary.name) && Intrinsics.areEqual(this.logoText, channelSummary.logoText) && this.brandColor == channelSummary.brandColor && Intrinsics.areEqual(this.logoUrl, channelSummary.logoUrl) && Intrinsics.areEqual(this.now, channelSummary.now) && Intrinsics.areEqual(this.next, channelSummary.next) && this.favourite == channelSummary.favourite && Intrinsics.areEqual(this.tags, channelSummary.tags) && this.catchUpDays == channelSummary.catchUpDays && Intrinsics.areEqual(this.liveArtwork, channelSummary.liveArtwork) && this.sourceCount == channelSummary.sourceCount;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. logoUrl, now and next add 0
        // when null, and sourceCount is added last without a further multiplication.
        int mixLong = StringHelpers.mixLong(HashBuilder.mixString(HashBuilder.mixString(HashMixer.mixInt(this.number, this.key.hashCode() * 31, 31), 31, this.name), 31, this.logoText), 31, this.brandColor);
        String logoUrl = this.logoUrl;
        int hashCode = (mixLong + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31;
        Programme now = this.now;
        int hashCode2 = (hashCode + (now == null ? 0 : now.hashCode())) * 31;
        Programme next = this.next;
        return Integer.hashCode(this.sourceCount) + ((this.liveArtwork.hashCode() + HashMixer.mixInt(this.catchUpDays, HashBuilder.mixList(HashBuilder.mixBoolean((hashCode2 + (next != null ? next.hashCode() : 0)) * 31, 31, this.favourite), 31, this.tags), 31)) * 31);
    }

    @Override
    public final String toString() {
        // Builds the text in declaration order, from key and number through to sourceCount.
        StringBuilder append = StringHelpers.startBuilder(this.number, "ChannelSummary(key=", this.key, ", number=", ", name=");
        StringHelpers.appendPairs(append, this.name, ", logoText=", this.logoText, ", brandColor=");
        return StringHelpers.finishWith(append.append(this.brandColor).append(", logoUrl=").append(this.logoUrl).append(", now=").append(this.now).append(", next=").append(this.next).append(", favourite=").append(this.favourite).append(", tags=").append(this.tags).append(", catchUpDays=").append(this.catchUpDays).append(", liveArtwork=").append(this.liveArtwork), ", sourceCount=", this.sourceCount, ")");
    }
}
