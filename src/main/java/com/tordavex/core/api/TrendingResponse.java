/*
 * The reply to GET /v1/meta/trending: this week's trending movies and series, each a list of
 * TrendingTitle in rank order. Converted to and from kotlinx.serialization formats through the
 * nested $serializer singleton; a missing list decodes as empty.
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

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Holds two ranked lists; when decoded, either list is empty rather than null if its element was
 * absent.
 */
public final class TrendingResponse {
    /**
     * Companion whose serializer() returns the same singleton as the static serializer().
     */
    public static final Companion Companion = new Companion();
    public final List<TrendingTitle> movies;
    public final List<TrendingTitle> series;

    public TrendingResponse(List<TrendingTitle> movies, List<TrendingTitle> series) {
        this.movies = movies;
        this.series = series;
    }

    @Override
    public String toString() {
        // Prints both lists through their own toString.
        return "TrendingResponse(movies=" + movies + ", series=" + series + ")";
    }

    /**
     * Singleton serializer; both elements hold the same type, so they share one list serializer.
     */
    public static final class $serializer implements GeneratedSerializer<TrendingResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;
        /**
         * List serializer built once over TrendingTitle's serializer and used for movies and
         * series alike.
         */
        private static final KSerializer<List<TrendingTitle>> titles = BuiltinSerializersKt.ListSerializer(TrendingTitle.$serializer.INSTANCE);

        static {
            descriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TrendingResponse", INSTANCE, 2);
            // Both elements are optional, so a payload with neither decodes to two empty lists.
            descriptor.addElement("movies", true);
            descriptor.addElement("series", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The same serializer sits at index 0 and index 1, matching movies and series in the
            // descriptor.
            return new KSerializer[]{titles, titles};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TrendingResponse value) {
            CompositeEncoder out = encoder.beginStructure(descriptor);
            // Both lists are always written, even when empty; nothing is skipped as a default.
            out.encodeSerializableElement(descriptor, 0, titles, value.movies);
            out.encodeSerializableElement(descriptor, 1, titles, value.series);
            out.endStructure(descriptor);
        }

        @Override
        @SuppressWarnings("unchecked")
        public TrendingResponse deserialize(Decoder decoder) {
            CompositeDecoder in = decoder.beginStructure(descriptor);
            // Defaults kept when an element is absent: both lists start empty.
            List<TrendingTitle> movies = CollectionsKt.emptyList();
            List<TrendingTitle> series = CollectionsKt.emptyList();
            // Reads elements in any order until DECODE_DONE, passing the current list as the
            // previousValue argument.
            for (int index = in.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = in.decodeElementIndex(descriptor)) {
                switch (index) {
                    case 0: movies = in.decodeSerializableElement(descriptor, 0, titles, movies); break;
                    case 1: series = in.decodeSerializableElement(descriptor, 1, titles, series); break;
                    // Any index other than 0 or 1 fails the decode.
                    default: throw new UnknownFieldException(index);
                }
            }
            in.endStructure(descriptor);
            // Neither element is required, so no missing-field check follows endStructure.
            return new TrendingResponse(movies, series);
        }
    }

    public static final class Companion {
        public KSerializer<TrendingResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** The serializer as Kotlin callers ask for it (TrendingResponse.serializer()). */
    public static KSerializer<TrendingResponse> serializer() {
        return $serializer.INSTANCE;
    }
}
