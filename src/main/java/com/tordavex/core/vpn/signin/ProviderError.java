/*
 * Describes an error reply carrying one optional "code" string and provides its serializer.
 * $serializer.deserialize reads keys until the object ends, keeps the last "code" value and sets
 * seenMask to 1 when one was read. The constructor stores the code only when that bit is set, so a
 * missing key and an explicit null both become null. serialize emits the key only for a non-null
 * code or when the encoder asks for defaults. equals, hashCode and toString compare, hash and
 * print only the code.
 */
package com.tordavex.core.vpn.signin;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.SerializerErrors;

@Serializable
public final class ProviderError {

    public static final Companion Companion = new Companion();

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // A single element named "code" at index 0. deserialize and serialize both address it
            // by that index, and the name is the JSON key.
            PluginGeneratedSerialDescriptor l = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.signin.ProviderError", INSTANCE, 1);
            l.addElement("code", true);
            descriptor = l;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Wrapped as nullable because code may be null; the decode and encode calls below are
            // the nullable variants as well.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final ProviderError deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean running = true;
            int seenMask = 0;
            String code = null;
            while (running) {
                int index = composite.decodeElementIndex(descriptor);
                // The loop stops when decodeElementIndex returns -1. An index other than 0 is
                // passed to throwUnknownField, and the null return only ends the method if that
                // call comes back.
                if (index == -1) {
                    running = false;
                    continue;
                }
                if (index != 0) {
                    SerializerErrors.throwUnknownField(index);
                    return null;
                }
                code = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, code);
                // Only one element exists, so setting the mask to 1 is enough. A second "code" key
                // overwrites the first and leaves the mask unchanged.
                seenMask = 1;
            }
            composite.endStructure(descriptor);
            // The value comes before the mask here, the same order as PiaSignIn$Token.
            return new ProviderError(code, seenMask);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ProviderError providerError) {
            String code = providerError.code;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // A null code is skipped unless defaults are requested, since null is also what the
            // constructor stores when the key is missing.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || code != null) {
                composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, code);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            // Forwards to the typed overload; an argument of another type fails at the cast with
            // ClassCastException.
            this.serialize(encoder, (ProviderError) object);
        }
    }

    // ==========================================================================
    // Public Types
    // ==========================================================================

    /** The typed serializer, for the Kotlin callers that name it as ProviderError.serializer(). */
    public static KSerializer<ProviderError> serializer() {
        return $serializer.INSTANCE;
    }

    public static final class Companion {
        // ======================================================================
        // Public Functions
        // ======================================================================

        /**
         * Returns the serializer for the associated type.
         *
         * @return the serializer associated with this class
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // ==========================================================================
    // Public Functions
    // ==========================================================================

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderError)) {
            return false;
        }
        return Intrinsics.areEqual(this.code, ((ProviderError) other).code);
    }

    @Override
    public final int hashCode() {
        String code = this.code;
        // A null code hashes to 0, so two instances with null codes, which equals treats as equal,
        // also share a hash.
        if (code == null) {
            return 0;
        }
        return code.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder().append("ProviderError(code=").append(this.code).append(')');
        return stringBuilder.toString();
    }

    // ==========================================================================
    // Public Properties
    // ==========================================================================

    public final String code;

    // ==========================================================================
    // Initializers
    // ==========================================================================

    // Bit 1 of seenMask tells whether the code was present in the input.
    public ProviderError(String code, int seenMask) {
        // Only bit 1 matters. For example, seenMask 0 with code "x" still yields a null code, and
        // seenMask 1 keeps "x".
        if ((seenMask & 1) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
    }
}
