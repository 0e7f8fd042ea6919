/*
 * Reports a created job as a job id plus a MatchJobState, and converts them to and from a
 * structured format through the nested $serializer. The state's serializer comes from slot 1 of
 * the static childSerializers array, and childSerializers(), deserialize and serialize all share
 * it. Both elements are required. deserialize gathers them with a bit mask, and the only
 * constructor refuses to build the object unless both bits are set.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import com.tordavex.core.api.MatchJobState;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MatchJobCreated {
    public static final Companion Companion = new Companion();
    // Serializers of the properties, created lazily; only the state needs one.
    public static final Lazy[] childSerializers;

    public final String jobId;
    public final MatchJobState state;

    static {
        // UiUtils.lazy wraps the factory with LazyMode.PUBLICATION, and slot 1 supplies the state
        // serializer through getValue(). Slot 0 stays null because jobId uses
        // StringSerializer.instance directly.
        Function0 serializerFactory = () -> MatchJobState.Companion.serializer();
        childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory)};
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchJobCreated)) {
            return false;
        }
        MatchJobCreated matchJobCreated = (MatchJobCreated) obj;
        // jobId is compared with ObjectUtils.equals and state with ==, so two states match only
        // when they are the same reference.
        if (Intrinsics.areEqual(this.jobId, matchJobCreated.jobId)) {
            return this.state == matchJobCreated.state;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equals 31 * jobId.hashCode() + state.hashCode(); both fields are dereferenced, so each
        // must be non-null here.
        return this.state.hashCode() + (this.jobId.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MatchJobCreated(jobId=" + this.jobId + ", state=" + this.state + ")";
    }

    // Deserialization constructor: the bits of i mark which properties were read.
    public MatchJobCreated(int i, String str, MatchJobState matchJobState) {
        // Mask 3 requires bit 1 (jobId) and bit 2 (state). If the input carried only state, i = 2
        // and 2 & 3 = 2, so throwMissingFieldException is called with i, 3 and the descriptor.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.jobId = str;
        this.state = matchJobState;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares two elements, neither optional, which matches mask 3; this order fixes
            // indexes 0 and 1.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchJobCreated", serializer, 2);
            abstractSerialDescriptor.addElement("jobId", false);
            abstractSerialDescriptor.addElement("state", false);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = MatchJobCreated.childSerializers;
            // The order must match the descriptor: the string serializer for jobId, then the
            // lazily supplied state serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
        }

        @Override
        public final MatchJobCreated deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;

            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = MatchJobCreated.childSerializers;
            MatchJobState matchJobState = null;

            String stringElement;
            int iDecodeElementIndex;
            boolean z = true;
            int i = 0;
            stringElement = null;

            while (z) {
                iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                // -1 ends the loop. Index 0 reads jobId and sets bit 1. Index 1 reads the state
                // with the lazy serializer, passing the current value as the previous one, and
                // sets bit 2.
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    stringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                } else {
                    // Any other index goes to CodecModuleFactory.throwUnknownField, and no object
                    // is built.
                    if (iDecodeElementIndex != 1) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    matchJobState = (MatchJobState) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), matchJobState);
                    i |= 2;
                }
            }
            // Closes the structure before the mask check in the constructor runs.
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new MatchJobCreated(i, stringElement, matchJobState);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MatchJobCreated matchJobCreated) {
            encoder.getClass();
            matchJobCreated.getClass();
            SerialDescriptor serialDescriptor = descriptor;

            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = MatchJobCreated.childSerializers;

            // jobId and then state are always written, between beginStructure and endStructure, in
            // the descriptor's index order.
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, matchJobCreated.jobId);
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), matchJobCreated.state);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for untyped callers; a value of another type fails with ClassCastException.
            serialize(encoder, (MatchJobCreated) obj);
        }
    }
}
