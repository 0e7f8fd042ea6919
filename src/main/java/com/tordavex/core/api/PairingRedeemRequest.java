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
import unnamed.SerializationErrors;
import unnamed.ap6;
import unnamed.av2;
import unnamed.b22;
import unnamed.e61;
import unnamed.en;
import unnamed.hn0;
import unnamed.in0;
import unnamed.ji0;
import unnamed.mw5;
import unnamed.p05;
import unnamed.r05;

@mw5
public final class PairingRedeemRequest {

    public static final Companion Companion = new Companion();

    public final String code;

    public final String pubkey;

    @e61
    public static final class $serializer implements b22 {

        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        static {
            $serializer serializerInstance = new $serializer();
            INSTANCE = serializerInstance;
            // Index 0 is code (false, required) and index 1 is pubkey (true, optional), matching
            // mask 1 in the bitmask constructor.
            r05 desc = new r05("com.tordavex.core.api.PairingRedeemRequest", serializerInstance, 2);
            desc.l("code", false);
            desc.l("pubkey", true);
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
            return ji0.i;
        }

        public final void serialize(Encoder encoder, PairingRedeemRequest value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            in0 compositeEncoder = encoder.a(serialDescriptor);
            String str = value.code;
            String str2 = value.pubkey;

            compositeEncoder.C(serialDescriptor, 0, str);
            // pubkey is skipped when null unless y reports true for the descriptor; the reader
            // then leaves bit 2 clear and the constructor restores null.
            if (compositeEncoder.y(serialDescriptor) || str2 != null) {
                compositeEncoder.D(serialDescriptor, 1, ap6.a, str2);
            }
            compositeEncoder.b(serialDescriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            ap6 stringSerializer = ap6.a;
            // code's serializer is used directly and pubkey's is wrapped with en.I, in descriptor
            // index order.
            return new KSerializer[]{stringSerializer, en.I(stringSerializer)};
        }

        @Override
        public final PairingRedeemRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            hn0 compositeDecoder = decoder.a(serialDescriptor);
            int bitsDesc = 0;
            Object code = null;
            Object pubkey = null;
            boolean running = true;
            while (running) {
                int index = compositeDecoder.m(serialDescriptor);
                if (index == -1) {
                    running = false;
                    continue;
                }
                if (index == 0) {
                    code = compositeDecoder.i(serialDescriptor, 0);
                    bitsDesc |= 1;
                    continue;
                } else {
                    if (index != 1) {
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                    // The earlier pubkey value is passed back into q, so a repeated index 1 is
                    // decoded with it available.
                    pubkey = compositeDecoder.q(serialDescriptor, 1, ap6.a, (String) pubkey);
                    bitsDesc |= 2;
                    continue;
                }
            }
            compositeDecoder.b(serialDescriptor);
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
            p05.w(bitsDesc, 1, $serializer.INSTANCE.getDescriptor());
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
        if (!av2.q(this.code, other.code)) {
            return false;
        }
        if (!av2.q(this.pubkey, other.pubkey)) {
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
