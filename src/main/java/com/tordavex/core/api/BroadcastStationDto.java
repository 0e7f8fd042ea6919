/*
 * Describes one broadcast station with four required text fields, an optional network and an
 * optional list of names, and serializes it with kotlinx.serialization. The decoder loop fills
 * locals by element index and records a seen mask. The constructor demands the four required bits
 * and substitutes null for a missing network and EmptyList.INSTANCE for missing names. Encoding
 * mirrors those defaults: it skips network while null and names while equal to EmptyList.INSTANCE,
 * unless the encoder asks for defaults, so a round trip restores the same values.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import unnamed.HashHelper;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import unnamed.SerializerProvider2;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class BroadcastStationDto {
    public static final Companion Companion = new Companion();
    /**
     * Slot 5 holds the serializer for names. Slots 0 to 4 are null because those elements use
     * StringSerializer directly.
     */
    public static final Lazy[] serializers;
    public final String city;
    public final String country;
    /**
     * Set to EmptyList.INSTANCE when names is absent from the input.
     */
    public final List names;
    public final String network;
    public final String sign;
    public final String state;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.BroadcastStationDto", INSTANCE, 6);
            desc.addElement("sign", false);
            desc.addElement("city", false);
            desc.addElement("state", false);
            desc.addElement("country", false);
            // network and names are marked optional (true), and their defaults are applied in the
            // constructor.
            desc.addElement("network", true);
            desc.addElement("names", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] cache = BroadcastStationDto.serializers;
            StringSerializer s = StringSerializer.INSTANCE;
            KSerializer[] result = new KSerializer[6];
            result[0] = s;
            result[1] = s;
            result[2] = s;
            result[3] = s;
            // Only network is wrapped as nullable; the four required strings use the bare
            // serializer.
            result[4] = BuiltinSerializersKt.getNullable(s);
            // Read from the shared cache, so it is the same entry that deserialize and serialize
            // use for element 5.
            result[5] = (KSerializer) cache[5].getValue();
            return result;
        }

        @Override
        public final BroadcastStationDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder cd = decoder.beginStructure(desc);
            Lazy[] cache = BroadcastStationDto.serializers;
            String sign = null;
            String city = null;
            String state = null;
            String country = null;
            String network = null;
            List names = null;
            int flag = 0;
            boolean running = true;

            while (running) {
                int index = cd.decodeElementIndex(desc);
                switch (index) {
                    case -1: running = false; break;
                    case 0: sign = cd.decodeStringElement(desc, 0); flag |= 1; break;
                    case 1: city = cd.decodeStringElement(desc, 1); flag |= 2; break;
                    case 2: state = cd.decodeStringElement(desc, 2); flag |= 4; break;
                    case 3: country = cd.decodeStringElement(desc, 3); flag |= 8; break;
                    // Passes the current network as the old value and uses the nullable decode, so
                    // an explicit null still sets bit 16.
                    case 4: network = (String) cd.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, network); flag |= 16; break;
                    // A repeated names element is decoded with the previous list as the old value.
                    case 5: names = (List) cd.decodeSerializableElement(desc, 5, (KSerializer) cache[5].getValue(), names); flag |= 32; break;
                    default: throw new UnknownFieldException(index);
                }
            }

            cd.endStructure(desc);
            // Example: with sign, city, state, country and names present, flag is 1+2+4+8+32 = 47.
            // Then 47 & 15 = 15 passes, and since 47 & 16 is 0 the constructor sets network to
            // null.
            return new BroadcastStationDto(flag, sign, city, state, country, network, names);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, BroadcastStationDto dto) {
            encoder.getClass();
            dto.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder ce = encoder.beginStructure(desc);
            Lazy[] cache = BroadcastStationDto.serializers;
            String sign = dto.sign;

            List names = dto.names;
            String network = dto.network;

            // Required strings are written unconditionally in descriptor order.
            ce.encodeStringElement(desc, 0, sign);
            ce.encodeStringElement(desc, 1, dto.city);
            ce.encodeStringElement(desc, 2, dto.state);
            ce.encodeStringElement(desc, 3, dto.country);
            // Optional elements are skipped while they hold their defaults, unless defaults are forced
            if (ce.shouldEncodeElementDefault(desc, 4) || network != null) {
                ce.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, network);
            }
            // Compares with areEqual against EmptyList.INSTANCE, so any list equal to that empty
            // list is left out and comes back as EmptyList.INSTANCE on decode.
            if (ce.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(names, EmptyList.INSTANCE)) {
                ce.encodeSerializableElement(desc, 5, (KSerializer) cache[5].getValue(), names);
            }
            ce.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BroadcastStationDto) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        SerializerProvider2 provider = new SerializerProvider2((byte) 3);
        serializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider)};
    }

    public BroadcastStationDto(int flag, String sign, String city, String state, String country, String network, List names) {
        // The first four elements are required
        if (15 != (flag & 15)) {
            PluginExceptionsKt.throwMissingFieldException(flag, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.sign = sign;
        this.city = city;
        this.state = state;
        this.country = country;

        // An explicit null network and an absent one end up as the same null field.
        if ((flag & 16) == 0) {
            this.network = null;
        } else {
            this.network = network;
        }

        if ((flag & 32) == 0) {
            this.names = EmptyList.INSTANCE;
        } else {
            this.names = names;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BroadcastStationDto)) return false;
        BroadcastStationDto dto = (BroadcastStationDto) other;
        if (!Intrinsics.areEqual(this.sign, dto.sign)) return false;
        if (!Intrinsics.areEqual(this.city, dto.city)) return false;
        if (!Intrinsics.areEqual(this.state, dto.state)) return false;
        if (!Intrinsics.areEqual(this.country, dto.country)) return false;
        if (!Intrinsics.areEqual(this.network, dto.network)) return false;
        // Covers all six fields, including the defaulted ones, so a decoded default equals a
        // constructed one.
        return Intrinsics.areEqual(this.names, dto.names);
    }

    @Override
    public final int hashCode() {
        // Mixes sign, city, state and country in order with factor 31. network then adds its hash
        // or 0, the sum is multiplied by 31, and the names hash is added last.
        int hash = HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(this.sign.hashCode() * 31, 31, this.city), 31, this.state), 31, this.country);
        String network = this.network;
        int combined = (hash + (network == null ? 0 : network.hashCode())) * 31;
        return this.names.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // Helper calls build the text up to country; network and names are appended directly.
        StringBuilder sb = ExceptionUtils.concat5("BroadcastStationDto(sign=", this.sign, ", city=", this.city, ", state=");
        ExceptionUtils.appendRest(sb, this.state, ", country=", this.country, ", network=");
        sb.append(this.network);
        sb.append(", names=");
        sb.append(this.names);
        sb.append(")");
        return sb.toString();
    }
}
