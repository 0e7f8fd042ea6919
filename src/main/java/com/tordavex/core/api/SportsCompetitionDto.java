/*
 * Holds a sports competition record and converts it through kotlinx.serialization with the nested
 * $serializer. The sport and aliases elements use serializers that are built lazily and kept in
 * the static serializers array. That array is indexed by element position, so childSerializers,
 * deserialize and serialize all read the same slots. deserialize records which elements arrived in
 * a bit mask, and the constructor requires id, name and sport. The constructor also sets missing
 * country and logo to null and missing aliases to EmptyList.INSTANCE. serialize always writes the
 * three required elements. It skips null optionals, and an aliases list equal to
 * EmptyList.INSTANCE, unless the encoder asks for defaults.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DescriptorFactory;
import kotlin.collections.EmptyList;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HashHelper;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.tordavex.core.api.Sport;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SportsCompetitionDto {
    public static final Companion Companion = new Companion();
    /**
     * Six slots aligned with element indexes 0 to 5. Only slot 2 (sport) and slot 5 (aliases) hold
     * a Lazy, created through UiUtils.createProcessor with LazyMode.PUBLICATION and read with
     * getValue() when first needed; the other slots are null and must never be read.
     */
    public static final Lazy[] serializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory((byte) 8)), null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory((byte) 9))};
    /**
     * Never null after construction: an absent element becomes EmptyList.INSTANCE.
     */
    public final List aliases;
    public final String country;
    public final String id;
    public final String logo;
    public final String name;
    /**
     * Required element; equals compares it by reference.
     */
    public final Sport sport;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Declares 6 elements, and the addElement calls below fill them in index order. These
            // indexes drive the deserialize switch, the serialize calls and the serializers array
            // slots.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SportsCompetitionDto", $serializer, 6);
            // id, name and sport are marked required (false); they occupy bits 1, 2 and 4, which
            // make the mask 7 the constructor checks.
            abstractSerialDescriptor.addElement("id", false);
            abstractSerialDescriptor.addElement("name", false);
            abstractSerialDescriptor.addElement("sport", false);
            abstractSerialDescriptor.addElement("country", true);
            abstractSerialDescriptor.addElement("logo", true);
            abstractSerialDescriptor.addElement("aliases", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order follows the element indexes; sport and aliases reuse the lazy serializers from
            // slots 2 and 5, so they match those used in deserialize and serialize.
            return new KSerializer[]{stringSerializer, stringSerializer, (KSerializer) SportsCompetitionDto.serializers[2].getValue(), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer) SportsCompetitionDto.serializers[5].getValue()};
        }

        @Override
        public final SportsCompetitionDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // Local reference to the same lazy array, so each element reads its serializer from
            // its own slot.
            Lazy[] lazyArr = SportsCompetitionDto.serializers;
            int seen = 0;
            String id = null;
            String name = null;
            Sport sport = null;
            String country = null;
            String logo = null;
            List list = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = input.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        name = input.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // sport uses the non-nullable decode call, so the value comes only from
                        // the slot-2 serializer.
                        sport = (Sport) input.decodeSerializableElement(descriptor2, 2, (KSerializer) lazyArr[2].getValue(), sport);
                        seen |= 4;
                        break;
                    case 3:
                        country = (String) input.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, country);
                        seen |= 8;
                        break;
                    case 4:
                        logo = (String) input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, logo);
                        seen |= 16;
                        break;
                    case 5:
                        // aliases uses the slot-5 serializer; a repeated element passes the
                        // earlier list as the previous value.
                        list = (List) input.decodeSerializableElement(descriptor2, 5, (KSerializer) lazyArr[5].getValue(), list);
                        seen |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor2);
            // The constructor validates the mask, so missing id, name or sport fail here rather
            // than in the loop.
            return new SportsCompetitionDto(seen, id, name, sport, country, logo, list);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SportsCompetitionDto obj) {
            encoder.getClass();
            obj.getClass();
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            Lazy[] lazyArr = SportsCompetitionDto.serializers;
            String id = obj.id;
            List list = obj.aliases;
            String logo = obj.logo;
            String country = obj.country;
            // The three required elements are written unconditionally, in index order.
            output.encodeStringElement(descriptor2, 0, id);
            output.encodeStringElement(descriptor2, 1, obj.name);
            output.encodeSerializableElement(descriptor2, 2, (KSerializer) lazyArr[2].getValue(), obj.sport);
            if (output.shouldEncodeElementDefault(descriptor2, 3) || country != null) {
                output.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, country);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 4) || logo != null) {
                output.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, logo);
            }
            // aliases is left out when ObjectUtils.areEqual reports it equal to
            // EmptyList.INSTANCE; on decode the unset bit 32 brings EmptyList.INSTANCE back.
            if (output.shouldEncodeElementDefault(descriptor2, 5) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(descriptor2, 5, (KSerializer) lazyArr[5].getValue(), list);
            }
            output.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface method; a value of the wrong type fails at the
            // cast.
            serialize(encoder, (SportsCompetitionDto) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * seen is the element bit mask from deserialize.
     */
    public SportsCompetitionDto(int seen, String id, String name, Sport sport, String country, String logo, List aliases) {
        // All three low bits must be set; for example, seen = 43 (bits 1, 2, 8, 32) gives 43 & 7 =
        // 3 ≠ 7, so a missing sport triggers throwMissingFieldException.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.sport = sport;
        if ((seen & 8) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }
        if ((seen & 16) == 0) {
            this.logo = null;
        } else {
            this.logo = logo;
        }
        // Unlike the string fields, an absent aliases element becomes EmptyList.INSTANCE rather
        // than null, which matches the value serialize treats as the default.
        if ((seen & 32) == 0) {
            this.aliases = EmptyList.INSTANCE;
        } else {
            this.aliases = aliases;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SportsCompetitionDto)) {
            return false;
        }
        SportsCompetitionDto sportsCompetitionDto = (SportsCompetitionDto) obj;
        if (!Intrinsics.areEqual(this.id, sportsCompetitionDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, sportsCompetitionDto.name)) {
            return false;
        }
        // sport is compared by reference, not through areEqual.
        if (this.sport != sportsCompetitionDto.sport) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, sportsCompetitionDto.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, sportsCompetitionDto.logo)) {
            return false;
        }
        return Intrinsics.areEqual(this.aliases, sportsCompetitionDto.aliases);
    }

    @Override
    public final int hashCode() {
        // id, name and sport start the hash through HashHelper.hashWith. id, sport and aliases are
        // dereferenced directly, while country and logo count as 0 when null.
        int hashCode = (this.sport.hashCode() + HashHelper.hashWith(this.id.hashCode() * 31, 31, this.name)) * 31;
        String str = this.country;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.logo;
        return this.aliases.hashCode() + ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // ExceptionUtils.joinToBuilder starts the text with the id and name pieces, and the
        // appends below add the remaining fields.
        StringBuilder builder = ExceptionUtils.joinToBuilder("SportsCompetitionDto(id=", this.id, ", name=", this.name, ", sport=");
        builder.append(this.sport);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", logo=");
        builder.append(this.logo);
        builder.append(", aliases=");
        builder.append(this.aliases);
        builder.append(")");
        return builder.toString();
    }
}
