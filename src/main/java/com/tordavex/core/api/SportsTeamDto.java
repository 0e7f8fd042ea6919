/*
 * Describes a sports team with an id and a name, plus an optional short name, aliases, colour and
 * nested logo, together with its generated codec. deserialize collects elements and a seen-bit
 * mask. The constructor requires only bits 1 and 2 and fills absent optional elements with null
 * or, for aliases, EmptyList.INSTANCE. serialize always writes id and name, and writes each
 * optional element only when the y check passes or the element differs from that default, so
 * defaults round-trip by being omitted. The logo element is read and written by SportsLogoDto's
 * own $serializer, wrapped as nullable.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DescriptorFactory;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.collections.EmptyList;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringJoiner;

@Serializable
public final class SportsTeamDto {

    public static final Companion Companion = new Companion();

    /**
     * Only slot 3 (aliases) holds a lazily built serializer. The other slots are null, since their
     * serializers are fixed singletons or nullable wrappers built in childSerializers.
     */
    public static final Lazy[] fieldSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory((byte) 19)), null, null};

    public final String colour;

    public final String id;

    public final SportsLogoDto logo;

    public final String name;

    public final String shortName;

    public final List aliases;

    /**
     * Example: mask 3 gives a team with null shortName, colour and logo and empty aliases. Mask 35
     * (3|32) also keeps the decoded logo. Mask 1 fails because name's bit 2 is missing. The bit,
     * not the value, decides: a non-null argument passed without its bit is dropped.
     */
    public SportsTeamDto(int seenMask, String id, String name, String shortName, List aliases, String colour, SportsLogoDto logo) {
        // Only "id" and "name" are required.
        if (3 != (seenMask & 3)) {
            // The throw on the next line ensures no field is assigned even if
            // p05.throwMissingFields returns.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        // Bits 4, 8, 16 and 32 map to elements 2 to 5 in turn.
        if ((seenMask & 4) == 0) {
            this.shortName = null;
        } else {
            this.shortName = shortName;
        }
        if ((seenMask & 8) == 0) {
            this.aliases = EmptyList.INSTANCE;
        } else {
            this.aliases = aliases;
        }
        if ((seenMask & 16) == 0) {
            this.colour = null;
        } else {
            this.colour = colour;
        }
        if ((seenMask & 32) == 0) {
            this.logo = null;
        } else {
            this.logo = logo;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SportsTeamDto)) {
            return false;
        }
        SportsTeamDto sportsTeamDto = (SportsTeamDto) obj;
        if (!Intrinsics.areEqual(this.id, sportsTeamDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, sportsTeamDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortName, sportsTeamDto.shortName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aliases, sportsTeamDto.aliases)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colour, sportsTeamDto.colour)) {
            return false;
        }
        return Intrinsics.areEqual(this.logo, sportsTeamDto.logo);
    }

    @Override
    public final int hashCode() {
        // Built in element order: id's hash times 31 mixed with name, then each nullable string
        // and the logo adds 0 when null. Each step is multiplied by 31 before the next field, and
        // the logo's hash is added last without multiplying.
        int idAndName = HashBuilder.mixString(this.id.hashCode() * 31, 31, this.name);
        String shortName = this.shortName;
        int withAliases = HashBuilder.mixList((idAndName + (shortName == null ? 0 : shortName.hashCode())) * 31, 31, this.aliases);
        String colour = this.colour;
        int withColour = (withAliases + (colour == null ? 0 : colour.hashCode())) * 31;
        SportsLogoDto logo = this.logo;
        return withColour + (logo != null ? logo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text of the form SportsTeamDto(id=..., name=..., shortName=..., aliases=...,
        // colour=..., logo=...), where absent values appear as null.
        StringBuilder builder = StringJoiner.startFields("SportsTeamDto(id=", this.id, ", name=", this.name, ", shortName=");
        builder.append(this.shortName);
        builder.append(", aliases=");
        builder.append(this.aliases);
        builder.append(", colour=");
        builder.append(this.colour);
        builder.append(", logo=");
        builder.append(this.logo);
        builder.append(")");
        return builder.toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Six elements. Only id and name are required, matching the constructor's mask 3.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SportsTeamDto", serializer, 6);
            abstractSerialDescriptor.addElement("id", false);
            abstractSerialDescriptor.addElement("name", false);
            abstractSerialDescriptor.addElement("shortName", true);
            abstractSerialDescriptor.addElement("aliases", true);
            abstractSerialDescriptor.addElement("colour", true);
            abstractSerialDescriptor.addElement("logo", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = SportsTeamDto.fieldSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // shortName, colour and logo are wrapped by ErrorHandler.nullable, matching the
            // decodeNullableSerializableElement calls for elements 2, 4 and 5. aliases comes from
            // slot 3.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer) serializers[3].getValue(), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(SportsLogoDto.$serializer.INSTANCE)};
        }

        @Override
        public final SportsTeamDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = SportsTeamDto.fieldSerializers;
            String id = null;
            String name = null;
            String shortName = null;
            List aliases = null;
            String colour = null;
            SportsLogoDto logo = null;
            boolean reading = true;
            int seenMask = 0;
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                // Each case ORs in 1<<index. Example: indices 0, 1, 5 then -1 leave seenMask 35
                // with aliases still null, which the constructor replaces with the empty list.
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = structure.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        name = structure.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        // The nullable decode may yield null even with bit 4 set, and the value
                        // seen so far is passed as the previous value. Cases 4 and 5 work the same
                        // way.
                        shortName = (String) structure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, shortName);
                        seenMask |= 4;
                        break;
                    case 3:
                        aliases = (List) structure.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), aliases);
                        seenMask |= 8;
                        break;
                    case 4:
                        colour = (String) structure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, colour);
                        seenMask |= 16;
                        break;
                    case 5:
                        logo = (SportsLogoDto) structure.decodeNullableSerializableElement(serialDescriptor, 5, SportsLogoDto.$serializer.INSTANCE, logo);
                        seenMask |= 32;
                        break;
                    default:
                        // Any index outside 0–5 goes to throwUnknownField. The null return is
                        // reached only if that call returns.
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(serialDescriptor);
            return new SportsTeamDto(seenMask, id, name, shortName, aliases, colour, logo);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, SportsTeamDto sportsTeamDto) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = SportsTeamDto.fieldSerializers;
            structure.encodeStringElement(serialDescriptor, 0, sportsTeamDto.id);
            structure.encodeStringElement(serialDescriptor, 1, sportsTeamDto.name);
            // Optional elements are written only when defaults are encoded or they differ from their default.
            if (structure.shouldEncodeElementDefault(serialDescriptor, 2) || sportsTeamDto.shortName != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, sportsTeamDto.shortName);
            }
            // aliases is compared with EmptyList.INSTANCE, the same value the constructor assigns
            // when bit 8 is absent.
            if (structure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(sportsTeamDto.aliases, EmptyList.INSTANCE)) {
                structure.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), sportsTeamDto.aliases);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 4) || sportsTeamDto.colour != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, sportsTeamDto.colour);
            }
            // A non-null logo always writes element 5 through SportsLogoDto's serializer.
            if (structure.shouldEncodeElementDefault(serialDescriptor, 5) || sportsTeamDto.logo != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 5, SportsLogoDto.$serializer.INSTANCE, sportsTeamDto.logo);
            }
            structure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface method. An argument of any other type fails the
            // cast.
            serialize(encoder, (SportsTeamDto) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared singleton created in $serializer's static block.
            return $serializer.INSTANCE;
        }
    }
}
