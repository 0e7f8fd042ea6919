/*
 * Holds a request to resolve metadata for a titled item of a given MediaKind, with an optional
 * year and optional providerTmdbId. It converts to and from kotlinx.serialization formats through
 * the nested $serializer singleton. Decoding builds a bit mask of the elements seen and passes it
 * to the seen-bits constructor, which requires type and title and sets the absent optional
 * properties to null. The three-argument constructor skips that check and always leaves
 * providerTmdbId null. Encoding writes type and title always and the optional properties only when
 * non-null.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HashHelper;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import com.tordavex.core.api.MediaType;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MetaResolveRequest {

    public static final Companion Companion = new Companion();
    /**
     * Null both when absent and when decoded as an explicit null, so those two inputs produce
     * equal requests.
     */
    public final Integer year;
    /**
     * Never set by the three-argument constructor; only decoded input can give it a value.
     */
    public final Long providerTmdbId;
    public final String title;
    /**
     * Compared with == in equals and dereferenced in hashCode, so it is assumed non-null.
     */
    public final MediaType type;

    // Lazily created serializer for the type property.
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> MediaType.Companion.serializer()), null, null, null};

    /**
     * Example: input with type, title and providerTmdbId gives seen1 = 1+2+8 = 11. 11 & 3 = 3
     * passes, bit 4 is clear so year is null, and bit 8 is set so providerTmdbId is kept. Input
     * without title gives 9, and 9 & 3 = 1 fails.
     */
    public MetaResolveRequest(int seen1, MediaType type, String title, Integer year, Long providerTmdbId) {
        // type and title are required; seen1 holds one bit per decoded property.
        if ((seen1 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            // Ends the branch abruptly for the compiler; a normal return from throwMissingFields
            // would turn this into a NullPointerException.
            throw null;
        }
        this.type = type;
        this.title = title;
        if ((seen1 & 4) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
        if ((seen1 & 8) == 0) {
            this.providerTmdbId = null;
        } else {
            this.providerTmdbId = providerTmdbId;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetaResolveRequest)) {
            return false;
        }
        MetaResolveRequest that = (MetaResolveRequest) other;
        if (this.type != that.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, that.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerTmdbId, that.providerTmdbId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes type, then title, then year and providerTmdbId, with nulls contributing 0, in the
        // same order equals compares them.
        int xResult = HashHelper.mixString(this.type.hashCode() * 31, 31, this.title);
        Integer num = this.year;
        xResult = (xResult + (num == null ? 0 : num.hashCode())) * 31;
        Long mixLong = this.providerTmdbId;
        return xResult + (mixLong == null ? 0 : mixLong.hashCode());
    }

    @Override
    public final String toString() {
        return "MetaResolveRequest(type=" + this.type + ", title=" + this.title + ", year=" + this.year + ", providerTmdbId=" + this.providerTmdbId + ")";
    }

    /**
     * Does no mask check and sets providerTmdbId to null. The result equals a decoded request
     * whose input carried the same type, title and year (or no year) and no providerTmdbId.
     */
    public MetaResolveRequest(MediaType type, String title, Integer year) {
        this.type = type;
        this.title = title;
        this.year = year;
        this.providerTmdbId = null;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // type and title are non-optional and year and providerTmdbId optional, matching the
            // constructor's required mask 3; element order fixes the indices and seen bits used
            // below.
            PluginGeneratedSerialDescriptor xAbstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MetaResolveRequest", INSTANCE, 4);
            xAbstractSerialDescriptor.addElement("type", false);
            xAbstractSerialDescriptor.addElement("title", false);
            xAbstractSerialDescriptor.addElement("year", true);
            xAbstractSerialDescriptor.addElement("providerTmdbId", true);
            descriptor = xAbstractSerialDescriptor;
        }

        private $serializer() {

        }

        public final void serialize(Encoder encoder, MetaResolveRequest value) {
            SerialDescriptor xDescriptor = getDescriptor();
            CompositeEncoder xEncoder = encoder.beginStructure(xDescriptor);
            // The lazy type serializer is resolved before beginStructure's element writes start,
            // and serialize reads the value from slot 0 of the shared array.
            KSerializer typeSerializer = (KSerializer) MetaResolveRequest.$childSerializers[0].getValue();
            MediaType type = value.type;
            Long providerTmdbId = value.providerTmdbId;
            Integer year = value.year;
            xEncoder.encodeSerializableElement(xDescriptor, 0, typeSerializer, type);
            xEncoder.encodeStringElement(xDescriptor, 1, value.title);
            // Optional properties are written only when set, unless defaults are forced.
            if (xEncoder.shouldEncodeElementDefault(xDescriptor, 2) || year != null) {
                xEncoder.encodeNullableSerializableElement(xDescriptor, 2, IntSerializer.INSTANCE, year);
            }
            if (xEncoder.shouldEncodeElementDefault(xDescriptor, 3) || providerTmdbId != null) {
                xEncoder.encodeNullableSerializableElement(xDescriptor, 3, LongSerializer.INSTANCE, providerTmdbId);
            }
            xEncoder.endStructure(xDescriptor);
        }

        @Override
        public final MetaResolveRequest deserialize(Decoder decoder) {
            SerialDescriptor xDescriptor = getDescriptor();
            CompositeDecoder xDecoder = decoder.beginStructure(xDescriptor);
            Lazy[] childSerializers = MetaResolveRequest.$childSerializers;
            boolean $xResult = true;
            int seen = 0;
            MediaType type = null;
            String title = null;
            Integer year = null;
            Long providerTmdbId = null;
            // Loops until the decoder reports -1; a repeated index overwrites the earlier value
            // and passes the current local as the previous value.
            while ($xResult) {
                int index = xDecoder.decodeElementIndex(xDescriptor);
                switch (index) {
                    case -1:
                        $xResult = false;
                        continue;
                    case 0:
                        type = (MediaType) xDecoder.decodeSerializableElement(xDescriptor, 0, (KSerializer) childSerializers[0].getValue(), type);
                        seen |= 1;
                        continue;
                    case 1:
                        title = xDecoder.decodeStringElement(xDescriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        // Decoded as nullable, so an explicit null still sets bit 4 and yields the
                        // same null as an absent year.
                        year = (Integer) xDecoder.decodeNullableSerializableElement(xDescriptor, 2, IntSerializer.INSTANCE, year);
                        seen |= 4;
                        continue;
                    case 3:
                        providerTmdbId = (Long) xDecoder.decodeNullableSerializableElement(xDescriptor, 3, LongSerializer.INSTANCE, providerTmdbId);
                        seen |= 8;
                        continue;
                    default:
                        // Indices outside 0 to 3 go to throwUnknownField; the return null is
                        // reached only if that call returns.
                        throw new UnknownFieldException(index);
                }
            }
            xDecoder.endStructure(xDescriptor);
            return new MetaResolveRequest(seen, type, title, year, providerTmdbId);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match the descriptor; year and providerTmdbId are wrapped with
            // getNullable because either may be null.
            return new KSerializer[]{(KSerializer) MetaResolveRequest.$childSerializers[0].getValue(), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MetaResolveRequest) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
