/*
 * Carries a product id and a purchase token, both required strings, with a kotlinx.serialization
 * serializer for them. The $serializer singleton writes both strings in descriptor order and has
 * no optional elements. It reads them back in any order, tracking which ones arrived in a two-bit
 * mask. The mask constructor checks that mask before storing the values. The descriptor and
 * INSTANCE are created in the static block at the end of $serializer.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class GooglePurchaseRequest {
    public static final Companion Companion = new Companion();
    public final String productId;
    public final String purchaseToken;

    public static final class Companion {
        public final KSerializer serializer() {
            return GooglePurchaseRequest.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final GooglePurchaseRequest.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, GooglePurchaseRequest value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Both elements are always written; there is no default-skipping branch because
            // neither element is optional.
            output.encodeStringElement(desc, 0, value.productId);
            output.encodeStringElement(desc, 1, value.purchaseToken);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (GooglePurchaseRequest) value);
        }

        @Override
        public final GooglePurchaseRequest deserialize(Decoder decoder) {
            // Bit 1 marks productId and bit 2 marks purchaseToken.
            int i = 0;
            boolean running = true;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String productId = null;
            String purchaseToken = null;

            while (running) {
                // Elements may arrive in any order; the decoder reports each one by index until it
                // returns -1.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    productId = input.decodeStringElement(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    purchaseToken = input.decodeStringElement(desc, 1);
                    i |= 2;
                    break;
                default:
                    // Indexes other than 0 and 1 are handed to
                    // UnknownFieldErrors.throwUnknownField.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            // Example: input carrying only purchaseToken gives i = 2, which the constructor
            // rejects.
            return new GooglePurchaseRequest(i, productId, purchaseToken);
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[1] = StringSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // INSTANCE is assigned first so the descriptor, which takes the serializer, is built
            // from that same object; the count 2 must match the two addElement calls.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.GooglePurchaseRequest", serializer, 2);
            serialDescriptor.addElement("productId", false);
            serialDescriptor.addElement("purchaseToken", false);
            // Both flags are false, so decoding fails unless both keys are present.
            descriptor = serialDescriptor;
        }
    }

    // Used by the serializer; the mask has one bit per field that was present.
    public GooglePurchaseRequest(int mask, String productId, String purchaseToken) {
        // Example: mask 2 gives 2 & 3 = 2, which is not 3, so throwMissingFields is called with
        // actual mask 2 and required mask 3; throw null raises a NullPointerException if that call
        // returns.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GooglePurchaseRequest) {
                GooglePurchaseRequest request = (GooglePurchaseRequest) other;
                // Equal only when both productId and purchaseToken match under
                // ObjectUtils.areEqual.
                if (Intrinsics.areEqual(this.productId, request.productId) && Intrinsics.areEqual(this.purchaseToken, request.purchaseToken)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int productIdHash = this.productId.hashCode();
        // Result is productIdHash * 31 + purchaseTokenHash, wrapping on overflow; both fields are
        // dereferenced with no null checks.
        return productIdHash * 31 + this.purchaseToken.hashCode();
    }

    @Override
    public final String toString() {
        return "GooglePurchaseRequest(productId=" + this.productId + ", purchaseToken=" + this.purchaseToken + ")";
    }
}
