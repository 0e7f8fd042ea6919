/*
 * Describes one titled item with an optional year and its TraktIds, paired with a nested
 * $serializer for a three-element structure (title, year, ids). Decoding tracks which elements
 * arrived in a bitmask. The constructor then nulls a missing title or year and gives missing ids
 * the all-null new TraktIds(31, null). Encoding skips a null title or year, and skips ids equal to
 * that default, unless output.y(descriptor) is true. So TraktMedia() encodes as an empty structure
 * and decodes back to an equal value.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TraktMedia {
    public static final Companion Companion = new Companion();
    public final String title;
    /**
     * Boxed so it can be null when the year is missing from the input or not supplied.
     */
    public final Integer year;
    /**
     * Never null after either constructor; when no ids are known it holds the all-null default
     * TraktIds.
     */
    public final TraktIds ids;

    // Each bit of mask marks a field that was present in the decoded input.
    public TraktMedia(int mask, String title, Integer year, TraktIds ids) {
        // Bits are 1 for title, 2 for year and 4 for ids. For example, mask 3 keeps title and year
        // but replaces ids with the all-null default, even if a non-null ids was passed.
        if ((mask & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }

        if ((mask & 2) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }

        if ((mask & 4) == 0) {
            this.ids = new TraktIds(31, null);
        } else {
            this.ids = ids;
        }

    }

    /**
     * Produces the same state as the mask constructor with mask 0: null title and year, and ids
     * with every id null.
     */
    public TraktMedia() {
        TraktIds ids = new TraktIds(31, null);
        this.title = null;
        this.year = null;
        this.ids = ids;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TraktMedia)) {
            return false;
        } else {
            TraktMedia media = (TraktMedia)o;
            // All three fields must match through ObjectUtils.areEqual, with ids compared by
            // TraktIds' five-field equality.
            if (!Intrinsics.areEqual(this.title, media.title)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.year, media.year)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.ids, media.ids)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier fold with null counting as 0. For TraktMedia() it gives 0, then 0
        // * 31 + ids.hashCode(), and the all-null ids also hash to 0, so the total is 0.
        String title = this.title;
        int result;
        if (title == null) {
            result = 0;
        } else {
            result = title.hashCode();
        }

        result *= 31;
        Integer year = this.year;
        int yearHash;
        if (year == null) {
            yearHash = 0;
        } else {
            yearHash = year.hashCode();
        }

        // ids is dereferenced directly, which relies on the constructors never leaving it null.
        return (result + yearHash) * 31 + this.ids.hashCode();
    }

    @Override
    public final String toString() {
        return "TraktMedia(title=" + this.title + ", year=" + this.year + ", ids=" + this.ids + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktMedia.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final TraktMedia.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor, which takes the serializer. The count 3
            // matches the addElement calls that fix title at 0, year at 1 and ids at 2.
            TraktMedia.$serializer serializer = new TraktMedia.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktMedia", serializer, 3);
            serialDescriptor.addElement("title", true);
            serialDescriptor.addElement("year", true);
            serialDescriptor.addElement("ids", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Ordered by element index. Title and year go through MediaGuideUtils.getNullable,
            // while ids uses TraktIds' serializer directly because it is decoded as non-null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), TraktIds.$serializer.INSTANCE};
        }

        @Override
        public final TraktMedia deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String title = null;
            Integer year = null;
            TraktIds ids = null;
            boolean reading = true;
            int mask = 0;

            // Runs until decodeElementIndex returns -1. Each branch passes the earlier value if
            // the element repeats, and sets its mask bit even when the decoded title or year is
            // null.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    title = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
                    mask |= 1;
                } else if (index == 1) {
                    year = (Integer) input.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, year);
                    mask |= 2;
                } else if (index == 2) {
                    ids = (TraktIds) input.decodeSerializableElement(descriptor, 2, TraktIds.$serializer.INSTANCE, ids);
                    mask |= 4;
                } else {
                    // Indices outside 0 to 2 go to CodecModuleFactory.throwUnknownField, and no
                    // TraktMedia is built.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // Values that never arrived are still null here; the mask tells the constructor to
            // replace them with defaults.
            return new TraktMedia(mask, title, year, ids);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktMedia media) {
            TraktIds ids = media.ids;
            Integer year = media.year;
            String title = media.title;
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Title and year are written only when output.y(descriptor) is true or the value is
            // non-null.
            if (output.shouldEncodeElementDefault(descriptor, 0) || title != null) {
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
            }

            if (output.shouldEncodeElementDefault(descriptor, 1) || year != null) {
                output.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, year);
            }

            // A fresh all-null TraktIds is built just for the comparison. The ids element is
            // skipped when it equals that default and y returns false.
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(ids, new TraktIds(31, null))) {
                output.encodeSerializableElement(descriptor, 2, TraktIds.$serializer.INSTANCE, ids);
            }

            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // There are no type parameters, so the shared empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TraktMedia) value);
        }
    }
}
