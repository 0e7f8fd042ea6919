/*
 * Holds one cached sports schedule with its fetch time and time range, and converts it to and from
 * the kotlinx.serialization encoded form. Writing goes through $serializer.serialize, which emits
 * all four elements in index order 0 to 3. Reading goes through deserialize, which takes elements
 * in whatever order the decoder yields them, sets one mask bit per element and then passes
 * everything to the mask-checking constructor. The static descriptor, the childSerializers array
 * and the element indices in both methods must stay aligned, so adding or reordering a field means
 * changing all of them together.
 */
package com.tordavex.core.data.sports;

import com.tordavex.core.api.SportsScheduleResponse;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DataClassUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import unnamed.StringBuilderUtils;

/**
 * Serialized cache entry for the sports schedule.
 *
 * Holds the time the schedule was fetched, the fetched range ({@code fromMs} to {@code toMs})
 * and the schedule itself. All four fields are required.
 */
@Serializable
public final class SportsSchedule$Cached {
    public static final Companion Companion = new Companion();
    /**
     * The three long fields pass through encode and decode unchanged; no relation between fromMs
     * and toMs is checked here, so a range with fromMs above toMs is stored as given.
     */
    public final long fetchedAt;
    public final long fromMs;
    public final long toMs;
    public final SportsScheduleResponse schedule;

    // Used by the serializer; seen1 holds one bit per decoded field.
    public SportsSchedule$Cached(int seen1, long fetchedAt, long fromMs, long toMs, SportsScheduleResponse schedule) {
        // Only the low four bits are tested, so every field must have been decoded: a mask of
        // 0b0111, where schedule never arrived, gives 7 instead of 15 and raises the missing-field
        // error with this class's descriptor.
        if (15 != (seen1 & 0b1111)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.fetchedAt = fetchedAt;
        this.fromMs = fromMs;
        this.toMs = toMs;
        this.schedule = schedule;
    }

    /**
     * No presence or null checks happen here, so a null schedule is accepted, although hashCode
     * calls schedule.hashCode() and therefore needs it non-null.
     */
    public SportsSchedule$Cached(long fetchedAt, long fromMs, long toMs, SportsScheduleResponse schedule) {
        this.fetchedAt = fetchedAt;
        this.fromMs = fromMs;
        this.toMs = toMs;
        this.schedule = schedule;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SportsSchedule$Cached)) {
            return false;
        }
        SportsSchedule$Cached cached = (SportsSchedule$Cached) o;
        // The three longs are compared before the schedule, so differing timestamps or ranges
        // return false without comparing the schedule objects.
        if (fetchedAt != cached.fetchedAt) {
            return false;
        }
        if (fromMs != cached.fromMs) {
            return false;
        }
        if (toMs != cached.toMs) {
            return false;
        }
        return Intrinsics.areEqual(schedule, cached.schedule);
    }

    @Override
    public final int hashCode() {
        // Folds fetchedAt, fromMs and toMs in that order, passing 31 to DataClassUtils at each
        // step, then adds the schedule hash, so every field that equals compares also feeds the
        // hash.
        int result = DataClassUtils.mixLongHash(DataClassUtils.mixLongHash(Long.hashCode(fetchedAt) * 31, 31, fromMs), 31, toMs);
        return schedule.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder(fetchedAt, "Cached(fetchedAt=", ", fromMs=");
        builder.append(fromMs);
        DataClassUtils.appendField(builder, ", toMs=", toMs, ", schedule=");
        return builder.append(schedule).append(")").toString();
    }

    /** The typed serializer, for the Kotlin callers that name it as Cached.serializer(). */
    @SuppressWarnings("unchecked")
    public static KSerializer<SportsSchedule$Cached> serializer() {
        return $serializer.INSTANCE;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Static initialisers run in textual order, so INSTANCE already exists when the static
         * block below hands it to the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name puts a dot before Cached rather than using the Java class name; each
            // element is flagged non-optional, which matches the full four-bit mask the
            // constructor demands.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.sports.SportsSchedule.Cached", INSTANCE, 4);
            serialDescriptor.addElement("fetchedAt", false);
            serialDescriptor.addElement("fromMs", false);
            serialDescriptor.addElement("toMs", false);
            serialDescriptor.addElement("schedule", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Array positions match element indices 0 to 3: three long serializers, then the
            // schedule serializer.
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, SportsScheduleResponse.$serializer.INSTANCE};
        }

        @Override
        public final SportsSchedule$Cached deserialize(Decoder decoder) {
            boolean decoding = true;
            // A byte is enough because only four bits, at most 15, are ever set; the zero and null
            // defaults below remain for any element never seen, and the constructor's check
            // rejects them.
            byte bitMask = 0;
            long fetchedAt = 0L;
            long fromMs = 0L;
            long toMs = 0L;
            SportsScheduleResponse schedule = null;
            final CompositeDecoder dec = decoder.beginStructure($serializer.descriptor);
            while (decoding) {
                int index = dec.decodeElementIndex($serializer.descriptor);
                // An index of -1 ends the loop, while 0 to 3 decode the matching element and set
                // its bit, so reading fromMs before fetchedAt still leaves bits 0b0011.
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        fetchedAt = dec.decodeLongElement($serializer.descriptor, 0);
                        bitMask |= (byte) 0b0001;
                        break;
                    case 1:
                        fromMs = dec.decodeLongElement($serializer.descriptor, 1);
                        bitMask |= (byte) 0b0010;
                        break;
                    case 2:
                        toMs = dec.decodeLongElement($serializer.descriptor, 2);
                        bitMask |= (byte) 0b0100;
                        break;
                    case 3:
                        // The current schedule, null the first time, is passed along with the
                        // element serializer as the previous value.
                        schedule = (SportsScheduleResponse) dec.decodeSerializableElement($serializer.descriptor, 3, SportsScheduleResponse.$serializer.INSTANCE, schedule);
                        bitMask |= (byte) 0b1000;
                        break;
                    default:
                        // Any index outside 0 to 3 stops decoding through throwUnknownField.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction, so a missing field is reported only
            // after all input has been read.
            dec.endStructure($serializer.descriptor);
            return new SportsSchedule$Cached(bitMask, fetchedAt, fromMs, toMs, schedule);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        public final void serialize(Encoder encoder, SportsSchedule$Cached value) {
            // All four elements are written without conditions, so unlike the optional format of
            // the station entries none can be omitted.
            final CompositeEncoder output = encoder.beginStructure($serializer.descriptor);
            output.encodeLongElement($serializer.descriptor, 0, value.fetchedAt);
            output.encodeLongElement($serializer.descriptor, 1, value.fromMs);
            output.encodeLongElement($serializer.descriptor, 2, value.toMs);
            output.encodeSerializableElement($serializer.descriptor, 3, SportsScheduleResponse.$serializer.INSTANCE, value.schedule);
            output.endStructure($serializer.descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; the cast throws ClassCastException when given any other type.
            serialize(encoder, (SportsSchedule$Cached) value);
        }
    }
}
