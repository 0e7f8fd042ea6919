/*
 * Holds one partner contact entry made of three required strings, kind, label and url, together
 * with the serializer that reads and writes it as a three-element structure. Decoding records each
 * element it sees as a bit in a mask, and the constructor refuses any instance unless all three
 * bits are set. Encoding writes the three elements in descriptor order with no conditions. equals,
 * hashCode and toString cover the same three fields.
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringJoiner;

@Serializable
public final class PartnerContactDto {
    public static final Companion Companion = new Companion();
    public final String kind;
    public final String label;
    public final String url;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Every element is flagged non-optional, so the descriptor and the constructor check
            // agree that none may be omitted.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.PartnerContactDto", INSTANCE, 3);
            abstractSerialDescriptor.addElement("kind", false);
            abstractSerialDescriptor.addElement("label", false);
            abstractSerialDescriptor.addElement("url", false);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final PartnerContactDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String kind = null;
            String label = null;
            String url = null;
            boolean reading = true;
            // seen gains bit 1, 2 or 4 as kind, label or url is read, and a repeated element
            // replaces the earlier string.
            int seen = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    // end of the structure
                    reading = false;
                } else if (index == 0) {
                    kind = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    label = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // Indices other than -1, 0, 1 or 2 are reported as an unknown field, and
                        // return null runs only if that helper returns.
                        throw new UnknownFieldException(index);
                    }
                    url = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Unlike the other response types in this package, this constructor takes the mask as
            // its last argument, after the three strings.
            return new PartnerContactDto(kind, label, url, seen);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PartnerContactDto self) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, self.kind);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, self.label);
            // No element is conditional, so every encoded contact carries all three strings.
            compositeEncoder.encodeStringElement(serialDescriptor, 2, self.url);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PartnerContactDto) value);
        }
    }

    // seen: bitmask of the properties present in the decoded input
    public PartnerContactDto(String kind, String label, String url, int seen) {
        // Example: input with kind and url but no label gives seen 1+4 = 5. Since 5 & 7 is 5, a
        // missing field error is raised rather than building a contact with a null label.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns, in which case throwing null raises
            // NullPointerException and the fields are never assigned.
            throw null;
        }
        this.kind = kind;
        this.label = label;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PartnerContactDto)) {
            return false;
        }
        PartnerContactDto partnerContactDto = (PartnerContactDto) other;
        if (!Intrinsics.areEqual(this.kind, partnerContactDto.kind) || !Intrinsics.areEqual(this.label, partnerContactDto.label) || !Intrinsics.areEqual(this.url, partnerContactDto.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds url's hash to the folded hash of kind and label. It relies on all three being
        // non-null, as they are after a successful decode.
        return this.url.hashCode() + HashBuilder.mixString(this.kind.hashCode() * 31, 31, this.label);
    }

    @Override
    public final String toString() {
        String kind = this.kind;
        String label = this.label;
        return StringJoiner.appendAndBuild(StringJoiner.builderOf("PartnerContactDto(kind=", kind, ", label=", label, ", url="), this.url, ")");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
