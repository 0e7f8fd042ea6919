/*
 * Describes one movie as an immutable value and carries the serializer that turns it into and out
 * of a structured encoding. The nested $serializer writes the 13 properties by index through a
 * composite encoder. It skips a nullable property that is null, and a list property equal to
 * nf1.t, unless the encoder's y check forces the write. On reading it accepts properties in any
 * order and records each index seen as one bit. The bitmask constructor then rejects input lacking
 * tmdbId or title and fills every property not seen with null or nf1.t. Equality, hashing and text
 * form cover all 13 properties in declaration order.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.HashHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import unnamed.StringAppender;
import unnamed.StringBuilderHelper;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.Serializable;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class MovieDetails {

    /**
     * Static accessor object; its serializer() returns the shared $serializer.INSTANCE, so every
     * caller gets the same descriptor.
     */
    public static final Companion Companion = new Companion();

    // Lazily created serializers for the list properties at indices 7 (genres) and 12 (cast).
    public static final Lazy[] lazySerializers;

    /**
     * Required element 0, written as a long; equals compares it before any other property, and
     * deserialize keeps it at 0 until index 0 is read.
     */
    public final long tmdbId;

    /**
     * Required element 1; the bitmask constructor refuses input in which index 1 never appeared,
     * so a deserialized instance does not keep the initial null from deserialize that way.
     */
    public final String title;

    public final String originalTitle;
    public final Integer year;

    public final String releaseDate;

    public final String overview;

    public final Integer runtimeMinutes;

    /**
     * Element 7; when absent from the input the constructor stores nf1.t rather than null, and
     * serialize omits it again while it still equals nf1.t.
     */
    public final List<String> genres;

    public final String posterPath;

    public final String backdropPath;

    public final Double voteAverage;

    public final String imdbId;

    /**
     * Element 12, handled like genres: nf1.t when absent, and skipped on output while equal to
     * nf1.t. hashCode calls cast.hashCode() without a null check, so this list must be non-null.
     */
    public final List<CastMember> cast;

    /**
     * Single shared serializer; the static block builds INSTANCE first and then the descriptor
     * that refers to it, and the private constructor keeps any second instance from being made.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        static {
            $serializer serializerInstance = new $serializer();
            INSTANCE = serializerInstance;
            r05Descriptor: {
            }
            // Thirteen elements are registered in declaration order. The position of each l call
            // is the index used by serialize, childSerializers, deserialize and the constructor
            // bits, so reordering here means changing all four.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MovieDetails", serializerInstance, 13);
            // Only tmdbId and title are registered with false, matching the two bits the
            // constructor demands; the other eleven are true and each has a constructor default.
            desc.addElement("tmdbId", false);
            desc.addElement("title", false);
            desc.addElement("originalTitle", true);
            desc.addElement("year", true);
            desc.addElement("releaseDate", true);
            desc.addElement("overview", true);
            desc.addElement("runtimeMinutes", true);
            desc.addElement("genres", true);
            desc.addElement("posterPath", true);
            desc.addElement("backdropPath", true);
            desc.addElement("voteAverage", true);
            desc.addElement("imdbId", true);
            desc.addElement("cast", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Writes value element by element inside one composite that is opened with encoder.a and
         * closed with b.
         */
        public final void serialize(Encoder encoder, MovieDetails value) {
            // Both getClass calls throw NullPointerException when encoder or value is null, before
            // any output starts.
            encoder.getClass();
            value.getClass();
            List list = value.cast;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = lazySerializers;

            // tmdbId and title are written unconditionally; every later element is guarded.
            compositeEncoder.encodeLongElement(serialDescriptor, 0, value.tmdbId);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.title);
            // Each nullable element is written when y reports true for the descriptor or the field
            // is non-null. A null field with y false leaves the element out, and the reader turns
            // it back into null because its bit stays clear.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.originalTitle != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.originalTitle);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.year != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, value.year);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.releaseDate != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.releaseDate);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.overview != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.overview);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || value.runtimeMinutes != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, value.runtimeMinutes);
            }
            // The lists use h rather than D and are compared against nf1.t with av2.q. A list
            // equal to nf1.t is dropped, and because the constructor restores nf1.t for a missing
            // element 7, the round trip keeps the same value.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(value.genres, EmptyList.INSTANCE)) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, (KSerializer) serializers[7].getValue(), value.genres);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || value.posterPath != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, value.posterPath);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || value.backdropPath != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, value.backdropPath);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || value.voteAverage != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, DoubleSerializer.INSTANCE, value.voteAverage);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || value.imdbId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, value.imdbId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, (KSerializer) serializers[12].getValue(), list);
            }
            // Closes the composite on the same descriptor that was passed to encoder.a.
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = lazySerializers;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{
                    longSerializer,
                    stringSerializer,
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(intSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(intSerializer),
                    (KSerializer) serializers[7].getValue(),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    (KSerializer) serializers[12].getValue()
            };
        }

        @Override
        public final MovieDetails deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Object title = null;
            Object originalTitle = null;
            Object year = null;
            Object releaseDate = null;
            Object overview = null;
            Object runtimeMinutes = null;
            Object genres = null;
            Object posterPath = null;
            Object backdropPath = null;
            Object voteAverage = null;
            Object imdbId = null;
            Object cast = null;

            // Bit n set means element n was read; for example, input with tmdbId, title and genres
            // ends with 1|2|128 = 131.
            int bitsDesc = 0;
            long tmdbId = 0;
            boolean running = true;

            while (running) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        running = false;
                        continue;
                    case 0:
                        // Element 0 is read with n into a primitive long, so its value before
                        // reading is 0 rather than null.
                        tmdbId = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                        bitsDesc |= 1;
                        continue;
                    case 1:
                        title = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        bitsDesc |= 2;
                        continue;
                    case 2:
                        // Nullable and list elements pass the value read so far back into q or v,
                        // so a repeated index is decoded with the earlier result available.
                        originalTitle = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, originalTitle);
                        bitsDesc |= 4;
                        continue;
                    case 3:
                        year = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, year);
                        bitsDesc |= 8;
                        continue;
                    case 4:
                        releaseDate = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, releaseDate);
                        bitsDesc |= 16;
                        continue;
                    case 5:
                        overview = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, overview);
                        bitsDesc |= 32;
                        continue;
                    case 6:
                        runtimeMinutes = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, runtimeMinutes);
                        bitsDesc |= 64;
                        continue;
                    case 7:
                        genres = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, (KSerializer) lazySerializers[7].getValue(), genres);
                        bitsDesc |= 128;
                        continue;
                    case 8:
                        posterPath = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, posterPath);
                        bitsDesc |= 256;
                        continue;
                    case 9:
                        backdropPath = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, backdropPath);
                        bitsDesc |= 512;
                        continue;
                    case 10:
                        voteAverage = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, DoubleSerializer.INSTANCE, voteAverage);
                        bitsDesc |= 1024;
                        continue;
                    case 11:
                        imdbId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, imdbId);
                        bitsDesc |= 2048;
                        continue;
                    case 12:
                        cast = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, (KSerializer) lazySerializers[12].getValue(), cast);
                        bitsDesc |= 4096;
                        continue;
                    // Any index outside 0–12 other than -1 goes to
                    // SerializationErrors.unknownField; if that call returns, deserialize returns
                    // null instead of an instance.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Casts the Object locals back to their property types; with bitsDesc 131 the
            // constructor keeps title and genres, sets cast to nf1.t and sets the nullable fields
            // to null.
            return new MovieDetails(bitsDesc, tmdbId, (String) title, (String) originalTitle, (Integer) year, (String) releaseDate, (String) overview, (Integer) runtimeMinutes, (List) genres, (String) posterPath, (String) backdropPath, (Double) voteAverage, (String) imdbId, (List) cast);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point; the cast to MovieDetails makes any other type fail with
            // ClassCastException before encoding.
            serialize(encoder, (MovieDetails) value);
        }
    }

    static {
        // Only slots 7 and 12 are filled, each with a lazy m90.A holder built in x73.PUBLICATION
        // mode; every other slot is null, so getValue may only be called on those two indices.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializers = new Lazy[]{
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                LazyKt.lazy(lazyMode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
                null,
                null,
                null,
                null,
                LazyKt.lazy(lazyMode, () -> new ArrayListSerializer(CastMember.$serializer.INSTANCE))
        };
    }

    // Used by the generated serializer; each bit of bitsDesc marks a property that was present in the input.
    public MovieDetails(int bitsDesc,
                        long tmdbId,
                        String title,
                        String originalTitle,
                        Integer year,
                        String releaseDate,
                        String overview,
                        Integer runtimeMinutes,
                        List genres,
                        String posterPath,
                        String backdropPath,
                        Double voteAverage,
                        String imdbId,
                        List cast) {
        // Bits 0 and 1 (mask 3) must both be set. For bitsDesc 131, 131&3 = 3 and construction
        // continues. For bitsDesc 1 (title missing), 1&3 = 1, so p05.w receives the bits and the
        // required mask, and the throw null after it keeps the constructor from completing.
        if ((bitsDesc & 3) != (0 | 3)) {
            PluginExceptionsKt.throwMissingFieldException(bitsDesc, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.tmdbId = tmdbId;
        this.title = title;
        // Each optional property takes the passed value only when its bit is set; a clear bit
        // discards the argument, so a caller cannot set a property without also setting its bit.
        if ((bitsDesc & 4) == 0) {
            this.originalTitle = null;
        } else {
            this.originalTitle = originalTitle;
        }
        if ((bitsDesc & 8) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
        if ((bitsDesc & 16) == 0) {
            this.releaseDate = null;
        } else {
            this.releaseDate = releaseDate;
        }
        if ((bitsDesc & 32) == 0) {
            this.overview = null;
        } else {
            this.overview = overview;
        }
        if ((bitsDesc & 64) == 0) {
            this.runtimeMinutes = null;
        } else {
            this.runtimeMinutes = runtimeMinutes;
        }
        // The two lists fall back to nf1.t, not null, which is the same value serialize skips on
        // output.
        if ((bitsDesc & 128) == 0) {
            this.genres = EmptyList.INSTANCE;
        } else {
            this.genres = genres;
        }
        if ((bitsDesc & 256) == 0) {
            this.posterPath = null;
        } else {
            this.posterPath = posterPath;
        }
        if ((bitsDesc & 512) == 0) {
            this.backdropPath = null;
        } else {
            this.backdropPath = backdropPath;
        }
        if ((bitsDesc & 1024) == 0) {
            this.voteAverage = null;
        } else {
            this.voteAverage = voteAverage;
        }
        if ((bitsDesc & 2048) == 0) {
            this.imdbId = null;
        } else {
            this.imdbId = imdbId;
        }
        if ((bitsDesc & 4096) == 0) {
            this.cast = EmptyList.INSTANCE;
        } else {
            this.cast = cast;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieDetails)) {
            return false;
        }
        MovieDetails other = (MovieDetails) obj;
        if (this.tmdbId != other.tmdbId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalTitle, other.originalTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, other.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.releaseDate, other.releaseDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overview, other.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runtimeMinutes, other.runtimeMinutes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genres, other.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterPath, other.posterPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdropPath, other.backdropPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voteAverage, other.voteAverage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imdbId, other.imdbId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cast, other.cast)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the properties in declaration order with multiplier 31, starting from
        // Long.hashCode of tmdbId. Nullable properties add 0 when null, and title and genres go
        // through the HashHelper mix calls.
        int result = HashHelper.mixStringHash(Long.hashCode(this.tmdbId) * 31, 31, this.title);
        result = (result + (this.originalTitle == null ? 0 : this.originalTitle.hashCode())) * 31;
        result = (result + (this.year == null ? 0 : this.year.hashCode())) * 31;
        result = (result + (this.releaseDate == null ? 0 : this.releaseDate.hashCode())) * 31;
        result = (result + (this.overview == null ? 0 : this.overview.hashCode())) * 31;
        result = HashHelper.mixListHash((result + (this.runtimeMinutes == null ? 0 : this.runtimeMinutes.hashCode())) * 31, 31, this.genres);
        result = (result + (this.posterPath == null ? 0 : this.posterPath.hashCode())) * 31;
        result = (result + (this.backdropPath == null ? 0 : this.backdropPath.hashCode())) * 31;
        result = (result + (this.voteAverage == null ? 0 : this.voteAverage.hashCode())) * 31;
        result = (result + (this.imdbId == null ? 0 : this.imdbId.hashCode())) * 31;
        // cast is added last without a further multiply and is dereferenced without a null check.
        return this.cast.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Builds MovieDetails(tmdbId=…, title=…, …, cast=…) in declaration order; properties
        // appended directly print a null value as the text null.
        StringBuilder builder = StringBuilderHelper.newBuilder("MovieDetails(tmdbId=", this.tmdbId, ", title=", this.title);
        builder.append(", originalTitle=");
        builder.append(this.originalTitle);
        builder.append(", year=");
        builder.append(this.year);
        StringAppender.appendPairs(builder, ", releaseDate=", this.releaseDate, ", overview=", this.overview);
        builder.append(", runtimeMinutes=");
        builder.append(this.runtimeMinutes);
        builder.append(", genres=");
        builder.append(this.genres);
        StringAppender.appendPairs(builder, ", posterPath=", this.posterPath, ", backdropPath=", this.backdropPath);
        return builder.append(", voteAverage=").append(this.voteAverage).append(", imdbId=").append(this.imdbId)
                .append(", cast=").append(this.cast).append(")").toString();
    }

    /** The serializer, for Kotlin callers (MovieDetails.serializer()). */
    public static KSerializer<MovieDetails> serializer() {
        return $serializer.INSTANCE;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
