/*
 * A request body with one required UnlinkMode, encoded and decoded through kotlinx.serialization.
 * The mask-taking constructor is the decoding path and refuses input without mode, while the
 * one-argument constructor is for callers building a request directly. The serializer for mode is
 * held lazily in the static serializers array, which childSerializers, deserialize and serialize
 * all read at index 0.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.AbstractSerialDescriptor;
import unnamed.AppUtils;
import unnamed.CodecModuleFactory;
import unnamed.GeneratedSerializer;
import unnamed.GeneratedSerializerMarker;
import unnamed.Lazy;
import unnamed.LazyMode;
import unnamed.SerializableMarker;
import unnamed.SerializationChecks;
import unnamed.SerializerProvider3;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;
import unnamed.UiUtils;
import unnamed.UnlinkMode;

@SerializableMarker
public final class UnlinkDeviceRequest {
    public static final Companion Companion = new Companion();
    /**
     * Single slot at index 0 for mode's serializer. It is built on first getValue through
     * UiUtils.createProcessor in PUBLICATION mode.
     */
    public static final Lazy[] serializers;
    public final UnlinkMode mode;

    static {
        SerializerProvider3 provider = new SerializerProvider3((byte) 24);
        serializers = new Lazy[]{UiUtils.createProcessor(LazyMode.PUBLICATION, provider)};
    }

    /**
     * Bit 0 of seen is set only if mode was decoded. Any mask without it, such as 0 for an empty
     * structure, ends in throwMissingField.
     */
    public UnlinkDeviceRequest(int seen, UnlinkMode mode) {
        if (1 != (seen & 1)) {
            SerializationChecks.throwMissingField(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnlinkDeviceRequest)) {
            return false;
        }
        UnlinkDeviceRequest request = (UnlinkDeviceRequest) o;
        // Compares mode by reference with ==, not by equals.
        return mode == request.mode;
    }

    @Override
    public final int hashCode() {
        return mode.hashCode();
    }

    @Override
    public final String toString() {
        return "UnlinkDeviceRequest(mode=" + mode + ")";
    }

    public UnlinkDeviceRequest(UnlinkMode mode) {
        // getClass serves as a null check: a null mode throws NullPointerException before the
        // field is set.
        mode.getClass();
        this.mode = mode;
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            AbstractSerialDescriptor descriptorBuilder = new AbstractSerialDescriptor("com.tordavex.core.api.UnlinkDeviceRequest", INSTANCE, 1);
            // mode is required (false), so serialize always writes it and the decoding constructor
            // demands bit 0.
            descriptorBuilder.addElement("mode", false);
            descriptor = descriptorBuilder;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) UnlinkDeviceRequest.serializers[0].getValue()};
        }

        @Override
        public final UnlinkDeviceRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = UnlinkDeviceRequest.serializers;
            int cont = 1;
            int seen = 0;
            UnlinkMode mode = null;
            while (cont != 0) {
                int index = composite.nextIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        mode = (UnlinkMode) composite.readObject(descriptor, 0, (KSerializer) serializers[0].getValue(), mode);
                        seen = 1;
                        continue;
                    }
                    CodecModuleFactory.throwUnknownField(index);
                    return null;
                }
                cont = 0;
            }
            composite.finishDecoding(descriptor);
            return new UnlinkDeviceRequest(seen, mode);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the single element with no default check, because mode is required.
         */
        public final void serialize(Encoder encoder, UnlinkDeviceRequest request) {
            encoder.getClass();
            request.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureEncoder composite = encoder.beginStructure(descriptor);
            composite.writeObject(descriptor, 0, (KSerializer) UnlinkDeviceRequest.serializers[0].getValue(), request.mode);
            composite.finishEncoding(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return AppUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (UnlinkDeviceRequest) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
