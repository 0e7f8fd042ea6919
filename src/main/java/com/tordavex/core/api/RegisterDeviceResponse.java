/*
 * The reply to POST /v1/devices/register: the account and device ids the server assigned, and the
 * first pair of tokens for the new device. Converted to and from kotlinx.serialization formats
 * through the nested $serializer singleton; every element is required.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Holds the account id, device id and token pair in immutable public fields and converts them
 * through $serializer, which Companion.serializer() hands out. The tokens element is a nested
 * object passed to the AuthTokens serializer, so that serializer decides its shape. Decoding
 * accepts the three elements in any order and ORs one bit per element into a mask. It fails unless
 * the mask reaches 7.
 */
public final class RegisterDeviceResponse {
    public static final Companion Companion = new Companion();
    public final String accountId;
    public final String deviceId;
    /**
     * Read and written by AuthTokens.$serializer as a nested structure, not as a string.
     */
    public final AuthTokens tokens;

    /**
     * Stores the values as given, without checks.
     */
    public RegisterDeviceResponse(String accountId, String deviceId, AuthTokens tokens) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.tokens = tokens;
    }

    @Override
    public String toString() {
        // Includes tokens through its own toString, so whatever that prints appears here too.
        return "RegisterDeviceResponse(accountId=" + accountId + ", deviceId=" + deviceId + ", tokens=" + tokens + ")";
    }

    public static final class $serializer implements GeneratedSerializer<RegisterDeviceResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares three required elements. INSTANCE is assigned above, before this block
            // runs.
            descriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.RegisterDeviceResponse", INSTANCE, 3);
            descriptor.addElement("accountId", false);
            descriptor.addElement("deviceId", false);
            descriptor.addElement("tokens", false);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Positions match the indices in serialize and deserialize; index 2 is the nested
            // AuthTokens serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, AuthTokens.$serializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, RegisterDeviceResponse value) {
            CompositeEncoder out = encoder.beginStructure(descriptor);
            out.encodeStringElement(descriptor, 0, value.accountId);
            out.encodeStringElement(descriptor, 1, value.deviceId);
            // The tokens object is written as a structure nested inside this one.
            out.encodeSerializableElement(descriptor, 2, AuthTokens.$serializer.INSTANCE, value.tokens);
            out.endStructure(descriptor);
        }

        @Override
        public RegisterDeviceResponse deserialize(Decoder decoder) {
            CompositeDecoder in = decoder.beginStructure(descriptor);
            // These are placeholders: the mask check below throws before a missing element can
            // leave a null in the result.
            String accountId = null;
            String deviceId = null;
            AuthTokens tokens = null;
            int seen = 0;
            for (int index = in.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = in.decodeElementIndex(descriptor)) {
                switch (index) {
                    case 0: accountId = in.decodeStringElement(descriptor, 0); seen |= 1; break;
                    case 1: deviceId = in.decodeStringElement(descriptor, 1); seen |= 2; break;
                    // The current tokens value is passed as the previous value, so a repeated
                    // tokens element is decoded with the earlier one at hand.
                    case 2: tokens = (AuthTokens) in.decodeSerializableElement(descriptor, 2, AuthTokens.$serializer.INSTANCE, tokens); seen |= 4; break;
                    // Any index above 2 aborts decoding.
                    default: throw new UnknownFieldException(index);
                }
            }
            in.endStructure(descriptor);
            // For example, a reply with accountId and tokens but no deviceId gives seen 5, and 5 &
            // 7 is 5, not 7, so the error names deviceId.
            if ((seen & 7) != 7) PluginExceptionsKt.throwMissingFieldException(seen, 7, descriptor);
            return new RegisterDeviceResponse(accountId, deviceId, tokens);
        }
    }

    public static final class Companion {
        public KSerializer<RegisterDeviceResponse> serializer() {
            // Returns the same singleton on every call.
            return $serializer.INSTANCE;
        }
    }
}
