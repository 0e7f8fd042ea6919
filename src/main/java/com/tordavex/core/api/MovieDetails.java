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
import unnamed.SerializationErrors;
import unnamed.SerializerRegistry2;
import unnamed.StringAppender;
import unnamed.StringBuilderHelper;
import unnamed.ap6;
import unnamed.av2;
import unnamed.b22;
import unnamed.e61;
import unnamed.en;
import unnamed.fa1;
import unnamed.gu2;
import unnamed.hn0;
import unnamed.in0;
import unnamed.ji0;
import unnamed.kh3;
import unnamed.m90;
import unnamed.mw5;
import unnamed.nf1;
import unnamed.p05;
import unnamed.q43;
import unnamed.x73;

@mw5
public final class MovieDetails {

    /**
     * Static accessor object; its serializer() returns the shared $serializer.INSTANCE, so every
     * caller gets the same descriptor.
     */
    public static final Companion Companion = new Companion();

    // Lazily created serializers for the list properties at indices 7 (genres) and 12 (cast).
    public static final q43[] lazySerializers;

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
    public final List genres;

    public final String posterPath;

    public final String backdropPath;

    public final Double voteAverage;

    public final String imdbId;

    /**
     * Element 12, handled like genres: nf1.t when absent, and skipped on output while equal to
     * nf1.t. hashCode calls cast.hashCode() without a null check, so this list must be non-null.
     */
    public final List cast;

    /**
     * Single shared serializer; the static block builds INSTANCE first and then the descriptor
     * that refers to it, and the private constructor keeps any second instance from being made.
     */
    @e61
    public static final class $serializer implements b22 {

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
            unnamed.r05 desc = new unnamed.r05("com.tordavex.core.api.MovieDetails", serializerInstance, 13);
            // Only tmdbId and title are registered with false, matching the two bits the
            // constructor demands; the other eleven are true and each has a constructor default.
            desc.l("tmdbId", false);
            desc.l("title", false);
            desc.l("originalTitle", true);
            desc.l("year", true);
            desc.l("releaseDate", true);
            desc.l("overview", true);
            desc.l("runtimeMinutes", true);
            desc.l("genres", true);
            desc.l("posterPath", true);
            desc.l("backdropPath", true);
            desc.l("voteAverage", true);
            desc.l("imdbId", true);
            desc.l("cast", true);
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
            return ji0.i;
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
            in0 compositeEncoder = encoder.a(serialDescriptor);
            q43[] serializers = lazySerializers;

            // tmdbId and title are written unconditionally; every later element is guarded.
            compositeEncoder.x(serialDescriptor, 0, value.tmdbId);
            compositeEncoder.C(serialDescriptor, 1, value.title);
            // Each nullable element is written when y reports true for the descriptor or the field
            // is non-null. A null field with y false leaves the element out, and the reader turns
            // it back into null because its bit stays clear.
            if (compositeEncoder.y(serialDescriptor) || value.originalTitle != null) {
                compositeEncoder.D(serialDescriptor, 2, ap6.a, value.originalTitle);
            }
            if (compositeEncoder.y(serialDescriptor) || value.year != null) {
                compositeEncoder.D(serialDescriptor, 3, gu2.a, value.year);
            }
            if (compositeEncoder.y(serialDescriptor) || value.releaseDate != null) {
                compositeEncoder.D(serialDescriptor, 4, ap6.a, value.releaseDate);
            }
            if (compositeEncoder.y(serialDescriptor) || value.overview != null) {
                compositeEncoder.D(serialDescriptor, 5, ap6.a, value.overview);
            }
            if (compositeEncoder.y(serialDescriptor) || value.runtimeMinutes != null) {
                compositeEncoder.D(serialDescriptor, 6, gu2.a, value.runtimeMinutes);
            }
            // The lists use h rather than D and are compared against nf1.t with av2.q. A list
            // equal to nf1.t is dropped, and because the constructor restores nf1.t for a missing
            // element 7, the round trip keeps the same value.
            if (compositeEncoder.y(serialDescriptor) || !av2.q(value.genres, nf1.t)) {
                compositeEncoder.h(serialDescriptor, 7, (KSerializer) serializers[7].getValue(), value.genres);
            }
            if (compositeEncoder.y(serialDescriptor) || value.posterPath != null) {
                compositeEncoder.D(serialDescriptor, 8, ap6.a, value.posterPath);
            }
            if (compositeEncoder.y(serialDescriptor) || value.backdropPath != null) {
                compositeEncoder.D(serialDescriptor, 9, ap6.a, value.backdropPath);
            }
            if (compositeEncoder.y(serialDescriptor) || value.voteAverage != null) {
                compositeEncoder.D(serialDescriptor, 10, fa1.a, value.voteAverage);
            }
            if (compositeEncoder.y(serialDescriptor) || value.imdbId != null) {
                compositeEncoder.D(serialDescriptor, 11, ap6.a, value.imdbId);
            }
            if (compositeEncoder.y(serialDescriptor) || !av2.q(list, nf1.t)) {
                compositeEncoder.h(serialDescriptor, 12, (KSerializer) serializers[12].getValue(), list);
            }
            // Closes the composite on the same descriptor that was passed to encoder.a.
            compositeEncoder.b(serialDescriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            q43[] serializers = lazySerializers;
            kh3 longSerializer = kh3.a;
            ap6 stringSerializer = ap6.a;
            gu2 intSerializer = gu2.a;
            return new KSerializer[]{
                    longSerializer,
                    stringSerializer,
                    en.I(stringSerializer),
                    en.I(intSerializer),
                    en.I(stringSerializer),
                    en.I(stringSerializer),
                    en.I(intSerializer),
                    (KSerializer) serializers[7].getValue(),
                    en.I(stringSerializer),
                    en.I(stringSerializer),
                    en.I(fa1.a),
                    en.I(stringSerializer),
                    (KSerializer) serializers[12].getValue()
            };
        }

        @Override
        public final MovieDetails deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            hn0 compositeDecoder = decoder.a(serialDescriptor);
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
                int index = compositeDecoder.m(serialDescriptor);
                switch (index) {
                    case -1:
                        running = false;
                        continue;
                    case 0:
                        // Element 0 is read with n into a primitive long, so its value before
                        // reading is 0 rather than null.
                        tmdbId = compositeDecoder.n(serialDescriptor, 0);
                        bitsDesc |= 1;
                        continue;
                    case 1:
                        title = compositeDecoder.i(serialDescriptor, 1);
                        bitsDesc |= 2;
                        continue;
                    case 2:
                        // Nullable and list elements pass the value read so far back into q or v,
                        // so a repeated index is decoded with the earlier result available.
                        originalTitle = compositeDecoder.q(serialDescriptor, 2, ap6.a, originalTitle);
                        bitsDesc |= 4;
                        continue;
                    case 3:
                        year = compositeDecoder.q(serialDescriptor, 3, gu2.a, year);
                        bitsDesc |= 8;
                        continue;
                    case 4:
                        releaseDate = compositeDecoder.q(serialDescriptor, 4, ap6.a, releaseDate);
                        bitsDesc |= 16;
                        continue;
                    case 5:
                        overview = compositeDecoder.q(serialDescriptor, 5, ap6.a, overview);
                        bitsDesc |= 32;
                        continue;
                    case 6:
                        runtimeMinutes = compositeDecoder.q(serialDescriptor, 6, gu2.a, runtimeMinutes);
                        bitsDesc |= 64;
                        continue;
                    case 7:
                        genres = compositeDecoder.v(serialDescriptor, 7, (KSerializer) lazySerializers[7].getValue(), genres);
                        bitsDesc |= 128;
                        continue;
                    case 8:
                        posterPath = compositeDecoder.q(serialDescriptor, 8, ap6.a, posterPath);
                        bitsDesc |= 256;
                        continue;
                    case 9:
                        backdropPath = compositeDecoder.q(serialDescriptor, 9, ap6.a, backdropPath);
                        bitsDesc |= 512;
                        continue;
                    case 10:
                        voteAverage = compositeDecoder.q(serialDescriptor, 10, fa1.a, voteAverage);
                        bitsDesc |= 1024;
                        continue;
                    case 11:
                        imdbId = compositeDecoder.q(serialDescriptor, 11, ap6.a, imdbId);
                        bitsDesc |= 2048;
                        continue;
                    case 12:
                        cast = compositeDecoder.v(serialDescriptor, 12, (KSerializer) lazySerializers[12].getValue(), cast);
                        bitsDesc |= 4096;
                        continue;
                    // Any index outside 0–12 other than -1 goes to
                    // SerializationErrors.unknownField; if that call returns, deserialize returns
                    // null instead of an instance.
                    default:
                        SerializationErrors.unknownField(index);
                        return null;
                }
            }
            compositeDecoder.b(serialDescriptor);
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
        x73 lazyMode = x73.PUBLICATION;
        lazySerializers = new q43[]{
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                m90.A(lazyMode, new SerializerRegistry2((byte) 24)),
                null,
                null,
                null,
                null,
                m90.A(lazyMode, new SerializerRegistry2((byte) 25))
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
            p05.w(bitsDesc, 3, $serializer.INSTANCE.getDescriptor());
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
            this.genres = nf1.t;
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
            this.cast = nf1.t;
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
        if (!av2.q(this.title, other.title)) {
            return false;
        }
        if (!av2.q(this.originalTitle, other.originalTitle)) {
            return false;
        }
        if (!av2.q(this.year, other.year)) {
            return false;
        }
        if (!av2.q(this.releaseDate, other.releaseDate)) {
            return false;
        }
        if (!av2.q(this.overview, other.overview)) {
            return false;
        }
        if (!av2.q(this.runtimeMinutes, other.runtimeMinutes)) {
            return false;
        }
        if (!av2.q(this.genres, other.genres)) {
            return false;
        }
        if (!av2.q(this.posterPath, other.posterPath)) {
            return false;
        }
        if (!av2.q(this.backdropPath, other.backdropPath)) {
            return false;
        }
        if (!av2.q(this.voteAverage, other.voteAverage)) {
            return false;
        }
        if (!av2.q(this.imdbId, other.imdbId)) {
            return false;
        }
        if (!av2.q(this.cast, other.cast)) {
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

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
