/*
 * One trending movie or series in TrendingResponse: its TMDB id and name, and the optional year,
 * overview, genre names, rating and poster and backdrop paths used for the home hero rows.
 * Converted to and from kotlinx.serialization formats through the nested $serializer singleton;
 * tmdbId and name are required, the rest may be missing.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Holder for one title; the descriptor order fixes the element indices 0 to 7 that serialize and
 * deserialize use.
 */
public final class TrendingTitle {
    public static final Companion Companion = new Companion();
    /**
     * Required element 0, read and written as a long.
     */
    public final long tmdbId;
    /**
     * Required element 1; it must be non-null, because encoding uses encodeStringElement.
     */
    public final String name;
    /**
     * Nullable, like overview, rating and both paths; null means unknown or absent.
     */
    public final Integer year;
    public final String overview;
    /**
     * Decoding gives an empty list, not null, when the element is absent.
     */
    public final List<String> genres;
    public final Double rating;
    public final String posterPath;
    public final String backdropPath;

    public TrendingTitle(long tmdbId, String name, Integer year, String overview, List<String> genres, Double rating, String posterPath, String backdropPath) {
        this.tmdbId = tmdbId;
        this.name = name;
        this.year = year;
        this.overview = overview;
        this.genres = genres;
        this.rating = rating;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
    }

    @Override
    public String toString() {
        // Prints only tmdbId, name and year; overview, genres, rating and both paths are left out.
        return "TrendingTitle(tmdbId=" + tmdbId + ", name=" + name + ", year=" + year + ")";
    }

    public static final class $serializer implements GeneratedSerializer<TrendingTitle> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;
        /**
         * Nullable string serializer shared by overview, posterPath and backdropPath.
         */
        private static final KSerializer<String> text = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        private static final KSerializer<Integer> number = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        private static final KSerializer<Double> decimal = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        /**
         * Non-null list of non-null strings for genres.
         */
        private static final KSerializer<List<String>> names = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);

        static {
            // Eight elements; only tmdbId (0) and name (1) are required.
            descriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TrendingTitle", INSTANCE, 8);
            descriptor.addElement("tmdbId", false);
            descriptor.addElement("name", false);
            descriptor.addElement("year", true);
            descriptor.addElement("overview", true);
            descriptor.addElement("genres", true);
            descriptor.addElement("rating", true);
            descriptor.addElement("posterPath", true);
            descriptor.addElement("backdropPath", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match the descriptor: name uses the plain string serializer, while year,
            // overview, rating and both paths use nullable wrappers.
            return new KSerializer[]{kotlinx.serialization.internal.LongSerializer.INSTANCE, StringSerializer.INSTANCE, number, text, names, decimal, text, text};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TrendingTitle value) {
            CompositeEncoder out = encoder.beginStructure(descriptor);
            // All eight elements are written on every call; null values go out as explicit nulls
            // rather than being dropped.
            out.encodeLongElement(descriptor, 0, value.tmdbId);
            // A null name here is not accepted by encodeStringElement.
            out.encodeStringElement(descriptor, 1, value.name);
            out.encodeNullableSerializableElement(descriptor, 2, number, value.year);
            out.encodeNullableSerializableElement(descriptor, 3, text, value.overview);
            out.encodeSerializableElement(descriptor, 4, names, value.genres);
            out.encodeNullableSerializableElement(descriptor, 5, decimal, value.rating);
            out.encodeNullableSerializableElement(descriptor, 6, text, value.posterPath);
            out.encodeNullableSerializableElement(descriptor, 7, text, value.backdropPath);
            out.endStructure(descriptor);
        }

        @Override
        public TrendingTitle deserialize(Decoder decoder) {
            CompositeDecoder in = decoder.beginStructure(descriptor);
            // Defaults for absent elements: 0 and null for the required two (checked after the
            // loop), null for the optional scalars and an empty genre list.
            long tmdbId = 0;
            String name = null;
            Integer year = null;
            String overview = null;
            List<String> genres = CollectionsKt.emptyList();
            Double rating = null;
            String posterPath = null;
            String backdropPath = null;
            // Bit 0 marks tmdbId and bit 1 marks name; the optional elements need no bits because
            // their defaults are already set.
            int seen = 0;
            // Reads elements in any order until DECODE_DONE; optional elements get the current
            // value as their previousValue argument.
            for (int index = in.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = in.decodeElementIndex(descriptor)) {
                switch (index) {
                    case 0: tmdbId = in.decodeLongElement(descriptor, 0); seen |= 1; break;
                    case 1: name = in.decodeStringElement(descriptor, 1); seen |= 2; break;
                    case 2: year = in.decodeNullableSerializableElement(descriptor, 2, number, year); break;
                    case 3: overview = in.decodeNullableSerializableElement(descriptor, 3, text, overview); break;
                    case 4: genres = in.decodeSerializableElement(descriptor, 4, names, genres); break;
                    case 5: rating = in.decodeNullableSerializableElement(descriptor, 5, decimal, rating); break;
                    case 6: posterPath = in.decodeNullableSerializableElement(descriptor, 6, text, posterPath); break;
                    case 7: backdropPath = in.decodeNullableSerializableElement(descriptor, 7, text, backdropPath); break;
                    // Any index outside 0 to 7 fails the decode.
                    default: throw new UnknownFieldException(index);
                }
            }
            in.endStructure(descriptor);
            // Mask 3 covers both required bits. Example: tmdbId read but name absent gives seen =
            // 1, and 1 & 3 = 1 != 3, so a MissingFieldException naming name is thrown.
            if ((seen & 3) != 3) PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
            // Reached only with both required elements read, so name is non-null here.
            return new TrendingTitle(tmdbId, name, year, overview, genres, rating, posterPath, backdropPath);
        }
    }

    /**
     * Companion whose serializer() returns the $serializer singleton.
     */
    public static final class Companion {
        public KSerializer<TrendingTitle> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
