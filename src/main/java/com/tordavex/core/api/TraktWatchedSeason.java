/*
 * One season of a show in Trakt's watched-shows list: its number and the watched episodes, with
 * the kotlinx.serialization serializer for both. number is required; a missing episodes element
 * decodes as an empty list, and encoding leaves out an empty list unless the encoder asks for
 * defaults. The episode list serializer comes from a lazy holder at index 1.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Immutable value with value-based equals and hashCode; decoding builds it through the
 * three-argument constructor, which applies the required check and the list default.
 */
@Serializable
public final class TraktWatchedSeason {
    /**
     * Companion whose serializer() hands out the $serializer singleton.
     */
    public static final Companion Companion = new Companion();
    /** Index 1 (episodes) holds the list serializer; number uses IntSerializer directly. */
    public static final Lazy[] serializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(TraktWatchedEpisode.$serializer.INSTANCE))};
    /**
     * Required on the wire; a decode without it fails inside the three-argument constructor.
     */
    public final int number;
    /**
     * After decoding, an absent element and an empty array both give an empty list here.
     */
    public final List<TraktWatchedEpisode> episodes;

    /**
     * Direct constructor: no defaults are applied, so the caller supplies the episode list.
     */
    public TraktWatchedSeason(int number, List episodes) {
        this.number = number;
        this.episodes = episodes;
    }

    // Bit n of seen is set when element n was decoded; number (bit 0) is required.
    public TraktWatchedSeason(int seen, int number, List episodes) {
        // Example: a payload with only episodes gives seen = 2, and 2 & 1 = 0, so the
        // missing-field exception names number.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this throw ends the branch so javac sees
            // both final fields assigned on every path that continues.
            throw null;
        }
        this.number = number;
        // Bit 1 unset means episodes never arrived, so the shared empty list replaces the null the
        // decoder started with.
        this.episodes = (seen & 2) == 0 ? EmptyList.INSTANCE : episodes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraktWatchedSeason)) {
            return false;
        }
        TraktWatchedSeason season = (TraktWatchedSeason) other;
        // Intrinsics.areEqual is a null-safe equals, so the episode lists are compared element by
        // element through List.equals.
        return this.number == season.number && Intrinsics.areEqual(this.episodes, season.episodes);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 combine. Example: number 2 with an empty list gives 2 * 31 + 1 = 63,
        // because an empty List hashes to 1; episodes must be non-null here.
        return Integer.hashCode(this.number) * 31 + this.episodes.hashCode();
    }

    @Override
    public final String toString() {
        return "TraktWatchedSeason(number=" + this.number + ", episodes=" + this.episodes + ")";
    }

    /**
     * Singleton serializer sharing one static descriptor for every encode and decode.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Two elements: number at index 0, which is required, and episodes at index 1, which
            // is optional.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktWatchedSeason", INSTANCE, 2);
            desc.addElement("number", false);
            desc.addElement("episodes", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order matches the descriptor; reading serializers[1] builds the list serializer on
            // first use and returns the same instance afterwards.
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) TraktWatchedSeason.serializers[1].getValue()};
        }

        @Override
        public final TraktWatchedSeason deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Lazy holder array, read once per decode so the loop can fetch the list serializer at
            // index 1.
            Lazy[] cached = TraktWatchedSeason.serializers;
            int number = 0;
            // Starts null; the constructor swaps in an empty list if the element never arrives.
            List episodes = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                // -1 is CompositeDecoder.DECODE_DONE, which ends the element loop.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    number = input.decodeIntElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    episodes = (List) input.decodeSerializableElement(desc, 1, (KSerializer) cached[1].getValue(), episodes);
                    // Bit 1 tells the constructor that episodes was present, so the decoded list
                    // is kept.
                    seen |= 2;
                } else {
                    // Any other index fails the decode.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The missing-field check and the list default both run in this constructor, after the
            // structure is closed.
            return new TraktWatchedSeason(seen, number, episodes);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktWatchedSeason value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeIntElement(desc, 0, value.number);
            // Episodes is left out when it equals the empty default, unless the format asks for
            // defaults. areEqual uses List equality, so any empty list counts: number 3 with no
            // episodes encodes as number alone.
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.episodes, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(desc, 1, (KSerializer) TraktWatchedSeason.serializers[1].getValue(), value.episodes);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for the KSerializer interface; a value of any other type fails the
            // cast.
            serialize(encoder, (TraktWatchedSeason) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so this returns the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
