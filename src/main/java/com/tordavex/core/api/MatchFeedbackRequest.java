/*
 * Carries a job id and a list of choices, and converts them to and from a structured format
 * through the nested $serializer. The list's serializer comes from slot 1 of the static
 * childSerializers array. childSerializers(), deserialize and serialize all read that same Lazy
 * entry. Both elements are required: deserialize gathers them into a bit mask, and the
 * deserialization constructor refuses the object unless both bits are set.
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MatchFeedbackRequest {
    public static final Companion Companion = new Companion();
    // Serializers of the properties, created lazily; only the list needs one.
    public static final Lazy[] childSerializers;

    public final String jobId;
    public final List choices;

    static {
        // The factory is handed to UiUtils.lazy with LazyMode.PUBLICATION, and slot 1's getValue()
        // supplies the list serializer. Slot 0 stays null because jobId uses
        // StringSerializer.instance directly and only slot 1 is ever read.
        Function0 serializerFactory = () -> new ArrayListSerializer(MatchChoice.$serializer.INSTANCE);
        childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory)};
    }

    public MatchFeedbackRequest(String str, List list) {
        // Both arguments are null-checked up front, since hashCode dereferences each of them
        // directly.
        str.getClass();
        list.getClass();
        this.jobId = str;
        this.choices = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchFeedbackRequest)) {
            return false;
        }
        MatchFeedbackRequest matchFeedbackRequest = (MatchFeedbackRequest) obj;
        if (!Intrinsics.areEqual(this.jobId, matchFeedbackRequest.jobId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.choices, matchFeedbackRequest.choices)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The result is choices.hashCode() + 31 * jobId.hashCode(), and the list contributes its
        // content-based List hash.
        int iHashCode = this.jobId.hashCode() * 31;
        return this.choices.hashCode() + iHashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MatchFeedbackRequest(jobId=" + this.jobId + ", choices=" + this.choices + ")";
    }

    // Deserialization constructor: the bits of i mark which properties were read.
    public MatchFeedbackRequest(int i, String str, List list) {
        // Mask 3 requires bit 1 (jobId) and bit 2 (choices). If only jobId was read, i = 1 and 1 &
        // 3 = 1, so throwMissingFieldException is raised. If both were read, i = 3 and the fields
        // are stored.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.jobId = str;
        this.choices = list;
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
            // Declares two elements, neither optional, which matches mask 3; this order defines
            // indexes 0 and 1 everywhere else.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchFeedbackRequest", serializer, 2);
            abstractSerialDescriptor.addElement("jobId", false);
            abstractSerialDescriptor.addElement("choices", false);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = MatchFeedbackRequest.childSerializers;
            // The order must match the descriptor: the string serializer for jobId, then the
            // lazily supplied list serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
        }

        @Override
        public final MatchFeedbackRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;

            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = MatchFeedbackRequest.childSerializers;
            List list = null;

            String stringElement;
            int iDecodeElementIndex;
            boolean z = true;
            int i = 0;
            stringElement = null;

            // Reads indexes until -1 ends the loop; index 0 sets bit 1 and index 1 sets bit 2. The
            // list read so far is passed to decodeSerializableElement as its previous value, so a
            // repeated choices element still sets bit 2 only once.
            while (z) {
                iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex != -1) {
                    if (iDecodeElementIndex == 0) {
                        stringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                    } else {
                        // Any index beyond 1 goes to CodecModuleFactory.throwUnknownField, and no
                        // object is built.
                        if (iDecodeElementIndex != 1) {
                            throw new UnknownFieldException(iDecodeElementIndex);
                        }
                        list = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), list);
                        i |= 2;
                    }
                } else {
                    z = false;
                }
            }
            // Closes the structure before the constructor's mask check runs.
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new MatchFeedbackRequest(i, stringElement, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MatchFeedbackRequest matchFeedbackRequest) {
            encoder.getClass();
            matchFeedbackRequest.getClass();
            SerialDescriptor serialDescriptor = descriptor;

            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = MatchFeedbackRequest.childSerializers;

            // Both elements are always written, in index order, between beginStructure and
            // endStructure.
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, matchFeedbackRequest.jobId);
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), matchFeedbackRequest.choices);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for untyped callers; a value of another type fails with ClassCastException.
            serialize(encoder, (MatchFeedbackRequest) obj);
        }
    }
}
