/*
 * Holds one provider's server list with a fetch time and an optional source update time, and
 * converts it through the nested $serializer singleton. deserialize gathers the four elements into
 * locals and ORs one bit per element seen into a mask. The constructor then requires the provider,
 * fetchedAtMs and servers bits and defaults the optional one. serialize writes the required
 * elements always and the optional one only when needed, so the mask, the descriptor order and the
 * serializers array must stay aligned.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ExceptionUtils;
import unnamed.HashMixer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class VpnProviderServersDto {
    public static final Companion Companion = new Companion();
    /**
     * Slot 3 supplies the serializer for servers. Slots 0 to 2 are null because childSerializers
     * names the string, long and nullable long serializers directly.
     */
    public static final Lazy[] serializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(VpnServerDto.$serializer.INSTANCE))};
    public final long fetchedAtMs;
    public final String provider;
    public final List servers;
    public final Long sourceUpdatedAtMs;

    // Bits of i mark which fields were present; provider, fetchedAtMs and servers are required.
    public VpnProviderServersDto(int i, String provider, long fetchedAtMs, Long sourceUpdatedAtMs, List servers) {
        // 11 is 1|2|8, the bits for provider, fetchedAtMs and servers; bit 4, sourceUpdatedAtMs,
        // is optional. Example: mask 7, with servers missing, gives 7 & 11 = 3, not 11, so p05.w
        // runs and throw null ends construction.
        if (11 != (i & 11)) {
            PluginExceptionsKt.throwMissingFieldException(i, 11, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.provider = provider;
        this.fetchedAtMs = fetchedAtMs;
        // A missing sourceUpdatedAtMs becomes null whatever argument was passed, so null here
        // means the element was not in the input.
        if ((i & 4) == 0) {
            this.sourceUpdatedAtMs = null;
        } else {
            this.sourceUpdatedAtMs = sourceUpdatedAtMs;
        }
        this.servers = servers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnProviderServersDto)) {
            return false;
        }
        VpnProviderServersDto vpnProviderServersDto = (VpnProviderServersDto) obj;
        return Intrinsics.areEqual(this.provider, vpnProviderServersDto.provider) && this.fetchedAtMs == vpnProviderServersDto.fetchedAtMs && Intrinsics.areEqual(this.sourceUpdatedAtMs, vpnProviderServersDto.sourceUpdatedAtMs) && Intrinsics.areEqual(this.servers, vpnProviderServersDto.servers);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields, in the same order, as equals, so equal objects hash equally. The
        // provider hash times 31 is folded with fetchedAtMs by hashCombineLong. A null
        // sourceUpdatedAtMs adds 0, and that sum times 31 is added to the servers hash.
        int hashCombineLong = ExceptionUtils.hashCombineLong(this.provider.hashCode() * 31, 31, this.fetchedAtMs);
        Long updatedAt = this.sourceUpdatedAtMs;
        return this.servers.hashCode() + ((hashCombineLong + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The helper starts the text with the provider and fetchedAtMs labels and values, and the
        // remaining fields follow in declaration order.
        StringBuilder startBuilder = HashMixer.startBuilder("VpnProviderServersDto(provider=", this.provider, ", fetchedAtMs=", this.fetchedAtMs);
        startBuilder.append(", sourceUpdatedAtMs=");
        startBuilder.append(this.sourceUpdatedAtMs);
        startBuilder.append(", servers=");
        startBuilder.append(this.servers);
        startBuilder.append(")");
        return startBuilder.toString();
    }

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
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VpnProviderServersDto", INSTANCE, 4);
            pluginDescriptor.addElement("provider", false);
            pluginDescriptor.addElement("fetchedAtMs", false);
            pluginDescriptor.addElement("sourceUpdatedAtMs", true);
            pluginDescriptor.addElement("servers", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = VpnProviderServersDto.serializers;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            // The order must match the descriptor indices: string for provider, long for
            // fetchedAtMs, the long serializer wrapped by en.I for the nullable sourceUpdatedAtMs,
            // and the list serializer from serializers[3].
            return new KSerializer[]{StringSerializer.INSTANCE, longSerializer, BuiltinSerializersKt.getNullable(longSerializer), (KSerializer) serializers[3].getValue()};
        }

        @Override
        public final VpnProviderServersDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = VpnProviderServersDto.serializers;
            List servers = null;
            boolean reading = true;
            int mask = 0;
            String provider = null;
            // The 0 is only a placeholder; if fetchedAtMs never arrives, bit 2 stays clear and the
            // constructor rejects the mask, so a missing timestamp never silently becomes 0.
            long fetchedAtMs = 0;
            Long sourceUpdatedAtMs = null;
            // Each branch ORs its own bit. Input holding provider, fetchedAtMs and servers yields
            // 1|2|8 = 11 and passes; adding sourceUpdatedAtMs yields 15.
            while (reading) {
                int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    provider = composite.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    fetchedAtMs = composite.decodeLongElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    sourceUpdatedAtMs = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, sourceUpdatedAtMs);
                    mask |= 4;
                } else if (decodeElementIndex != 3) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    servers = (List) composite.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), servers);
                    mask |= 8;
                }
            }
            // composite.b runs only after reading stops and before the constructor, pairing with
            // the decoder.a call above.
            composite.endStructure(serialDescriptor);
            return new VpnProviderServersDto(mask, provider, fetchedAtMs, sourceUpdatedAtMs, servers);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VpnProviderServersDto value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = VpnProviderServersDto.serializers;
            composite.encodeStringElement(serialDescriptor, 0, value.provider);
            composite.encodeLongElement(serialDescriptor, 1, value.fetchedAtMs);
            // sourceUpdatedAtMs is written when it is non-null, or whenever composite.y returns
            // true for this descriptor. An omitted null decodes back to null through the
            // constructor's bit-4 default, so the round trip keeps the value.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || value.sourceUpdatedAtMs != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, value.sourceUpdatedAtMs);
            }
            // servers, like provider and fetchedAtMs, is required and is always written.
            composite.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), value.servers);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped entry point that casts and delegates; any other type raises
            // ClassCastException.
            serialize(encoder, (VpnProviderServersDto) o);
        }
    }
}
