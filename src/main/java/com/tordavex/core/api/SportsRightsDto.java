/*
 * Holds one broadcast-rights record (competition id, country, broadcaster, a list of station keys
 * and a partial flag) together with the generated codec that maps it to and from a structured
 * format. The nested $serializer builds a five-element descriptor once, in its static block.
 * deserialize reads elements in whatever order the decoder yields them, records each one as a bit
 * in seenMask, and passes that mask to the constructor, which checks the required elements and
 * fills in the default. serialize always writes the four required elements and writes the flag
 * only under a condition. Element indices 0–4 must stay aligned across the descriptor,
 * fieldSerializers, the mask bits and both codec paths.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DescriptorFactory;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import unnamed.StringJoiner;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SportsRightsDto {

    public static final Companion Companion = new Companion();

    /**
     * Per-element serializer slots, indexed by descriptor element index. Only index 3
     * (stationKeys) holds one, created lazily under LazyMode.PUBLICATION. The other slots are null
     * because strings and booleans use fixed singletons. childSerializers, deserialize and
     * serialize all read slot 3, so reordering elements means moving this slot too.
     */
    public static final Lazy[] fieldSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory((byte) 14)), null};

    public final String competitionId;

    public final String country;
    public final boolean partial;

    public final String broadcaster;

    public final List stationKeys;

    /**
     * Called by deserialize with bit 1<<i set for each element i that was decoded. Example: mask
     * 11 (binary 1011) lacks bit 4, which is broadcaster, so 11 & 15 = 11 ≠ 15 and construction
     * stops. Mask 15 passes and partial becomes false. Mask 31 passes and keeps the decoded
     * partial.
     */
    public SportsRightsDto(int seenMask, String competitionId, String country, String broadcaster, List stationKeys, boolean partial) {
        // The first four elements are required; "partial" is optional.
        if (15 != (seenMask & 15)) {
            // Control goes to p05.throwMissingFields with the seen mask, the required mask and the
            // descriptor. The throw on the next line ensures no field is assigned even if that
            // call returns.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.competitionId = competitionId;
        this.country = country;
        this.broadcaster = broadcaster;
        this.stationKeys = stationKeys;
        // Bit 16 is element 4. When it is absent, the partial argument is ignored, so a caller
        // passing true without the bit still gets false.
        if ((seenMask & 16) == 0) {
            this.partial = false;
        } else {
            this.partial = partial;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SportsRightsDto)) {
            return false;
        }
        SportsRightsDto sportsRightsDto = (SportsRightsDto) obj;
        if (!Intrinsics.areEqual(this.competitionId, sportsRightsDto.competitionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, sportsRightsDto.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.broadcaster, sportsRightsDto.broadcaster)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stationKeys, sportsRightsDto.stationKeys)) {
            return false;
        }
        return this.partial == sportsRightsDto.partial;
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields that equals compares. It starts from competitionId's hash
        // times 31, mixes in country, broadcaster and stationKeys with multiplier 31, and adds the
        // flag's hash last, so objects that are equal under equals hash equally.
        return Boolean.hashCode(this.partial) + HashBuilder.mixList(HashBuilder.mixString(HashBuilder.mixString(this.competitionId.hashCode() * 31, 31, this.country), 31, this.broadcaster), 31, this.stationKeys);
    }

    @Override
    public final String toString() {
        // Produces text of the form SportsRightsDto(competitionId=..., country=...,
        // broadcaster=..., stationKeys=..., partial=...).
        StringBuilder builder = StringJoiner.startFields("SportsRightsDto(competitionId=", this.competitionId, ", country=", this.country, ", broadcaster=");
        builder.append(this.broadcaster);
        builder.append(", stationKeys=");
        builder.append(this.stationKeys);
        builder.append(", partial=");
        return HashBuilder.appendBooleanField(builder, this.partial, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The addElement order fixes indices 0–4. The boolean marks optional elements, and
            // only partial is optional, which matches the required mask 15 in the constructor.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SportsRightsDto", serializer, 5);
            abstractSerialDescriptor.addElement("competitionId", false);
            abstractSerialDescriptor.addElement("country", false);
            abstractSerialDescriptor.addElement("broadcaster", false);
            abstractSerialDescriptor.addElement("stationKeys", false);
            abstractSerialDescriptor.addElement("partial", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = SportsRightsDto.fieldSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Returned in element order. Reading slot 3 creates its lazy serializer on the first
            // call.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, (KSerializer) serializers[3].getValue(), BooleanSerializer.INSTANCE};
        }

        @Override
        public final SportsRightsDto deserialize(Decoder decoder) {
            int updatedMask;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = SportsRightsDto.fieldSerializers;
            List stationKeys = null;
            String competitionId = null;
            String country = null;
            String broadcaster = null;
            boolean partial = false;
            int seenMask = 0;
            boolean reading = true;
            // Reads element indices until -1 ends the loop. Each branch decodes one element with
            // the decoder for its type and ORs in bit 1<<index. Example: indices 0, 1, 2, 3 then
            // -1 end with seenMask 15 and partial still false.
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // Any index outside 0–4 goes to throwUnknownField. The
                                        // null return is reached only if that call returns.
                                        throw new UnknownFieldException(index);
                                    }
                                    partial = structure.decodeBooleanElement(serialDescriptor, 4);
                                    updatedMask = seenMask | 16;
                                } else {
                                    // The list decoded so far is passed in as the previous value,
                                    // so a repeated stationKeys element goes through the same
                                    // serializer with the earlier list at hand.
                                    stationKeys = (List) structure.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), stationKeys);
                                    updatedMask = seenMask | 8;
                                }
                            } else {
                                broadcaster = structure.decodeStringElement(serialDescriptor, 2);
                                updatedMask = seenMask | 4;
                            }
                        } else {
                            country = structure.decodeStringElement(serialDescriptor, 1);
                            updatedMask = seenMask | 2;
                        }
                    } else {
                        competitionId = structure.decodeStringElement(serialDescriptor, 0);
                        updatedMask = seenMask | 1;
                    }
                } else {
                    reading = false;
                    updatedMask = seenMask;
                }
                seenMask = updatedMask;
            }
            // endStructure runs after -1 and before the constructor checks the mask, so a
            // missing-field failure comes only after the whole structure has been consumed.
            structure.endStructure(serialDescriptor);
            return new SportsRightsDto(seenMask, competitionId, country, broadcaster, stationKeys, partial);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Writes elements 0–3 in index order without conditions. stationKeys uses slot 3's
         * serializer, the same one used on decode.
         */
        public final void serialize(Encoder encoder, SportsRightsDto sportsRightsDto) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = SportsRightsDto.fieldSerializers;
            structure.encodeStringElement(serialDescriptor, 0, sportsRightsDto.competitionId);
            structure.encodeStringElement(serialDescriptor, 1, sportsRightsDto.country);
            structure.encodeStringElement(serialDescriptor, 2, sportsRightsDto.broadcaster);
            structure.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), sportsRightsDto.stationKeys);
            // The optional flag is written only when defaults are encoded or it differs from false.
            if (structure.shouldEncodeElementDefault(serialDescriptor, 4) || sportsRightsDto.partial) {
                // Omitting false still round-trips, because the constructor also yields false when
                // bit 16 is absent.
                structure.encodeBooleanElement(serialDescriptor, 4, sportsRightsDto.partial);
            }
            structure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface method. An argument that is not a SportsRightsDto
            // fails the cast.
            serialize(encoder, (SportsRightsDto) obj);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton created in $serializer's static block.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
