/*
 * Models the one-field request body that carries a device code. Its kotlinx.serialization
 * serializer maps that field to element 0, named "deviceCode". Encoding writes the string inside
 * one structure. Decoding loops over element indexes until the decoder reports the end, records in
 * a flag that the field arrived, and passes both to the flag-checking constructor.
 * Companion.serializer() and $serializer.INSTANCE return the same singleton, whose descriptor is
 * built once in a static block.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TraktDeviceTokenRequest {
    public static final Companion Companion = new Companion();
    public final String deviceCode;

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktDeviceTokenRequest.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The descriptor has one element, and the false flag marks deviceCode as required,
            // which the constructor's flag check enforces.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktDeviceTokenRequest", INSTANCE, 1);
            serialDescriptor.addElement("deviceCode", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (TraktDeviceTokenRequest) obj);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Child serializers follow descriptor order, so index 0 here must stay the String
            // serializer used for deviceCode.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public TraktDeviceTokenRequest deserialize(Decoder decoder) {
            // Calling getClass() on a null decoder throws NullPointerException, so a null argument
            // fails before any reading starts.
            decoder.getClass();
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            String deviceCode = null;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                // An index of -1 means no elements remain. The loop reads until then, so fields
                // may come in any order, and a repeated key overwrites deviceCode.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    deviceCode = composite.decodeStringElement(serialDescriptor, 0);
                    seenFields = 1;
                } else {
                    // Any index other than 0 is handed to throwUnknownField, and no object is
                    // built.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // If the input had no deviceCode, seenFields stays 0 and the constructor rejects it;
            // with the field present it is 1.
            return new TraktDeviceTokenRequest(deviceCode, seenFields);
        }

        public void serialize(Encoder encoder, TraktDeviceTokenRequest traktDeviceTokenRequest) {
            encoder.getClass();
            traktDeviceTokenRequest.getClass();
            CompositeEncoder composite = encoder.beginStructure(getDescriptor());
            composite.encodeStringElement(getDescriptor(), 0, traktDeviceTokenRequest.deviceCode);
            composite.endStructure(getDescriptor());
        }
    }

    // Used by the serializer; seenFields flags which fields were decoded.
    public TraktDeviceTokenRequest(String deviceCode, int seenFields) {
        // The 1 bit stands for deviceCode. A flag of 1 passes; a flag of 0 gives 0 & 1 = 0 and
        // reports the missing field against the descriptor.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            // throw null ends this branch, so the final field is not assigned if the call above
            // returns.
            throw null;
        }
        this.deviceCode = deviceCode;
    }

    @Override
    public final int hashCode() {
        // The hash is the device code's own hash, which matches equals because equals compares
        // only that field.
        return this.deviceCode.hashCode();
    }

    @Override
    public final String toString() {
        return ExceptionUtils.concat("TraktDeviceTokenRequest(deviceCode=", this.deviceCode, ")");
    }

    public TraktDeviceTokenRequest(String deviceCode) {
        // Rejects a null code at once with a NullPointerException, the same getClass() check the
        // serializer uses.
        deviceCode.getClass();
        this.deviceCode = deviceCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraktDeviceTokenRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.deviceCode, ((TraktDeviceTokenRequest) obj).deviceCode);
    }
}
