/*
 * Pairs a required episode number with an optional last-watched string, along with its
 * kotlinx.serialization serializer. The decode loop fills locals and a presence mask, then the
 * mask constructor checks them and assigns the fields. Decoding without the number ends in
 * throwMissingFieldException from that constructor, and serialize writes the number on every call.
 * The string uses the serialized name last_watched_at and is written only when it is non-null or
 * y(desc) is true.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TraktWatchedEpisode {
    public static final Companion Companion = new Companion();

    public final int number;

    public final String lastWatchedAt;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraktWatchedEpisode)) {
            return false;
        }
        TraktWatchedEpisode other = (TraktWatchedEpisode) obj;
        if (this.number != other.number) {
            return false;
        }
        return Intrinsics.areEqual(this.lastWatchedAt, other.lastWatchedAt);
    }

    @Override
    public final int hashCode() {
        // The result is 31 * number + h(lastWatchedAt), where null counts as 0; for example,
        // number 3 with a null string gives 93.
        int hashCode = Integer.hashCode(this.number) * 31;
        String lastWatchedAt = this.lastWatchedAt;
        return hashCode + (lastWatchedAt == null ? 0 : lastWatchedAt.hashCode());
    }

    @Override
    public final String toString() {
        return "TraktWatchedEpisode(number=" + this.number + ", lastWatchedAt=" + this.lastWatchedAt + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktWatchedEpisode", serializer, 2);
            // number is added with false and last_watched_at with true, matching which field the
            // mask constructor requires. The serialized name last_watched_at differs from the
            // field name lastWatchedAt.
            serialDescriptor.addElement("number", false);
            serialDescriptor.addElement("last_watched_at", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index 0 is a plain int serializer and index 1 is a nullable string serializer.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final TraktWatchedEpisode deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // 0 is only a placeholder; if bit 0 never gets set, the constructor rejects the
            // result.
            int number = 0;
            String lastWatchedAt = null;
            boolean reading = true;
            int mask = 0;
            while (reading) {
                int m = input.decodeElementIndex(desc);
                if (m == -1) {
                    reading = false;
                } else if (m == 0) {
                    // Read with decodeIntElement rather than through a serializer, because the
                    // field is a primitive int.
                    number = input.decodeIntElement(desc, 0);
                    mask |= 1;
                } else if (m == 1) {
                    lastWatchedAt = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, lastWatchedAt);
                    mask |= 2;
                } else {
                    throw new UnknownFieldException(m);
                }
            }
            input.endStructure(desc);
            // For example, input holding only last_watched_at gives mask 2, which fails the
            // required-number check.
            return new TraktWatchedEpisode(mask, number, lastWatchedAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, TraktWatchedEpisode obj) {
            encoder.getClass();
            obj.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Unlike the optional string, the number has no presence condition here, matching
            // decoding's requirement that element 0 appear.
            output.encodeIntElement(desc, 0, obj.number);
            String lastWatchedAt = obj.lastWatchedAt;
            if (output.shouldEncodeElementDefault(desc, 1) || lastWatchedAt != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, lastWatchedAt);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (TraktWatchedEpisode) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Bit n of the mask is set when element n was present in the decoded input; "number" is required.
    public TraktWatchedEpisode(int i, int number, String lastWatchedAt) {
        // Tests bit 0; for example, mask 2 goes to the missing-field path and mask 3 keeps both
        // values.
        if (1 == (i & 1)) {
            this.number = number;
            if ((i & 2) == 0) {
                this.lastWatchedAt = null;
            } else {
                this.lastWatchedAt = lastWatchedAt;
            }
        } else {
            // Passes the mask that was seen, the required mask 1 and the descriptor to
            // throwMissingFieldException. The throw that follows ends the branch for Java's
            // final-field assignment rules and runs only if that call returns.
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
