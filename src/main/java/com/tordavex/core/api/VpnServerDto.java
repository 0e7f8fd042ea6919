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
import unnamed.SerializationErrors;
import unnamed.SerializerSupplier;
import unnamed.ap6;
import unnamed.av2;
import unnamed.b22;
import unnamed.e61;
import unnamed.en;
import unnamed.fa1;
import unnamed.gu2;
import unnamed.hn0;
import unnamed.in0;
import unnamed.ji0;
import unnamed.m90;
import unnamed.mw5;
import unnamed.nf1;
import unnamed.p05;
import unnamed.q43;
import unnamed.r05;
import unnamed.x73;

@mw5
public final class VpnServerDto {
    public static final Companion Companion = new Companion();
    /**
     * Only index 6, ips, takes its serializer from this array; every other slot is null because
     * childSerializers names those serializers directly.
     */
    public static final q43[] serializers = {null, null, null, null, null, null, m90.A(x73.PUBLICATION, new SerializerSupplier((byte) 21)), null, null, null, null, null};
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
            p05.w(i, 167, $serializer.INSTANCE.getDescriptor());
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
            this.ips = nf1.t;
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
        return av2.q(this.id, vpnServerDto.id) && av2.q(this.country, vpnServerDto.country) && av2.q(this.city, vpnServerDto.city) && av2.q(this.lat, vpnServerDto.lat) && av2.q(this.lon, vpnServerDto.lon) && av2.q(this.host, vpnServerDto.host) && av2.q(this.ips, vpnServerDto.ips) && this.port == vpnServerDto.port && av2.q(this.wgPublicKey, vpnServerDto.wgPublicKey) && av2.q(this.tier, vpnServerDto.tier) && av2.q(this.load, vpnServerDto.load) && av2.q(this.health, vpnServerDto.health);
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

    @e61
    public static final class $serializer implements b22 {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            r05 pluginDescriptor = new r05("com.tordavex.core.api.VpnServerDto", INSTANCE, 12);
            pluginDescriptor.l("id", false);
            pluginDescriptor.l("country", false);
            pluginDescriptor.l("city", false);
            pluginDescriptor.l("lat", true);
            pluginDescriptor.l("lon", true);
            pluginDescriptor.l("host", false);
            pluginDescriptor.l("ips", true);
            pluginDescriptor.l("port", false);
            pluginDescriptor.l("wgPublicKey", true);
            pluginDescriptor.l("tier", true);
            pluginDescriptor.l("load", true);
            pluginDescriptor.l("health", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            q43[] serializers = VpnServerDto.serializers;
            ap6 stringSerializer = ap6.a;
            fa1 doubleSerializer = fa1.a;
            gu2 intSerializer = gu2.a;
            // Entries follow descriptor indices 0 to 11. en.I wraps the serializers of the
            // nullable elements lat, lon, wgPublicKey, load and health, which deserialize reads
            // with composite.q. tier uses the plain string serializer, read with composite.i.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, en.I(doubleSerializer), en.I(doubleSerializer), stringSerializer, (KSerializer) serializers[6].getValue(), intSerializer, en.I(stringSerializer), stringSerializer, en.I(intSerializer), en.I(stringSerializer)};
        }

        @Override
        public final VpnServerDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            hn0 composite = decoder.a(serialDescriptor);
            q43[] serializers = VpnServerDto.serializers;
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
                int decodeElementIndex = composite.m(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = composite.i(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        country = composite.i(serialDescriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        city = composite.i(serialDescriptor, 2);
                        mask |= 4;
                        break;
                    case 3:
                        // Nullable elements go through composite.q with the current local passed
                        // in, required strings through composite.i, and port through composite.z.
                        lat = (Double) composite.q(serialDescriptor, 3, fa1.a, lat);
                        mask |= 8;
                        break;
                    case 4:
                        lon = (Double) composite.q(serialDescriptor, 4, fa1.a, lon);
                        mask |= 16;
                        break;
                    case 5:
                        host = composite.i(serialDescriptor, 5);
                        mask |= 32;
                        break;
                    case 6:
                        ips = (List) composite.v(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), ips);
                        mask |= 64;
                        break;
                    case 7:
                        port = composite.z(serialDescriptor, 7);
                        mask |= 128;
                        break;
                    case 8:
                        wgPublicKey = (String) composite.q(serialDescriptor, 8, ap6.a, wgPublicKey);
                        mask |= 256;
                        break;
                    case 9:
                        tier = composite.i(serialDescriptor, 9);
                        mask |= 512;
                        break;
                    case 10:
                        load = (Integer) composite.q(serialDescriptor, 10, gu2.a, load);
                        mask |= 1024;
                        break;
                    case 11:
                        health = (String) composite.q(serialDescriptor, 11, ap6.a, health);
                        mask |= 2048;
                        break;
                    // Any index outside -1 to 11 is passed to SerializationErrors.unknownIndex,
                    // and null is returned instead of an object.
                    default:
                        SerializationErrors.unknownIndex(decodeElementIndex);
                        return null;
                }
            }
            // composite.b runs after the loop and before construction, pairing with decoder.a.
            composite.b(serialDescriptor);
            return new VpnServerDto(mask, id, country, city, lat, lon, host, ips, port, wgPublicKey, tier, load, health);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VpnServerDto value) {
            SerialDescriptor serialDescriptor = descriptor;
            in0 composite = encoder.a(serialDescriptor);
            q43[] serializers = VpnServerDto.serializers;
            composite.C(serialDescriptor, 0, value.id);
            composite.C(serialDescriptor, 1, value.country);
            composite.C(serialDescriptor, 2, value.city);
            // Each optional field is written only when it differs from its constructor default
            // (null, nf1.t or "paid") or when composite.y returns true for the descriptor.
            // Otherwise it is omitted, and decoding restores the same default.
            if (composite.y(serialDescriptor) || value.lat != null) {
                composite.D(serialDescriptor, 3, fa1.a, value.lat);
            }
            if (composite.y(serialDescriptor) || value.lon != null) {
                composite.D(serialDescriptor, 4, fa1.a, value.lon);
            }
            composite.C(serialDescriptor, 5, value.host);
            if (composite.y(serialDescriptor) || !av2.q(value.ips, nf1.t)) {
                composite.h(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), value.ips);
            }
            // port is always written, and this call takes its arguments as index, value,
            // descriptor, unlike the other writes.
            composite.o(7, value.port, serialDescriptor);
            if (composite.y(serialDescriptor) || value.wgPublicKey != null) {
                composite.D(serialDescriptor, 8, ap6.a, value.wgPublicKey);
            }
            if (composite.y(serialDescriptor) || !av2.q(value.tier, "paid")) {
                composite.C(serialDescriptor, 9, value.tier);
            }
            if (composite.y(serialDescriptor) || value.load != null) {
                composite.D(serialDescriptor, 10, gu2.a, value.load);
            }
            if (composite.y(serialDescriptor) || value.health != null) {
                composite.D(serialDescriptor, 11, ap6.a, value.health);
            }
            // composite.b closes the write after all twelve elements have been considered.
            composite.b(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ji0.i;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped entry point that casts and delegates; other types raise ClassCastException.
            serialize(encoder, (VpnServerDto) o);
        }
    }
}
