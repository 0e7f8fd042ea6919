/*
 * Reports a match job's progress (a job id, a state, total and done counts and a results list) and
 * converts it to and from a kotlinx.serialization structure. The four leading fields are required.
 * Decoding records each element it reads in a bit mask, and the mask-taking constructor rejects
 * input that lacks any of them. Only results has a default, an empty list, which serialize omits
 * unless the format encodes defaults and which the constructor restores when the element is
 * absent. Serializers for state and results are created lazily and looked up by element index.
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
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import com.tordavex.core.api.MatchJobState;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MatchJobStatus {

    public static final Companion Companion = new Companion();

    /**
     * Indexed like the descriptor. Only state (1) and results (4) need a looked-up serializer; the
     * string and the ints use dedicated element calls, hence the null slots.
     */
    public static final Lazy[] $cachedSerializer;

    public final String jobId;

    public final MatchJobState state;

    public final int total;

    public final int done;

    public final List results;

    static {
        Function0 stateFactory = () -> MatchJobState.Companion.serializer();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Both serializers are built on first getValue rather than at class load.
        $cachedSerializer = new Lazy[]{null, LazyKt.lazy(mode, stateFactory), null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(MatchResultDto.$serializer.INSTANCE))};
    }

    // Bits of seen mark which fields the decoder supplied; the first four are required.
    public MatchJobStatus(int seen, String jobId, MatchJobState state, int total, int done, List results) {
        // seen & 0xf keeps bits 0 to 3. If done were missing, seen would be 0b0111 = 7, not 15,
        // and construction stops here.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // throw null ends construction even if the reporter returns.
            throw null;
        }
        this.jobId = jobId;
        this.state = state;
        this.total = total;
        this.done = done;
        // An absent results becomes the shared empty list, the same value serialize treats as the
        // default.
        if ((seen & 0x10) == 0) {
            this.results = EmptyList.INSTANCE;
            return;
        }
        this.results = results;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchJobStatus)) {
            return false;
        }
        MatchJobStatus status = (MatchJobStatus) other;
        if (!Intrinsics.areEqual(jobId, status.jobId)) {
            return false;
        }
        // state is compared by identity, and total and done are plain ints compared by value.
        if (state != status.state) {
            return false;
        }
        if (total != status.total) {
            return false;
        }
        if (done != status.done) {
            return false;
        }
        if (!Intrinsics.areEqual(results, status.results)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // jobId, state and results are all dereferenced, so an instance with any of them null
        // throws here.
        int result = jobId.hashCode() * 31;
        result = (state.hashCode() + result) * 31;
        result = HashMixer.mixInt(total, result, 31);
        result = HashMixer.mixInt(done, result, 31);
        return results.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MatchJobStatus(jobId=");
        builder.append(jobId);
        builder.append(", state=");
        builder.append(state);
        builder.append(", total=");
        HashHelper.appendIntPair(total, done, ", done=", ", results=", builder);
        return builder.append(results).append(")").toString();
    }

    public static final class Companion {

        /**
         * Returns the single $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // Element order fixes indices 0 to 4 for serialize, deserialize, childSerializers and
            // the seen bits. Only results is flagged true, the one field with a default.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchJobStatus", INSTANCE, 5);
            serialDescriptor.addElement("jobId", false);
            serialDescriptor.addElement("state", false);
            serialDescriptor.addElement("total", false);
            serialDescriptor.addElement("done", false);
            serialDescriptor.addElement("results", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
            super();
        }

        public final void serialize(Encoder encoder, MatchJobStatus value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = MatchJobStatus.$cachedSerializer;
            List results = value.results;
            // The four required elements are always written, in index order.
            output.encodeStringElement(descriptor, 0, value.jobId);
            output.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), value.state);
            // encodeIntElement takes the index first and the descriptor last, unlike the string
            // and serializable element calls.
            output.encodeIntElement(descriptor, 2, value.total);
            output.encodeIntElement(descriptor, 3, value.done);
            // A job with no results writes only four elements unless the format encodes defaults.
            if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(results, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), results);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MatchJobStatus) value);
        }

        @Override
        public final MatchJobStatus deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = MatchJobStatus.$cachedSerializer;
            boolean reading = true;
            int seen = 0;
            // These start at 0 but are never used at that value, since a missing total or done
            // fails the constructor's check.
            int total = 0;
            int done = 0;
            String jobId = null;
            MatchJobState state = null;
            List results = null;
            while (reading) {
                // -1 ends the loop; any other valid index sets bit n for element n.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        jobId = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        state = (MatchJobState) input.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), state);
                        seen |= 2;
                        break;
                    case 2:
                        total = input.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        done = input.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        results = (List) input.decodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), results);
                        seen |= 0x10;
                        break;
                    default:
                        // Unknown indices go to the reporter, and no status is returned.
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure is called before construction, so the required-field check sees the
            // complete mask.
            input.endStructure(descriptor);
            return new MatchJobStatus(seen, jobId, state, total, done, results);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order matches descriptor indices: string, state, two ints, results.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) $cachedSerializer[1].getValue(), IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) $cachedSerializer[4].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so a shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
