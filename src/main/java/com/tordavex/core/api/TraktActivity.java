/*
 * Holds one optional watched_at string from an activity payload and converts it to and from
 * kotlinx.serialization formats. The element is optional and nullable, so a missing key and an
 * explicit null both give a null watchedAt. The nested $serializer decodes into a local, marks
 * presence in seen, and hands both to a constructor that keeps the value only when the bit is set.
 * serialize writes the element back only under the condition at its encode call.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TraktActivity {
    public static final Companion Companion = new Companion();
    public final String watchedAt;

    /**
     * Bit 1 of seen marks that watched_at was decoded; when the bit is clear the field is null,
     * the same as the no-argument constructor gives.
     */
    public TraktActivity(String watchedAt, int seen) {
        if ((seen & 1) == 0) {
            this.watchedAt = null;
        } else {
            this.watchedAt = watchedAt;
        }
    }

    /**
     * Builds an instance with no watched time.
     */
    public TraktActivity() {
        watchedAt = null;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor r = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktActivity", serializer, 1);
            // The serial name is watched_at while the field is watchedAt; the element is optional,
            // so input may omit it.
            r.addElement("watched_at", true);
            descriptor = r;
        }

        private $serializer() {
        }

        @Override 
        public final KSerializer[] childSerializers() {
            // Goes through MediaGuideUtils.getNullable, matching the
            // decodeNullableSerializableElement call in deserialize.
            return new KSerializer[] { BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
        }

        @Override 
        public final TraktActivity deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen = 0;
            boolean search = true;
            String watchedAt = null;
            while (search) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    search = false;
                } else if (index == 0) {
                    watchedAt = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, watchedAt);
                    // A plain assignment rather than |= because 1 is the only bit this class uses.
                    seen = 1;
                } else {
                    // Any index other than 0 goes to throwUnknownField; return null only follows
                    // that call.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new TraktActivity(watchedAt, seen);
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TraktActivity value) {
            encoder.getClass();
            value.getClass();
            String watchedAt = value.watchedAt;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // watchedAt is written when it is non-null or when compositeEncoder.y(descriptor)
            // returns true; otherwise the key is left out, and reading it back gives null again.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || watchedAt != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, watchedAt);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override 
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TraktActivity) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraktActivity)) {
            return false;
        }
        return Intrinsics.areEqual(watchedAt, ((TraktActivity) obj).watchedAt);
    }

    @Override 
    public final int hashCode() {
        // A null watchedAt hashes to 0, and otherwise the string's own hash is used; equals
        // compares the same single field.
        String watchedAt = this.watchedAt;
        if (watchedAt == null) {
            return 0;
        }
        return watchedAt.hashCode();
    }

    @Override 
    public final String toString() {
        return ExceptionUtils.formatWithString("TraktActivity(watchedAt=", watchedAt, ")");
    }
}
