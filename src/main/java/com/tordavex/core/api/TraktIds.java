/*
 * Holds the optional external ids of one item (trakt, tmdb, imdb, tvdb and slug), paired with a
 * nested $serializer that reads and writes them as a five-element structure. Decoding walks the
 * element indices the decoder reports, keeps each value and records in a bitmask which ones
 * arrived; the mask constructor then turns every missing id into null. Encoding writes an id only
 * when it is non-null or output.y(descriptor) is true, so an instance with all ids null can encode
 * as an empty structure. Other types compare against new TraktIds(31, null), whose ids are all
 * null, as their default value.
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
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TraktIds {
    /**
     * Shared entry point that hands out the single $serializer instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * All five ids are nullable, and any of them may be null after decoding or after the
     * two-argument constructor.
     */
    public final Long traktId;
    public final Long tmdbId;
    public final String imdbId;
    public final Long tvdbId;
    public final String slug;

    // Each bit of mask marks a field that was present in the decoded input; absent fields become null.
    public TraktIds(int mask, Long traktId, Long tmdbId, String imdbId, Long tvdbId, String slug) {
        // Bit n corresponds to element index n in deserialize. For example, mask 5 (1|4) keeps
        // traktId and imdbId and nulls tmdbId, tvdbId and slug, whatever was passed for them.
        if ((mask & 1) == 0) {
            this.traktId = null;
        } else {
            this.traktId = traktId;
        }

        if ((mask & 2) == 0) {
            this.tmdbId = null;
        } else {
            this.tmdbId = tmdbId;
        }

        if ((mask & 4) == 0) {
            this.imdbId = null;
        } else {
            this.imdbId = imdbId;
        }

        if ((mask & 8) == 0) {
            this.tvdbId = null;
        } else {
            this.tvdbId = tvdbId;
        }

        if ((mask & 16) == 0) {
            this.slug = null;
        } else {
            this.slug = slug;
        }
    }

    /**
     * Equal only when all five ids match pairwise through ObjectUtils.areEqual. TraktIdsRef and
     * TraktMedia rely on this equality to decide whether their ids equal the all-null default and
     * may be skipped when encoding.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TraktIds)) {
            return false;
        } else {
            TraktIds ids = (TraktIds) other;
            if (!Intrinsics.areEqual(this.traktId, ids.traktId)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.tmdbId, ids.tmdbId)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.imdbId, ids.imdbId)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.tvdbId, ids.tvdbId)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.slug, ids.slug)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold in field order, with null counting as 0. Example:
        // traktId = 1L and everything else null gives 1, then 31, 961, 29791 and 923521, so the
        // result is 31^4 = 923521.
        Long longValue = this.traktId;
        int result;
        if (longValue == null) {
            result = 0;
        } else {
            result = longValue.hashCode();
        }

        result *= 31;
        longValue = this.tmdbId;
        int part;
        if (longValue == null) {
            part = 0;
        } else {
            part = longValue.hashCode();
        }

        int accumulated = (result + part) * 31;
        String stringValue = this.imdbId;
        if (stringValue == null) {
            result = 0;
        } else {
            result = stringValue.hashCode();
        }

        part = (accumulated + result) * 31;
        longValue = this.tvdbId;
        if (longValue == null) {
            result = 0;
        } else {
            result = longValue.hashCode();
        }

        accumulated = (part + result) * 31;
        stringValue = this.slug;
        if (stringValue == null) {
            result = 0;
        } else {
            result = stringValue.hashCode();
        }

        return accumulated + result;
    }

    @Override
    public final String toString() {
        // The labels trakt, tmdb, imdb, tvdb and slug match the serial element names.
        // ExceptionUtils.appendAndBuild adds the slug and the closing parenthesis and returns the
        // built text.
        StringBuilder builder = new StringBuilder("TraktIds(trakt=");
        builder.append(this.traktId);
        builder.append(", tmdb=");
        builder.append(this.tmdbId);
        builder.append(", imdb=");
        builder.append(this.imdbId);
        builder.append(", tvdb=");
        builder.append(this.tvdbId);
        builder.append(", slug=");
        return ExceptionUtils.appendAndBuild(builder, this.slug, ")");
    }

    // Defaults constructor: all ids are null, except tmdbId which is kept when bit 1 of mask is clear.
    public TraktIds(int mask, Long tmdbId) {
        // With mask 31, as used throughout these types, 31 & 2 = 2, so tmdb is null as well and
        // every id ends up null.
        Long tmdb = (mask & 2) != 0 ? null : tmdbId;
        this.traktId = null;
        this.tmdbId = tmdb;
        this.imdbId = null;
        this.tvdbId = null;
        this.slug = null;
    }

    public static final class Companion {
        /**
         * Always returns the same $serializer.INSTANCE, so all callers share one descriptor.
         */
        public final KSerializer serializer() {
            return TraktIds.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final TraktIds.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor receives the serializer. The element count 5 must equal the number of
            // addElement calls below.
            TraktIds.$serializer serializer = new TraktIds.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktIds", serializer, 5);
            // The order of the addElement calls fixes the indices 0 to 4 that deserialize,
            // serialize and childSerializers all use. Reordering them would silently swap fields.
            serialDescriptor.addElement("trakt", true);
            serialDescriptor.addElement("tmdb", true);
            serialDescriptor.addElement("imdb", true);
            serialDescriptor.addElement("tvdb", true);
            serialDescriptor.addElement("slug", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Positions must follow the element indices, so Long, Long, String, Long, String.
            // Every entry goes through MediaGuideUtils.getNullable, which matches the nullable
            // element calls in deserialize and serialize.
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final TraktIds deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int mask = 0;
            Long traktId = null;
            Long tmdbId = null;
            String imdbId = null;
            Long tvdbId = null;
            String slug = null;

            // Loops until decodeElementIndex returns -1. Elements may arrive in any order, and
            // some may never arrive.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The value from any earlier occurrence of the same element is passed as the
                    // previous value. The bit is set even when the decoded value is null, which
                    // here yields the same null as an absent field.
                    traktId = (Long) input.decodeNullableSerializableElement(descriptor, 0, LongSerializer.INSTANCE, traktId);
                    mask |= 1;
                } else if (index == 1) {
                    tmdbId = (Long) input.decodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, tmdbId);
                    mask |= 2;
                } else if (index == 2) {
                    imdbId = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, imdbId);
                    mask |= 4;
                } else if (index == 3) {
                    tvdbId = (Long) input.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, tvdbId);
                    mask |= 8;
                } else if (index == 4) {
                    slug = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, slug);
                    mask |= 16;
                } else {
                    // Any index outside 0 to 4 goes to CodecModuleFactory.throwUnknownField, and
                    // decoding stops there without building an instance.
                    throw new UnknownFieldException(index);
                }
            }

            // endStructure is called only after the loop finishes, and before the instance is
            // built from the collected values and mask.
            input.endStructure(descriptor);
            return new TraktIds(mask, traktId, tmdbId, imdbId, tvdbId, slug);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktIds ids) {
            String slug = ids.slug;
            Long tvdbId = ids.tvdbId;
            String imdbId = ids.imdbId;
            Long tmdbId = ids.tmdbId;
            Long traktId = ids.traktId;
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Each id is written when output.y(descriptor) is true or the id is non-null;
            // otherwise it is left out. For example, an instance with only imdbId set writes just
            // element 2 when y returns false.
            if (output.shouldEncodeElementDefault(descriptor, 0) || traktId != null) {
                output.encodeNullableSerializableElement(descriptor, 0, LongSerializer.INSTANCE, traktId);
            }

            if (output.shouldEncodeElementDefault(descriptor, 1) || tmdbId != null) {
                output.encodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, tmdbId);
            }

            if (output.shouldEncodeElementDefault(descriptor, 2) || imdbId != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, imdbId);
            }

            if (output.shouldEncodeElementDefault(descriptor, 3) || tvdbId != null) {
                output.encodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, tvdbId);
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || slug != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, slug);
            }

            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TraktIds) value);
        }
    }
}
