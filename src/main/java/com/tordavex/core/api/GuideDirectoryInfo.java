/*
 * Pairs a fingerprint string with an int channelCount, both required, and provides a
 * kotlinx.serialization serializer for them. The $serializer singleton always writes both
 * elements. When reading, it collects them into locals along with a two-bit presence mask. The
 * mask constructor verifies that mask before storing the values. The descriptor and INSTANCE are
 * set in the static block at the end of $serializer.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class GuideDirectoryInfo {
    public static final Companion Companion = new Companion();
    public final String fingerprint;
    /**
     * Decoded as a plain int with no range enforced, so negative values pass through.
     */
    public final int channelCount;

    public static final class Companion {
        public final KSerializer serializer() {
            return GuideDirectoryInfo.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final GuideDirectoryInfo.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, GuideDirectoryInfo value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.fingerprint);
            // channelCount is written unconditionally, even when it is 0.
            output.encodeIntElement(desc, 1, value.channelCount);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (GuideDirectoryInfo) value);
        }

        @Override
        public final GuideDirectoryInfo deserialize(Decoder decoder) {
            // Bit 1 marks fingerprint and bit 2 marks channelCount.
            int i = 0;
            boolean running = true;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // 0 is only a starting value; the mask, not this value, decides whether channelCount
            // arrived.
            int channelCount = 0;
            String fingerprint = null;

            while (running) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    fingerprint = input.decodeStringElement(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    channelCount = input.decodeIntElement(desc, 1);
                    i |= 2;
                    break;
                default:
                    // Indexes other than 0 and 1 are handed to
                    // UnknownFieldErrors.throwUnknownField.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            // Arguments go in constructor order (mask, channelCount, fingerprint), not descriptor
            // order.
            return new GuideDirectoryInfo(i, channelCount, fingerprint);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order matches the descriptor: string for element 0, int for element 1.
            return new KSerializer[] {StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // INSTANCE is assigned before the descriptor is built from it; the count 2 matches the
            // two elements added.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.GuideDirectoryInfo", serializer, 2);
            serialDescriptor.addElement("fingerprint", false);
            serialDescriptor.addElement("channelCount", false);
            descriptor = serialDescriptor;
        }
    }

    // Used by the serializer; the mask has one bit per field that was present.
    public GuideDirectoryInfo(int mask, int channelCount, String fingerprint) {
        // Example: input carrying only channelCount gives mask 2, and 2 & 3 = 2 is not 3, so
        // throwMissingFields is called; throw null ensures no object is returned if that call
        // comes back.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fingerprint = fingerprint;
        this.channelCount = channelCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GuideDirectoryInfo) {
                GuideDirectoryInfo info = (GuideDirectoryInfo) other;
                // Equal when fingerprints match under ObjectUtils.areEqual and the counts are the
                // same int.
                if (Intrinsics.areEqual(this.fingerprint, info.fingerprint) && this.channelCount == info.channelCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so fingerprint "a" (hash 97) with channelCount
        // 5 hashes to 97 * 31 + 5 = 3012; fingerprint is dereferenced without a null check.
        return this.fingerprint.hashCode() * 31 + Integer.hashCode(this.channelCount);
    }

    @Override
    public final String toString() {
        return "GuideDirectoryInfo(fingerprint=" + this.fingerprint + ", channelCount=" + this.channelCount + ")";
    }
}
