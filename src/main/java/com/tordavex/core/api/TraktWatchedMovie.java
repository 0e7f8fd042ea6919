/*
 * Pairs an optional last-watched string with a TraktMedia, along with the kotlinx.serialization
 * serializer for both. Decoding collects elements into locals and a presence mask. The mask
 * constructor then turns a missing string into null and a missing movie into a new TraktMedia().
 * Encoding mirrors those defaults: unless y(desc) is true, it skips the string when it is null and
 * the movie when it equals a fresh TraktMedia(). The movie goes through TraktMedia's own
 * serializer in both directions.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TraktWatchedMovie {
    public static final Companion Companion = new Companion();

    public final String lastWatchedAt;

    public final TraktMedia movie;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraktWatchedMovie)) {
            return false;
        }
        TraktWatchedMovie other = (TraktWatchedMovie) obj;
        if (!Intrinsics.areEqual(this.lastWatchedAt, other.lastWatchedAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.movie, other.movie);
    }

    @Override
    public final int hashCode() {
        String lastWatchedAt = this.lastWatchedAt;
        // Gives the same result as 31 * h(lastWatchedAt) + h(movie), with a null string hashing to
        // 0, only written with the terms in the other order.
        return this.movie.hashCode() + ((lastWatchedAt == null ? 0 : lastWatchedAt.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "TraktWatchedMovie(lastWatchedAt=" + this.lastWatchedAt + ", movie=" + this.movie + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktWatchedMovie", serializer, 2);
            // The serialized name last_watched_at differs from the field name; both elements are
            // added with true, matching the defaults in the mask constructor.
            serialDescriptor.addElement("last_watched_at", true);
            serialDescriptor.addElement("movie", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Follows descriptor order: the nullable string first, then the non-nullable media
            // serializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), TraktMedia.$serializer.INSTANCE};
        }

        @Override
        public final TraktWatchedMovie deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Both locals start null. If an element never arrives, its bit stays clear and the
            // constructor ignores the local.
            TraktMedia media = null;
            String lastWatchedAt = null;
            boolean reading = true;
            int i = 0;
            while (reading) {
                int m = input.decodeElementIndex(desc);
                if (m == -1) {
                    reading = false;
                } else if (m == 0) {
                    lastWatchedAt = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, lastWatchedAt);
                    i |= 1;
                } else if (m == 1) {
                    // The nested object is read with TraktMedia's serializer; if the element
                    // repeats, the earlier media is passed in as the previous value.
                    media = (TraktMedia) input.decodeSerializableElement(desc, 1, TraktMedia.$serializer.INSTANCE, media);
                    i |= 2;
                } else {
                    throw new UnknownFieldException(m);
                }
            }
            input.endStructure(desc);
            // For example, input holding only last_watched_at gives mask 1, so movie becomes a new
            // TraktMedia().
            return new TraktWatchedMovie(i, lastWatchedAt, media);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, TraktWatchedMovie obj) {
            encoder.getClass();
            obj.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            String lastWatchedAt = obj.lastWatchedAt;
            if (output.shouldEncodeElementDefault(desc, 0) || lastWatchedAt != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, lastWatchedAt);
            }
            TraktMedia media = obj.movie;
            // A fresh default is built on every call and compared with TraktMedia.equals. It has
            // to equal what the constructor builds for an absent movie, or skipping it would
            // change the value after a round trip.
            TraktMedia defaultMedia = new TraktMedia();
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(media, defaultMedia)) {
                output.encodeSerializableElement(desc, 1, TraktMedia.$serializer.INSTANCE, media);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (TraktWatchedMovie) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Bit n of the mask is set when element n was present in the decoded input.
    public TraktWatchedMovie(int i, String lastWatchedAt, TraktMedia media) {
        if ((i & 1) == 0) {
            this.lastWatchedAt = null;
        } else {
            this.lastWatchedAt = lastWatchedAt;
        }
        // Bit 1, value 2, guards the movie; a clear bit replaces whatever was passed with the
        // default.
        if ((i & 2) == 0) {
            this.movie = new TraktMedia();
        } else {
            this.movie = media;
        }
    }
}
