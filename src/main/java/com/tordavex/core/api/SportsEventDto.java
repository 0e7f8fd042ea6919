/*
 * Defines an immutable record of one sports event and its kotlinx.serialization serializer.
 * Decoding walks the element indices that the decoder reports and stores each value. For each
 * index it also sets one bit in a mask, then passes the values and the mask to the constructor.
 * The constructor rejects input that lacks any of the first four elements and fills in defaults
 * for the others. Encoding always writes the four required elements, but writes each optional one
 * only when it differs from the default the constructor would restore, or when the encoder asks
 * for defaults. The serializers for kind and status are reached through a static array indexed by
 * element position.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DataClassSupport;
import unnamed.EventKind;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashHelper;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import unnamed.DescriptorFactory;
import com.tordavex.core.api.SportsEventStatus;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ToStringSupport;

/**
 * Field positions 0 through 14 are the element indices used everywhere below. id, competitionId,
 * kind and startUtcMs are required. The rest default to null, except status (SCHEDULED) and
 * startEstimated (false).
 */
@Serializable
public final class SportsEventDto {
    /**
     * Assigned in the class's static block and used to fetch the serializer singleton.
     */
    public static final Companion Companion;
    /**
     * Indexed by element position. Only slot 2 (kind) and slot 10 (status) are filled, and every
     * other slot is null. Code that reads this array only touches those two indices, so a new
     * element needing such a serializer needs a slot at its own index.
     */
    public static final Lazy[] serializers;
    public final String id;
    public final String competitionId;
    public final EventKind kind;
    public final long startUtcMs;
    public final Long endUtcMs;
    public final SportsTeamDto home;
    public final SportsTeamDto away;
    public final String title;
    public final String round;
    public final String venue;
    public final SportsEventStatus status;
    public final Integer homeScore;
    public final Integer awayScore;
    public final boolean startEstimated;
    public final String imagePath;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Serializable
    public static final class $serializer implements GeneratedSerializer {
        /**
         * This field initializer runs before the static block further down, so INSTANCE is already
         * non-null when it is passed to the descriptor there.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // The array order must match element indices 0 to 14. Optional reference fields are
            // wrapped with nullable(), while kind, startUtcMs, status and startEstimated are not.
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    ((KSerializer) SportsEventDto.serializers[2].getValue()),
                    LongSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(SportsTeamDto.$serializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(SportsTeamDto.$serializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    ((KSerializer) SportsEventDto.serializers[10].getValue()),
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BooleanSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
            };
        }

        @Override
        public final SportsEventDto deserialize(Decoder decoder) {
            // Values are held as Object until the constructor call casts each one to its field
            // type.
            Object awayScore = null;
            Object homeScore = null;
            Object status = null;
            Object venue = null;
            Object round = null;
            Object title = null;
            Object away = null;
            Object home = null;
            Object endUtcMs = null;
            String competitionId = null;
            String id = null;
            Object kind = null;
            long startUtcMs = 0L;
            // Bit 1 shifted left by the element index is set whenever that element is read. For
            // example, reading id, competitionId, kind, startUtcMs and status gives 1+2+4+8+1024 =
            // 1039.
            int seen = 0;
            boolean startEstimated = false;
            Object imagePath = null;
            boolean reading = true;
            SerialDescriptor descriptor = $serializer.INSTANCE.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            while (reading) {
                // Indices arrive in whatever order the input has, not necessarily 0 to 14.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    // If an index repeats, the later value overwrites the earlier one and the bit
                    // is just set again.
                    case 0:
                        id = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        competitionId = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        // The value read so far is passed along with the lazily obtained kind
                        // serializer from slot 2.
                        kind = composite.decodeSerializableElement(descriptor, 2, (KSerializer) SportsEventDto.serializers[2].getValue(), kind);
                        seen |= 4;
                        continue;
                    case 3:
                        // If this element never arrives, startUtcMs stays 0, but bit 8 stays clear
                        // and the constructor then rejects the input.
                        startUtcMs = composite.decodeLongElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        endUtcMs = composite.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, endUtcMs);
                        seen |= 16;
                        continue;
                    case 5:
                        home = composite.decodeNullableSerializableElement(descriptor, 5, SportsTeamDto.$serializer.INSTANCE, home);
                        seen |= 32;
                        continue;
                    case 6:
                        away = composite.decodeNullableSerializableElement(descriptor, 6, SportsTeamDto.$serializer.INSTANCE, away);
                        seen |= 64;
                        continue;
                    case 7:
                        title = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, title);
                        seen |= 128;
                        continue;
                    case 8:
                        round = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, round);
                        seen |= 256;
                        continue;
                    case 9:
                        venue = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, venue);
                        seen |= 512;
                        continue;
                    case 10:
                        status = composite.decodeSerializableElement(descriptor, 10, (KSerializer) SportsEventDto.serializers[10].getValue(), status);
                        seen |= 1024;
                        continue;
                    case 11:
                        homeScore = composite.decodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, homeScore);
                        seen |= 2048;
                        continue;
                    case 12:
                        awayScore = composite.decodeNullableSerializableElement(descriptor, 12, IntSerializer.INSTANCE, awayScore);
                        seen |= 4096;
                        continue;
                    case 13:
                        startEstimated = composite.decodeBooleanElement(descriptor, 13);
                        seen |= 8192;
                        continue;
                    case 14:
                        imagePath = composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, imagePath);
                        seen |= 16384;
                        continue;
                    // Any index outside 0 to 14 is passed to throwUnknownField. The return keeps
                    // the method from building a DTO after that call.
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // Reached only after the decoder reports -1, the end of the structure.
            composite.endStructure(descriptor);
            // The mask goes first so the constructor can tell absent elements from elements read
            // as null or zero.
            return new SportsEventDto(seen, id, competitionId, (EventKind) kind, startUtcMs, (Long) endUtcMs, (SportsTeamDto) home, (SportsTeamDto) away, (String) title, (String) round, (String) venue, (SportsEventStatus) status, (Integer) homeScore, (Integer) awayScore, startEstimated, (String) imagePath);
        }

        /**
         * Writes elements in index order through the composite encoder and closes the structure at
         * the end.
         */
        public final void serialize(Encoder encoder, SportsEventDto value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = SportsEventDto.serializers;
            // Elements 0 to 3 carry no default, so they are always written.
            output.encodeStringElement(descriptor, 0, value.id);
            output.encodeStringElement(descriptor, 1, value.competitionId);
            output.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), value.kind);
            output.encodeLongElement(descriptor, 3, value.startUtcMs);

            // optional elements are written only when forced or when they differ from their defaults
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.endUtcMs != null) {
                output.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, value.endUtcMs);
            }

            if (output.shouldEncodeElementDefault(descriptor, 5) || value.home != null) {
                output.encodeNullableSerializableElement(descriptor, 5, SportsTeamDto.$serializer.INSTANCE, value.home);
            }

            if (output.shouldEncodeElementDefault(descriptor, 6) || value.away != null) {
                output.encodeNullableSerializableElement(descriptor, 6, SportsTeamDto.$serializer.INSTANCE, value.away);
            }

            if (output.shouldEncodeElementDefault(descriptor, 7) || value.title != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.title);
            }

            if (output.shouldEncodeElementDefault(descriptor, 8) || value.round != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.round);
            }

            if (output.shouldEncodeElementDefault(descriptor, 9) || value.venue != null) {
                output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.venue);
            }

            // status is compared with SCHEDULED rather than null. A value whose status is
            // SCHEDULED and whose optional fields are all null writes only elements 0 to 3, and
            // decoding that output restores SCHEDULED through the constructor default.
            if (output.shouldEncodeElementDefault(descriptor, 10) || value.status != SportsEventStatus.SCHEDULED) {
                output.encodeSerializableElement(descriptor, 10, (KSerializer) serializers[10].getValue(), value.status);
            }

            if (output.shouldEncodeElementDefault(descriptor, 11) || value.homeScore != null) {
                output.encodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, value.homeScore);
            }

            if (output.shouldEncodeElementDefault(descriptor, 12) || value.awayScore != null) {
                output.encodeNullableSerializableElement(descriptor, 12, IntSerializer.INSTANCE, value.awayScore);
            }

            // Since the default is false, this element is written only when it is true or defaults
            // are forced.
            if (output.shouldEncodeElementDefault(descriptor, 13) || value.startEstimated) {
                output.encodeBooleanElement(descriptor, 13, value.startEstimated);
            }

            if (output.shouldEncodeElementDefault(descriptor, 14) || value.imagePath != null) {
                output.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, value.imagePath);
            }

            output.endStructure(descriptor);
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
            serialize(encoder, (SportsEventDto) value);
        }

        private $serializer() {
        }

        static {
            // Fifteen elements, the same count as the fields and the deserialize switch.
            PluginGeneratedSerialDescriptor tmpDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SportsEventDto", INSTANCE, 15);
            // Element names and their order must stay in step with the indices in
            // childSerializers, deserialize and serialize. The second argument marks an element as
            // optional.
            tmpDescriptor.addElement("id", false);
            tmpDescriptor.addElement("competitionId", false);
            tmpDescriptor.addElement("kind", false);
            tmpDescriptor.addElement("startUtcMs", false);
            // From here on every element is flagged optional, matching the defaults the
            // constructor substitutes and the skips in serialize.
            tmpDescriptor.addElement("endUtcMs", true);
            tmpDescriptor.addElement("home", true);
            tmpDescriptor.addElement("away", true);
            tmpDescriptor.addElement("title", true);
            tmpDescriptor.addElement("round", true);
            tmpDescriptor.addElement("venue", true);
            tmpDescriptor.addElement("status", true);
            tmpDescriptor.addElement("homeScore", true);
            tmpDescriptor.addElement("awayScore", true);
            tmpDescriptor.addElement("startEstimated", true);
            tmpDescriptor.addElement("imagePath", true);
            descriptor = tmpDescriptor;
        }
    }

    /**
     * Each field is taken from its argument only when its bit is set in seen. Otherwise the
     * argument is ignored and the default is used.
     */
    public SportsEventDto(int seen, String id, String competitionId, EventKind kind, long startUtcMs, Long endUtcMs, SportsTeamDto home, SportsTeamDto away, String title, String round, String venue, SportsEventStatus status, Integer homeScore, Integer awayScore, boolean startEstimated, String imagePath) {
        // the four lowest bits mark the required elements
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // If throwMissingField ever returned, this statement would still throw, so no instance
            // is created with required fields unset.
            throw null;
        } else {
            this.id = id;
            this.competitionId = competitionId;
            this.kind = kind;
            this.startUtcMs = startUtcMs;
            // With seen = 1039 from the example above, bit 16 is clear, so endUtcMs becomes null
            // whatever value was passed in.
            if ((seen & 16) == 0) {
                this.endUtcMs = null;
            } else {
                this.endUtcMs = endUtcMs;
            }

            if ((seen & 32) == 0) {
                this.home = null;
            } else {
                this.home = home;
            }

            if ((seen & 64) == 0) {
                this.away = null;
            } else {
                this.away = away;
            }

            if ((seen & 128) == 0) {
                this.title = null;
            } else {
                this.title = title;
            }

            if ((seen & 256) == 0) {
                this.round = null;
            } else {
                this.round = round;
            }

            if ((seen & 512) == 0) {
                this.venue = null;
            } else {
                this.venue = venue;
            }

            // status is the only optional reference field whose default is not null.
            if ((seen & 1024) == 0) {
                this.status = SportsEventStatus.SCHEDULED;
            } else {
                this.status = status;
            }

            if ((seen & 2048) == 0) {
                this.homeScore = null;
            } else {
                this.homeScore = homeScore;
            }

            if ((seen & 4096) == 0) {
                this.awayScore = null;
            } else {
                this.awayScore = awayScore;
            }

            if ((seen & 8192) == 0) {
                this.startEstimated = false;
            } else {
                this.startEstimated = startEstimated;
            }

            if ((seen & 16384) == 0) {
                this.imagePath = null;
            } else {
                this.imagePath = imagePath;
            }

        }
    }

    static {
        Companion = new SportsEventDto.Companion();
        // Supplies the serializer for slot 2. Slot 10 gets a separate supplier created with a
        // different argument, and both are wrapped with the same mode.
        DescriptorFactory kindSerializer = new DescriptorFactory((byte) 10);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // The array has fifteen entries, one per element index, so slot numbers line up with
        // descriptor positions.
        serializers = new Lazy[]{null, null, LazyKt.lazy(mode, kindSerializer), null, null, null, null, null, null, null, LazyKt.lazy(mode, new DescriptorFactory((byte) 11)), null, null, null, null};
    }

    @Override
    public final String toString() {
        // Produces the data-class style text "SportsEventDto(id=..., ...)" with all fields in
        // declaration order.
        StringBuilder builder = DataClassSupport.startToString("SportsEventDto(id=", this.id, ", competitionId=", this.competitionId, ", kind=");
        builder.append(this.kind);
        builder.append(", startUtcMs=");
        builder.append(this.startUtcMs);
        builder.append(", endUtcMs=");
        builder.append(this.endUtcMs);
        builder.append(", home=");
        builder.append(this.home);
        builder.append(", away=");
        builder.append(this.away);
        builder.append(", title=");
        builder.append(this.title);
        DataClassSupport.appendPair(builder, ", round=", this.round, ", venue=", this.venue);
        return ToStringSupport.endToString(builder.append(", status=").append(this.status).append(", homeScore=").append(this.homeScore).append(", awayScore=").append(this.awayScore).append(", startEstimated=").append(this.startEstimated), ", imagePath=", this.imagePath, ")");
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 between steps. It uses the same
        // fields equals compares, so equal objects hash equally.
        int hash = HashHelper.hashString(this.id.hashCode() * 31, 31, this.competitionId);
        hash = DataClassSupport.hashLong((this.kind.hashCode() + hash) * 31, 31, this.startUtcMs);
        hash = (hash + (this.endUtcMs == null ? 0 : this.endUtcMs.hashCode())) * 31;
        hash = (hash + (this.home == null ? 0 : this.home.hashCode())) * 31;
        hash = (hash + (this.away == null ? 0 : this.away.hashCode())) * 31;
        hash = (hash + (this.title == null ? 0 : this.title.hashCode())) * 31;
        hash = (hash + (this.round == null ? 0 : this.round.hashCode())) * 31;
        hash = (hash + (this.venue == null ? 0 : this.venue.hashCode())) * 31;
        // kind and status are hashed without null checks, while each nullable field adds 0 when
        // null.
        hash = (this.status.hashCode() + hash) * 31;
        hash = (hash + (this.homeScore == null ? 0 : this.homeScore.hashCode())) * 31;
        hash = HashHelper.hashBoolean((hash + (this.awayScore == null ? 0 : this.awayScore.hashCode())) * 31, 31, this.startEstimated);
        return hash + (this.imagePath == null ? 0 : this.imagePath.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise all fifteen fields must match in
        // order, and the first mismatch falls through to false.
        if (this != other) {
            if (other instanceof SportsEventDto) {
                if (Intrinsics.areEqual(this.id, ((SportsEventDto) other).id)) {
                    if (Intrinsics.areEqual(this.competitionId, ((SportsEventDto) other).competitionId)) {
                        // kind, and later status, are compared by reference, while the other
                        // references use areEqual.
                        if (this.kind == ((SportsEventDto) other).kind) {
                            if (this.startUtcMs == ((SportsEventDto) other).startUtcMs) {
                                if (Intrinsics.areEqual(this.endUtcMs, ((SportsEventDto) other).endUtcMs)) {
                                    if (Intrinsics.areEqual(this.home, ((SportsEventDto) other).home)) {
                                        if (Intrinsics.areEqual(this.away, ((SportsEventDto) other).away)) {
                                            if (Intrinsics.areEqual(this.title, ((SportsEventDto) other).title)) {
                                                if (Intrinsics.areEqual(this.round, ((SportsEventDto) other).round)) {
                                                    if (Intrinsics.areEqual(this.venue, ((SportsEventDto) other).venue)) {
                                                        if (this.status == ((SportsEventDto) other).status) {
                                                            if (Intrinsics.areEqual(this.homeScore, ((SportsEventDto) other).homeScore)) {
                                                                if (Intrinsics.areEqual(this.awayScore, ((SportsEventDto) other).awayScore)) {
                                                                    if (this.startEstimated == ((SportsEventDto) other).startEstimated) {
                                                                        if (Intrinsics.areEqual(this.imagePath, ((SportsEventDto) other).imagePath)) {
                                                                            return true;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
