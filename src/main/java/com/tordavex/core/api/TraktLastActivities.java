/*
 * Groups two TraktActivity values, one for movies and one for episodes, and pairs them with a
 * nested $serializer for a two-element structure. Decoding records which elements arrived in a
 * bitmask, and the constructor fills each missing one with a fresh new TraktActivity(). Encoding
 * mirrors this: an activity equal to new TraktActivity() is left out unless output.y(descriptor)
 * is true. The result is that a missing element and a default one read back the same, provided
 * TraktActivity's equality treats new instances as equal.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

@Serializable
public final class TraktLastActivities {
    public static final Companion Companion = new Companion();
    /**
     * Never null after the mask constructor, since a missing element becomes a new
     * TraktActivity().
     */
    public final TraktActivity movies;
    public final TraktActivity episodes;

    // Each bit of mask marks a field that was present in the decoded input.
    public TraktLastActivities(final int mask, final TraktActivity movies, final TraktActivity episodes) {
        // Bit 0x1 is element 0 (movies) and bit 0x2 is element 1 (episodes). For example, mask 2
        // keeps the decoded episodes and replaces movies with a new default instance.
        if ((mask & 0x1) == 0x0) {
            this.movies = new TraktActivity();
        }
        else {
            this.movies = movies;
        }
        if ((mask & 0x2) == 0x0) {
            this.episodes = new TraktActivity();
        }
        else {
            this.episodes = episodes;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof TraktLastActivities)) {
            return false;
        }
        final TraktLastActivities traktLastActivities = (TraktLastActivities)o;
        // Both fields are compared through ObjectUtils.areEqual, so equality depends on how
        // TraktActivity defines equality.
        return Intrinsics.areEqual(this.movies, traktLastActivities.movies) && Intrinsics.areEqual(this.episodes, traktLastActivities.episodes);
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields without null checks, relying on the constructor's default
        // substitution. The formula is movies.hashCode() * 31 + episodes.hashCode().
        return this.movies.hashCode() * 31 + this.episodes.hashCode();
    }

    @Override
    public final String toString() {
        return "TraktLastActivities(movies=" + this.movies + ", episodes=" + this.episodes + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared singleton serializer for this type.
            return TraktLastActivities.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final TraktLastActivities.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is set before the descriptor is created because the descriptor takes the
            // serializer. The count 2 matches the two addElement calls, which fix movies at index
            // 0 and episodes at index 1.
            TraktLastActivities.$serializer serializer = new TraktLastActivities.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktLastActivities", serializer, 2);
            serialDescriptor.addElement("movies", true);
            serialDescriptor.addElement("episodes", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Both slots use TraktActivity's serializer, in element order, as non-null elements.
            return new KSerializer[]{TraktActivity.$serializer.INSTANCE, TraktActivity.$serializer.INSTANCE};
        }

        @Override
        public final TraktLastActivities deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            TraktActivity movies = null;
            boolean reading = true;
            int mask = 0;
            TraktActivity episodes = null;

            // Runs until decodeElementIndex returns -1. Index 0 fills movies, index 1 fills
            // episodes, and each passes the earlier value if the element repeats.
            while (reading) {
                final int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index == 0) {
                        movies = (TraktActivity) input.decodeSerializableElement(descriptor, 0, TraktActivity.$serializer.INSTANCE, movies);
                        mask |= 1;
                    }
                    else {
                        // Any index other than 0 or 1 goes to
                        // CodecModuleFactory.throwUnknownField, and no instance is returned.
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        episodes = (TraktActivity) input.decodeSerializableElement(descriptor, 1, TraktActivity.$serializer.INSTANCE, episodes);
                        mask |= 2;
                    }
                }
            }

            input.endStructure(descriptor);
            // The mask decides which decoded values are kept. An element that never arrived is
            // still null here and is replaced in the constructor.
            return new TraktLastActivities(mask, movies, episodes);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktLastActivities activities) {
            TraktActivity episodes = activities.episodes;
            TraktActivity movies = activities.movies;
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // A fresh new TraktActivity() is built for each comparison. The activity is written
            // only when output.y(descriptor) is true or it differs from that default.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(movies, new TraktActivity())) {
                output.encodeSerializableElement(descriptor, 0, TraktActivity.$serializer.INSTANCE, movies);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(episodes, new TraktActivity())) {
                output.encodeSerializableElement(descriptor, 1, TraktActivity.$serializer.INSTANCE, episodes);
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
            serialize(encoder, (TraktLastActivities) value);
        }
    }
}
