/*
 * The body of POST /v1/devices/register: the app version, whether this is a debug or emulator
 * build, and the distribution ("direct" or "play"). Converted to and from kotlinx.serialization
 * formats through the nested $serializer singleton; every element is required.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

/**
 * Holds the three registration values in immutable public fields and converts them through
 * $serializer, which Companion.serializer() hands out. Encoding writes appVersion, debug and
 * distribution as indices 0, 1 and 2. Decoding accepts them in any order and fails unless all
 * three arrive.
 */
public final class RegisterDeviceRequest {
    public static final Companion Companion = new Companion();
    public final String appVersion;
    /**
     * A primitive boolean, so it has no null form; if the element is missing, decoding fails
     * instead of defaulting to false.
     */
    public final boolean debug;
    public final String distribution;

    /**
     * Stores the values as given; nothing here checks the distribution string.
     */
    public RegisterDeviceRequest(String appVersion, boolean debug, String distribution) {
        this.appVersion = appVersion;
        this.debug = debug;
        this.distribution = distribution;
    }

    @Override
    public String toString() {
        return "RegisterDeviceRequest(appVersion=" + appVersion + ", debug=" + debug + ", distribution=" + distribution + ")";
    }

    public static final class $serializer implements GeneratedSerializer<RegisterDeviceRequest> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares three required elements; the false argument marks each one as not optional.
            // INSTANCE is assigned before this block, so the descriptor can hold it.
            descriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.RegisterDeviceRequest", INSTANCE, 3);
            descriptor.addElement("appVersion", false);
            descriptor.addElement("debug", false);
            descriptor.addElement("distribution", false);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Positions must match the indices in serialize and deserialize: string, boolean,
            // string.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, RegisterDeviceRequest value) {
            // Elements are written in index order between beginStructure and endStructure, and
            // both strings use the non-null string call.
            CompositeEncoder out = encoder.beginStructure(descriptor);
            out.encodeStringElement(descriptor, 0, value.appVersion);
            out.encodeBooleanElement(descriptor, 1, value.debug);
            out.encodeStringElement(descriptor, 2, value.distribution);
            out.endStructure(descriptor);
        }

        @Override
        public RegisterDeviceRequest deserialize(Decoder decoder) {
            CompositeDecoder in = decoder.beginStructure(descriptor);
            // These are placeholders only: the mask check below throws before any of them can be
            // returned unset.
            String appVersion = null;
            boolean debug = false;
            String distribution = null;
            int seen = 0;
            // Elements may come in any order; each one sets its bit in seen.
            for (int index = in.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = in.decodeElementIndex(descriptor)) {
                switch (index) {
                    case 0: appVersion = in.decodeStringElement(descriptor, 0); seen |= 1; break;
                    case 1: debug = in.decodeBooleanElement(descriptor, 1); seen |= 2; break;
                    case 2: distribution = in.decodeStringElement(descriptor, 2); seen |= 4; break;
                    // An index above 2 aborts decoding.
                    default: throw new UnknownFieldException(index);
                }
            }
            in.endStructure(descriptor);
            // 7 covers bits 1, 2 and 4. For example, input with appVersion and debug but no
            // distribution gives seen 3, and 3 & 7 is 3, not 7, so the error names distribution.
            if ((seen & 7) != 7) PluginExceptionsKt.throwMissingFieldException(seen, 7, descriptor);
            return new RegisterDeviceRequest(appVersion, debug, distribution);
        }
    }

    public static final class Companion {
        public KSerializer<RegisterDeviceRequest> serializer() {
            // Returns the same singleton on every call.
            return $serializer.INSTANCE;
        }
    }
}
