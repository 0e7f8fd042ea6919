/*
 * Wraps a single int, accepted, and converts it to and from a structured format through the nested
 * $serializer. Its only constructor is the deserialization one. That constructor takes the read
 * mask and refuses to build the object unless the one element was present.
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.UnknownFieldException;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class MatchFeedbackResponse {
    public static final Companion Companion = new Companion();

    public final int accepted;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchFeedbackResponse)) {
            return false;
        }
        // The int is compared by value, so any two instances with the same count are equal.
        if (this.accepted != ((MatchFeedbackResponse) obj).accepted) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so accepted = 5 hashes to 5.
        return Integer.hashCode(this.accepted);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Passes the value, together with the text that goes before and after it, to
        // HashMixer.formatIntField.
        return HashMixer.formatIntField(this.accepted, "MatchFeedbackResponse(accepted=", ")");
    }

    // Deserialization constructor: the bits of i mark which properties were read.
    public MatchFeedbackResponse(int i, int i2) {
        // Mask 1 requires bit 1. If the input had no accepted element, i stays 0 and 0 & 1 = 0, so
        // throwMissingFieldException is called instead of storing the placeholder 0.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accepted = i2;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares one required element at index 0.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchFeedbackResponse", serializer, 1);
            abstractSerialDescriptor.addElement("accepted", false);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        public final MatchFeedbackResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;

            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);

            int iDecodeElementIndex;
            boolean z = true;
            int i = 0;
            // The starting 0 is only a placeholder; the mask check in the constructor keeps it
            // from being used when the element is absent.
            int accepted = 0;

            while (z) {
                iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex != -1) {
                    // Only index 0 is known; any other index goes to
                    // CodecModuleFactory.throwUnknownField, and no object is built.
                    if (iDecodeElementIndex != 0) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    accepted = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 0);
                    i |= 1;
                } else {
                    z = false;
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new MatchFeedbackResponse(i, accepted);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MatchFeedbackResponse matchFeedbackResponse) {
            encoder.getClass();
            matchFeedbackResponse.getClass();
            SerialDescriptor serialDescriptor = descriptor;

            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // This encoder call takes the index first, then the value, then the descriptor.
            compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 0, matchFeedbackResponse.accepted);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for untyped callers; a value of another type fails with ClassCastException.
            serialize(encoder, (MatchFeedbackResponse) obj);
        }
    }
}
