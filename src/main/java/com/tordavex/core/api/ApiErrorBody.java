/*
 * Models an error response body with a single required code and carries its own
 * kotlinx.serialization serializer. Decoding reads element indices into a local and records each
 * element it sees in a bit mask. It then passes that mask to the constructor, which rejects a body
 * that lacks code. Encoding always writes code. Both directions fetch the code serializer from the
 * shared serializers array by element index, so that array and the descriptor's element order must
 * stay aligned.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import com.tordavex.core.api.ApiErrorCode;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class ApiErrorBody {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position. Slot 0 supplies the ApiErrorCode serializer that
     * childSerializers, deserialize and serialize all use.
     */
    public static final Lazy[] serializers;
    public final ApiErrorCode code;

    static {
        Function0 provider = () -> ApiErrorCode.Companion.serializer();
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider)};
    }

    /**
     * Takes the decoder's seen-element mask first. For example, a mask of 0 fails the check below,
     * while a mask of 1 stores code as given.
     */
    public ApiErrorBody(int i, ApiErrorCode code) {
        // Bit 0 of the mask marks the required "code" element as decoded
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiErrorBody)) {
            return false;
        }
        // Compares codes with ==, so two bodies are equal only when they hold the same
        // ApiErrorCode instance.
        return this.code == ((ApiErrorBody) other).code;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return "ApiErrorBody(code=" + this.code + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element 0 is added as non-optional (false), which matches the mask check in the
            // constructor.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.ApiErrorBody", INSTANCE, 1);
            desc.addElement("code", false);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) ApiErrorBody.serializers[0].getValue()};
        }

        @Override
        public final ApiErrorBody deserialize(Decoder decoder) {
            // Calling getClass() on a null decoder throws NullPointerException before any
            // structure is opened.
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder decoder2 = decoder.beginStructure(desc);
            Lazy[] cached = ApiErrorBody.serializers;
            ApiErrorCode code = null;
            int cursor = 0;
            boolean running = true;

            while (running) {
                // Index -1 ends the loop. Any index other than 0 is an unknown element and aborts
                // through throwUnknownField.
                int index = decoder2.decodeElementIndex(desc);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    // Passes the current code as the old value, so a repeated code element is
                    // decoded again over it. The mask bit stays set either way.
                    code = (ApiErrorCode) decoder2.decodeSerializableElement(desc, 0, (KSerializer) cached[0].getValue(), code);
                    cursor |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }

            decoder2.endStructure(desc);
            // Missing elements are not detected here; the constructor checks the mask.
            return new ApiErrorBody(cursor, code);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ApiErrorBody source) {
            encoder.getClass();
            source.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder encoder2 = encoder.beginStructure(desc);
            // code is always written because it has no default.
            encoder2.encodeSerializableElement(desc, 0, (KSerializer) ApiErrorBody.serializers[0].getValue(), source.code);
            encoder2.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ApiErrorBody) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
