/*
 * Holds a pairing code with its expiresIn count and serializes both as required elements.
 * serialize writes code at index 0 and expiresIn at index 1 with no null or default skipping.
 * deserialize sets one bit per index it reads, and the bitmask constructor rejects input lacking
 * either element. Equality, hashing and text form use both fields.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.StringBuilderHelper;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PairingCodeResponse {

    public static final Companion Companion = new Companion();

    public final String code;

    public final long expiresIn;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        static {
            $serializer serializerInstance = new $serializer();
            INSTANCE = serializerInstance;
            // Two elements, both registered with false, matching mask 3 in the constructor.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.PairingCodeResponse", serializerInstance, 2);
            desc.addElement("code", false);
            desc.addElement("expiresIn", false);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, PairingCodeResponse value) {
            // Throws NullPointerException on a null encoder or value before the composite is
            // opened.
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);

            // Both elements are written unconditionally, code first, so the output always has
            // index 0 and then index 1.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.code);
            compositeEncoder.encodeLongElement(serialDescriptor, 1, value.expiresIn);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match the descriptor: index 0 for code and index 1 for expiresIn; neither
            // is wrapped with en.I.
            return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final PairingCodeResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Object code = null;
            int bitsDesc = 0;
            long expiresIn = 0;
            boolean running = true;
            // Loops until m returns -1. Index 0 sets bit 1 and index 1 sets bit 2; any other index
            // goes to SerializationErrors.unknownField, followed by a null return if that call
            // returns.
            while (running) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                    continue;
                }
                if (index == 0) {
                    code = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    bitsDesc |= 1;
                    continue;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    expiresIn = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                    bitsDesc |= 2;
                    continue;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Argument order differs from the descriptor: expiresIn comes first, then the bits,
            // then code.
            return new PairingCodeResponse(expiresIn, bitsDesc, (String) code);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PairingCodeResponse) value);
        }
    }

    // Used by the generated serializer; each bit of bitsDesc marks a property that was present in the input.
    public PairingCodeResponse(long expiresIn, int bitsDesc, String code) {
        // Both bits are required: with only code present bitsDesc is 1, and 1&3 = 1 ≠ 3, so p05.w
        // is called and throw null stops construction.
        if ((bitsDesc & 3) != (0 | 3)) {
            PluginExceptionsKt.throwMissingFieldException(bitsDesc, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.expiresIn = expiresIn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairingCodeResponse)) {
            return false;
        }
        PairingCodeResponse other = (PairingCodeResponse) obj;
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        if (this.expiresIn != other.expiresIn) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // code's hash times 31 plus Long.hashCode(expiresIn); for example, code hash 5 and
        // expiresIn 600 give 155 + 600 = 755. code is dereferenced without a null check.
        return Long.hashCode(this.expiresIn) + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.newBuilderEndingWithLong("PairingCodeResponse(code=", this.code, ", expiresIn=", this.expiresIn).append(")").toString();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
