/*
 * Carries a pairing code and an optional pubkey, with a serializer that always writes code and
 * writes pubkey only when it is non-null or y on the encoder forces it. On reading, a missing
 * pubkey becomes null, while a missing code makes the bitmask constructor refuse the input. A
 * second constructor builds instances directly in code and requires a non-null code.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.HashHelper;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PairingRedeemRequest {

    public static final Companion Companion = new Companion();

    public final String code;

    public final String pubkey;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        static {
            $serializer serializerInstance = new $serializer();
            INSTANCE = serializerInstance;
            // Index 0 is code (false, required) and index 1 is pubkey (true, optional), matching
            // mask 1 in the bitmask constructor.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.PairingRedeemRequest", serializerInstance, 2);
            desc.addElement("code", false);
            desc.addElement("pubkey", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, PairingRedeemRequest value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            String str = value.code;
            String str2 = value.pubkey;

            compositeEncoder.encodeStringElement(serialDescriptor, 0, str);
            // pubkey is skipped when null unless y reports true for the descriptor; the reader
            // then leaves bit 2 clear and the constructor restores null.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || str2 != null) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 1, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), str2);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // code's serializer is used directly and pubkey's is wrapped with en.I, in descriptor
            // index order.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final PairingRedeemRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int bitsDesc = 0;
            Object code = null;
            Object pubkey = null;
            boolean running = true;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                    continue;
                }
                if (index == 0) {
                    code = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    bitsDesc |= 1;
                    continue;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // The earlier pubkey value is passed back into q, so a repeated index 1 is
                    // decoded with it available.
                    pubkey = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (String) pubkey);
                    bitsDesc |= 2;
                    continue;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new PairingRedeemRequest(bitsDesc, (String) code, (String) pubkey);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PairingRedeemRequest) value);
        }
    }

    // Used by the generated serializer; each bit of bitsDesc marks a property that was present in the input.
    public PairingRedeemRequest(int bitsDesc, String code, String pubkey) {
        // Only bit 0 is required: bitsDesc 1 or 3 passes (1&1 = 1), while bitsDesc 2 (pubkey
        // without code) goes into p05.w and throw null.
        if ((bitsDesc & 1) != (0 | 1)) {
            PluginExceptionsKt.throwMissingFieldException(bitsDesc, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        // pubkey is kept only when bit 2 is set; otherwise the passed argument is ignored and the
        // field is null.
        if ((bitsDesc & 2) == 0) {
            this.pubkey = null;
        } else {
            this.pubkey = pubkey;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairingRedeemRequest)) {
            return false;
        }
        PairingRedeemRequest other = (PairingRedeemRequest) obj;
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pubkey, other.pubkey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // code's hash times 31, plus pubkey's hash or 0 when pubkey is null; for example, code
        // hash 2 with no pubkey gives 62.
        return (this.code.hashCode() * 31) + (this.pubkey == null ? 0 : this.pubkey.hashCode());
    }

    @Override
    public final String toString() {
        return HashHelper.concat("PairingRedeemRequest(code=", this.code, ", pubkey=", this.pubkey, ")");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Direct constructor: code.getClass() throws NullPointerException for a null code, while
     * pubkey may be null, which serialize then omits unless y forces it.
     */
    public PairingRedeemRequest(String code, String pubkey) {
        code.getClass();
        this.code = code;
        this.pubkey = pubkey;
    }
}
