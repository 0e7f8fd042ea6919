/*
 * Holds a peer's public key, host and port and converts it to and from a kotlinx.serialization
 * structure of three required elements. The nested $serializer decodes elements in any order, sets
 * one bit per element in a mask and passes it to the four-argument constructor, which rejects the
 * input unless all three bits are set. Encoding always writes all three fields. The Companion
 * returns the shared serializer instance, and a separate three-argument constructor builds a peer
 * directly without any check.
 */
package com.tordavex.core.vpn;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class CustomPeer {
    public static final Companion Companion = new Companion();
    public final String publicKey;
    public final String host;
    public final int port;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Element order fixes indices 0 publicKey, 1 host and 2 port; none is marked optional,
            // so each must appear in the input.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.CustomPeer", $serializer, 3);
            abstractSerialDescriptor.addElement("publicKey", false);
            abstractSerialDescriptor.addElement("host", false);
            abstractSerialDescriptor.addElement("port", false);
            descriptor = abstractSerialDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Serializers listed in descriptor index order.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final CustomPeer deserialize(Decoder decoder) {
            boolean decoding = true;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String host = null;
            String publicKey = null;
            int port = 0;
            int seen = 0;
            // Reads until decodeElementIndex returns -1; input order does not matter, and a
            // repeated element overwrites the earlier value.
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        publicKey = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        host = compositeDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        port = compositeDecoder.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        break;
                    default:
                        // Indices beyond 2 are rejected; the return null runs only if that call
                        // returns.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Argument order is seen, port, publicKey, host, which differs from the field order.
            // Port 0 and null strings fill the absent elements, and the mask check rejects them.
            return new CustomPeer(seen, port, publicKey, host);
        }

        public final void serialize(Encoder encoder, CustomPeer customPeer) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeStringElement(descriptor, 0, customPeer.publicKey);
            compositeEncoder.encodeStringElement(descriptor, 1, customPeer.host);
            compositeEncoder.encodeIntElement(descriptor, 2, customPeer.port);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CustomPeer) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Direct constructor that takes port first; it stores the arguments as given, with no check.
     */
    public CustomPeer(int port, String publicKey, String host) {
        this.publicKey = publicKey;
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomPeer)) {
            return false;
        }
        CustomPeer customPeer = (CustomPeer) other;
        if (!Intrinsics.areEqual(this.publicKey, customPeer.publicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, customPeer.host)) {
            return false;
        }
        if (this.port != customPeer.port) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes (publicKey.hashCode() * 31 + host.hashCode()) * 31 + port, since
        // Integer.hashCode returns the int itself. Example: both string hashes 1 and port 2 give
        // (31 + 1) * 31 + 2 = 994.
        int hashCode = this.publicKey.hashCode() * 31;
        return Integer.hashCode(this.port) + ((hashCode + this.host.hashCode()) * 31);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CustomPeer(publicKey=");
        stringBuilder.append(this.publicKey);
        stringBuilder.append(", host=");
        stringBuilder.append(this.host);
        stringBuilder.append(", port=");
        stringBuilder.append(this.port);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Decode path: bits 1, 2 and 4 mark publicKey, host and port. Example: input without host
     * gives seen = 1|4 = 5, and 5 & 7 = 5 is not 7, so the missing-field error is raised with
     * required mask 7.
     */
    public CustomPeer(int seen, int port, String publicKey, String host) {
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // Stops construction even if the call above returns.
            throw null;
        }
        this.publicKey = publicKey;
        this.host = host;
        this.port = port;
    }
}
