/*
 * Holds a required kind string, optional movieTmdb and showTmdb Long values, optional season and
 * episode Integer values and a required watchedAt long as an immutable value with field-by-field
 * equality, and converts it through the nested $serializer singleton. deserialize gathers elements
 * in any order into locals while setting one bit per element in seen0. The seen0-first constructor
 * then rejects input lacking kind or watchedAt and nulls unseen optionals. serialize always writes
 * kind and watchedAt, and writes the four optionals only when non-null or when the encoder asks
 * for defaults.
 */
package com.tordavex.core.data.cloud;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import unnamed.PluginExceptions;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class WatchedData {
    /**
     * Gives callers the serializer singleton without naming the nested class.
     */
    public static final Companion Companion = new Companion();
    public final String kind;
    public final Long movieTmdb;
    public final Long showTmdb;
    public final Integer season;
    public final Integer episode;
    public final long watchedAt;
    
    /**
     * Bit i of seen0 means element i was read. Example: seen0 = 0x39 (kind, season, episode,
     * watchedAt) passes because 0x39 & 0x21 = 0x21. Since bits 1 and 2 are clear, movieTmdb and
     * showTmdb become null.
     */
    public WatchedData(int seen0, String kind, Long movieTmdb, Long showTmdb, Integer season,
            Integer episode, long watchedAt) {
        // kind (bit 0) and watchedAt (bit 5) are required
        if (33 != (seen0 & 0x21)) {
            PluginExceptions.throwMissingFieldException(seen0, 33, $serializer.INSTANCE.getDescriptor());
            // Ends the branch without assigning fields. If the helper returns, throwing null
            // raises a NullPointerException instead.
            throw null;
        }
        this.kind = kind;
        if ((seen0 & 2) == 0) {
            this.movieTmdb = null;
        } else {
            this.movieTmdb = movieTmdb;
        }
        if ((seen0 & 4) == 0) {
            this.showTmdb = null;
        } else {
            this.showTmdb = showTmdb;
        }
        if ((seen0 & 8) == 0) {
            this.season = null;
        } else {
            this.season = season;
        }
        if ((seen0 & 16) == 0) {
            this.episode = null;
        } else {
            this.episode = episode;
        }
        this.watchedAt = watchedAt;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WatchedData)) return false;
        WatchedData that = (WatchedData) other;
        if (!Intrinsics.areEqual(kind, that.kind)) return false;
        if (!Intrinsics.areEqual(movieTmdb, that.movieTmdb)) return false;
        if (!Intrinsics.areEqual(showTmdb, that.showTmdb)) return false;
        if (!Intrinsics.areEqual(season, that.season)) return false;
        if (!Intrinsics.areEqual(episode, that.episode)) return false;
        // watchedAt is a primitive compared by value. The boxed fields above go through
        // ObjectUtils.areEqual.
        if (watchedAt != that.watchedAt) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Same fields as equals, so equal instances hash alike. Null optionals add 0.
        int result = kind.hashCode();
        result = 31 * result + (movieTmdb == null ? 0 : movieTmdb.hashCode());
        result = 31 * result + (showTmdb == null ? 0 : showTmdb.hashCode());
        result = 31 * result + (season == null ? 0 : season.hashCode());
        result = 31 * result + (episode == null ? 0 : episode.hashCode());
        // Long.hashCode folds the two 32-bit halves with XOR. For example, watchedAt = 5
        // contributes 5.
        result = 31 * result + Long.hashCode(watchedAt);
        return result;
    }
    
    @Override
    public final String toString() {
        return "WatchedData(kind=" + kind + ", movieTmdb=" + movieTmdb + ", showTmdb=" + showTmdb
                + ", season=" + season + ", episode=" + episode + ", watchedAt=" + watchedAt
                + ")";
    }
    
    /**
     * No seen0 here: every argument is stored as passed, so callers supply null explicitly for
     * absent optionals.
     */
    public WatchedData(String kind, Long movieTmdb, Long showTmdb, Integer season, Integer
            episode, long watchedAt) {
        this.kind = kind;
        this.movieTmdb = movieTmdb;
        this.showTmdb = showTmdb;
        this.season = season;
        this.episode = episode;
        this.watchedAt = watchedAt;
    }
    
    /** WatchedData.serializer(), as SyncEngine calls it: the companion's serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<WatchedData> serializer() {
        return (KSerializer<WatchedData>) (KSerializer) WatchedData.$serializer.INSTANCE;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return WatchedData.$serializer.INSTANCE;
        }
    }
    
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Initialised before the static block, which builds the descriptor from INSTANCE.
         */
        public static final WatchedData.$serializer INSTANCE = new WatchedData.$serializer();
        private static final SerialDescriptor descriptor;
        
        private $serializer() {
            super();
        }
        
        @Override
        public final KSerializer[] childSerializers() {
            // Order must match descriptor indices 0 to 5. Only kind and watchedAt are left
            // unwrapped by nullable.
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            KSerializer movieTmdbSerializer = BuiltinSerializersKt.getNullable(longSerializer);
            KSerializer showTmdbSerializer = BuiltinSerializersKt.getNullable(longSerializer);
            KSerializer seasonSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            KSerializer episodeSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            return new KSerializer[]{StringSerializer.INSTANCE, movieTmdbSerializer, showTmdbSerializer, seasonSerializer,
                    episodeSerializer, LongSerializer.INSTANCE};
        }
        
        @Override
        public final WatchedData deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String kind = null;
            Long movieTmdb = null;
            Long showTmdb = null;
            Integer season = null;
            Integer episode = null;
            int seen0 = 0;
            // The 0L placeholder never surfaces: if watchedAt is absent, bit 5 stays clear and the
            // constructor throws.
            long watchedAt = 0L;
            boolean updated = true;
            while(updated) {
                int index = input.decodeElementIndex(descriptor);
                switch(index) {
                    case -1: {
                        // continue returns to the loop test, which now sees false and leaves the
                        // loop.
                        updated = false;
                        continue;
                    }
                    case 0: {
                        kind = input.decodeStringElement(descriptor, 0);
                        seen0 |= 1;
                        continue;
                    }
                    case 1: {
                        // The current local is passed as the previous value, and a repeated
                        // element overwrites it.
                        movieTmdb = (Long)input
                                .decodeNullableSerializableElement(descriptor, 1,
                                        LongSerializer.INSTANCE, movieTmdb);
                        seen0 |= 2;
                        continue;
                    }
                    case 2: {
                        showTmdb = (Long)input
                                .decodeNullableSerializableElement(descriptor, 2,
                                        LongSerializer.INSTANCE, showTmdb);
                        seen0 |= 4;
                        continue;
                    }
                    case 3: {
                        season = (Integer)input
                                .decodeNullableSerializableElement(descriptor, 3,
                                        IntSerializer.INSTANCE, season);
                        seen0 |= 8;
                        continue;
                    }
                    case 4: {
                        episode = (Integer)input
                                .decodeNullableSerializableElement(descriptor, 4,
                                        IntSerializer.INSTANCE, episode);
                        seen0 |= 16;
                        continue;
                    }
                    case 5: {
                        watchedAt = input.decodeLongElement(descriptor, 5);
                        seen0 |= 0x20;
                        continue;
                    }
                    default: {
                        // An unknown index throws. The return only satisfies the result type.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Input is closed before construction, so validation runs after the whole structure is
            // read.
            input.endStructure(descriptor);
            return new WatchedData(seen0, kind, movieTmdb, showTmdb, season, episode, watchedAt);
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        public final void serialize(Encoder encoder, WatchedData obj) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Required elements are written unconditionally, as the descriptor marks them
            // non-optional.
            output.encodeStringElement(descriptor, 0, obj.kind);
            // A null optional is skipped unless defaults are requested. Reading the output back
            // leaves its bit clear, and the constructor restores null, so the round trip is equal.
            if(output.shouldEncodeElementDefault(descriptor, 1)
                    || obj.movieTmdb != null) {
                output.encodeNullableSerializableElement(descriptor, 1,
                        LongSerializer.INSTANCE, obj.movieTmdb);
            }
            if(output.shouldEncodeElementDefault(descriptor, 2)
                    || obj.showTmdb != null) {
                output.encodeNullableSerializableElement(descriptor, 2,
                        LongSerializer.INSTANCE, obj.showTmdb);
            }
            if(output.shouldEncodeElementDefault(descriptor, 3)
                    || obj.season != null) {
                output.encodeNullableSerializableElement(descriptor, 3,
                        IntSerializer.INSTANCE, obj.season);
            }
            if(output.shouldEncodeElementDefault(descriptor, 4)
                    || obj.episode != null) {
                output.encodeNullableSerializableElement(descriptor, 4,
                        IntSerializer.INSTANCE, obj.episode);
            }
            // Written last, so output follows descriptor index order.
            output.encodeLongElement(descriptor, 5, obj.watchedAt);
            output.endStructure(descriptor);
        }
        
        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        
        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridges the untyped interface method; a non-WatchedData argument fails the cast.
            serialize(encoder, (WatchedData) obj);
        }
        
        static {
            // Six elements in this order define the indices and seen0 bits used above. true marks
            // an element that may be absent.
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.tordavex.core.data.cloud.WatchedData",
                            INSTANCE, 6);
            serialDescriptor.addElement("kind", false);
            serialDescriptor.addElement("movieTmdb", true);
            serialDescriptor.addElement("showTmdb", true);
            serialDescriptor.addElement("season", true);
            serialDescriptor.addElement("episode", true);
            serialDescriptor.addElement("watchedAt", false);
            descriptor = ((SerialDescriptor)serialDescriptor);
        }
    }
}
