/*
 * Holds an account id and a device id and converts them to and from kotlinx.serialization formats
 * through the nested $serializer singleton. Decoding collects the two string elements in any
 * order, recording each in a bit mask, and the seen-bits constructor rejects input lacking either
 * one. Encoding always writes both.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MeResponse {

    public static final Companion Companion = new Companion();
    public final String accountId;
    public final String deviceId;

    /**
     * Called by deserialize with its mask. Example: input carrying only accountId gives seen1 = 1,
     * and 1 & 3 = 1, not 3, so construction fails and names the missing field via the descriptor.
     */
    public MeResponse(int seen1, String accountId, String deviceId) {
        // Both properties are required; seen1 holds one bit per decoded property.
        if ((seen1 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            // Makes the branch end abruptly so the final fields need no assignment; a normal
            // return from throwMissingFields would turn this into a NullPointerException.
            throw null;
        }
        this.accountId = accountId;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeResponse)) {
            return false;
        }
        MeResponse that = (MeResponse) other;
        if (!Intrinsics.areEqual(this.accountId, that.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced directly, so hashCode relies on both being non-null, which
        // the required string elements are decoded as.
        return (this.accountId.hashCode() * 31) + this.deviceId.hashCode();
    }

    @Override
    public final String toString() {
        return HashHelper.concat("MeResponse(accountId=", this.accountId, ", deviceId=", this.deviceId, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Both elements are non-optional, matching the mask 3 (bits 1 and 2) that the
            // constructor requires.
            PluginGeneratedSerialDescriptor xAbstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MeResponse", INSTANCE, 2);
            xAbstractSerialDescriptor.addElement("accountId", false);
            xAbstractSerialDescriptor.addElement("deviceId", false);
            descriptor = xAbstractSerialDescriptor;
        }

        private $serializer() {

        }

        /**
         * Both elements are written unconditionally since neither has a default.
         */
        public final void serialize(Encoder encoder, MeResponse value) {
            SerialDescriptor xDescriptor = getDescriptor();
            CompositeEncoder xEncoder = encoder.beginStructure(xDescriptor);
            xEncoder.encodeStringElement(xDescriptor, 0, value.accountId);
            xEncoder.encodeStringElement(xDescriptor, 1, value.deviceId);
            xEncoder.endStructure(xDescriptor);
        }

        @Override
        public final MeResponse deserialize(Decoder decoder) {
            SerialDescriptor xDescriptor = getDescriptor();
            CompositeDecoder xDecoder = decoder.beginStructure(xDescriptor);
            String accountId = null;
            String deviceId = null;
            int seen = 0;
            boolean $xResult = true;
            // Loops until the decoder reports -1; a repeated index overwrites the earlier value
            // and sets its bit again.
            while ($xResult) {
                int index = xDecoder.decodeElementIndex(xDescriptor);
                switch (index) {
                    case -1:
                        $xResult = false;
                        continue;
                    case 0:
                        accountId = xDecoder.decodeStringElement(xDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        deviceId = xDecoder.decodeStringElement(xDescriptor, 1);
                        seen |= 2;
                        continue;
                    default:
                        // Indices other than 0 and 1 go to throwUnknownField; the return null is
                        // reached only if that call returns.
                        throw new UnknownFieldException(index);
                }
            }
            xDecoder.endStructure(xDescriptor);
            return new MeResponse(seen, accountId, deviceId);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One StringSerializer per element, in descriptor order, neither nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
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
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MeResponse) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
