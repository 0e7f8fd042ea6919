/*
 * Holds a pin code with two status flags, mapped to Pin, IsConfirmed and IsExpired through the
 * nested $serializer. Decoding fills a three-bit presence mask. The constructor requires the pin
 * from that mask and lets each flag fall back to false. Encoding always writes the pin and writes
 * each flag only when true or when the format asks for defaults, so a round trip gives an equal
 * object.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HashHelper;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PinDto {
    public static final Companion Companion = new Companion();

    /** Kotlin callers' {@code PinDto.serializer()}: the generated serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<PinDto> serializer() {
        return (KSerializer<PinDto>) (KSerializer<?>) $serializer.INSTANCE;
    }
    public final String pin;

    public final boolean isConfirmed;

    public final boolean isExpired;

    // The pin is required (bit 0 of mask); the flags default to false when absent.
    public PinDto(int mask, String pin, boolean isConfirmed, boolean isExpired) {
        // Example: input holding only IsConfirmed gives mask 2, and 2 & 1 = 0, so the
        // missing-field error is raised with expected bits 1. throw null stops construction if
        // that helper returns.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pin = pin;
        // Bits 2 and 4 only choose between the decoded flag and false; no flag is required.
        if ((mask & 2) == 0) {
            this.isConfirmed = false;
        } else {
            this.isConfirmed = isConfirmed;
        }
        if ((mask & 4) == 0) {
            this.isExpired = false;
        } else {
            this.isExpired = isExpired;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PinDto)) {
            return false;
        }
        PinDto pinDto = (PinDto)object;
        if (!Intrinsics.areEqual(this.pin, pinDto.pin)) {
            return false;
        }
        if (this.isConfirmed != pinDto.isConfirmed) {
            return false;
        }
        return this.isExpired == pinDto.isExpired;
    }

    @Override
    public final int hashCode() {
        // Starts from pin.hashCode() * 31 and folds in isConfirmed through HashHelper.mixBoolean
        // with 31. It then adds Boolean.hashCode(isExpired), which is 1231 for true and 1237 for
        // false.
        int n = HashHelper.mixBoolean(this.pin.hashCode() * 31, 31, this.isConfirmed);
        return Boolean.hashCode(this.isExpired) + n;
    }

    @Override
    public final String toString() {
        return "PinDto(pin=" + this.pin + ", isConfirmed=" + this.isConfirmed + ", isExpired=" + this.isExpired + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer
            implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.PinDto", INSTANCE, 3);
            // Pin is false and the flags are true, matching which fields the constructor lets be
            // absent. This order fixes indices 0, 1 and 2.
            abstractSerialDescriptor.addElement("Pin", false);
            abstractSerialDescriptor.addElement("IsConfirmed", true);
            abstractSerialDescriptor.addElement("IsExpired", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // A plain string serializer for the pin and one shared boolean serializer for both
            // flags.
            KSerializer pinSerializer = StringSerializer.INSTANCE;
            KSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            return new KSerializer[]{pinSerializer, booleanSerializer, booleanSerializer};
        }

        @Override
        public final PinDto deserialize(Decoder decoder) {
            decoder.getClass();
            var serialDescriptor = $serializer.descriptor;
            var compositeDecoder = decoder.beginStructure(serialDescriptor);
            var mask = 0;
            var isConfirmed = false;
            var isExpired = false;
            String pin = null;
            var reading = true;
            while (reading) {
                var decodeIndex = compositeDecoder.decodeElementIndex(serialDescriptor);

                // -1 ends the loop. Positions 0, 1 and 2 decode pin, isConfirmed and isExpired and
                // set bits 1, 2 and 4; any other position goes to throwUnknownField.
                if (decodeIndex != -1) {
                    if (decodeIndex != 0) {
                        if (decodeIndex != 1) {
                            if (decodeIndex != 2) {
                                throw new UnknownFieldException(decodeIndex);
                            }
                            isExpired = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                            mask |= 4;
                            continue;
                        }
                        isConfirmed = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    pin = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    continue;
                }
                reading = false;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // A missing Pin is caught by the constructor, after the structure has already been
            // closed.
            return new PinDto(mask, pin, isConfirmed, isExpired);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PinDto pinDto) {
            encoder.getClass();
            pinDto.getClass();
            var serialDescriptor = descriptor;
            var compositeEncoder = encoder.beginStructure(serialDescriptor);
            // The fields are copied into locals, but the writes below still follow descriptor
            // positions 0, 1, 2.
            var pin = pinDto.pin;
            var isExpired = pinDto.isExpired;
            var isConfirmed = pinDto.isConfirmed;

            // The pin is always written, with no default check, because it has no default.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, pin);
            // Flags left at false are written only when the format asks for defaults.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || isConfirmed) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 1, isConfirmed);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || isExpired) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 2, isExpired);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * Untyped bridge; an argument that is not a PinDto fails with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object object) {
            serialize(encoder, (PinDto) object);
        }
    }

}
