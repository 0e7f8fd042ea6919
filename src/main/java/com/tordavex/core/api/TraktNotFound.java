/*
 * Carries three lists (movies, shows and episodes) that default to the shared EmptyList.INSTANCE,
 * paired with a nested $serializer for a three-element structure. The list serializers sit in a
 * static array of Lazy slots that childSerializers, deserialize and serialize all index by element
 * number. Decoding records in a bitmask which lists arrived, and the constructor puts the empty
 * list in place of any missing one. Encoding leaves out any list equal to EmptyList.INSTANCE
 * unless output.y(descriptor) is true.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class TraktNotFound {
    public static final Companion Companion = new Companion();
    // Lazily created list serializers for movies, shows and episodes.
    public static final Lazy[] serializers;
    /**
     * None of the three lists is null after either constructor; a missing list holds
     * EmptyList.INSTANCE.
     */
    public final List<TraktIdsRef> movies;
    public final List<TraktIdsRef> shows;
    public final List episodes;

    static {
        // Slots 0, 1 and 2 must stay in the order of element indices (movies, shows, episodes).
        // Each provider is wrapped by UiUtils.lazy in PUBLICATION mode, so no list serializer is
        // created until a slot's getValue is first called.
        Function0 moviesProvider = () -> new ArrayListSerializer(TraktIdsRef.$serializer.INSTANCE);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{LazyKt.lazy(mode, moviesProvider), LazyKt.lazy(mode, () -> new ArrayListSerializer(TraktIdsRef.$serializer.INSTANCE)),
                LazyKt.lazy(mode, () -> new ArrayListSerializer(TraktIdsRef.$serializer.INSTANCE))};
    }

    // Each bit of mask marks a field that was present in the decoded input; absent lists become empty.
    public TraktNotFound(int mask, List movies, List shows, List episodes) {
        // Bits are 1 for movies, 2 for shows and 4 for episodes. For example, mask 4 keeps the
        // decoded episodes while movies and shows both become the shared empty list.
        EmptyList empty = EmptyList.INSTANCE;
        if ((mask & 1) == 0) {
            this.movies = empty;
        } else {
            this.movies = movies;
        }

        if ((mask & 2) == 0) {
            this.shows = empty;
        } else {
            this.shows = shows;
        }

        if ((mask & 4) == 0) {
            this.episodes = empty;
        } else {
            this.episodes = episodes;
        }

    }

    /**
     * All three fields refer to the same EmptyList.INSTANCE, the same state as the mask
     * constructor with mask 0.
     */
    public TraktNotFound() {
        this.movies = EmptyList.INSTANCE;
        this.shows = this.movies;
        this.episodes = this.shows;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TraktNotFound)) {
            return false;
        } else {
            TraktNotFound found = (TraktNotFound)o;
            // Lists are compared through ObjectUtils.areEqual in field order, so equality depends
            // on the list contents' own equality.
            if (!Intrinsics.areEqual(this.movies, found.movies)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.shows, found.shows)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.episodes, found.episodes)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The movies hash times 31 is combined with shows by HashHelper.combine, and then the
        // episodes hash is added. All three lists are read directly, relying on their never being
        // null.
        return this.episodes.hashCode() + HashHelper.combine(this.movies.hashCode() * 31, 31, this.shows);
    }

    @Override
    public final String toString() {
        return "TraktNotFound(movies=" + this.movies + ", shows=" + this.shows + ", episodes=" + this.episodes + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktNotFound.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final TraktNotFound.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is set first because the descriptor takes the serializer. The count 3
            // matches the addElement calls that fix the indices used to pick Lazy slots.
            TraktNotFound.$serializer serializer = new TraktNotFound.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktNotFound", serializer, 3);
            serialDescriptor.addElement("movies", true);
            serialDescriptor.addElement("shows", true);
            serialDescriptor.addElement("episodes", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = TraktNotFound.serializers;
            // Forces all three lazy slots and returns their serializers in element order.
            return new KSerializer[]{(KSerializer)lazySerializers[0].getValue(), (KSerializer)lazySerializers[1].getValue(), (KSerializer)lazySerializers[2].getValue()};
        }

        @Override
        public final TraktNotFound deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = TraktNotFound.serializers;
            List movies = null;
            List shows = null;
            List episodes = null;
            boolean reading = true;
            int mask = 0;

            // Each recognised index decodes with its slot's serializer, passes the earlier list if
            // the element repeats, sets its bit and continues. Only -1 reaches the line that ends
            // the loop.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        KSerializer moviesSerializer = (KSerializer) lazySerializers[0].getValue();
                        movies = (List) input.decodeSerializableElement(descriptor, 0, moviesSerializer, movies);
                        mask |= 1;
                        continue;
                    }

                    if (index == 1) {
                        KSerializer showsSerializer = (KSerializer) lazySerializers[1].getValue();
                        shows = (List) input.decodeSerializableElement(descriptor, 1, showsSerializer, shows);
                        mask |= 2;
                        continue;
                    }

                    // Any index other than 0, 1 or 2 goes to CodecModuleFactory.throwUnknownField,
                    // and no instance is built.
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }

                    KSerializer episodesSerializer = (KSerializer) lazySerializers[2].getValue();
                    episodes = (List) input.decodeSerializableElement(descriptor, 2, episodesSerializer, episodes);
                    mask |= 4;
                    continue;
                }

                reading = false;
            }

            input.endStructure(descriptor);
            // Lists that never arrived are still null here, and the constructor replaces them with
            // EmptyList.INSTANCE.
            return new TraktNotFound(mask, movies, shows, episodes);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktNotFound found) {
            List episodes = found.episodes;
            List shows = found.shows;
            List movies = found.movies;
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = TraktNotFound.serializers;
            // The first y result is kept in encodeDefaults for movies, while shows and episodes
            // query output.y(descriptor) again.
            boolean encodeDefaults = output.shouldEncodeElementDefault(descriptor, 0);
            EmptyList empty = EmptyList.INSTANCE;
            // Each list is written only when the y result is true or the list differs from
            // EmptyList.INSTANCE. For example, an instance built with the no-argument constructor
            // writes nothing when y returns false.
            if (encodeDefaults || !Intrinsics.areEqual(movies, empty)) {
                output.encodeSerializableElement(descriptor, 0, (KSerializer) lazySerializers[0].getValue(), movies);
            }

            if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(shows, empty)) {
                output.encodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), shows);
            }

            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(episodes, empty)) {
                output.encodeSerializableElement(descriptor, 2, (KSerializer) lazySerializers[2].getValue(), episodes);
            }

            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so the shared empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TraktNotFound) value);
        }
    }
}
