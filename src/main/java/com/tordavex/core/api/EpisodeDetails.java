/*
 * One episode in SeasonDetails: its number, name, overview, air date, runtime in minutes, still
 * image path and vote average, with the guest cast and the director and writer names. Converted to
 * and from kotlinx.serialization formats through the nested $serializer singleton; episodeNumber
 * is required, the rest may be missing.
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
 * Holds one episode's data in immutable public fields and converts it to and from any
 * kotlinx.serialization format through $serializer, which Companion.serializer() hands out.
 * Encoding writes all ten elements in index order. Decoding reads them in whatever order the
 * format yields and keeps the start value for any element that never appears. Only episodeNumber
 * is checked for presence, so a record holding just that number decodes with null text and numbers
 * and empty lists. Indices 0 to 9 must agree across the descriptor, childSerializers, serialize
 * and deserialize.
 */
public final class EpisodeDetails {
    public static final Companion Companion = new Companion();
    /**
     * Always set from input: deserialize throws rather than return the 0 it starts with.
     */
    public final int episodeNumber;
    public final String name;
    public final String overview;
    public final String airDate;
    /**
     * Boxed, as voteAverage is, so that a null or absent value stays null; the nullable number and
     * decimal serializers write and read that null.
     */
    public final Integer runtime;
    public final String stillPath;
    public final Double voteAverage;
    /**
     * These three lists are encoded with the non-nullable element call. When an element is
     * missing, decoding starts them as empty lists rather than null.
     */
    public final List<CastMember> guestStars;
    public final List<String> directors;
    public final List<String> writers;

    /**
     * Stores the arguments as given, without checks or copies.
     */
    public EpisodeDetails(int episodeNumber, String name, String overview, String airDate, Integer runtime, String stillPath, Double voteAverage,
                          List<CastMember> guestStars, List<String> directors, List<String> writers) {
        this.episodeNumber = episodeNumber;
        this.name = name;
        this.overview = overview;
        this.airDate = airDate;
        this.runtime = runtime;
        this.stillPath = stillPath;
        this.voteAverage = voteAverage;
        this.guestStars = guestStars;
        this.directors = directors;
        this.writers = writers;
    }

    @Override
    public String toString() {
        // Only the number and name go into the text; the overview, the credits and the rest are
        // left out.
        return "EpisodeDetails(episodeNumber=" + episodeNumber + ", name=" + name + ")";
    }

    public static final class $serializer implements GeneratedSerializer<EpisodeDetails> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;
        /**
         * Child serializers are built once and shared. The nullable wrappers accept and produce
         * null, while cast and names are plain list serializers, so their lists and items have no
         * null form.
         */
        private static final KSerializer<String> text = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        private static final KSerializer<Integer> number = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        private static final KSerializer<Double> decimal = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        private static final KSerializer<List<CastMember>> cast = BuiltinSerializersKt.ListSerializer(CastMember.$serializer.INSTANCE);
        private static final KSerializer<List<String>> names = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);

        static {
            // Declares ten elements, matching the ten addElement calls below. INSTANCE is assigned
            // above this block, so the descriptor receives the built serializer object. A true
            // second argument marks an element optional, so only episodeNumber, at index 0, is
            // required.
            descriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.EpisodeDetails", INSTANCE, 10);
            descriptor.addElement("episodeNumber", false);
            descriptor.addElement("name", true);
            descriptor.addElement("overview", true);
            descriptor.addElement("airDate", true);
            descriptor.addElement("runtime", true);
            descriptor.addElement("stillPath", true);
            descriptor.addElement("voteAverage", true);
            descriptor.addElement("guestStars", true);
            descriptor.addElement("directors", true);
            descriptor.addElement("writers", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the element indices: 0 int, 1 to 3 text, 4 number, 5 text, 6
            // decimal, 7 cast, 8 and 9 names.
            return new KSerializer[]{IntSerializer.INSTANCE, text, text, text, number, text, decimal, cast, names, names};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, EpisodeDetails value) {
            // Every element is handed to the encoder, even when it is null or an empty list.
            CompositeEncoder out = encoder.beginStructure(descriptor);
            out.encodeIntElement(descriptor, 0, value.episodeNumber);
            out.encodeNullableSerializableElement(descriptor, 1, text, value.name);
            out.encodeNullableSerializableElement(descriptor, 2, text, value.overview);
            out.encodeNullableSerializableElement(descriptor, 3, text, value.airDate);
            out.encodeNullableSerializableElement(descriptor, 4, number, value.runtime);
            out.encodeNullableSerializableElement(descriptor, 5, text, value.stillPath);
            out.encodeNullableSerializableElement(descriptor, 6, decimal, value.voteAverage);
            out.encodeSerializableElement(descriptor, 7, cast, value.guestStars);
            out.encodeSerializableElement(descriptor, 8, names, value.directors);
            out.encodeSerializableElement(descriptor, 9, names, value.writers);
            out.endStructure(descriptor);
        }

        @Override
        public EpisodeDetails deserialize(Decoder decoder) {
            CompositeDecoder in = decoder.beginStructure(descriptor);
            // These start values double as the defaults for optional elements that never appear.
            // The 0 for episodeNumber is never returned, because its absence throws below.
            int episodeNumber = 0;
            String name = null, overview = null, airDate = null, stillPath = null;
            Integer runtime = null;
            Double voteAverage = null;
            List<CastMember> guestStars = CollectionsKt.emptyList();
            List<String> directors = CollectionsKt.emptyList();
            List<String> writers = CollectionsKt.emptyList();
            // Bit 1 records that episodeNumber arrived. Optional elements set no bit, since
            // nothing checks for them.
            int seen = 0;
            for (int index = in.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = in.decodeElementIndex(descriptor)) {
                switch (index) {
                    case 0: episodeNumber = in.decodeIntElement(descriptor, 0); seen |= 1; break;
                    // The current value is passed as the previous value, so a repeated element is
                    // decoded with the earlier one at hand.
                    case 1: name = in.decodeNullableSerializableElement(descriptor, 1, text, name); break;
                    case 2: overview = in.decodeNullableSerializableElement(descriptor, 2, text, overview); break;
                    case 3: airDate = in.decodeNullableSerializableElement(descriptor, 3, text, airDate); break;
                    case 4: runtime = in.decodeNullableSerializableElement(descriptor, 4, number, runtime); break;
                    case 5: stillPath = in.decodeNullableSerializableElement(descriptor, 5, text, stillPath); break;
                    case 6: voteAverage = in.decodeNullableSerializableElement(descriptor, 6, decimal, voteAverage); break;
                    case 7: guestStars = in.decodeSerializableElement(descriptor, 7, cast, guestStars); break;
                    case 8: directors = in.decodeSerializableElement(descriptor, 8, names, directors); break;
                    case 9: writers = in.decodeSerializableElement(descriptor, 9, names, writers); break;
                    // Any index outside 0 to 9 from the decoder aborts decoding.
                    default: throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the presence check, so a missing episodeNumber is
            // reported only after all elements have been read.
            in.endStructure(descriptor);
            // With input holding only name, seen stays 0, and 0 & 1 is 0, so a missing-field error
            // naming episodeNumber is thrown. With episodeNumber 3 present, seen is 1 and decoding
            // goes on.
            if ((seen & 1) != 1) PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
            return new EpisodeDetails(episodeNumber, name, overview, airDate, runtime, stillPath, voteAverage, guestStars, directors, writers);
        }
    }

    public static final class Companion {
        /**
         * Returns the same singleton on every call.
         */
        public KSerializer<EpisodeDetails> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
