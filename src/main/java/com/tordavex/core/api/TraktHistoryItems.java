/*
 * Holds two lists, movies and shows, and converts them to and from a structured encoding through
 * the nested $serializer, whose single INSTANCE the Companion hands out. The static serializers
 * array holds one Lazy per element, and serialize, deserialize and childSerializers all read index
 * 0 for movies and index 1 for shows. On output, a list equal to EmptyList.INSTANCE is skipped
 * unless the encoder asks for defaults. On input, each element found sets one bit in seen0, and
 * the seen0 constructor puts EmptyList.INSTANCE in place of any list whose bit is clear, so either
 * element may be absent.
 */
package com.tordavex.core.api;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class TraktHistoryItems {
    public static final Companion Companion = new Companion();
    // Lazily created serializers for the list elements
    public static final Lazy[] serializers;
    /**
     * Element 0 of the descriptor; after decoding it is EmptyList.INSTANCE when the input had no
     * "movies" element.
     */
    public final List movies;
    public final List shows;

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktHistoryItems.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final TraktHistoryItems.$serializer INSTANCE = new TraktHistoryItems.$serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        public final void serialize(Encoder encoder, TraktHistoryItems value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] serializers = TraktHistoryItems.serializers;
            List movies = value.movies;
            // EmptyList.INSTANCE is the value decoding falls back to, so a list equal to it is
            // left out unless the encoder asks for defaults to be written.
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(movies, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(desc, 0, (KSerializer) serializers[0].getValue(), movies);
            }

            List shows = value.shows;
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(shows, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), shows);
            }

            output.endStructure(desc);
        }

        @Override
        public final TraktHistoryItems deserialize(Decoder decoder) {
            int seen0 = 0;
            int i;
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] decode = TraktHistoryItems.serializers;
            List shows = null;
            List movies = null;
            // Reads elements in whatever order the decoder reports them until decodeElementIndex
            // returns -1; a repeated element passes the list decoded earlier back in as the
            // previous value.
            while (true) {
                int decodeElementIndex = input.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    break;
                }

                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        // Any index other than 0 or 1 is handed to throwUnknownField, and no
                        // object is built.
                        throw new UnknownFieldException(decodeElementIndex);
                    }

                    shows = (List) input.decodeSerializableElement(desc, 1, (KSerializer) decode[1].getValue(), shows);
                    // Bit 1 (value 2) records shows. For example, input with only shows gives
                    // seen0 = 2, so the constructor defaults movies to EmptyList.INSTANCE.
                    i = 1 << 1 | seen0;
                    seen0 = i;
                    continue;
                }

                movies = (List) input.decodeSerializableElement(desc, 0, (KSerializer) decode[0].getValue(), movies);
                seen0 |= 1;
            }

            input.endStructure(desc);
            // A missing list is still null at this point; seen0 tells the constructor whether to
            // keep the decoded list or substitute EmptyList.INSTANCE.
            return new TraktHistoryItems(seen0, movies, shows);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazies = TraktHistoryItems.serializers;
            // The index order must match the descriptor's element order: 0 is movies and 1 is
            // shows.
            return new KSerializer[]{(KSerializer) lazies[0].getValue(), (KSerializer) lazies[1].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so this returns the shared empty serializer array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TraktHistoryItems) value);
        }

        static {
            // The order of the addElement calls fixes indices 0 and 1 used by serialize and
            // deserialize; the true flag marks each element optional, so a missing one is not an
            // error.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktHistoryItems", (GeneratedSerializer) INSTANCE, 2);
            generated.addElement("movies", true);
            generated.addElement("shows", true);
            descriptor = (SerialDescriptor) generated;
        }
    }

    static {
        // Builds one Lazy per element from a SerializerProvider3 in LazyMode.PUBLICATION; each
        // array index equals its element index.
        Lazy[] lazies = new Lazy[2];
        Function0[] providers = new Function0[2];
        providers[0] = () -> new ArrayListSerializer(TraktHistoryMovie.$serializer.INSTANCE);
        providers[1] = () -> new ArrayListSerializer(TraktHistoryShow.$serializer.INSTANCE);
        lazies[0] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, providers[0]);
        lazies[1] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, providers[1]);
        serializers = lazies;
    }

    /**
     * Stores the given lists as they are. Both are expected non-null, since hashCode calls
     * hashCode on each without a check.
     */
    public TraktHistoryItems(ArrayList movies, ArrayList shows) {
        this.movies = movies;
        this.shows = shows;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; otherwise both lists must match under
        // ObjectUtils.areEqual.
        if (this != other) {
            if (!(other instanceof TraktHistoryItems)) {
                return false;
            }

            TraktHistoryItems items = (TraktHistoryItems) other;
            if (!Intrinsics.areEqual(this.movies, items.movies)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.shows, items.shows)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Computes movies hash times 31 plus shows hash, over the same two fields that equals
        // compares.
        int result = this.movies.hashCode();
        result = result * 31 + (this.shows.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "TraktHistoryItems(movies=" + this.movies + ", shows=" + this.shows + ')';
    }

    // Used by the deserializer; bits of seen0 mark which fields were present
    public TraktHistoryItems(int seen0, List movies, List shows) {
        EmptyList empty = EmptyList.INSTANCE;
        // A clear bit 0 means "movies" was absent. For example, seen0 = 2 keeps the decoded shows
        // and sets movies to EmptyList.INSTANCE.
        if ((seen0 & 1) == 0) {
            this.movies = empty;
        } else {
            this.movies = movies;
        }

        if ((seen0 & 2) == 0) {
            this.shows = empty;
        } else {
            this.shows = shows;
        }

    }
}
