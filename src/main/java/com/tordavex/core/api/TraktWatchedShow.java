/*
 * One entry of Trakt's watched-shows list: the show (its ids) and its watched seasons, with the
 * kotlinx.serialization serializer for both. Both elements are optional: a missing show decodes as
 * a fresh TraktMedia() and missing seasons as an empty list, and encoding leaves out values equal
 * to those defaults unless the encoder asks for defaults. The season list serializer comes from a
 * lazy holder at index 1.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Immutable value with value-based equals and hashCode; both elements are optional, so no decode
 * fails for a missing one.
 */
@Serializable
public final class TraktWatchedShow {
    /**
     * Companion whose serializer() returns the $serializer singleton.
     */
    public static final Companion Companion = new Companion();
    /** Index 1 (seasons) holds the list serializer; show uses TraktMedia's serializer directly. */
    public static final Lazy[] serializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(TraktWatchedSeason.$serializer.INSTANCE))};
    /**
     * Not null after decoding: an absent show element becomes a new TraktMedia().
     */
    public final TraktMedia show;
    public final List<TraktWatchedSeason> seasons;

    /**
     * Direct constructor: no defaults are applied, so the caller supplies both values.
     */
    public TraktWatchedShow(TraktMedia show, List seasons) {
        this.show = show;
        this.seasons = seasons;
    }

    // Bit n of seen is set when element n was decoded.
    public TraktWatchedShow(int seen, TraktMedia show, List seasons) {
        // Each absent element gets its default. Example: a payload with only seasons gives seen =
        // 2, so show becomes new TraktMedia() and seasons keeps the decoded list.
        this.show = (seen & 1) == 0 ? new TraktMedia() : show;
        this.seasons = (seen & 2) == 0 ? EmptyList.INSTANCE : seasons;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraktWatchedShow)) {
            return false;
        }
        TraktWatchedShow watched = (TraktWatchedShow) other;
        // Both fields are compared with null-safe equals: show through TraktMedia's equals,
        // seasons element by element.
        return Intrinsics.areEqual(this.show, watched.show) && Intrinsics.areEqual(this.seasons, watched.seasons);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields directly, so both must be non-null; the decoding
        // constructor makes sure they are.
        return this.show.hashCode() * 31 + this.seasons.hashCode();
    }

    @Override
    public final String toString() {
        return "TraktWatchedShow(show=" + this.show + ", seasons=" + this.seasons + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Two optional elements: show at index 0 and seasons at index 1.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktWatchedShow", INSTANCE, 2);
            desc.addElement("show", true);
            desc.addElement("seasons", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // show uses TraktMedia's serializer directly; the seasons list serializer comes from
            // the lazy holder and is built on first call.
            return new KSerializer[]{TraktMedia.$serializer.INSTANCE, (KSerializer) TraktWatchedShow.serializers[1].getValue()};
        }

        @Override
        public final TraktWatchedShow deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] cached = TraktWatchedShow.serializers;
            // Both start null; the constructor replaces whichever element never arrives with its
            // default.
            TraktMedia show = null;
            List seasons = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    show = (TraktMedia) input.decodeSerializableElement(desc, 0, TraktMedia.$serializer.INSTANCE, show);
                    // Bit 0 marks show as present, so the constructor keeps the decoded value.
                    seen |= 1;
                } else if (index == 1) {
                    seasons = (List) input.decodeSerializableElement(desc, 1, (KSerializer) cached[1].getValue(), seasons);
                    // Bit 1 marks seasons as present.
                    seen |= 2;
                } else {
                    // Any index other than 0 or 1 fails the decode.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Defaults are applied in this constructor, after the structure is closed.
            return new TraktWatchedShow(seen, show, seasons);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktWatchedShow value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // show is left out when TraktMedia's equals finds it equal to a default-constructed
            // TraktMedia, unless the format asks for defaults; a fresh TraktMedia is built for
            // each comparison.
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.show, new TraktMedia())) {
                output.encodeSerializableElement(desc, 0, TraktMedia.$serializer.INSTANCE, value.show);
            }
            // seasons is left out when it is empty by List equality, unless the format asks for
            // defaults.
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.seasons, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(desc, 1, (KSerializer) TraktWatchedShow.serializers[1].getValue(), value.seasons);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for the KSerializer interface; a value of any other type fails the
            // cast.
            serialize(encoder, (TraktWatchedShow) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // There are no type parameters, so this returns the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
