/*
 * A request body that pairs a required keyCheck string with an optional VaultRecovery, converted
 * through kotlinx.serialization. Decoding collects elements into a bitmask, and the mask-taking
 * constructor then requires keyCheck and defaults recovery to null. Encoding omits a null recovery
 * unless the encoder asks for defaults. The two-argument constructor is for code that builds a
 * request directly.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

@Serializable
public final class VaultCreateRequest {
    public static final Companion Companion = new Companion();
    public final String keyCheck;
    public final VaultRecovery recovery;

    /**
     * Bit 0 marks keyCheck and bit 1 marks recovery. seen = 1 yields a request with recovery null,
     * while seen = 2 lacks bit 0 and goes to throwMissingField.
     */
    public VaultCreateRequest(int seen, String keyCheck, VaultRecovery recovery) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.keyCheck = keyCheck;
        if ((seen & 2) == 0) {
            this.recovery = null;
            return;
        }
        this.recovery = recovery;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VaultCreateRequest)) {
            return false;
        }
        VaultCreateRequest request = (VaultCreateRequest) o;
        if (!Intrinsics.areEqual(keyCheck, request.keyCheck)) {
            return false;
        }
        if (!Intrinsics.areEqual(recovery, request.recovery)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hash = keyCheck.hashCode() * 31 plus recovery's hash, or 0 when recovery is null.
        // keyCheck is dereferenced directly.
        int hash = keyCheck.hashCode() * 31;
        VaultRecovery recoveryValue = this.recovery;
        return hash + (recoveryValue == null ? 0 : recoveryValue.hashCode());
    }

    @Override
    public final String toString() {
        return "VaultCreateRequest(keyCheck=" + keyCheck + ", recovery=" + recovery + ")";
    }

    public VaultCreateRequest(String keyCheck, VaultRecovery recovery) {
        // Null check on keyCheck only; recovery may be null and is stored as given.
        keyCheck.getClass();
        this.keyCheck = keyCheck;
        this.recovery = recovery;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Index 0 is keyCheck (required) and index 1 is recovery (optional). These indices
            // match the bits in the decoding constructor.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultCreateRequest", INSTANCE, 2);
            descriptorBuilder.addElement("keyCheck", false);
            descriptorBuilder.addElement("recovery", true);
            descriptor = descriptorBuilder;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The nullable wrapper lets a null recovery be written and read back.
            KSerializer recoverySerializer = BuiltinSerializersKt.getNullable(VaultRecovery.$serializer.INSTANCE);
            return new KSerializer[]{StringSerializer.INSTANCE, recoverySerializer};
        }

        @Override
        public final VaultCreateRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int cont = 1;
            int seen = 0;
            String keyCheck = null;
            VaultRecovery recovery = null;
            while (cont != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            recovery = (VaultRecovery) composite.decodeNullableSerializableElement(descriptor, 1, VaultRecovery.$serializer.INSTANCE, recovery);
                            seen |= 2;
                            continue;
                        }
                        throw new UnknownFieldException(index);
                    }
                    keyCheck = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                cont = 0;
            }
            composite.endStructure(descriptor);
            return new VaultCreateRequest(seen, keyCheck, recovery);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VaultCreateRequest request) {
            encoder.getClass();
            request.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            String keyCheck = request.keyCheck;
            VaultRecovery recovery = request.recovery;
            composite.encodeStringElement(descriptor, 0, keyCheck);
            // For a request whose recovery is null, only keyCheck is written unless the encoder is
            // set to write defaults.
            if (composite.shouldEncodeElementDefault(descriptor, 1) || recovery != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, VaultRecovery.$serializer.INSTANCE, recovery);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (VaultCreateRequest) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
