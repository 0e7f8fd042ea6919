/*
 * Holds one season's summary and converts it to and from kotlinx.serialization formats through the
 * nested $serializer. deserialize reads elements in whatever order the decoder reports them and
 * records each one it sees in a bit mask. It passes that mask to the constructor, which rejects a
 * missing seasonNumber and sets every absent optional element to null. serialize always writes
 * seasonNumber, and writes each nullable element only when it is non-null or the encoder asks for
 * defaults. Companion.serializer hands out the single serializer instance, and equals, hashCode
 * and toString cover all five fields.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SeasonSummary {
    /**
     * Entry point for callers that need the serializer for this type.
     */
    public static final Companion Companion = new Companion();
    /**
     * Null when the element was absent from the input; episodeCount, name and posterPath follow
     * the same rule.
     */
    public final Integer airYear;
    /**
     * The only element declared required, so decoding fails when the input lacks it.
     */
    public final int seasonNumber;
    public final Integer episodeCount;
    public final String name;
    public final String posterPath;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * The one shared instance; the static block creates it before building the descriptor,
         * because the descriptor is given this instance.
         */
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Declares 5 elements, and the addElement calls below fill them in index order.
            // Indexes 0 to 4 are the numbers that the deserialize switch and the serialize calls
            // use.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SeasonSummary", $serializer, 5);
            // false marks seasonNumber as required; true marks each later element optional, which
            // lets the input omit it.
            abstractSerialDescriptor.addElement("seasonNumber", false);
            abstractSerialDescriptor.addElement("name", true);
            abstractSerialDescriptor.addElement("episodeCount", true);
            abstractSerialDescriptor.addElement("airYear", true);
            abstractSerialDescriptor.addElement("posterPath", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order must follow the element indexes: index 0 is a plain int, and indexes 1 to 4
            // are wrapped as nullable because their fields may hold null.
            return new KSerializer[]{intSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SeasonSummary deserialize(Decoder decoder) {
            // getClass() throws a NullPointerException straight away for a null decoder.
            decoder.getClass();
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            int seasonNumber = 0;
            // Bit i is set once element i has been decoded; for example, input holding only
            // seasonNumber and airYear ends with 1 | 8 = 9.
            int seen = 0;
            String name = null;
            Integer episodeCount = null;
            Integer airYear = null;
            String posterPath = null;
            boolean reading = true;
            while (reading) {
                // The decoder returns -1 when the structure has no more elements, which ends the
                // loop; other values are element indexes in any order.
                int index = input.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        seasonNumber = input.decodeIntElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The current value is passed in as the previous one; a repeated element
                        // is decoded again and replaces the variable.
                        name = (String) input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, name);
                        seen |= 2;
                        break;
                    case 2:
                        episodeCount = (Integer) input.decodeNullableSerializableElement(descriptor2, 2, IntSerializer.INSTANCE, episodeCount);
                        seen |= 4;
                        break;
                    case 3:
                        airYear = (Integer) input.decodeNullableSerializableElement(descriptor2, 3, IntSerializer.INSTANCE, airYear);
                        seen |= 8;
                        break;
                    case 4:
                        posterPath = (String) input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, posterPath);
                        seen |= 16;
                        break;
                    default:
                        // Any index outside 0 to 4 goes to CodecModuleFactory.throwUnknownField,
                        // and the return ends the method without building an object.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor runs, so a missing-field error is
            // raised after the whole input has been read.
            input.endStructure(descriptor2);
            return new SeasonSummary(seen, seasonNumber, name, episodeCount, airYear, posterPath);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type has no type parameters, so it supplies a shared empty serializer array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SeasonSummary obj) {
            encoder.getClass();
            // Rejects a null object with a NullPointerException before anything is written.
            obj.getClass();
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            int seasonNumber = obj.seasonNumber;
            String posterPath = obj.posterPath;
            Integer airYear = obj.airYear;
            Integer episodeCount = obj.episodeCount;
            String name = obj.name;
            // seasonNumber has no default and is written unconditionally.
            output.encodeIntElement(descriptor2, 0, seasonNumber);
            // When the encoder does not ask for defaults, a null name is left out; decoding then
            // leaves bit 2 unset and the constructor restores null, so the round trip yields an
            // equal object.
            if (output.shouldEncodeElementDefault(descriptor2, 1) || name != null) {
                output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, name);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 2) || episodeCount != null) {
                output.encodeNullableSerializableElement(descriptor2, 2, IntSerializer.INSTANCE, episodeCount);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 3) || airYear != null) {
                output.encodeNullableSerializableElement(descriptor2, 3, IntSerializer.INSTANCE, airYear);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 4) || posterPath != null) {
                output.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, posterPath);
            }
            output.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface method; a value of the wrong type fails at the
            // cast.
            serialize(encoder, (SeasonSummary) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * seen is the element bit mask built by deserialize; arguments whose bit is unset are ignored.
     */
    public SeasonSummary(int seen, int seasonNumber, String name, Integer episodeCount, Integer airYear, String posterPath) {
        // Bit 1 must be set; for example, seen = 6 gives 6 & 1 = 0, so throwMissingFieldException
        // is called with the mask and the descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.seasonNumber = seasonNumber;
        // Bits 2, 4, 8 and 16 each guard one optional field, and an unset bit yields null whatever
        // value was passed.
        if ((seen & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 4) == 0) {
            this.episodeCount = null;
        } else {
            this.episodeCount = episodeCount;
        }
        if ((seen & 8) == 0) {
            this.airYear = null;
        } else {
            this.airYear = airYear;
        }
        if ((seen & 16) == 0) {
            this.posterPath = null;
        } else {
            this.posterPath = posterPath;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares all five fields, treating two nulls as equal through ObjectUtils.areEqual.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeasonSummary)) {
            return false;
        }
        SeasonSummary seasonSummary = (SeasonSummary) obj;
        if (this.seasonNumber != seasonSummary.seasonNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, seasonSummary.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodeCount, seasonSummary.episodeCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.airYear, seasonSummary.airYear)) {
            return false;
        }
        return Intrinsics.areEqual(this.posterPath, seasonSummary.posterPath);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination with nulls counted as 0, consistent with equals; for
        // example, seasonNumber 2 with all other fields null gives 2 × 31⁴ = 1847042.
        int hashCode = Integer.hashCode(this.seasonNumber) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.episodeCount;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.airYear;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str2 = this.posterPath;
        return hashCode4 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SeasonSummary(seasonNumber=");
        builder.append(this.seasonNumber);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", episodeCount=");
        builder.append(this.episodeCount);
        builder.append(", airYear=");
        builder.append(this.airYear);
        builder.append(", posterPath=");
        // ExceptionUtils.appendTail receives posterPath and the closing parenthesis to complete
        // the text.
        return ExceptionUtils.appendTail(builder, this.posterPath, ")");
    }
}
