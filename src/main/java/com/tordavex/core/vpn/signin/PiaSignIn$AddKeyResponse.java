/*
 * Holds the reply to an add-key request and turns its JSON into a ServerKeyInfo.
 * Companion.parseResponse decodes text through the nested $serializer. That serializer walks the
 * five keys, records which ones appeared in a bit mask, and hands mask and values to the
 * constructor. The constructor fills absent keys with null, or with an empty list for DNS servers.
 * parseResponse then accepts only a reply whose status is "OK" and whose key, port and peer IP are
 * all set. The static serializers array is shared by childSerializers, deserialize and serialize,
 * so all three use the same list serializer.
 */
package com.tordavex.core.vpn.signin;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.SerializerErrors;
import kotlinx.serialization.internal.ArrayListSerializer;
import unnamed.JsonProvider;
import unnamed.ServerKeyInfo;

@Serializable
public final class PiaSignIn$AddKeyResponse {

    /**
     * Only slot 4, the dns_servers element, holds a serializer; it is wrapped in a Lazy and read
     * through getValue at each use. The other slots stay null because those elements use
     * StringSerializer or IntSerializer directly.
     */
    public static final Lazy[] serializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE))};

    public static final Companion Companion = new Companion();

    /** Companion.parseResponse, for the Kotlin callers (they see Companion as the nested class). */
    public static ServerKeyInfo parseResponse(String text) {
        return Companion.parseResponse(text);
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // The element names are the JSON keys. The order they are added in fixes indices 0 to
            // 4, which the switch in deserialize, the encode calls in serialize and the seenMask
            // bits 1, 2, 4, 8 and 16 all depend on, so reordering these lines would put values in
            // the wrong fields.
            PluginGeneratedSerialDescriptor l = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.signin.PiaSignIn.AddKeyResponse", INSTANCE, 5);
            l.addElement("status", true);
            l.addElement("server_key", true);
            l.addElement("server_port", true);
            l.addElement("peer_ip", true);
            l.addElement("dns_servers", true);
            descriptor = l;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = PiaSignIn$AddKeyResponse.serializers;
            // Entries follow the descriptor's index order. The first four are wrapped as nullable
            // because those fields may hold null; the list entry is not, matching the non-nullable
            // decode and encode calls used for index 4.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) lazySerializers[4].getValue()};
        }

        @Override
        public final PiaSignIn$AddKeyResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = PiaSignIn$AddKeyResponse.serializers;
            boolean running = true;
            // Each key read sets bit (1 << index). For example, input
            // {"status":"OK","server_port":443} leaves seenMask at 1 | 4 = 5, so the constructor
            // keeps status and serverPort and defaults the other three fields.
            int seenMask = 0;
            String status = null;
            String serverKey = null;
            Integer serverPort = null;
            String peerIp = null;
            List dnsServers = null;
            // Keys may arrive in any order, and the loop ends when decodeElementIndex returns -1.
            // A key repeated in the input overwrites the earlier value, because every case assigns
            // the same local and passes it back as the previous value.
            while (running) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        running = false;
                        continue;
                    }
                    case 0: {
                        status = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, status);
                        seenMask |= 1;
                        continue;
                    }
                    case 1: {
                        serverKey = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, serverKey);
                        seenMask |= 2;
                        continue;
                    }
                    case 2: {
                        serverPort = (Integer) composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, serverPort);
                        seenMask |= 4;
                        continue;
                    }
                    case 3: {
                        peerIp = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, peerIp);
                        seenMask |= 8;
                        continue;
                    }
                    case 4: {
                        dnsServers = (List) composite.decodeSerializableElement(descriptor, 4, (KSerializer) lazySerializers[4].getValue(), dnsServers);
                        seenMask |= 16;
                        continue;
                    }
                    default: {
                        // Any index outside 0 to 4 goes to SerializerErrors.throwUnknownField; the
                        // null return only ends the method if that call comes back.
                        SerializerErrors.throwUnknownField(index);
                        return null;
                    }
                }
            }
            // Closing the structure after the loop keeps it paired with beginStructure, and the
            // instance is built only once every element has been consumed.
            composite.endStructure(descriptor);
            return new PiaSignIn$AddKeyResponse(seenMask, status, serverKey, serverPort, peerIp, dnsServers);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PiaSignIn$AddKeyResponse addKeyResponse) {
            List dnsServers = addKeyResponse.dnsServers;
            String peerIp = addKeyResponse.peerIp;
            Integer serverPort = addKeyResponse.serverPort;
            String serverKey = addKeyResponse.serverKey;
            String status = addKeyResponse.status;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = PiaSignIn$AddKeyResponse.serializers;
            // Each field is written only when it differs from the constructor's default, unless
            // the encoder asks for defaults. A decoded object therefore re-encodes without the
            // keys that were absent or null.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || status != null) {
                composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, status);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 1) || serverKey != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, serverKey);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || serverPort != null) {
                composite.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, serverPort);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || peerIp != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, peerIp);
            }
            // The list is compared with EmptyList.INSTANCE rather than tested for null, because
            // that empty list is what the constructor stores when dns_servers is absent.
            if (composite.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(dnsServers, EmptyList.INSTANCE)) {
                composite.encodeSerializableElement(descriptor, 4, (KSerializer) lazySerializers[4].getValue(), dnsServers);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            // Untyped entry point that forwards to the typed serialize; passing any other type
            // fails at the cast with ClassCastException.
            this.serialize(encoder, (PiaSignIn$AddKeyResponse) object);
        }
    }

    // ==========================================================================
    // Public Types
    // ==========================================================================

    public static final class Companion {
        // ======================================================================
        // Public Functions
        // ======================================================================

        /**
         * @param text JSON-encoded data.
         * @return The decoded payload, or null if decoding failed or the response is not complete.
         */
        public final ServerKeyInfo parseResponse(String text) {
            Object result;
            try {
                // Any Throwable raised while decoding, for example by malformed JSON, is caught
                // below and wrapped in a DecodeFailure instead of propagating.
                PiaSignIn$AddKeyResponse response = (PiaSignIn$AddKeyResponse) JsonProvider.json.decodeFromString(text, (KSerializer) serializer());
                String peerIp = response.peerIp;
                // A reply counts as complete only if status equals "OK" and serverKey, serverPort
                // and peerIp are all non-null; otherwise result is null. dnsServers is passed on
                // as it is and is not checked.
                if (Intrinsics.areEqual(response.status, "OK")) {
                    String serverKey = response.serverKey;
                    if (serverKey != null) {
                        Integer serverPort = response.serverPort;
                        if (serverPort != null && peerIp != null) {
                            // ServerKeyInfo takes the port first, then the key, peer IP and DNS
                            // list, an order that differs from the field order of this class.
                            result = new ServerKeyInfo(serverPort, serverKey, peerIp, response.dnsServers);
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } catch (Throwable e) {
                result = new Result.Failure(e);
            }
            // result is a ServerKeyInfo, null or a DecodeFailure, and the cast maps a failure to
            // null. Callers therefore cannot tell a decode error apart from a reply rejected by
            // the checks above.
            return (ServerKeyInfo) (!(result instanceof Result.Failure) ? result : null);
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // ==========================================================================
    // Public Functions
    // ==========================================================================

    @Override
    public final boolean equals(Object other) {
        // Compares all five fields with ObjectUtils.areEqual. Checking dnsServers first only
        // changes which mismatch is found first, not the outcome.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PiaSignIn$AddKeyResponse)) {
            return false;
        }
        List dnsServers = this.dnsServers;
        PiaSignIn$AddKeyResponse response = (PiaSignIn$AddKeyResponse) other;
        if (!Intrinsics.areEqual(dnsServers, response.dnsServers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, response.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverKey, response.serverKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverPort, response.serverPort)) {
            return false;
        }
        return Intrinsics.areEqual(this.peerIp, response.peerIp);
    }

    @Override
    public final int hashCode() {
        String status = this.status;
        // Folds the fields in declaration order with multiplier 31, counting a null string or port
        // as 0, and int overflow simply wraps. For example, with only status set the result is
        // status.hashCode() * 31^4 plus dnsServers.hashCode().
        int result = (status == null ? 0 : status.hashCode()) * 31;
        String serverKey = this.serverKey;
        result = (result + (serverKey == null ? 0 : serverKey.hashCode())) * 31;
        Integer serverPort = this.serverPort;
        result = (result + (serverPort == null ? 0 : serverPort.hashCode())) * 31;
        String peerIp = this.peerIp;
        result = (result + (peerIp == null ? 0 : peerIp.hashCode())) * 31;
        // dnsServers is hashed without a null check, unlike the other fields; the constructor
        // stores EmptyList.INSTANCE there when the key was absent.
        return result + this.dnsServers.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder().append("AddKeyResponse(status=").append(this.status).append(", serverKey=").append(this.serverKey).append(", serverPort=").append(this.serverPort).append(", peerIp=").append(this.peerIp).append(", dnsServers=").append(this.dnsServers).append(')');
        return stringBuilder.toString();
    }

    // ==========================================================================
    // Public Properties
    // ==========================================================================

    public final List dnsServers;

    /**
     * peerIp, serverKey, serverPort and status are null both when their key was absent and when it
     * was sent as null; parseResponse needs all four to be set.
     */
    public final String peerIp;

    public final String serverKey;

    public final Integer serverPort;

    public final String status;

    // ==========================================================================
    // Initializers
    // ==========================================================================

    // Bits of seenMask tell which fields were present in the input.
    public PiaSignIn$AddKeyResponse(int seenMask, String status, String serverKey, Integer serverPort, String peerIp, List dnsServers) {
        // Bits follow the descriptor indices: 1 status, 2 server_key, 4 server_port, 8 peer_ip, 16
        // dns_servers. A clear bit discards the passed value, so seenMask 0 yields four nulls and
        // an empty DNS list whatever arguments are given.
        if ((seenMask & 1) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
        if ((seenMask & 2) == 0) {
            this.serverKey = null;
        } else {
            this.serverKey = serverKey;
        }
        if ((seenMask & 4) == 0) {
            this.serverPort = null;
        } else {
            this.serverPort = serverPort;
        }
        if ((seenMask & 8) == 0) {
            this.peerIp = null;
        } else {
            this.peerIp = peerIp;
        }
        // Unlike the other fields, a missing dns_servers becomes EmptyList.INSTANCE rather than
        // null; both serialize and hashCode depend on that default.
        if ((seenMask & 16) == 0) {
            this.dnsServers = EmptyList.INSTANCE;
        } else {
            this.dnsServers = dnsServers;
        }
    }
}
