/*
 * Holds one TV series' detail record and converts it to and from kotlinx.serialization formats.
 * Decoding runs through $serializer.deserialize, which reads elements in any order and sets one
 * bit per element read in an int mask. It then hands that mask to the mask-taking constructor,
 * which rejects input lacking tmdbId or name and gives every absent optional field null or the
 * shared empty list. Encoding always writes the two required fields and skips an optional field
 * that still holds its default, unless the encoder asks for defaults. The static serializers array
 * serves both directions and supplies the list serializers by element index.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlin.collections.EmptyList;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

@Serializable
public final class TvDetails {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by descriptor element position. Only slots 5 (genres), 9 (seasons) and 10 (cast) are
     * filled; the other elements take fixed serializers chosen in childSerializers, so their slots
     * stay null. The index order must match the addElement order in $serializer, or the wrong
     * serializer is applied to a list.
     */
    public static final Lazy[] serializers;
    public final long tmdbId;
    public final String name;
    public final String originalName;
    public final Integer firstAirYear;
    public final String overview;
    public final List<String> genres;
    public final String posterPath;
    public final String backdropPath;
    public final Double voteAverage;
    public final List<SeasonSummary> seasons;
    public final List<CastMember> cast;

    static {
        // The three list serializers are created through UiUtils.createProcessor with PUBLICATION
        // mode, so none is built until childSerializers, deserialize or serialize first calls
        // getValue on its slot.
        Function0 provider = () -> new ArrayListSerializer(StringSerializer.INSTANCE);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(mode, provider), null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(SeasonSummary.$serializer.INSTANCE)),
                LazyKt.lazy(mode, () -> new ArrayListSerializer(CastMember.$serializer.INSTANCE))};
    }

    /**
     * Decoding constructor: bit i of seen is set when element i of the descriptor was read. For
     * example, seen = 0x23 has bits 0, 1 and 5 set, so tmdbId, name and genres keep the passed
     * values. originalName, firstAirYear, overview, posterPath, backdropPath and voteAverage
     * become null, and seasons and cast become the empty list.
     */
    public TvDetails(int seen, long tmdbId, String name, String originalName, Integer firstAirYear, String overview, List genres, String posterPath, String backdropPath, Double voteAverage,
            List seasons, List cast) {
        // Bits 0 and 1 are the required tmdbId and name. With seen = 1, seen & 3 is 1, not 3, so
        // throwMissingField is called with the required mask and the descriptor to report which
        // element is absent.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.tmdbId = tmdbId;
        this.name = name;
        if ((seen & 4) == 0) {
            this.originalName = null;
        } else {
            this.originalName = originalName;
        }
        if ((seen & 8) == 0) {
            this.firstAirYear = null;
        } else {
            this.firstAirYear = firstAirYear;
        }
        if ((seen & 0x10) == 0) {
            this.overview = null;
        } else {
            this.overview = overview;
        }
        int genresFlag = seen & 0x20;
        // One EmptyList instance is the default for genres, seasons and cast. serialize compares
        // each list against this same instance to decide whether to omit it, so the two sides must
        // keep using the same default.
        EmptyList empty = EmptyList.INSTANCE;
        if (genresFlag == 0) {
            this.genres = empty;
        } else {
            this.genres = genres;
        }
        if ((seen & 0x40) == 0) {
            this.posterPath = null;
        } else {
            this.posterPath = posterPath;
        }
        if ((seen & 0x80) == 0) {
            this.backdropPath = null;
        } else {
            this.backdropPath = backdropPath;
        }
        if ((seen & 0x100) == 0) {
            this.voteAverage = null;
        } else {
            this.voteAverage = voteAverage;
        }
        if ((seen & 0x200) == 0) {
            this.seasons = empty;
        } else {
            this.seasons = seasons;
        }
        if ((seen & 0x400) == 0) {
            this.cast = empty;
            return;
        }
        this.cast = cast;
    }

    /**
     * Compares every field, tmdbId by value and the rest through ObjectUtils.equal, and returns
     * false at the first difference. Two records with the same tmdbId but different cast lists are
     * therefore unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvDetails)) {
            return false;
        }
        TvDetails details = (TvDetails) o;
        if (tmdbId != details.tmdbId) {
            return false;
        }
        if (!Intrinsics.areEqual(name, details.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(originalName, details.originalName)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstAirYear, details.firstAirYear)) {
            return false;
        }
        if (!Intrinsics.areEqual(overview, details.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(genres, details.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(posterPath, details.posterPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(backdropPath, details.backdropPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(voteAverage, details.voteAverage)) {
            return false;
        }
        if (!Intrinsics.areEqual(seasons, details.seasons)) {
            return false;
        }
        if (!Intrinsics.areEqual(cast, details.cast)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null nullable field adds 0.
     * The HashHelper calls fold in name, genres and seasons, and cast is added last with no
     * further multiply. It covers the same fields as equals, so equal records get equal hashes.
     */
    @Override
    public final int hashCode() {
        int hash = HashHelper.combineHash(Long.hashCode(tmdbId) * 31, 31, name);
        String originalNameValue = this.originalName;
        int hash1 = (hash + (originalNameValue == null ? 0 : originalNameValue.hashCode())) * 31;
        Integer firstAirYearValue = this.firstAirYear;
        int hash2 = (hash1 + (firstAirYearValue == null ? 0 : firstAirYearValue.hashCode())) * 31;
        String overviewValue = this.overview;
        int hash3 = HashHelper.combineHashList((hash2 + (overviewValue == null ? 0 : overviewValue.hashCode())) * 31, 31, genres);
        String posterPathValue = this.posterPath;
        int hash4 = (hash3 + (posterPathValue == null ? 0 : posterPathValue.hashCode())) * 31;
        String backdropPathValue = this.backdropPath;
        int hash5 = (hash4 + (backdropPathValue == null ? 0 : backdropPathValue.hashCode())) * 31;
        Double voteAverageValue = this.voteAverage;
        int hash6 = HashHelper.combineHashList((hash5 + (voteAverageValue != null ? voteAverageValue.hashCode() : 0)) * 31, 31, seasons);
        return cast.hashCode() + hash6;
    }

    /**
     * Prints all eleven fields in declaration order. HashMixer.startBuilder opens the text with
     * tmdbId and name, and ExceptionUtils.appendFields adds the two path fields.
     */
    @Override
    public final String toString() {
        StringBuilder builder = HashMixer.startBuilder("TvDetails(tmdbId=", tmdbId, ", name=", name);
        builder.append(", originalName=");
        builder.append(originalName);
        builder.append(", firstAirYear=");
        builder.append(firstAirYear);
        builder.append(", overview=");
        builder.append(overview);
        builder.append(", genres=");
        builder.append(genres);
        ExceptionUtils.appendFields(builder, ", posterPath=", posterPath, ", backdropPath=", backdropPath);
        return builder.append(", voteAverage=").append(voteAverage).append(", seasons=").append(seasons).append(", cast=").append(cast)
                .append(")").toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Element names in order define indices 0 to 10, which are the indices used by every read
         * and write call and by the seen bits. false marks the required tmdbId and name; true
         * marks elements that have a default and may be absent.
         */
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TvDetails", INSTANCE, 11);
            descriptorBuilder.addElement("tmdbId", false);
            descriptorBuilder.addElement("name", false);
            descriptorBuilder.addElement("originalName", true);
            descriptorBuilder.addElement("firstAirYear", true);
            descriptorBuilder.addElement("overview", true);
            descriptorBuilder.addElement("genres", true);
            descriptorBuilder.addElement("posterPath", true);
            descriptorBuilder.addElement("backdropPath", true);
            descriptorBuilder.addElement("voteAverage", true);
            descriptorBuilder.addElement("seasons", true);
            descriptorBuilder.addElement("cast", true);
            descriptor = descriptorBuilder;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = TvDetails.serializers;
            Object[] serializersArray = new KSerializer[11];
            serializersArray[0] = LongSerializer.INSTANCE;
            StringSerializer string = StringSerializer.INSTANCE;
            serializersArray[1] = string;
            serializersArray[2] = BuiltinSerializersKt.getNullable(string);
            serializersArray[3] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            serializersArray[4] = BuiltinSerializersKt.getNullable(string);
            serializersArray[5] = serializers[5].getValue();
            serializersArray[6] = BuiltinSerializersKt.getNullable(string);
            serializersArray[7] = BuiltinSerializersKt.getNullable(string);
            serializersArray[8] = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            serializersArray[9] = serializers[9].getValue();
            serializersArray[10] = serializers[10].getValue();
            return (KSerializer[]) serializersArray;
        }

        @Override
        public final TvDetails deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = TvDetails.serializers;
            long tmdbId = 0L;
            List cast = null;
            List seasons = null;
            Double voteAverage = null;
            int cont = 1;
            List genres = null;
            String name = null;
            String posterPath = null;
            int seen = 0;
            String backdropPath = null;
            String originalName = null;
            Integer firstAirYear = null;
            String overview = null;
            while (cont != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        // Only this case ends the loop. In the other cases, break leaves just the
                        // switch and continue skips nothing after it, so both loop back to
                        // nextIndex.
                        cont = 0;
                        break;
                    case 0:
                        tmdbId = composite.decodeLongElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        name = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        // The current value is passed as the previous value, so a second
                        // occurrence of the same element is read with the first one's result
                        // available to the decoder.
                        originalName = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, originalName);
                        seen |= 4;
                        break;
                    case 3:
                        firstAirYear = (Integer) composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, firstAirYear);
                        seen |= 8;
                        break;
                    case 4:
                        overview = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, overview);
                        seen |= 0x10;
                        break;
                    case 5:
                        genres = (List) composite.decodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), genres);
                        seen |= 0x20;
                        break;
                    case 6:
                        posterPath = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, posterPath);
                        seen |= 0x40;
                        break;
                    case 7:
                        backdropPath = (String) composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, backdropPath);
                        seen |= 0x80;
                        break;
                    case 8:
                        voteAverage = (Double) composite.decodeNullableSerializableElement(descriptor, 8, DoubleSerializer.INSTANCE, voteAverage);
                        seen |= 0x100;
                        break;
                    case 9:
                        seasons = (List) composite.decodeSerializableElement(descriptor, 9, (KSerializer) serializers[9].getValue(), seasons);
                        seen |= 0x200;
                        break;
                    case 10:
                        cast = (List) composite.decodeSerializableElement(descriptor, 10, (KSerializer) serializers[10].getValue(), cast);
                        seen |= 0x400;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the object is built, so a required-field failure in
            // the constructor happens only after decoding has finished.
            composite.endStructure(descriptor);
            return new TvDetails(seen, tmdbId, name, originalName, firstAirYear, overview, genres, posterPath, backdropPath, voteAverage, seasons, cast);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes tmdbId and name unconditionally. Every optional element is written only when
         * shouldWriteDefault is true or the value differs from its default (null, or the empty
         * list for lists). For example, a record holding only tmdbId, name and posterPath writes
         * three elements unless the encoder asks for defaults.
         */
        public final void serialize(Encoder encoder, TvDetails details) {
            encoder.getClass();
            details.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] serializers = TvDetails.serializers;
            long tmdbId = details.tmdbId;
            List cast = details.cast;
            List seasons = details.seasons;
            Double voteAverage = details.voteAverage;
            String backdropPath = details.backdropPath;
            String posterPath = details.posterPath;
            List genres = details.genres;
            String overview = details.overview;
            Integer firstAirYear = details.firstAirYear;
            String originalName = details.originalName;
            composite.encodeLongElement(descriptor, 0, tmdbId);
            composite.encodeStringElement(descriptor, 1, details.name);
            if (composite.shouldEncodeElementDefault(descriptor, 2) || originalName != null) {
                composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, originalName);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || firstAirYear != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, firstAirYear);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 4) || overview != null) {
                composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, overview);
            }
            // Lists are tested with ObjectUtils.equal against EmptyList.INSTANCE, not by identity,
            // so a list equal to it is omitted just like the default itself.
            boolean encodeDefaultGenres = composite.shouldEncodeElementDefault(descriptor, 5);
            EmptyList empty = EmptyList.INSTANCE;
            if (encodeDefaultGenres || !Intrinsics.areEqual(genres, empty)) {
                composite.encodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), genres);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 6) || posterPath != null) {
                composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, posterPath);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 7) || backdropPath != null) {
                composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, backdropPath);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 8) || voteAverage != null) {
                composite.encodeNullableSerializableElement(descriptor, 8, DoubleSerializer.INSTANCE, voteAverage);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(seasons, empty)) {
                composite.encodeSerializableElement(descriptor, 9, (KSerializer) serializers[9].getValue(), seasons);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(cast, empty)) {
                composite.encodeSerializableElement(descriptor, 10, (KSerializer) serializers[10].getValue(), cast);
            }
            composite.endStructure(descriptor);
        }

        /**
         * TvDetails has no type parameters, so there are no parameter serializers to report.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Untyped entry used through the GeneratedSerializer interface. The cast throws
         * ClassCastException for anything other than a TvDetails.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (TvDetails) o);
        }
    }

    /** The serializer, for Kotlin callers (TvDetails.serializer()). */
    public static KSerializer<TvDetails> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Serializer lookup for TvDetails; it always returns the single $serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
