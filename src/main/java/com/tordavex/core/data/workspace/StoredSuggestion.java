/*
 * Stores one channel-match suggestion: an optional channel id, an hour offset, a confidence with
 * its band and method text, a list of candidates and a matcher number. It comes with its
 * kotlinx.serialization serializer. Candidates is the only element whose serializer comes from the
 * static SERIALIZERS table, created lazily and shared by childSerializers, deserialize and
 * serialize. Decoding gathers values and a seen bitmask and hands both to the mask constructor.
 * That constructor demands the first five elements and defaults candidates to EmptyList.INSTANCE
 * and matcher to 0; encoding omits those two when they hold their defaults and the y check is
 * false.
 */
package com.tordavex.core.data.workspace;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DescriptorFactory;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlin.collections.EmptyList;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class StoredSuggestion {
    public static final Companion Companion = new Companion();
    // Only the candidates list needs a lazily created serializer.
    public static final Lazy[] SERIALIZERS = {null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory((byte) 21)), null};
    public final String band;
    public final List<StoredCandidate> candidates;
    public final String channelId;
    public final double confidence;
    public final int matcher;
    public final String method;
    public final int offsetHours;

    /**
     * band and method throw NullPointerException if null. channelId may be null, and candidates is
     * stored as passed, with no copy made here.
     */
    public StoredSuggestion(String channelId, int offsetHours, double confidence, String band, String method, ArrayList candidates, int matcher) {
        band.getClass();
        method.getClass();
        this.channelId = channelId;
        this.offsetHours = offsetHours;
        this.confidence = confidence;
        this.band = band;
        this.method = method;
        this.candidates = candidates;
        this.matcher = matcher;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredSuggestion)) {
            return false;
        }
        StoredSuggestion storedSuggestion = (StoredSuggestion) obj;
        // All seven fields take part. Candidates are compared through ObjectUtils.areEqual on the
        // lists, and confidence through Double.compare, so NaN equals NaN and 0.0 differs from
        // -0.0.
        return Intrinsics.areEqual(this.channelId, storedSuggestion.channelId) && this.offsetHours == storedSuggestion.offsetHours && Double.compare(this.confidence, storedSuggestion.confidence) == 0 && Intrinsics.areEqual(this.band, storedSuggestion.band) && Intrinsics.areEqual(this.method, storedSuggestion.method) && Intrinsics.areEqual(this.candidates, storedSuggestion.candidates) && this.matcher == storedSuggestion.matcher;
    }

    @Override
    public final int hashCode() {
        // A null channelId contributes 0 before the remaining fields are folded in, in the same
        // order equals checks them.
        String channelId = this.channelId;
        return Integer.hashCode(this.matcher) + HashHelper.combineList(HashHelper.combineHash(HashHelper.combineHash(HashHelper.combineDouble(this.confidence, HashMixer.mixInt(this.offsetHours, (channelId == null ? 0 : channelId.hashCode()) * 31, 31), 31), 31, this.band), 31, this.method), 31, this.candidates);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StoredSuggestion(channelId=");
        sb.append(this.channelId);
        sb.append(", offsetHours=");
        sb.append(this.offsetHours);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", band=");
        sb.append(this.band);
        sb.append(", method=");
        sb.append(this.method);
        sb.append(", candidates=");
        sb.append(this.candidates);
        return ExceptionUtils.finishWithInt(sb, ", matcher=", this.matcher, ")");
    }

    /** The typed serializer, for the Kotlin callers that name it as StoredSuggestion.serializer(). */
    @SuppressWarnings("unchecked")
    public static KSerializer<StoredSuggestion> serializer() {
        return $serializer.INSTANCE;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.workspace.StoredSuggestion", INSTANCE, 7);
            // channelId is marked required even though its value may be null: the element must be
            // present, but it may carry null. Only candidates and matcher are optional.
            abstractSerialDescriptor.addElement("channelId", false);
            abstractSerialDescriptor.addElement("offsetHours", false);
            abstractSerialDescriptor.addElement("confidence", false);
            abstractSerialDescriptor.addElement("band", false);
            abstractSerialDescriptor.addElement("method", false);
            abstractSerialDescriptor.addElement("candidates", true);
            abstractSerialDescriptor.addElement("matcher", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = StoredSuggestion.SERIALIZERS;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entry 0 is nullable to match channelId. Entry 5 forces the lazy candidates
            // serializer, so building this array creates it on first use.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE, DoubleSerializer.INSTANCE, stringSerializer, stringSerializer, (KSerializer) serializers[5].getValue(), IntSerializer.INSTANCE};
        }

        @Override
        public final StoredSuggestion deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = StoredSuggestion.SERIALIZERS;
            boolean decoding = true;
            // Each local keeps its initial value for an absent element; the constructor's mask
            // check decides whether that absence is allowed.
            int offsetHours = 0;
            int seen = 0;
            int matcher = 0;
            double confidence = 0.0d;
            String band = null;
            String method = null;
            String channelId = null;
            List list = null;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // channelId goes through the nullable path, so an explicit null still sets
                        // bit 1 and counts as present.
                        channelId = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, channelId);
                        seen |= 1;
                        break;
                    case 1:
                        offsetHours = beginStructure.decodeIntElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        confidence = beginStructure.decodeDoubleElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        band = beginStructure.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        method = beginStructure.decodeStringElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        // The slot-5 serializer decodes the whole list, and the list decoded so
                        // far is passed in as the previous value.
                        list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), list);
                        seen |= 32;
                        break;
                    case 6:
                        matcher = beginStructure.decodeIntElement(serialDescriptor, 6);
                        seen |= 64;
                        break;
                    default:
                        // Indices outside 0 to 6 go to CodecModuleFactory.throwUnknownField.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Example: the five required elements alone give seen = 1|2|4|8|16 = 31, so candidates
            // becomes EmptyList.INSTANCE and matcher 0. With candidates also present, seen = 63.
            return new StoredSuggestion(seen, channelId, offsetHours, confidence, band, method, list, matcher);
        }

        public final void serialize(Encoder encoder, StoredSuggestion storedSuggestion) {
            encoder.getClass();
            storedSuggestion.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = StoredSuggestion.SERIALIZERS;
            String channelId = storedSuggestion.channelId;
            int matcher = storedSuggestion.matcher;
            List list = storedSuggestion.candidates;
            // channelId is always written, null included, which matches its required status on
            // decode.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, channelId);
            beginStructure.encodeIntElement(serialDescriptor, 1, storedSuggestion.offsetHours);
            beginStructure.encodeDoubleElement(serialDescriptor, 2, storedSuggestion.confidence);
            beginStructure.encodeStringElement(serialDescriptor, 3, storedSuggestion.band);
            beginStructure.encodeStringElement(serialDescriptor, 4, storedSuggestion.method);
            // candidates is written when the y call on the descriptor returns true or the list is
            // not equal to EmptyList.INSTANCE by ObjectUtils.areEqual. A skipped list decodes back
            // as EmptyList.INSTANCE because bit 32 stays clear.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
                beginStructure.encodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), list);
            }
            // matcher follows the same rule with default 0, which is restored through the clear
            // bit 64 when it is omitted.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || matcher != 0) {
                beginStructure.encodeIntElement(serialDescriptor, 6, matcher);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts and delegates; an argument of the wrong type throws ClassCastException.
            serialize(encoder, (StoredSuggestion) obj);
        }
    }

    // Used by the serializer; bits in seen mark the decoded fields.
    public StoredSuggestion(int seen, String channelId, int offsetHours, double confidence, String band, String method, List candidates, int matcher) {
        // The mask 31 demands bits 0 to 4, channelId through method. Example: a record missing
        // method has seen = 15, and 15 & 31 = 15 != 31, so p05.w is called with the mask and
        // descriptor and throw null stops construction.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.channelId = channelId;
        this.offsetHours = offsetHours;
        this.confidence = confidence;
        this.band = band;
        this.method = method;
        // Absent candidates become the shared EmptyList.INSTANCE, the same value the encoder
        // leaves out, so the list round-trips.
        if ((seen & 32) == 0) {
            this.candidates = EmptyList.INSTANCE;
        } else {
            this.candidates = candidates;
        }
        // An absent matcher becomes 0, the value the encoder skips.
        if ((seen & 64) == 0) {
            this.matcher = 0;
        } else {
            this.matcher = matcher;
        }
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance used for both directions.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
