/*
 * Holds a partner link response, which is a token, a url and a lifetime in seconds, with the
 * serializer that converts it to and from a three-element structure. Decoding collects the
 * elements in any order and marks each in a bitmask. The constructor throws unless all three were
 * present. Encoding writes token, url and expiresInSeconds in that order with nothing optional,
 * and equals, hashCode and toString use the same three fields.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashBuilder;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringJoiner;

@Serializable
public final class PartnerLinkResponse {
    public static final Companion Companion = new Companion();
    /**
     * Required and read as an int, and the value is taken as given with no range check for zero or
     * negative seconds.
     */
    public final int expiresInSeconds;
    public final String token;
    public final String url;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.PartnerLinkResponse", INSTANCE, 3);
            abstractSerialDescriptor.addElement("token", false);
            abstractSerialDescriptor.addElement("url", false);
            // expiresInSeconds is element 2 even though it is declared first among the fields,
            // because the descriptor index, not field order, drives decoding and encoding.
            abstractSerialDescriptor.addElement("expiresInSeconds", false);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Slots follow descriptor order, so the int serializer sits at index 2.
            return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE};
        }

        @Override
        public final PartnerLinkResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The 0 start value of expiresInSeconds never reaches an instance, because without bit
            // 4 in seen the constructor throws.
            int seen = 0;
            String token = null;
            String url = null;
            int expiresInSeconds = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    // end of the structure
                    reading = false;
                } else if (index == 0) {
                    token = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    url = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // Indices other than -1, 0, 1 or 2 are reported as an unknown field, and
                        // return null runs only if that helper returns.
                        throw new UnknownFieldException(index);
                    }
                    expiresInSeconds = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                    seen |= 4;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The constructor takes the mask, then expiresInSeconds, token and url, an order
            // different from the descriptor's. Because token and url are both strings, swapping
            // them in this call would swap them in the result with no compile error.
            return new PartnerLinkResponse(seen, expiresInSeconds, token, url);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PartnerLinkResponse self) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, self.token);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, self.url);
            compositeEncoder.encodeIntElement(serialDescriptor, 2, self.expiresInSeconds);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PartnerLinkResponse) value);
        }
    }

    // seen: bitmask of the properties present in the decoded input
    public PartnerLinkResponse(int seen, int expiresInSeconds, String token, String url) {
        // Example: token and url present but expiresInSeconds missing gives seen 3. Since 3 & 7 is
        // 3, a missing field error is raised with the descriptor instead of defaulting the
        // lifetime to 0.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        this.url = url;
        this.expiresInSeconds = expiresInSeconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PartnerLinkResponse)) {
            return false;
        }
        PartnerLinkResponse partnerLinkResponse = (PartnerLinkResponse) other;
        if (!Intrinsics.areEqual(this.token, partnerLinkResponse.token) || !Intrinsics.areEqual(this.url, partnerLinkResponse.url) || this.expiresInSeconds != partnerLinkResponse.expiresInSeconds) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, which is added to the folded hash of token and
        // url, matching the three fields equals compares.
        return Integer.hashCode(this.expiresInSeconds) + HashBuilder.mixString(this.token.hashCode() * 31, 31, this.url);
    }

    @Override
    public final String toString() {
        String token = this.token;
        String url = this.url;
        int expiresInSeconds = this.expiresInSeconds;
        StringBuilder builder = StringJoiner.builderOf("PartnerLinkResponse(token=", token, ", url=", url, ", expiresInSeconds=");
        builder.append(expiresInSeconds);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
