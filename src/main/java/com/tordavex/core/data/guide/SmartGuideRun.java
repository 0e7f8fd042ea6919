/*
 * Immutable summary record built from a guideId, a jobId, three int counts, a review list, a
 * finishedAt long and six optional int counters, together with its kotlinx.serialization
 * serializer for element indices 0 to 12. deserialize gathers elements in any order into locals
 * and a bitmask. The bitmask constructor then requires the first seven elements and sets any
 * missing counter to 0. serialize leaves out zero counters unless defaults are encoded, so a zero
 * counter and an absent one decode to the same value. A second constructor builds instances
 * directly without checks, and copyWithReviewAndAccepted$default uses it to copy a run while
 * replacing only review and accepted.
 */
package com.tordavex.core.data.guide;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DescriptorFactory;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SmartGuideRun {
    /**
     * Entry point that returns the shared $serializer instance.
     */
    public static final Companion Companion = new Companion();

    /** The serializer as SmartGuideRepository names it (SmartGuideRun.serializer()). */
    public static KSerializer<SmartGuideRun> serializer() {
        return SmartGuideRun.$serializer.INSTANCE;
    }
    /**
     * One slot per element index. Only slot 5 is non-null and serves the review list, so no other
     * slot may be read.
     */
    public static final Lazy[] serializers;
    public final String guideId;
    public final String jobId;
    public final int total;
    public final int autoApplied;
    public final int crowd;
    /**
     * The element type is not fixed here. Encoding relies on the serializer in serializers[5].
     */
    public final List<ReviewItem> review;
    public final long finishedAt;
    /**
     * aiUnavailable through matcher are the optional counters at indices 7 to 12. Each is 0 when
     * absent from the input and is omitted from the output when 0, unless defaults are encoded.
     */
    public final int aiUnavailable;
    public final int accepted;
    public final int onDevice;
    public final int skipped;
    public final int jobs;
    public final int matcher;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            INSTANCE = new $serializer();
            // 13 elements in total. The true flag marks indices 7 to 12 optional, which must line
            // up with the mask 127 in the bitmask constructor, where bits 0 to 6 are the required
            // elements.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.guide.SmartGuideRun", INSTANCE, 13);
            pluginGeneratedSerialDescriptor.addElement("guideId", false);
            pluginGeneratedSerialDescriptor.addElement("jobId", false);
            pluginGeneratedSerialDescriptor.addElement("total", false);
            pluginGeneratedSerialDescriptor.addElement("autoApplied", false);
            pluginGeneratedSerialDescriptor.addElement("crowd", false);
            pluginGeneratedSerialDescriptor.addElement("review", false);
            pluginGeneratedSerialDescriptor.addElement("finishedAt", false);
            pluginGeneratedSerialDescriptor.addElement("aiUnavailable", true);
            pluginGeneratedSerialDescriptor.addElement("accepted", true);
            pluginGeneratedSerialDescriptor.addElement("onDevice", true);
            pluginGeneratedSerialDescriptor.addElement("skipped", true);
            pluginGeneratedSerialDescriptor.addElement("jobs", true);
            pluginGeneratedSerialDescriptor.addElement("matcher", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SmartGuideRun obj) {
            CompositeEncoder compositeEncoder = encoder.beginStructure(getDescriptor());
            Lazy[] lazySerializers = SmartGuideRun.serializers;
            // Each counter is read once into a local, which then serves both the default test and
            // the write below.
            String guideId = obj.guideId;
            int matcher = obj.matcher;
            int jobs = obj.jobs;
            int skipped = obj.skipped;
            int onDevice = obj.onDevice;
            int accepted = obj.accepted;
            int aiUnavailable = obj.aiUnavailable;
            // Required elements 0 to 6 are always written, in descriptor order.
            compositeEncoder.encodeStringElement(getDescriptor(), 0, guideId);
            compositeEncoder.encodeStringElement(getDescriptor(), 1, obj.jobId);
            compositeEncoder.encodeIntElement(getDescriptor(), 2, obj.total);
            compositeEncoder.encodeIntElement(getDescriptor(), 3, obj.autoApplied);
            compositeEncoder.encodeIntElement(getDescriptor(), 4, obj.crowd);
            // Reading the lazy slot obtains the review serializer on first use. childSerializers
            // and deserialize share the same slot.
            compositeEncoder.encodeSerializableElement(getDescriptor(), 5, (KSerializer) lazySerializers[5].getValue(), obj.review);
            compositeEncoder.encodeLongElement(getDescriptor(), 6, obj.finishedAt);
            // Optional counters are written only when non-zero or defaults are encoded
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 7) || aiUnavailable != 0) {
                // Example: with defaults off and aiUnavailable 0, this write is skipped. Decoding
                // then finds bit 128 clear, and the constructor restores 0.
                compositeEncoder.encodeIntElement(getDescriptor(), 7, aiUnavailable);
            }
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 8) || accepted != 0) {
                compositeEncoder.encodeIntElement(getDescriptor(), 8, accepted);
            }
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 9) || onDevice != 0) {
                compositeEncoder.encodeIntElement(getDescriptor(), 9, onDevice);
            }
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 10) || skipped != 0) {
                compositeEncoder.encodeIntElement(getDescriptor(), 10, skipped);
            }
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 11) || jobs != 0) {
                compositeEncoder.encodeIntElement(getDescriptor(), 11, jobs);
            }
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 12) || matcher != 0) {
                compositeEncoder.encodeIntElement(getDescriptor(), 12, matcher);
            }
            compositeEncoder.endStructure(getDescriptor());
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (SmartGuideRun) obj);
        }

        @Override 
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = SmartGuideRun.serializers;
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE, IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE, IntSerializer.INSTANCE,
                    (KSerializer) lazySerializers[5].getValue(), LongSerializer.INSTANCE,
                    IntSerializer.INSTANCE, IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE, IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE, IntSerializer.INSTANCE
            };
        }

        @Override 
        public final SmartGuideRun deserialize(Decoder decoder) {
            Lazy[] lazySerializers = SmartGuideRun.serializers;
            // Bit n marks element n as read. For example, matcher at index 12 sets 4096.
            int seen = 0;
            int reading = 1;
            // These zeros only fill the locals. The constructor keeps a counter's value only when
            // its bit is set and otherwise assigns 0 itself.
            int total = 0;
            int autoApplied = 0;
            int crowd = 0;
            int aiUnavailable = 0;
            int accepted = 0;
            int onDevice = 0;
            int skipped = 0;
            int jobs = 0;
            int matcher = 0;
            String guideId = null;
            String jobId = null;
            List review = null;
            long finishedAt = 0;
            CompositeDecoder compositeDecoder = decoder.beginStructure(getDescriptor());
            // Runs until the decoder returns -1. Elements may come in any order, and a repeated
            // index overwrites the earlier value.
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(getDescriptor());
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        guideId = compositeDecoder.decodeStringElement(getDescriptor(), 0);
                        seen |= 1;
                        break;
                    case 1:
                        jobId = compositeDecoder.decodeStringElement(getDescriptor(), 1);
                        seen |= 2;
                        break;
                    case 2:
                        total = compositeDecoder.decodeIntElement(getDescriptor(), 2);
                        seen |= 4;
                        break;
                    case 3:
                        autoApplied = compositeDecoder.decodeIntElement(getDescriptor(), 3);
                        seen |= 8;
                        break;
                    case 4:
                        crowd = compositeDecoder.decodeIntElement(getDescriptor(), 4);
                        seen |= 16;
                        break;
                    case 5:
                        // The list from an earlier occurrence of index 5, or null, is passed as
                        // the previous value.
                        review = (List) compositeDecoder.decodeSerializableElement(getDescriptor(), 5, (KSerializer) lazySerializers[5].getValue(), review);
                        seen |= 32;
                        break;
                    case 6:
                        finishedAt = compositeDecoder.decodeLongElement(getDescriptor(), 6);
                        seen |= 64;
                        break;
                    case 7:
                        aiUnavailable = compositeDecoder.decodeIntElement(getDescriptor(), 7);
                        seen |= 128;
                        break;
                    case 8:
                        accepted = compositeDecoder.decodeIntElement(getDescriptor(), 8);
                        seen |= 256;
                        break;
                    case 9:
                        onDevice = compositeDecoder.decodeIntElement(getDescriptor(), 9);
                        seen |= 512;
                        break;
                    case 10:
                        skipped = compositeDecoder.decodeIntElement(getDescriptor(), 10);
                        seen |= 1024;
                        break;
                    case 11:
                        jobs = compositeDecoder.decodeIntElement(getDescriptor(), 11);
                        seen |= 2048;
                        break;
                    case 12:
                        matcher = compositeDecoder.decodeIntElement(getDescriptor(), 12);
                        seen |= 4096;
                        break;
                    default:
                        // Any index outside 0 to 12 goes to throwUnknownField, and decoding of
                        // this record stops here.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(getDescriptor());
            // Passes seen along so that the constructor can reject missing required elements and
            // default the counters.
            return new SmartGuideRun(seen, guideId, jobId, total, autoApplied, crowd, review, finishedAt, aiUnavailable, accepted, onDevice, skipped, jobs, matcher);
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so this returns the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return SmartGuideRun.$serializer.INSTANCE;
        }
    }

    /**
     * Copies every field of smartGuideRun except review, which becomes list, and accepted, which
     * becomes i. For example, a run with accepted 3 copied with i = 5 keeps all other counters and
     * has accepted 5. It goes through the unchecked constructor, so no bitmask validation runs.
     */
    public static SmartGuideRun copyWithReviewAndAccepted$default(SmartGuideRun smartGuideRun, ArrayList list, int i) {
        String guideId = smartGuideRun.guideId;
        String jobId = smartGuideRun.jobId;
        int total = smartGuideRun.total;
        int autoApplied = smartGuideRun.autoApplied;
        int crowd = smartGuideRun.crowd;
        long finishedAt = smartGuideRun.finishedAt;
        int aiUnavailable = smartGuideRun.aiUnavailable;
        int onDevice = smartGuideRun.onDevice;
        int skipped = smartGuideRun.skipped;
        int jobs = smartGuideRun.jobs;
        int matcher = smartGuideRun.matcher;
        return new SmartGuideRun(guideId, jobId, total, autoApplied, crowd, list, finishedAt, aiUnavailable, i, onDevice, skipped, jobs, matcher);
    }

    static {
        // Only slot 5, for review, is filled, using this factory and PUBLICATION mode. The other
        // twelve slots stay null.
        DescriptorFactory descriptorFactory = new DescriptorFactory((byte) 6);
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(publication, descriptorFactory), null, null, null, null, null, null, null};
    }

    // Bits of seen mark the decoded fields; the first seven are required
    public SmartGuideRun(int seen, String guideId, String jobId, int total, int autoApplied, int crowd, List review, long finishedAt, int aiUnavailable, int accepted, int onDevice, int skipped, int jobs, int matcher) {
        // 127 covers bits 0 to 6. With all required elements plus only matcher, seen is 127 | 4096
        // = 4223, and 4223 & 127 is 127, so the check passes. Without finishedAt (64), the masked
        // value is 63 and the check fails.
        if ((seen & 127) != 127) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, SmartGuideRun.$serializer.INSTANCE.getDescriptor());
            // If the helper returned, throw null would raise a NullPointerException, so the fields
            // are never assigned from incomplete input.
            throw null;
        }
        this.guideId = guideId;
        this.jobId = jobId;
        this.total = total;
        this.autoApplied = autoApplied;
        this.crowd = crowd;
        this.review = review;
        this.finishedAt = finishedAt;
        // Each optional counter takes its decoded value only when its bit is set and is otherwise
        // 0. Bits 128, 256, 512, 1024, 2048 and 4096 correspond to indices 7 to 12.
        if ((seen & 128) == 0) {
            this.aiUnavailable = 0;
        } else {
            this.aiUnavailable = aiUnavailable;
        }
        if ((seen & 256) == 0) {
            this.accepted = 0;
        } else {
            this.accepted = accepted;
        }
        if ((seen & 512) == 0) {
            this.onDevice = 0;
        } else {
            this.onDevice = onDevice;
        }
        if ((seen & 1024) == 0) {
            this.skipped = 0;
        } else {
            this.skipped = skipped;
        }
        if ((seen & 2048) == 0) {
            this.jobs = 0;
        } else {
            this.jobs = jobs;
        }
        if ((seen & 4096) == 0) {
            this.matcher = 0;
        } else {
            this.matcher = matcher;
        }
    }

    /**
     * Direct constructor that assigns every argument without checks. Callers must supply all
     * thirteen values, including zeros for counters they do not use.
     */
    public SmartGuideRun(String guideId, String jobId, int total, int autoApplied, int crowd, List review, long finishedAt, int aiUnavailable, int accepted, int onDevice, int skipped, int jobs, int matcher) {
        this.guideId = guideId;
        this.jobId = jobId;
        this.total = total;
        this.autoApplied = autoApplied;
        this.crowd = crowd;
        this.review = review;
        this.finishedAt = finishedAt;
        this.aiUnavailable = aiUnavailable;
        this.accepted = accepted;
        this.onDevice = onDevice;
        this.skipped = skipped;
        this.jobs = jobs;
        this.matcher = matcher;
    }

    @Override
    public final String toString() {
        return "SmartGuideRun(guideId=" + this.guideId + ", jobId=" + this.jobId + ", total=" + this.total + ", autoApplied=" + this.autoApplied + ", crowd=" + this.crowd + ", review=" + this.review + ", finishedAt=" + this.finishedAt + ", aiUnavailable=" + this.aiUnavailable + ", accepted=" + this.accepted + ", onDevice=" + this.onDevice + ", skipped=" + this.skipped + ", jobs=" + this.jobs + ", matcher=" + this.matcher + ')';
    }

    @Override
    public final int hashCode() {
        // Folds guideId through jobs in declaration order, using the multiplier 31 passed to the
        // helpers, then adds Integer.hashCode of matcher. guideId is dereferenced directly.
        return Integer.hashCode(this.matcher) + HashMixer.b(this.jobs, HashMixer.b(this.skipped, HashMixer.b(this.onDevice, HashMixer.b(this.accepted, HashMixer.b(this.aiUnavailable, ExceptionUtils.d(HashHelper.d(HashMixer.b(this.crowd, HashMixer.b(this.autoApplied, HashMixer.b(this.total, HashHelper.c(this.guideId.hashCode() * 31, 31, this.jobId), 31), 31), 31), 31, this.review), 31, this.finishedAt), 31), 31), 31), 31), 31);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two runs are equal only when all thirteen fields match. Fields are checked in
        // declaration order, and the first mismatch returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmartGuideRun)) {
            return false;
        }
        SmartGuideRun smartGuideRun = (SmartGuideRun) obj;
        if (!Intrinsics.areEqual(this.guideId, smartGuideRun.guideId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobId, smartGuideRun.jobId)) {
            return false;
        }
        if (this.total != smartGuideRun.total) {
            return false;
        }
        if (this.autoApplied != smartGuideRun.autoApplied) {
            return false;
        }
        if (this.crowd != smartGuideRun.crowd) {
            return false;
        }
        // The result depends on the list's equals and therefore on its elements' equals.
        if (!Intrinsics.areEqual(this.review, smartGuideRun.review)) {
            return false;
        }
        // finishedAt is compared as a primitive long value.
        if (this.finishedAt != smartGuideRun.finishedAt) {
            return false;
        }
        if (this.aiUnavailable != smartGuideRun.aiUnavailable) {
            return false;
        }
        if (this.accepted != smartGuideRun.accepted) {
            return false;
        }
        if (this.onDevice != smartGuideRun.onDevice) {
            return false;
        }
        if (this.skipped != smartGuideRun.skipped) {
            return false;
        }
        if (this.jobs != smartGuideRun.jobs) {
            return false;
        }
        return this.matcher == smartGuideRun.matcher;
    }
}
