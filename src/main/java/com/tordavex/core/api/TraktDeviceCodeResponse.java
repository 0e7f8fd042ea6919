/*
 * Holds the answer to a device-code request: deviceCode, userCode, verificationUrl, expiresIn and
 * interval as longs, and clientId, all required. It converts to and from kotlinx.serialization
 * formats through the nested $serializer. The serializer decodes the six elements in any order
 * into locals and sets one bit for each. It passes them to the int-first constructor, which fails
 * unless all six bits are present. The constructor takes the two longs first and clientId last,
 * which differs from the descriptor order, so deserialize must pass its arguments in exactly that
 * sequence.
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
import kotlin.jvm.internal.Intrinsics;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TraktDeviceCodeResponse {
    public static final Companion Companion = new Companion();
    public final String clientId;
    /**
     * Decoded with LongSerializer; this class checks no unit or range for expiresIn or interval.
     */
    public final long expiresIn;
    public final long interval;
    public final String userCode;
    public final String deviceCode;
    public final String verificationUrl;

    /**
     * The parameter order is expiresIn, interval, deviceCode, userCode, verificationUrl, clientId,
     * unlike the element indexes 0 to 5.
     */
    public TraktDeviceCodeResponse(
            int seen,
            long expiresIn,
            long interval,
            String deviceCode,
            String userCode,
            String verificationUrl,
            String clientId) {
        // 63 sets bits 1 through 32, one per element. A body missing interval gives seen 47, and
        // 47 & 63 is 47, not 63, so throwMissingField is called with the descriptor.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; throw null still aborts construction with a
            // NullPointerException.
            throw null;
        }
        this.deviceCode = deviceCode;
        this.userCode = userCode;
        this.verificationUrl = verificationUrl;
        this.expiresIn = expiresIn;
        this.interval = interval;
        this.clientId = clientId;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor r = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktDeviceCodeResponse", serializer, 6);
            // Six required elements; their order sets the indexes 0 to 5 used by childSerializers,
            // the decode switch and serialize.
            r.addElement("deviceCode", false);
            r.addElement("userCode", false);
            r.addElement("verificationUrl", false);
            r.addElement("expiresIn", false);
            r.addElement("interval", false);
            r.addElement("clientId", false);
            descriptor = r;
        }

        private $serializer() {
        }

        @Override 
        public final KSerializer[] childSerializers() {
            // Indexes 0, 1, 2 and 5 share StringSerializer, and 3 and 4 use LongSerializer,
            // matching the descriptor order.
            KSerializer[] serializers = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = LongSerializer.INSTANCE;
            serializers[4] = LongSerializer.INSTANCE;
            serializers[5] = stringSerializer;
            return serializers;
        }

        @Override 
        public final com.tordavex.core.api.TraktDeviceCodeResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen = 0;
            // Longs start at 0 and strings at null. The constructor's mask check stops these
            // placeholders from surviving when a key is absent.
            long expiresIn = 0L;
            long interval = 0L;
            String deviceCode = null;
            String userCode = null;
            String verificationUrl = null;
            String clientId = null;
            boolean search = true;
            while (search) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                // Each case stores one element and ORs in its bit: 1, 2, 4, 8, 16 and 32 for
                // indexes 0 to 5. Index -1 ends the loop.
                switch (index) {
                    case -1: search = false; break;
                    case 0: deviceCode = compositeDecoder.decodeStringElement(descriptor, 0); seen |= 1; break;
                    case 1: userCode = compositeDecoder.decodeStringElement(descriptor, 1); seen |= 2; break;
                    case 2: verificationUrl = compositeDecoder.decodeStringElement(descriptor, 2); seen |= 4; break;
                    case 3: expiresIn = compositeDecoder.decodeLongElement(descriptor, 3); seen |= 8; break;
                    case 4: interval = compositeDecoder.decodeLongElement(descriptor, 4); seen |= 16; break;
                    case 5: clientId = compositeDecoder.decodeStringElement(descriptor, 5); seen |= 32; break;
                    // Any index outside 0 to 5 goes to throwUnknownField; return null only follows
                    // that call.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Arguments follow the constructor's order, not the index order.
            return new com.tordavex.core.api.TraktDeviceCodeResponse(seen, expiresIn, interval, deviceCode, userCode, verificationUrl, clientId);
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, com.tordavex.core.api.TraktDeviceCodeResponse value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // All six elements are written every time in index order, with no optional skipping.
            compositeEncoder.encodeStringElement(descriptor, 0, value.deviceCode);
            compositeEncoder.encodeStringElement(descriptor, 1, value.userCode);
            compositeEncoder.encodeStringElement(descriptor, 2, value.verificationUrl);
            compositeEncoder.encodeLongElement(descriptor, 3, value.expiresIn);
            compositeEncoder.encodeLongElement(descriptor, 4, value.interval);
            compositeEncoder.encodeStringElement(descriptor, 5, value.clientId);
            compositeEncoder.endStructure(descriptor);
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override 
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (com.tordavex.core.api.TraktDeviceCodeResponse) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.tordavex.core.api.TraktDeviceCodeResponse)) {
            return false;
        }
        // Compares the three strings first, then the two longs by value, then clientId, stopping
        // at the first mismatch.
        com.tordavex.core.api.TraktDeviceCodeResponse response = (com.tordavex.core.api.TraktDeviceCodeResponse) obj;
        if (!Intrinsics.areEqual(deviceCode, response.deviceCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(userCode, response.userCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(verificationUrl, response.verificationUrl)) {
            return false;
        }
        if (expiresIn != response.expiresIn) {
            return false;
        }
        if (interval != response.interval) {
            return false;
        }
        return Intrinsics.areEqual(clientId, response.clientId);
    }

    @Override 
    public final int hashCode() {
        // Seeds with deviceCode's hash times 31, folds in userCode and verificationUrl, then
        // expiresIn and interval through the long helper, each with factor 31. It adds clientId's
        // hash last, so every field that equals compares takes part.
        return clientId.hashCode()
                + ExceptionUtils.combineLong(
                        ExceptionUtils.combineLong(
                                HashHelper.combineString(
                                        HashHelper.combineString(deviceCode.hashCode() * 31, 31, userCode),
                                        31,
                                        verificationUrl),
                                31,
                                expiresIn),
                        31,
                        interval);
    }

    @Override 
    public final String toString() {
        // Builds TraktDeviceCodeResponse(deviceCode=..., userCode=..., verificationUrl=...,
        // expiresIn=..., interval=..., clientId=...) through the ExceptionUtils helpers, with
        // clientId and ")" passed to the last call.
        StringBuilder builder = ExceptionUtils.beginBuilder(
                "TraktDeviceCodeResponse(deviceCode=",
                deviceCode,
                ", userCode=",
                userCode,
                ", verificationUrl=");
        builder.append(verificationUrl);
        builder.append(", expiresIn=");
        builder.append(expiresIn);
        ExceptionUtils.appendLong(builder, ", interval=", interval, ", clientId=");
        return ExceptionUtils.appendString(builder, clientId, ")");
    }
}
