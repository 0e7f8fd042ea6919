/*
 * Immutable record of eleven values (identifier strings, a name, an optional channelId, a
 * confidence double, band and method strings, an hour offset, a candidates list and a jobId)
 * together with its kotlinx.serialization serializer, which maps the fields to element indices 0
 * to 10. Companion.serializer hands out the single $serializer instance. serialize writes elements
 * in index order, while deserialize accepts them in any order and records each one in a bitmask.
 * The bitmask constructor then rejects input that lacks any of the first ten elements and sets
 * jobId to an empty string when it is absent. The candidates element uses a lazily obtained
 * serializer kept at index 9 of the static serializers array.
 */
package com.tordavex.core.data.guide;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;
import com.tordavex.core.data.workspace.StoredCandidate;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class ReviewItem {
    /**
     * Entry point for callers that need the serializer without touching $serializer directly.
     */
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element number, with one slot per element. Only slot 9 holds a value, the
     * serializer for candidates, so code must never call getValue on the other, null slots.
     */
    public static final Lazy[] serializers;
    public final String sourceId;
    public final String remoteKey;
    public final String itemId;
    public final String name;
    public final String channelId;
    public final double confidence;
    public final String band;
    public final String method;
    public final int offsetHours;
    /**
     * The element type is not fixed here. How the list is written and read depends entirely on the
     * serializer in serializers[9].
     */
    public final List candidates;
    /**
     * Holds an empty string whenever the decoded input had no jobId element.
     */
    public final String jobId;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            INSTANCE = new $serializer();
            // The count 11 must equal the number of addElement calls and the index range 0 to 10
            // used by serialize and deserialize. The boolean marks an element optional, and only
            // jobId is marked true.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.guide.ReviewItem", INSTANCE, 11);
            pluginGeneratedSerialDescriptor.addElement("sourceId", false);
            pluginGeneratedSerialDescriptor.addElement("remoteKey", false);
            pluginGeneratedSerialDescriptor.addElement("itemId", false);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("channelId", false);
            pluginGeneratedSerialDescriptor.addElement("confidence", false);
            pluginGeneratedSerialDescriptor.addElement("band", false);
            pluginGeneratedSerialDescriptor.addElement("method", false);
            pluginGeneratedSerialDescriptor.addElement("offsetHours", false);
            pluginGeneratedSerialDescriptor.addElement("candidates", false);
            pluginGeneratedSerialDescriptor.addElement("jobId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ReviewItem obj) {
            // Writes are bracketed by beginStructure and endStructure on the same descriptor, and
            // every element index must be passed in the order the descriptor declares it.
            CompositeEncoder compositeEncoder = encoder.beginStructure(getDescriptor());
            Lazy[] lazySerializers = ReviewItem.serializers;
            String sourceId = obj.sourceId;
            String jobId = obj.jobId;
            compositeEncoder.encodeStringElement(getDescriptor(), 0, sourceId);
            compositeEncoder.encodeStringElement(getDescriptor(), 1, obj.remoteKey);
            compositeEncoder.encodeStringElement(getDescriptor(), 2, obj.itemId);
            compositeEncoder.encodeStringElement(getDescriptor(), 3, obj.name);
            // channelId is the only nullable element, so it goes through the nullable-aware call
            // with the string serializer instead of encodeStringElement.
            compositeEncoder.encodeNullableSerializableElement(getDescriptor(), 4, StringSerializer.INSTANCE, obj.channelId);
            compositeEncoder.encodeDoubleElement(getDescriptor(), 5, obj.confidence);
            compositeEncoder.encodeStringElement(getDescriptor(), 6, obj.band);
            compositeEncoder.encodeStringElement(getDescriptor(), 7, obj.method);
            // This call takes its arguments in a different order from its neighbours: index and
            // value come first and the descriptor last.
            compositeEncoder.encodeIntElement(getDescriptor(), 8, obj.offsetHours);
            // Reading the lazy slot here obtains the candidates serializer on first use.
            // childSerializers and deserialize read the same slot.
            compositeEncoder.encodeSerializableElement(getDescriptor(), 9, (KSerializer) lazySerializers[9].getValue(), obj.candidates);
            // jobId is written only when it differs from its default or defaults are encoded
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 10) || !Intrinsics.areEqual(jobId, "")) {
                compositeEncoder.encodeStringElement(getDescriptor(), 10, jobId);
            }
            compositeEncoder.endStructure(getDescriptor());
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (ReviewItem) obj);
        }

        @Override 
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = ReviewItem.serializers;
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    DoubleSerializer.INSTANCE, StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE, IntSerializer.INSTANCE,
                    (KSerializer) lazySerializers[9].getValue(), StringSerializer.INSTANCE
            };
        }

        @Override 
        public final ReviewItem deserialize(Decoder decoder) {
            Lazy[] lazySerializers = ReviewItem.serializers;
            // Loop flag that stays 1 until the decoder reports index -1, which means no elements
            // remain.
            int reading = 1;
            String sourceId = null;
            String remoteKey = null;
            String itemId = null;
            String name = null;
            String channelId = null;
            String band = null;
            List candidates = null;
            String method = null;
            String jobId = null;
            // One bit per element index: bit n set means element n was read. For example,
            // confidence at index 5 sets 32.
            int seen = 0;
            double confidence = 0.0;
            int offsetHours = 0;
            CompositeDecoder compositeDecoder = decoder.beginStructure(getDescriptor());
            while (reading != 0) {
                // Elements may arrive in any order. A repeated index overwrites the earlier value
                // and leaves its bit set.
                int index = compositeDecoder.decodeElementIndex(getDescriptor());
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        sourceId = compositeDecoder.decodeStringElement(getDescriptor(), 0);
                        seen |= 1;
                        break;
                    case 1:
                        remoteKey = compositeDecoder.decodeStringElement(getDescriptor(), 1);
                        seen |= 2;
                        break;
                    case 2:
                        itemId = compositeDecoder.decodeStringElement(getDescriptor(), 2);
                        seen |= 4;
                        break;
                    case 3:
                        name = compositeDecoder.decodeStringElement(getDescriptor(), 3);
                        seen |= 8;
                        break;
                    case 4:
                        // The current channelId is passed as the previous value: null on the first
                        // occurrence, or the value read from an earlier occurrence.
                        channelId = (String) compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 4, StringSerializer.INSTANCE, channelId);
                        seen |= 16;
                        break;
                    case 5:
                        confidence = compositeDecoder.decodeDoubleElement(getDescriptor(), 5);
                        seen |= 32;
                        break;
                    case 6:
                        band = compositeDecoder.decodeStringElement(getDescriptor(), 6);
                        seen |= 64;
                        break;
                    case 7:
                        method = compositeDecoder.decodeStringElement(getDescriptor(), 7);
                        seen |= 128;
                        break;
                    case 8:
                        offsetHours = compositeDecoder.decodeIntElement(getDescriptor(), 8);
                        seen |= 256;
                        break;
                    case 9:
                        // As with channelId, any list from an earlier occurrence of index 9 is
                        // passed back to the decoder as the previous value.
                        candidates = (List) compositeDecoder.decodeSerializableElement(getDescriptor(), 9, (KSerializer) lazySerializers[9].getValue(), candidates);
                        seen |= 512;
                        break;
                    case 10:
                        jobId = compositeDecoder.decodeStringElement(getDescriptor(), 10);
                        seen |= 1024;
                        break;
                    default:
                        // Any index outside 0 to 10 goes to throwUnknownField, and decoding of
                        // this record stops here.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(getDescriptor());
            // Missing required elements are not checked here. The bitmask constructor checks them
            // using seen.
            return new ReviewItem(seen, sourceId, remoteKey, itemId, name, channelId, confidence, band, method, offsetHours, candidates, jobId);
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            // ReviewItem has no type parameters, so this returns the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return ReviewItem.$serializer.INSTANCE;
        }
    }

    static {
        // Only slot 9 is populated, using this factory and PUBLICATION mode. The result is reached
        // through getValue in serialize, childSerializers and deserialize.
        Function0 candidateSerializerFactory = () -> new ArrayListSerializer(StoredCandidate.$serializer.INSTANCE);
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{null, null, null, null, null, null, null, null, null, LazyKt.lazy(publication, candidateSerializerFactory), null};
    }

    // Bits of seen mark the decoded fields; the first ten are required
    public ReviewItem(int seen, String sourceId, String remoteKey, String itemId, String name, String channelId, double confidence, String band, String method, int offsetHours, List candidates, String jobId) {
        // 1023 covers bits 0 to 9. If every element except name (bit 3, value 8) arrives, seen is
        // 2039, and 2039 & 1023 is 1015, not 1023, so the missing-field error is raised.
        if ((seen & 1023) != 1023) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1023, ReviewItem.$serializer.INSTANCE.getDescriptor());
            // If the helper returned normally, throw null would raise a NullPointerException, so
            // construction never goes on without the required fields.
            throw null;
        }
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.itemId = itemId;
        this.name = name;
        this.channelId = channelId;
        this.confidence = confidence;
        this.band = band;
        this.method = method;
        this.offsetHours = offsetHours;
        this.candidates = candidates;
        // A clear bit 10 (value 1024) means jobId was absent. It then becomes an empty string, the
        // same value serialize treats as omittable, so an absent jobId stays absent on
        // re-encoding.
        if ((seen & 1024) == 0) {
            this.jobId = "";
        } else {
            this.jobId = jobId;
        }
    }

    @Override 
    public final String toString() {
        return "ReviewItem(sourceId=" + sourceId + ", remoteKey=" + remoteKey + ", itemId=" + itemId + ", name=" + name + ", channelId=" + ((Object) channelId) + ", confidence=" + confidence + ", band=" + band + ", method=" + method + ", offsetHours=" + offsetHours + ", candidates=" + candidates + ", jobId=" + jobId + ')';
    }

    @Override 
    public final int hashCode() {
        // Folds the fields together in declaration order, using the multiplier 31 passed to the
        // helpers. channelId contributes 0 when null, while sourceId and jobId are dereferenced
        // directly.
        return this.jobId.hashCode() + HashHelper.d(HashMixer.b(this.offsetHours, HashHelper.c(HashHelper.c(HashHelper.b(this.confidence, (HashHelper.c(HashHelper.c(HashHelper.c(this.sourceId.hashCode() * 31, 31, this.remoteKey), 31, this.itemId), 31, this.name) + (this.channelId == null ? 0 : this.channelId.hashCode())) * 31, 31), 31, this.band), 31, this.method), 31), 31, this.candidates);
    }

    @Override 
    public final boolean equals(Object obj) {
        // Two instances are equal only when all eleven fields match. Fields are checked in
        // declaration order, and the first mismatch returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewItem)) {
            return false;
        }
        ReviewItem reviewItem = (ReviewItem) obj;
        if (!Intrinsics.areEqual(this.sourceId, reviewItem.sourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remoteKey, reviewItem.remoteKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, reviewItem.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, reviewItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelId, reviewItem.channelId)) {
            return false;
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which differs
        // from the == operator.
        if (Double.compare(this.confidence, reviewItem.confidence) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.band, reviewItem.band)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.method, reviewItem.method)) {
            return false;
        }
        if (this.offsetHours != reviewItem.offsetHours) {
            return false;
        }
        // The result depends on the equals of the list and its candidate elements.
        if (!Intrinsics.areEqual(this.candidates, reviewItem.candidates)) {
            return false;
        }
        return Intrinsics.areEqual(this.jobId, reviewItem.jobId);
    }
}
