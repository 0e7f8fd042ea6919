/*
 * Describes poster artwork by a required seed, an optional url and a portrait flag, and carries
 * the serializer that converts it. Decoding tracks which elements were read in a bit mask and
 * passes it to the mask-first constructor. That constructor insists on the seed and falls back to
 * a null url and a false portrait for absent elements. Encoding drops a null url and a false
 * portrait unless the encoder asks for defaults, so a round trip reproduces the value. The plain
 * constructor builds values directly, and the mask variant with two strings builds non-portrait
 * art, which ChannelSummary uses for its default live artwork.
 */
package com.tordavex.core.presentation.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringHelpers;

/**
 * Where to find poster art.
 *
 * @property seed     Stable seed for the poster. For a live channel it is the channel key.
 * @property url      Optional remote artwork URL.
 * @property portrait Whether [url] is portrait art.
 */
@Serializable
public final class ArtworkRef {
    public static final Companion Companion = new Companion();
    public final String seed;
    public final String url;
    public final boolean portrait;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Indexes 0 seed, 1 url and 2 portrait line up with mask bits 1, 2 and 4 and with the
            // order in childSerializers; only seed is marked required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.presentation.model.ArtworkRef", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("seed", false);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            pluginGeneratedSerialDescriptor.addElement("portrait", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order matches the element indexes; url alone accepts null.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override
        public final ArtworkRef deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            String seed = null;
            String url = null;
            // Example: input with seed and portrait but no url yields mask 1 | 4 = 5, so the
            // constructor stores url as null.
            int mask = 0;
            boolean portrait = false;
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    seed = beginStructure.decodeStringElement(serialDesc, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    url = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, url);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    // A later duplicate of any element overwrites the earlier value and sets the
                    // same bit again.
                    portrait = beginStructure.decodeBooleanElement(serialDesc, 2);
                    mask |= 4;
                } else {
                    // An index outside 0 to 2 goes to the throwing helper; return null is reached
                    // only if that helper returns.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // All elements are read before the constructor checks the mask, so a missing seed is
            // reported after this object's input has been consumed.
            beginStructure.endStructure(serialDesc);
            return new ArtworkRef(mask, seed, url, portrait);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, ArtworkRef artworkRef) {
            encoder.getClass();
            artworkRef.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
            String seed = artworkRef.seed;
            boolean portrait = artworkRef.portrait;
            String url = artworkRef.url;
            beginStructure.encodeStringElement(serialDesc, 0, seed);
            // The skipped defaults, a null url and a false portrait, are exactly what the mask
            // constructor fills in, so leaving them out loses nothing on a round trip.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || url != null) {
                beginStructure.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, url);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || portrait) {
                beginStructure.encodeBooleanElement(serialDesc, 2, portrait);
            }
            beginStructure.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ArtworkRef) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Serial constructor, with the mask as the first argument. Bit 1 must be set, or construction
     * stops with a missing-field error; the throw null only ends construction if the helper
     * returns.
     */
    public ArtworkRef(int mask, String seed, String url, boolean portrait) {
        if ((mask & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.seed = seed;
        if ((mask & 2) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((mask & 4) == 0) {
            this.portrait = false;
        } else {
            this.portrait = portrait;
        }
    }

    /**
     * seed.getClass() rejects a null seed with NullPointerException; url may be null.
     */
    public ArtworkRef(String seed, String url, boolean portrait) {
        seed.getClass();
        this.seed = seed;
        this.url = url;
        this.portrait = portrait;
    }

    /** Non-portrait artwork; a set bit 2 in mask drops the url. */
    public ArtworkRef(int mask, String seed, String url) {
        // Example: ArtworkRef(6, "ch1", null) has bit 2 set, so it becomes ArtworkRef("ch1", null,
        // false); with mask 0 the url argument is kept.
        this(seed, (mask & 2) != 0 ? null : url, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtworkRef)) {
            return false;
        }
        ArtworkRef artworkRef = (ArtworkRef) obj;
        // url is compared with null equal to null and portrait by value, keeping equality in step
        // with hashCode.
        return Intrinsics.areEqual(this.seed, artworkRef.seed) && Intrinsics.areEqual(this.url, artworkRef.url) && this.portrait == artworkRef.portrait;
    }

    @Override
    public final int hashCode() {
        // For seed "a", a null url and portrait true: (97 * 31 + 0) * 31 = 93217, plus
        // Boolean.hashCode(true) = 1231, gives 94448.
        int hashCode = this.seed.hashCode() * 31;
        String url = this.url;
        return Boolean.hashCode(this.portrait) + ((hashCode + (url == null ? 0 : url.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return HashBuilder.closeWithFlag(StringHelpers.builderOf("ArtworkRef(seed=", this.seed, ", url=", this.url, ", portrait="), this.portrait, ")");
    }
}
