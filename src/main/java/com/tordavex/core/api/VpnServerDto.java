/*
 * Describes one server, with its identity, location, address, port, key and status fields, and
 * converts it through the nested $serializer singleton. deserialize collects up to twelve
 * elements, setting one mask bit per element index. The constructor then demands the five required
 * bits and fills each missing optional field with a fixed default. serialize omits optional fields
 * that still hold those same defaults, so reading back the output restores an equal object. The
 * default values in the constructor and in serialize must therefore change together.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ExceptionUtils;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.Serializable;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class VpnServerDto {
    public static final Companion Companion = new Companion();
    /**
     * Only index 6, ips, takes its serializer from this array; every other slot is null because
     * childSerializers names those serializers directly.
     */
    public static final Lazy[] serializers = {null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null, null, null, null, null};
    public final String city;
    public final String country;
    public final String health;
    public final String host;
    public final String id;
    public final List ips;
    public final Integer load;
    public final Double lat;
    public final Double lon;
    /**
     * port is a primitive int and a required element, so it has no null or default form.
     */
    public final int port;
    public final String tier;
    public final String wgPublicKey;

    // Bits of i mark which fields were present; absent optional fields take their defaults.
    public VpnServerDto(int i, String id, String country, String city, Double lat, Double lon, String host, List ips, int port, String wgPublicKey, String tier, Integer load, String health) {
        // 167 is 1+2+4+32+128, the bits for id, country, city, host and port. Example: input
        // without host gives mask 135; 135 & 167 = 135, not 167, so p05.w runs and throw null
        // aborts construction.
        if (167 != (i & 167)) {
            PluginExceptionsKt.throwMissingFieldException(i, 167, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.country = country;
        this.city = city;
        // Missing coordinates (bits 8 and 16) become null whatever arguments were passed.
        if ((i & 8) == 0) {
            this.lat = null;
        } else {
            this.lat = lat;
        }
        if ((i & 16) == 0) {
            this.lon = null;
        } else {
            this.lon = lon;
        }
        this.host = host;
        // Without bit 64, ips takes nf1.t; serialize compares against that same value and skips
        // writing it, so this default survives a round trip.
        if ((i & 64) == 0) {
            this.ips = EmptyList.INSTANCE;
        } else {
            this.ips = ips;
        }
        this.port = port;
        if ((i & 256) == 0) {
            this.wgPublicKey = null;
        } else {
            this.wgPublicKey = wgPublicKey;
        }
        // Without bit 512, tier becomes "paid"; serialize skips a tier equal to "paid", and
        // decoding then restores it here.
        if ((i & 512) == 0) {
            this.tier = "paid";
        } else {
            this.tier = tier;
        }
        // load (bit 1024) and health (bit 2048) default to null, matching the null checks in
        // serialize.
        if ((i & 1024) == 0) {
            this.load = null;
        } else {
            this.load = load;
        }
        if ((i & 2048) == 0) {
            this.health = null;
        } else {
            this.health = health;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnServerDto)) {
            return false;
        }
        VpnServerDto vpnServerDto = (VpnServerDto) obj;
        return Intrinsics.areEqual(this.id, vpnServerDto.id) && Intrinsics.areEqual(this.country, vpnServerDto.country) && Intrinsics.areEqual(this.city, vpnServerDto.city) && Intrinsics.areEqual(this.lat, vpnServerDto.lat) && Intrinsics.areEqual(this.lon, vpnServerDto.lon) && Intrinsics.areEqual(this.host, vpnServerDto.host) && Intrinsics.areEqual(this.ips, vpnServerDto.ips) && this.port == vpnServerDto.port && Intrinsics.areEqual(this.wgPublicKey, vpnServerDto.wgPublicKey) && Intrinsics.areEqual(this.tier, vpnServerDto.tier) && Intrinsics.areEqual(this.load, vpnServerDto.load) && Intrinsics.areEqual(this.health, vpnServerDto.health);
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in equals order, so equal objects hash equally. id, country and city
        // are chained with multiplier 31 through hashCombineString, and a null lat adds 0 before
        // the next multiply.
        int cityHash = HashHelper.hashCombineString(HashHelper.hashCombineString(this.id.hashCode() * 31, 31, this.country), 31, this.city);
        Double lat = this.lat;
        int latHash = (cityHash + (lat == null ? 0 : lat.hashCode())) * 31;
        Double lon = this.lon;
        int hostHash = HashHelper.hashCombineString((latHash + (lon == null ? 0 : lon.hashCode())) * 31, 31, this.host);
        // ips is folded in by hashCombineList, then port by HashMixer.combineHash, continuing the
        // same chain.
        int portHash = HashMixer.combineHash(this.port, HashHelper.hashCombineList(hostHash, 31, this.ips), 31);
        String wgPublicKey = this.wgPublicKey;
        int tierHash = HashHelper.hashCombineString((portHash + (wgPublicKey == null ? 0 : wgPublicKey.hashCode())) * 31, 31, this.tier);
        Integer load = this.load;
        int loadHash = (tierHash + (load == null ? 0 : load.hashCode())) * 31;
        String health = this.health;
        // health is added last with no further multiply, and null contributes 0 as the other
        // nullable fields do.
        return loadHash + (health != null ? health.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // startBuilder writes the id and country labels and values plus the city label.
        // appendValues later adds wgPublicKey, tier and the load label in one call, keeping the
        // declaration order.
        StringBuilder startBuilder = ExceptionUtils.startBuilder("VpnServerDto(id=", this.id, ", country=", this.country, ", city=");
        startBuilder.append(this.city);
        startBuilder.append(", lat=");
        startBuilder.append(this.lat);
        startBuilder.append(", lon=");
        startBuilder.append(this.lon);
        startBuilder.append(", host=");
        startBuilder.append(this.host);
        startBuilder.append(", ips=");
        startBuilder.append(this.ips);
        startBuilder.append(", port=");
        startBuilder.append(this.port);
        startBuilder.append(", wgPublicKey=");
        ExceptionUtils.appendValues(startBuilder, this.wgPublicKey, ", tier=", this.tier, ", load=");
        startBuilder.append(this.load);
        startBuilder.append(", health=");
        startBuilder.append(this.health);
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
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VpnServerDto", INSTANCE, 12);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("country", false);
            pluginDescriptor.addElement("city", false);
            pluginDescriptor.addElement("lat", true);
            pluginDescriptor.addElement("lon", true);
            pluginDescriptor.addElement("host", false);
            pluginDescriptor.addElement("ips", true);
            pluginDescriptor.addElement("port", false);
            pluginDescriptor.addElement("wgPublicKey", true);
            pluginDescriptor.addElement("tier", true);
            pluginDescriptor.addElement("load", true);
            pluginDescriptor.addElement("health", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = VpnServerDto.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Entries follow descriptor indices 0 to 11. en.I wraps the serializers of the
            // nullable elements lat, lon, wgPublicKey, load and health, which deserialize reads
            // with composite.q. tier uses the plain string serializer, read with composite.i.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), stringSerializer, (KSerializer) serializers[6].getValue(), intSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final VpnServerDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = VpnServerDto.serializers;
            int mask = 0;
            String id = null;
            boolean reading = true;
            String country = null;
            String city = null;
            Double lat = null;
            Double lon = null;
            String host = null;
            List ips = null;
            // 0 is only a placeholder; without bit 128 the constructor rejects the mask, so port
            // never silently becomes 0.
            int port = 0;
            String wgPublicKey = null;
            String tier = null;
            Integer load = null;
            String health = null;
            // Each case ORs its own bit. Input with id, country, city, host, port and tier gives
            // 1+2+4+32+128+512 = 679, and 679 & 167 = 167 passes. The seven remaining fields then
            // take their defaults, except tier, which keeps the decoded value.
            while (reading) {
                int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = composite.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        country = composite.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        city = composite.decodeStringElement(serialDescriptor, 2);
                        mask |= 4;
                        break;
                    case 3:
                        // Nullable elements go through composite.q with the current local passed
                        // in, required strings through composite.i, and port through composite.z.
                        lat = (Double) composite.decodeSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, lat);
                        mask |= 8;
                        break;
                    case 4:
                        lon = (Double) composite.decodeSerializableElement(serialDescriptor, 4, DoubleSerializer.INSTANCE, lon);
                        mask |= 16;
                        break;
                    case 5:
                        host = composite.decodeStringElement(serialDescriptor, 5);
                        mask |= 32;
                        break;
                    case 6:
                        ips = (List) composite.decodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), ips);
                        mask |= 64;
                        break;
                    case 7:
                        port = composite.decodeIntElement(serialDescriptor, 7);
                        mask |= 128;
                        break;
                    case 8:
                        wgPublicKey = (String) composite.decodeSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, wgPublicKey);
                        mask |= 256;
                        break;
                    case 9:
                        tier = composite.decodeStringElement(serialDescriptor, 9);
                        mask |= 512;
                        break;
                    case 10:
                        load = (Integer) composite.decodeSerializableElement(serialDescriptor, 10, IntSerializer.INSTANCE, load);
                        mask |= 1024;
                        break;
                    case 11:
                        health = (String) composite.decodeSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, health);
                        mask |= 2048;
                        break;
                    // Any index outside -1 to 11 is passed to SerializationErrors.unknownIndex,
                    // and null is returned instead of an object.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // composite.b runs after the loop and before construction, pairing with decoder.a.
            composite.endStructure(serialDescriptor);
            return new VpnServerDto(mask, id, country, city, lat, lon, host, ips, port, wgPublicKey, tier, load, health);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VpnServerDto value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = VpnServerDto.serializers;
            composite.encodeStringElement(serialDescriptor, 0, value.id);
            composite.encodeStringElement(serialDescriptor, 1, value.country);
            composite.encodeStringElement(serialDescriptor, 2, value.city);
            // Each optional field is written only when it differs from its constructor default
            // (null, nf1.t or "paid") or when composite.y returns true for the descriptor.
            // Otherwise it is omitted, and decoding restores the same default.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || value.lat != null) {
                composite.encodeSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, value.lat);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || value.lon != null) {
                composite.encodeSerializableElement(serialDescriptor, 4, DoubleSerializer.INSTANCE, value.lon);
            }
            composite.encodeStringElement(serialDescriptor, 5, value.host);
            if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(value.ips, EmptyList.INSTANCE)) {
                composite.encodeNullableSerializableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), value.ips);
            }
            // port is always written, and this call takes its arguments as index, value,
            // descriptor, unlike the other writes.
            composite.encodeIntElement(serialDescriptor, 7, value.port);
            if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || value.wgPublicKey != null) {
                composite.encodeSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, value.wgPublicKey);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(value.tier, "paid")) {
                composite.encodeStringElement(serialDescriptor, 9, value.tier);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 10) || value.load != null) {
                composite.encodeSerializableElement(serialDescriptor, 10, IntSerializer.INSTANCE, value.load);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 11) || value.health != null) {
                composite.encodeSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, value.health);
            }
            // composite.b closes the write after all twelve elements have been considered.
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped entry point that casts and delegates; other types raise ClassCastException.
            serialize(encoder, (VpnServerDto) o);
        }
    }
}
