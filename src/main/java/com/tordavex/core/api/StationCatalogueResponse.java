/*
 * Holds a three-field value, the longs version and logoVersion plus a stations list, and converts
 * it to and from a serialized form through the nested $serializer. Decoding reads field indices
 * from the decoder and records each field it sees as a bit in a mask. It passes that mask to the
 * four-argument constructor, which rejects a missing required field and fills the default for an
 * absent optional one. Encoding always writes the two required fields and skips logoVersion when
 * it holds its default. Both paths take the stations serializer from the shared static serializers
 * array.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DescriptorFactory;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashHelper;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

@Serializable
public final class StationCatalogueResponse {
    public static final Companion Companion = new Companion();
    /**
     * Has one slot per descriptor index. Only index 1 (stations) holds a Lazy, because the two
     * long fields use the shared LongSerializer.a instead.
     */
    public static final Lazy[] serializers;
    public final long logoVersion;
    public final List<CatalogueStationDto> stations;
    public final long version;

    /**
     * introduced0 has bit 0 set when version was read, bit 1 for stations and bit 2 for
     * logoVersion. For example, a payload with only version and stations gives introduced0 = 3,
     * which passes the required check, and logoVersion becomes 0.
     */
    public StationCatalogueResponse(int introduced0, long version, List stations, long logoVersion) {
        // Both required bits must be set. With stations absent the mask is 1, and 1 & 3 = 1, so
        // p05.w is called with the seen mask and the required mask.
        if ((introduced0 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(introduced0, 3, $serializer.INSTANCE.getDescriptor());
            // If p05.w returns, throw null raises a NullPointerException, so construction never
            // finishes while a required field is missing.
            throw null;
        }
        this.version = version;
        this.stations = stations;
        // A clear bit 2 means logoVersion was absent. 0 is the same default that serialize leaves
        // out, so an omitted 0 round-trips unchanged.
        if ((introduced0 & 4) == 0) {
            this.logoVersion = 0L;
        } else {
            this.logoVersion = logoVersion;
        }
    }

    static {
        DescriptorFactory factory = new DescriptorFactory((byte) 20);
        // The stations serializer is built on the first getValue. PUBLICATION mode lets concurrent
        // first calls each run the initializer, but all of them see one published value.
        serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory), null};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationCatalogueResponse)) {
            return false;
        }
        StationCatalogueResponse station = (StationCatalogueResponse) other;
        if (this.version != station.version) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stations, station.stations)) {
            return false;
        }
        return this.logoVersion == station.logoVersion;
    }

    @Override
    public final int hashCode() {
        // The hash draws on the same three fields that equals compares, so adding or removing a
        // field means changing both methods together.
        int result = HashHelper.mixList(Long.hashCode(this.version) * 31, 31, this.stations);
        return Long.hashCode(this.logoVersion) + result;
    }

    @Override
    public final String toString() {
        return "StationCatalogueResponse(version=" + this.version + ", stations=" + this.stations + ", logoVersion=" + this.logoVersion + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private final SerialDescriptor descriptor;

        private $serializer() {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.StationCatalogueResponse", this, 3);
            serialDesc.addElement("version", false);
            serialDesc.addElement("stations", false);
            // true marks logoVersion as optional, which matches the bit-2 default in the
            // constructor.
            serialDesc.addElement("logoVersion", true);
            this.descriptor = serialDesc;
        }

        @Override
        public final StationCatalogueResponse deserialize(Decoder decoder) {
            boolean shouldContinue = true;
            int mask = 0;
            // Throws NullPointerException for a null decoder before any reading begins.
            decoder.getClass();
            long version = 0L;
            long logoVersion = 0L;
            List stations = null;
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder decoder0 = decoder.beginStructure(desc);
            Lazy[] lazyList = StationCatalogueResponse.serializers;

            while (shouldContinue) {
                // Each pass asks decoder0.m for the next field index, and -1 ends the loop. Fields
                // may therefore arrive in any order, and a repeated index overwrites the earlier
                // value.
                int idx = decoder0.decodeElementIndex(desc);
                switch (idx) {
                    case -1:
                        shouldContinue = false;
                        break;
                    case 0:
                        version = decoder0.decodeLongElement(desc, 0);
                        mask |= 0x1;
                        break;
                    case 1:
                        // The current stations value is passed along, so a repeated index hands
                        // the previously decoded list to v.
                        stations = (List) decoder0.decodeNullableSerializableElement(desc, 1, (KSerializer) lazyList[1].getValue(), stations);
                        mask |= 0x2;
                        break;
                    case 2:
                        logoVersion = decoder0.decodeLongElement(desc, 2);
                        mask |= 0x4;
                        break;
                    default:
                        // Any index outside 0..2 goes to CodecModuleFactory.throwUnknownField. If
                        // that call returns, deserialize returns null without reaching decoder0.b.
                        throw new UnknownFieldException(idx);
                }
            }
            // Reached only after the -1 index has ended the loop.
            decoder0.endStructure(desc);
            return new StationCatalogueResponse(mask, version, stations, logoVersion);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazyList = StationCatalogueResponse.serializers;
            // The order must follow the descriptor indices: long, then the stations serializer,
            // then long.
            KSerializer[] serializers = new KSerializer[3];
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            serializers[0] = longSerializer;
            serializers[1] = (KSerializer) lazyList[1].getValue();
            serializers[2] = longSerializer;
            return serializers;
        }

        public final void serialize(Encoder encoder, StationCatalogueResponse obj) {
            encoder.getClass();
            obj.getClass();
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder encoder0 = encoder.beginStructure(desc);
            Lazy[] lazyList = StationCatalogueResponse.serializers;
            long version = obj.version;
            long logoVersion = obj.logoVersion;
            encoder0.encodeLongElement(desc, 0, version);
            encoder0.encodeNullableSerializableElement(desc, 1, (KSerializer) lazyList[1].getValue(), obj.stations);
            // logoVersion is written only when encoder0.y(desc) is true or the value is not 0. For
            // example, 0 with y false is left out, and it decodes back to 0 through the
            // constructor default.
            if (encoder0.shouldEncodeElementDefault(desc, 2) || logoVersion != 0L) {
                encoder0.encodeLongElement(desc, 2, logoVersion);
            }
            encoder0.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridges the untyped interface call to the typed overload. A value of any other class
            // throws ClassCastException at the cast.
            serialize(encoder, (StationCatalogueResponse) obj);
        }
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance, so every caller shares one descriptor.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
