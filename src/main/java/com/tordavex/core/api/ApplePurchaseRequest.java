/*
 * Wraps a single required signedTransaction string for a purchase request and pairs it with its
 * kotlinx.serialization serializer. The nested $serializer reads the string element, sets bit 0 of
 * a seen mask and builds the object through the constructor. The constructor refuses a mask
 * without that bit. Encoding writes the string as element 0 between beginStructure and
 * endStructure, and the Companion exposes the single serializer instance.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ApplePurchaseRequest {
    public static final Companion Companion = new Companion();
    /**
     * The constructor never leaves this unset: it either stores the decoded string or throws.
     */
    public final String signedTransaction;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // One element, declared non-optional, so the constructor requires bit 0.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.ApplePurchaseRequest", INSTANCE, 1);
            desc.addElement("signedTransaction", false);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Plain string serializer with no nullable wrapper, matching decodeStringElement in
            // deserialize.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final ApplePurchaseRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder decoder2 = decoder.beginStructure(desc);
            int cursor = 0;
            String signedTransaction = null;
            boolean running = true;

            while (running) {
                int index = decoder2.decodeElementIndex(desc);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    // A repeated element simply overwrites the earlier string.
                    signedTransaction = decoder2.decodeStringElement(desc, 0);
                    cursor |= 1;
                } else {
                    // Unknown indices end decoding here; the return null after it runs only if
                    // that call returns.
                    throw new UnknownFieldException(index);
                }
            }

            decoder2.endStructure(desc);
            // Argument order here is value first and mask second, the reverse of the other
            // constructors in this package.
            return new ApplePurchaseRequest(signedTransaction, cursor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ApplePurchaseRequest source) {
            encoder.getClass();
            source.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder encoder2 = encoder.beginStructure(desc);
            encoder2.encodeStringElement(desc, 0, source.signedTransaction);
            encoder2.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ApplePurchaseRequest) value);
        }
    }

    /**
     * Example: a body that contains signedTransaction decodes to mask 1 and passes. An empty
     * object gives mask 0, and since 0 & 1 != 1 it leads to throwMissingField with the descriptor.
     */
    public ApplePurchaseRequest(String signedTransaction, int seen) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.signedTransaction = signedTransaction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplePurchaseRequest)) {
            return false;
        }
        // Equality and hashCode both rest solely on signedTransaction.
        ApplePurchaseRequest candidate = (ApplePurchaseRequest) other;
        if (!Intrinsics.areEqual(this.signedTransaction, candidate.signedTransaction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since only signedTransaction is compared there.
        return this.signedTransaction.hashCode();
    }

    @Override
    public final String toString() {
        return ExceptionUtils.concat3("ApplePurchaseRequest(signedTransaction=", this.signedTransaction, ")");
    }
}
