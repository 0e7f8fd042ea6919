/*
 * The reply to GET /v1/meta/tv/{tvId}/season/{season}: the season number and name and its
 * episodes in order. Converted to and from kotlinx.serialization formats through the nested
 * $serializer singleton; seasonNumber is required, a missing episode list decodes as empty.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Plain holder whose fields are set once in the constructor; $serializer reads and writes them by
 * element index, with 0 for seasonNumber, 1 for name and 2 for episodes, matching the descriptor
 * order.
 */
public final class SeasonDetails {
    /**
     * Companion instance, so callers can write SeasonDetails.Companion.serializer(); it returns
     * the same singleton as the static serializer().
     */
    public static final Companion Companion = new Companion();
    public final int seasonNumber;
    /**
     * May be null: decoding leaves it null when the name element is absent, and encoding writes it
     * through the nullable string serializer.
     */
    public final String name;
    /**
     * Decoding gives an empty list, not null, when the payload has no episodes element.
     */
    public final List<EpisodeDetails> episodes;

    public SeasonDetails(int seasonNumber, String name, List<EpisodeDetails> episodes) {
        this.seasonNumber = seasonNumber;
        this.name = name;
        this.episodes = episodes;
    }

    @Override
    public String toString() {
        return "SeasonDetails(seasonNumber=" + seasonNumber + ", name=" + name + ", episodes=" + episodes + ")";
    }

    /**
     * Singleton serializer; the descriptor and both child serializers are static, so every encode
     * and decode shares them.
     */
    public static final class $serializer implements GeneratedSerializer<SeasonDetails> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;
        /**
         * Nullable wrapper around the string serializer, so a null name is written and read as an
         * explicit null.
         */
        private static final KSerializer<String> text = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        private static final KSerializer<List<EpisodeDetails>> list = BuiltinSerializersKt.ListSerializer(EpisodeDetails.$serializer.INSTANCE);

        static {
            // Three elements; the flag on each addElement marks whether it may be absent, and only
            // seasonNumber is required.
            descriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SeasonDetails", INSTANCE, 3);
            descriptor.addElement("seasonNumber", false);
            descriptor.addElement("name", true);
            descriptor.addElement("episodes", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match the descriptor indices: Int for seasonNumber, nullable String for
            // name, and the list serializer for episodes.
            return new KSerializer[]{kotlinx.serialization.internal.IntSerializer.INSTANCE, text, list};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, SeasonDetails value) {
            // All three elements are always written, including a null name and an empty episode
            // list; nothing is skipped as a default.
            CompositeEncoder out = encoder.beginStructure(descriptor);
            out.encodeIntElement(descriptor, 0, value.seasonNumber);
            out.encodeNullableSerializableElement(descriptor, 1, text, value.name);
            out.encodeSerializableElement(descriptor, 2, list, value.episodes);
            out.endStructure(descriptor);
        }

        @Override
        public SeasonDetails deserialize(Decoder decoder) {
            CompositeDecoder in = decoder.beginStructure(descriptor);
            // Defaults for absent elements: 0 until seasonNumber is read (checked after the loop),
            // a null name and an empty episode list.
            int seasonNumber = 0;
            String name = null;
            List<EpisodeDetails> episodes = CollectionsKt.emptyList();
            // Bit 0 records that seasonNumber was read; the optional elements need no bit because
            // their defaults are already in place.
            int seen = 0;
            // Reads elements in whatever order the format yields them until DECODE_DONE; each
            // decode call is given the current value as its previousValue argument.
            for (int index = in.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = in.decodeElementIndex(descriptor)) {
                switch (index) {
                    case 0: seasonNumber = in.decodeIntElement(descriptor, 0); seen |= 1; break;
                    case 1: name = in.decodeNullableSerializableElement(descriptor, 1, text, name); break;
                    case 2: episodes = in.decodeSerializableElement(descriptor, 2, list, episodes); break;
                    // Any index outside 0 to 2 fails the decode.
                    default: throw new UnknownFieldException(index);
                }
            }
            in.endStructure(descriptor);
            // With seasonNumber absent, seen stays 0 and 0 & 1 != 1, so a MissingFieldException
            // naming seasonNumber is thrown after endStructure has run.
            if ((seen & 1) != 1) PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
            return new SeasonDetails(seasonNumber, name, episodes);
        }
    }

    /** The serializer, for Kotlin callers (SeasonDetails.serializer()). */
    public static KSerializer<SeasonDetails> serializer() {
        return $serializer.INSTANCE;
    }

    public static final class Companion {
        public KSerializer<SeasonDetails> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
