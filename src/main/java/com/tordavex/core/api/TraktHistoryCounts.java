/*
 * Models watched totals for movies and episodes, both optional ints that default to zero. When
 * encoding, the serializer leaves out a zero count unless the format encodes defaults. When
 * decoding, it records in a bit flag which counts arrived. The flag-taking constructor sets any
 * absent count to zero, so a value written without its zero fields reads back equal to the
 * original. Equality and hashing use both counts.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.HashMixer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.IntSerializer;

@Serializable
public final class TraktHistoryCounts {
    public static final Companion Companion = new Companion();
    public final int episodes;
    public final int movies;

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktHistoryCounts.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Both elements are optional (true), so there is no missing-field check, and an empty
            // object decodes to zero movies and zero episodes.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktHistoryCounts", INSTANCE, 2);
            serialDescriptor.addElement("movies", true);
            serialDescriptor.addElement("episodes", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (TraktHistoryCounts) obj);
        }

        @Override
        public KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Serializers are listed in descriptor order: movies at index 0, episodes at index 1.
            return new KSerializer[]{intSerializer, intSerializer};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public TraktHistoryCounts deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Movies is element 0 and episodes is element 1, the reverse of the order the fields
            // are declared in the class.
            int movies = 0;
            int episodes = 0;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    movies = composite.decodeIntElement(serialDescriptor, 0);
                    // The 1 bit marks movies and the 2 bit marks episodes; the constructor reads
                    // these bits back.
                    seenFields |= 1;
                } else if (index == 1) {
                    episodes = composite.decodeIntElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else {
                    // An unknown element index goes to throwUnknownField, and decoding stops
                    // without an object.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            return new TraktHistoryCounts(seenFields, movies, episodes);
        }

        public void serialize(Encoder encoder, TraktHistoryCounts traktHistoryCounts) {
            encoder.getClass();
            traktHistoryCounts.getClass();
            int episodes = traktHistoryCounts.episodes;
            int movies = traktHistoryCounts.movies;
            CompositeEncoder composite = encoder.beginStructure(getDescriptor());
            // Zero is the default, so it is only written when defaults are encoded.
            if (composite.shouldEncodeElementDefault(getDescriptor(), 0) || movies != 0) {
                // Example: movies 5 with episodes 0 writes only movies. Decoding that gives
                // seenFields 1, episodes falls back to 0, and the result equals the original.
                composite.encodeIntElement(getDescriptor(), 0, movies);
            }
            // The same rule applies to episodes. Only an exact zero is skipped, so a negative
            // count is still written.
            if (composite.shouldEncodeElementDefault(getDescriptor(), 1) || episodes != 0) {
                composite.encodeIntElement(getDescriptor(), 1, episodes);
            }
            composite.endStructure(getDescriptor());
        }
    }

    // Used by the serializer; fields missing from seenFields default to zero.
    public TraktHistoryCounts(int seenFields, int movies, int episodes) {
        // A clear 1 bit means movies was absent, so zero is stored and the movies argument is
        // ignored.
        if ((seenFields & 1) == 0) {
            this.movies = 0;
        } else {
            this.movies = movies;
        }
        // The 2 bit works the same way for episodes.
        if ((seenFields & 2) == 0) {
            this.episodes = 0;
        } else {
            this.episodes = episodes;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so this is movies * 31 + episodes; movies 2 and
        // episodes 3 give 65.
        return Integer.hashCode(this.episodes) + (Integer.hashCode(this.movies) * 31);
    }

    @Override
    public final String toString() {
        return HashMixer.concat("TraktHistoryCounts(movies=", this.movies, ", episodes=", this.episodes, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraktHistoryCounts)) {
            return false;
        }
        TraktHistoryCounts traktHistoryCounts = (TraktHistoryCounts) obj;
        // Both counts must match for two values to be equal.
        return this.movies == traktHistoryCounts.movies && this.episodes == traktHistoryCounts.episodes;
    }
}
