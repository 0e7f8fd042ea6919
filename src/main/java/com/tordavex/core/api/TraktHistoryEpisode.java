/*
 * Models one watched episode in a history entry: a required episode number and an optional watch
 * time kept as the raw string. The serializer maps watchedAt to the wire name "watched_at" and
 * always writes number. It writes the time only when the time is non-null or the format encodes
 * defaults. Decoding collects elements in any order and flags each with a bit. The flag-checking
 * constructor throws if number is missing and stores null for an absent time.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TraktHistoryEpisode {
    public static final Companion Companion = new Companion();
    public final int number;
    public final String watchedAt;

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktHistoryEpisode.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // number is required and watched_at is optional, so only the 1 bit is checked on
            // decode.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktHistoryEpisode", INSTANCE, 2);
            serialDescriptor.addElement("number", false);
            // The serial name differs from the Java field, so input must use "watched_at"; a key
            // spelled watchedAt does not map to this element.
            serialDescriptor.addElement("watched_at", true);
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
            serialize(encoder, (TraktHistoryEpisode) obj);
        }

        @Override
        public KSerializer[] childSerializers() {
            // watched_at is wrapped as nullable, so an explicit null value decodes to a null time.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public TraktHistoryEpisode deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // The starting values are placeholders; the flag bits decide which fields were
            // present.
            String watchedAt = null;
            int number = 0;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    number = composite.decodeIntElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    // The 2 bit is set even when the value read is null, so an explicit null and
                    // an absent key both end as null.
                    watchedAt = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, watchedAt);
                    seenFields |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: an object with only number 3 gives seenFields 1, so watchedAt becomes null;
            // adding watched_at gives 3.
            return new TraktHistoryEpisode(seenFields, number, watchedAt);
        }

        public void serialize(Encoder encoder, TraktHistoryEpisode traktHistoryEpisode) {
            encoder.getClass();
            traktHistoryEpisode.getClass();
            CompositeEncoder composite = encoder.beginStructure(getDescriptor());
            int number = traktHistoryEpisode.number;
            String watchedAt = traktHistoryEpisode.watchedAt;
            composite.encodeIntElement(getDescriptor(), 0, number);
            // Null is the default time, so it is skipped unless defaults are encoded. Any non-null
            // string is written as it is.
            if (composite.shouldEncodeElementDefault(getDescriptor(), 1) || watchedAt != null) {
                composite.encodeNullableSerializableElement(getDescriptor(), 1, StringSerializer.INSTANCE, watchedAt);
            }
            composite.endStructure(getDescriptor());
        }
    }

    // Used by the serializer; seenFields flags which fields were decoded.
    public TraktHistoryEpisode(int seenFields, int number, String watchedAt) {
        // Without number the 1 bit is clear, and the missing field is reported against the
        // descriptor.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.number = number;
        // A clear 2 bit means watched_at was absent, so null is stored whatever the argument
        // holds.
        if ((seenFields & 2) == 0) {
            this.watchedAt = null;
        } else {
            this.watchedAt = watchedAt;
        }
    }

    @Override
    public final int hashCode() {
        // Computes number * 31 plus the string's hash, with 0 for a null time; number 2 with no
        // time gives 62.
        int hashCode = Integer.hashCode(this.number) * 31;
        String str = this.watchedAt;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "TraktHistoryEpisode(number=" + this.number + ", watchedAt=" + this.watchedAt + ")";
    }

    /**
     * Direct constructor that takes the time before the number. The time may be null, and nothing
     * is checked.
     */
    public TraktHistoryEpisode(String watchedAt, int number) {
        this.number = number;
        this.watchedAt = watchedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraktHistoryEpisode)) {
            return false;
        }
        TraktHistoryEpisode traktHistoryEpisode = (TraktHistoryEpisode) obj;
        // The number is compared as an int and the time through ObjectUtils.areEqual.
        return this.number == traktHistoryEpisode.number && Intrinsics.areEqual(this.watchedAt, traktHistoryEpisode.watchedAt);
    }
}
