/*
 * Holds a season number and its episode list and converts them through the nested $serializer,
 * reached via Companion.serializer(). number is encoded as an int element that is always written
 * and is required on input. episodes uses the Lazy serializer at index 1 of the static serializers
 * array. It is skipped when equal to EmptyList.INSTANCE unless the encoder asks for defaults, and
 * becomes EmptyList.INSTANCE when absent. deserialize records elements as bits in seen0, and the
 * seen0 constructor rejects input that lacks a number.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class TraktHistorySeason {
    public static final Companion Companion = new Companion();
    // Lazily created serializer for the episode list; index 0 needs none
    public static final Lazy[] serializers;
    /**
     * Element 0; required on input, so no default value ever fills it.
     */
    public final int number;
    public final List episodes;

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktHistorySeason.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final TraktHistorySeason.$serializer INSTANCE = new TraktHistorySeason.$serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        public final void serialize(Encoder encoder, TraktHistorySeason value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] serializers = TraktHistorySeason.serializers;
            int number = value.number;
            // Written unconditionally because number has no default; this call takes the index and
            // value before the descriptor.
            output.encodeIntElement(desc, 0, number);
            List episodes = value.episodes;
            // EmptyList.INSTANCE is the decoding default for episodes, so a list equal to it is
            // left out unless defaults are requested.
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(episodes, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), episodes);
            }

            output.endStructure(desc);
        }

        @Override
        public final TraktHistorySeason deserialize(Decoder decoder) {
            int seen0 = 0;
            // Starts at 0, but a 0 left here because number never arrived is never stored: the
            // constructor throws when bit 0 is clear.
            int number = 0;
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] decode = TraktHistorySeason.serializers;
            List episodes = null;
            while (true) {
                int decodeElementIndex = input.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    break;
                }

                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }

                    // Passes the earlier list in as the previous value; bit 1 (value 2) then
                    // records that episodes arrived.
                    episodes = (List) input.decodeSerializableElement(desc, 1, (KSerializer) decode[1].getValue(), episodes);
                    int updated = 1 << 1 | seen0;
                    seen0 = updated;
                } else {
                    number = input.decodeIntElement(desc, 0);
                    seen0 |= 1;
                }
            }

            input.endStructure(desc);
            return new TraktHistorySeason(seen0, number, episodes);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazies = TraktHistorySeason.serializers;
            // IntSerializer.instance serves number, so the null at lazies[0] is never read.
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) lazies[1].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TraktHistorySeason) value);
        }

        static {
            // The false flag makes number required and the true flag makes episodes optional.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktHistorySeason", (GeneratedSerializer) INSTANCE, 2);
            generated.addElement("number", false);
            generated.addElement("episodes", true);
            descriptor = (SerialDescriptor) generated;
        }
    }

    static {
        // Slot 0 stays null because number uses IntSerializer directly; keeping the slot keeps
        // array indices aligned with element indices.
        Lazy[] lazies = new Lazy[2];
        lazies[0] = null;
        Function0 provider = () -> new ArrayListSerializer(TraktHistoryEpisode.$serializer.INSTANCE);
        lazies[1] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider);
        serializers = lazies;
    }

    /**
     * Stores episodes as given. It must be non-null, because hashCode calls episodes.hashCode().
     */
    public TraktHistorySeason(int number, ArrayList episodes) {
        this.number = number;
        this.episodes = episodes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TraktHistorySeason)) {
                return false;
            }

            TraktHistorySeason season = (TraktHistorySeason) other;
            if (this.number != season.number) {
                return false;
            }

            if (!Intrinsics.areEqual(this.episodes, season.episodes)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(number) is number itself. For example, number 3 with an empty ArrayList
        // gives 3 * 31 + 1 = 94.
        int result = Integer.hashCode(this.number);
        result = result * 31 + (this.episodes.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "TraktHistorySeason(number=" + this.number + ", episodes=" + this.episodes + ')';
    }

    // Used by the deserializer; "number" is required
    public TraktHistorySeason(int seen0, int number, List episodes) {
        // For example, seen0 = 1 gives the decoded number and EmptyList.INSTANCE for episodes,
        // while seen0 = 2 goes to throwMissingFieldException with mask 1.
        if ((seen0 & 1) != 0) {
            this.number = number;
            if ((seen0 & 2) == 0) {
                this.episodes = EmptyList.INSTANCE;
            } else {
                this.episodes = episodes;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
            throw (RuntimeException) null;
        }
    }
}
