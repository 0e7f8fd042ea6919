/*
 * Carries an optional wrapped string and an optional Integer epoch, with a serializer that treats
 * both as nullable and omittable. Decoding marks each element it meets in a bit mask, and the mask
 * constructor sets any unmarked field to null. An empty input therefore still produces an object,
 * with both fields null. Encoding skips a null field unless output.y returns true for the
 * descriptor, so the omitted form decodes back to the same nulls.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class VaultTransferAnswer {
    public static final Companion Companion = new Companion();
    /**
     * A nullable boxed Integer, unlike the int epoch of the other rotation types, so an absent
     * value can be told apart from zero.
     */
    public final Integer epoch;
    public final String wrapped;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit 0 is wrapped and bit 1 is epoch. For example, input with only epoch gives mask 2, so
     * wrapped becomes null and epoch keeps its decoded value. Mask 0 yields both fields null.
     */
    public VaultTransferAnswer(int seenMask, String wrapped, Integer epoch) {
        // Both fields are optional; a field missing from the input stays null.
        if ((seenMask & 1) == 0) {
            this.wrapped = null;
        } else {
            this.wrapped = wrapped;
        }
        if ((seenMask & 2) == 0) {
            this.epoch = null;
        } else {
            this.epoch = epoch;
        }
    }

    /**
     * Builds an instance directly from code. Either argument may be null.
     */
    public VaultTransferAnswer(String wrapped, Integer epoch) {
        this.wrapped = wrapped;
        this.epoch = epoch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultTransferAnswer)) {
            return false;
        }
        VaultTransferAnswer vaultTransferAnswer = (VaultTransferAnswer) obj;
        // Both comparisons go through ObjectUtils.equals because either field may be null.
        return Intrinsics.areEqual(this.wrapped, vaultTransferAnswer.wrapped) && Intrinsics.areEqual(this.epoch, vaultTransferAnswer.epoch);
    }

    @Override
    public final int hashCode() {
        String wrapped = this.wrapped;
        // Null fields count as 0. For example, wrapped null and epoch 5 give 0 * 31 + 5 = 5.
        int result = (wrapped == null ? 0 : wrapped.hashCode()) * 31;
        Integer epoch = this.epoch;
        return result + (epoch != null ? epoch.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "VaultTransferAnswer(wrapped=" + this.wrapped + ", epoch=" + this.epoch + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Both elements are flagged true, matching the constructor, which needs no bit to
            // build an object.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultTransferAnswer", serializer, 2);
            elements.addElement("wrapped", true);
            elements.addElement("epoch", true);
            descriptor = elements;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // MediaGuideUtils.nullable wraps both child serializers, matching the nullable reads
            // in deserialize.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public final VaultTransferAnswer deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seenMask = 0;
            String wrapped = null;
            Integer epoch = null;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Passes the current local as the previous value. A second wrapped key
                    // overwrites it, and an explicit null stays null while the bit is still set.
                    wrapped = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, wrapped);
                    seenMask |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    epoch = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, epoch);
                    seenMask |= 2;
                }
            }
            input.endStructure(serialDescriptor);
            // The argument order is mask, wrapped, epoch, which differs from the order in which
            // the fields are declared.
            return new VaultTransferAnswer(seenMask, wrapped, epoch);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (VaultTransferAnswer) obj);
        }

        public final void serialize(Encoder encoder, VaultTransferAnswer vaultTransferAnswer) {
            encoder.getClass();
            vaultTransferAnswer.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Integer epoch = vaultTransferAnswer.epoch;
            String wrapped = vaultTransferAnswer.wrapped;
            // Null values are written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || wrapped != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, wrapped);
            }
            // The same rule applies to epoch on its own, so one field may be written while the
            // other is left out.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || epoch != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, epoch);
            }
            output.endStructure(serialDescriptor);
        }
    }
}
