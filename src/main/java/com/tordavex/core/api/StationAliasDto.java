/*
 * Holds a station alias as a required name and an optional country, with a generated codec.
 * deserialize tracks which of the two elements arrived in a two-bit mask. The constructor requires
 * bit 1 and leaves country null when bit 2 is absent. serialize always writes name and writes
 * country only when the y check passes or country is non-null.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class StationAliasDto {

    public static final Companion Companion = new Companion();

    public final String country;

    public final String name;

    /**
     * Example: mask 1 yields a null country. Mask 3 keeps the decoded country, which may itself be
     * null. Mask 2 or 0 fails the required check because bit 1 (name) is missing.
     */
    public StationAliasDto(int seenMask, String name, String country) {
        // Only "name" is required.
        if (1 != (seenMask & 1)) {
            // The throw on the next line ensures no field is assigned even if
            // p05.throwMissingFields returns.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        if ((seenMask & 2) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationAliasDto)) {
            return false;
        }
        StationAliasDto stationAliasDto = (StationAliasDto) obj;
        // name is compared first, and country only when the names match. Both use
        // Intrinsics.areEqual.
        if (Intrinsics.areEqual(this.name, stationAliasDto.name)) {
            return Intrinsics.areEqual(this.country, stationAliasDto.country);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // name's hash times 31, plus country's hash, or plus 0 when country is null.
        int result = this.name.hashCode() * 31;
        String country = this.country;
        return result + (country == null ? 0 : country.hashCode());
    }

    @Override
    public final String toString() {
        // Produces text of the form StationAliasDto(name=..., country=...).
        return HashBuilder.concatFields("StationAliasDto(name=", this.name, ", country=", this.country, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Two elements: name at index 0, which is required, and country at index 1, which is
            // optional.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.StationAliasDto", serializer, 2);
            abstractSerialDescriptor.addElement("name", false);
            abstractSerialDescriptor.addElement("country", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // country's serializer is wrapped by ErrorHandler.nullable, matching the nullable
            // decode and encode of element 1.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final StationAliasDto deserialize(Decoder decoder) {
            String nextCountry;
            int updatedMask;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            String country = null;
            boolean reading = true;
            int seenMask = 0;
            String name = null;
            // Each pass sets both nextCountry and updatedMask and copies them back at the end. The
            // -1 and index-0 branches keep the current country. Example: indices 1, 0 then -1 give
            // seenMask 2, then 3.
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                    nextCountry = country;
                    updatedMask = seenMask;
                } else if (index == 0) {
                    name = structure.decodeStringElement(serialDescriptor, 0);
                    nextCountry = country;
                    updatedMask = seenMask | 1;
                } else {
                    if (index != 1) {
                        // Any index other than 0 or 1 goes to throwUnknownField. The null return
                        // is reached only if that call returns.
                        throw new UnknownFieldException(index);
                    }
                    // The country seen so far is passed as the previous value. The result may be
                    // null even though bit 2 is then set.
                    nextCountry = (String) structure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, country);
                    updatedMask = seenMask | 2;
                }
                seenMask = updatedMask;
                country = nextCountry;
            }
            // endStructure runs before the constructor checks the mask, so a missing name is
            // reported only after the whole structure has been consumed.
            structure.endStructure(serialDescriptor);
            return new StationAliasDto(seenMask, name, country);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, StationAliasDto stationAliasDto) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            structure.encodeStringElement(serialDescriptor, 0, stationAliasDto.name);
            // The optional country is written only when defaults are encoded or it is set.
            if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || stationAliasDto.country != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, stationAliasDto.country);
            }
            structure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface method. An argument of any other type fails the
            // cast.
            serialize(encoder, (StationAliasDto) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared singleton created in $serializer's static block.
            return $serializer.INSTANCE;
        }
    }
}
