/*
 * Pairs a required TraktIds with an optional watched-at string and converts them through the
 * nested $serializer, reached via Companion.serializer(). Serialization always writes ids as
 * element 0, and writes watched_at only when it is non-null or the encoder asks for defaults.
 * Deserialization records each element it reads as a bit in seen0. The seen0 constructor then
 * fails through SerializationErrors when ids is missing, and leaves watchedAt null when that
 * element is missing.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TraktHistoryMovie {
    public static final Companion Companion = new Companion();
    /**
     * Element 0; always written, and required when decoding.
     */
    public final TraktIds ids;
    /**
     * Its wire name is "watched_at". Null stands for absent, which is also the value used when
     * decoding finds no such element.
     */
    public final String watchedAt;

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktHistoryMovie.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final TraktHistoryMovie.$serializer INSTANCE = new TraktHistoryMovie.$serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        public final void serialize(Encoder encoder, TraktHistoryMovie value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeSerializableElement(desc, 0, (KSerializer) TraktIds.$serializer.INSTANCE, value.ids);
            String watchedAt = value.watchedAt;
            // Null is the default, so it is skipped unless defaults are requested; when they are,
            // encodeNullableSerializableElement writes the null.
            if (output.shouldEncodeElementDefault(desc, 1) || watchedAt != null) {
                output.encodeNullableSerializableElement(desc, 1, (KSerializer) StringSerializer.INSTANCE, watchedAt);
            }

            output.endStructure(desc);
        }

        @Override
        public final TraktHistoryMovie deserialize(Decoder decoder) {
            int seen0 = 0;
            int i;
            TraktIds ids = null;
            // Typed as Object because decodeNullableSerializableElement returns Object; it is cast
            // to String when the constructor is called.
            Object watchedAt = null;
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // Loops until decodeElementIndex returns -1. Indices 0 and 1 map to ids and
            // watched_at, and any other index goes to throwUnknownField.
            while (true) {
                int decodeElementIndex = input.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    break;
                }

                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }

                    watchedAt = input.decodeNullableSerializableElement(desc, 1, (KSerializer) StringSerializer.INSTANCE, watchedAt);
                    // Bit 1 (value 2) marks watched_at, and bit 0 below marks ids; input holding
                    // both gives seen0 = 3.
                    i = 1 << 1 | seen0;
                    seen0 = i;
                    continue;
                }

                ids = (TraktIds) input.decodeSerializableElement(desc, 0, (KSerializer) TraktIds.$serializer.INSTANCE, ids);
                seen0 |= 1;
            }

            input.endStructure(desc);
            return new TraktHistoryMovie(seen0, ids, (String) watchedAt);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order matches the descriptor. The watched_at serializer is wrapped by
            // MediaGuideUtils.nullable because that element can hold null.
            return new KSerializer[]{(KSerializer) TraktIds.$serializer.INSTANCE, (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) StringSerializer.INSTANCE)};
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
            serialize(encoder, (TraktHistoryMovie) value);
        }

        static {
            // The false flag makes ids required and the true flag makes watched_at optional,
            // matching the bit checks in the seen0 constructor.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktHistoryMovie", (GeneratedSerializer) INSTANCE, 2);
            generated.addElement("ids", false);
            generated.addElement("watched_at", true);
            descriptor = (SerialDescriptor) generated;
        }
    }

    /**
     * ids is expected non-null, since hashCode calls ids.hashCode() without a check; watchedAt may
     * be null.
     */
    public TraktHistoryMovie(TraktIds ids, String watchedAt) {
        super();
        this.ids = ids;
        this.watchedAt = watchedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TraktHistoryMovie)) {
                return false;
            }

            TraktHistoryMovie movie = (TraktHistoryMovie) other;
            if (!Intrinsics.areEqual(this.ids, movie.ids)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.watchedAt, movie.watchedAt)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.ids.hashCode();
        // A null watchedAt contributes 0, so it adds nothing beyond ids hash times 31.
        result = result * 31 + (this.watchedAt == null ? 0 : this.watchedAt.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "TraktHistoryMovie(ids=" + this.ids + ", watchedAt=" + this.watchedAt + ')';
    }

    // Used by the deserializer; "ids" is required
    public TraktHistoryMovie(int seen0, TraktIds ids, String watchedAt) {
        // Bit 0 is required. For example, seen0 = 2 (only watched_at) goes to
        // throwMissingFieldException with mask 1, while seen0 = 1 builds the object with watchedAt
        // null.
        if ((seen0 & 1) != 0) {
            this.ids = ids;
            if ((seen0 & 2) == 0) {
                this.watchedAt = (String) null;
            } else {
                this.watchedAt = watchedAt;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
            throw (RuntimeException) null;
        }
    }
}
