/*
 * Models an episode position as a season and an episode number, both required. The serializer
 * writes season as element 0 and number as element 1. Decoding reads elements in any order until
 * the end marker and flags each with its own bit. The flag-checking constructor rejects the result
 * unless both bits are set. A second constructor builds the value directly without checks, and
 * equality and hashing use both fields.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;

@Serializable
public final class TraktEpisodeNumber {
    public static final Companion Companion = new Companion();
    public final int number;
    public final int season;

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktEpisodeNumber.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Both elements are marked required (false), which is why the constructor demands mask
            // 3.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktEpisodeNumber", INSTANCE, 2);
            serialDescriptor.addElement("season", false);
            serialDescriptor.addElement("number", false);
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
            serialize(encoder, (TraktEpisodeNumber) obj);
        }

        @Override
        public KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // One IntSerializer instance serves both elements, in descriptor order: season, then
            // number.
            return new KSerializer[]{intSerializer, intSerializer};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public TraktEpisodeNumber deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // The zero starting values are only placeholders. The flag bits, not the values,
            // decide whether a field was present, so a real season 0 is kept.
            int season = 0;
            int number = 0;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Season sets the 1 bit and number sets the 2 bit; a duplicate key overwrites
                    // the earlier value.
                    season = composite.decodeIntElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    number = composite.decodeIntElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else {
                    // An unknown element index goes to throwUnknownField, and no object is
                    // returned.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            return new TraktEpisodeNumber(seenFields, season, number);
        }

        public void serialize(Encoder encoder, TraktEpisodeNumber traktEpisodeNumber) {
            encoder.getClass();
            traktEpisodeNumber.getClass();
            CompositeEncoder composite = encoder.beginStructure(getDescriptor());
            // In this encoder call the element index comes first, then the value, then the
            // descriptor. Both ints are always written because neither has a default.
            composite.encodeIntElement(getDescriptor(), 0, traktEpisodeNumber.season);
            composite.encodeIntElement(getDescriptor(), 1, traktEpisodeNumber.number);
            composite.endStructure(getDescriptor());
        }
    }

    // Used by the serializer; seenFields flags which fields were decoded.
    public TraktEpisodeNumber(int seenFields, int season, int number) {
        // Example: input with only season gives seenFields 1, and 1 & 3 = 1, not 3, so the missing
        // number is reported. With both fields present the flag is 3 and the check passes.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            // throw null ends the branch, so the finals are not assigned after a failed check.
            throw null;
        }
        this.season = season;
        this.number = number;
    }

    /**
     * Direct constructor. It takes season before number and accepts any ints without checks.
     */
    public TraktEpisodeNumber(int season, int number) {
        this.season = season;
        this.number = number;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so this is season * 31 + number; season 1,
        // episode 2 gives 33.
        return Integer.hashCode(this.number) + (Integer.hashCode(this.season) * 31);
    }

    @Override
    public final String toString() {
        return HashMixer.concat("TraktEpisodeNumber(season=", this.season, ", number=", this.number, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraktEpisodeNumber)) {
            return false;
        }
        TraktEpisodeNumber traktEpisodeNumber = (TraktEpisodeNumber) obj;
        // Both fields must match, so season 2 number 1 does not equal season 1 number 2.
        return this.season == traktEpisodeNumber.season && this.number == traktEpisodeNumber.number;
    }
}
