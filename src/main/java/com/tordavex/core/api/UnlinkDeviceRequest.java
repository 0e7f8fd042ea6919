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

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import com.tordavex.core.api.UnlinkMode;

@Serializable
public final class UnlinkDeviceRequest {
    public static final Companion Companion = new Companion();
    /**
     * Single slot at index 0 for mode's serializer. It is built on first getValue through
     * UiUtils.createProcessor in PUBLICATION mode.
     */
    public static final Lazy[] serializers;
    public final UnlinkMode mode;

    static {
        Function0 provider = () -> UnlinkMode.Companion.serializer();
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider)};
    }

    /**
     * Bit 0 of seen is set only if mode was decoded. Any mask without it, such as 0 for an empty
     * structure, ends in throwMissingField.
     */
    public UnlinkDeviceRequest(int seen, UnlinkMode mode) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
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

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.UnlinkDeviceRequest", INSTANCE, 1);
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
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = UnlinkDeviceRequest.serializers;
            int cont = 1;
            int seen = 0;
            UnlinkMode mode = null;
            while (cont != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        mode = (UnlinkMode) composite.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), mode);
                        seen = 1;
                        continue;
                    }
                    throw new UnknownFieldException(index);
                }
                cont = 0;
            }
            composite.endStructure(descriptor);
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
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeSerializableElement(descriptor, 0, (KSerializer) UnlinkDeviceRequest.serializers[0].getValue(), request.mode);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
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
