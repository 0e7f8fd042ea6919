/*
 * Holds the answer to a metadata resolve request: a tmdbId that may be null and a confidence
 * score. It converts to and from kotlinx.serialization formats through the nested $serializer
 * singleton. Both elements are required on input, so tmdbId must appear even when its value is
 * null, and the seen-bits constructor rejects input lacking either one. Encoding always writes
 * both.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

@Serializable
public final class MetaResolveResponse {

    public static final Companion Companion = new Companion();
    /**
     * Compared with Double.compare in equals and hashed with Double.hashCode, so NaN equals NaN
     * and 0.0 differs from -0.0 consistently in both.
     */
    public final double confidence;
    /**
     * Required but nullable: decoded input must carry the key, though its value may be null.
     */
    public final Long tmdbId;

    /**
     * Example: input with only confidence gives seen1 = 2, and 2 & 3 = 2, not 3, so construction
     * fails even though the missing tmdbId would have been allowed to hold null.
     */
    public MetaResolveResponse(int seen1, Long tmdbId, double confidence) {
        // Both properties are required; seen1 holds one bit per decoded property.
        if ((seen1 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            // Ends the branch abruptly for the compiler; a normal return from throwMissingFields
            // would turn this into a NullPointerException.
            throw null;
        }
        this.tmdbId = tmdbId;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetaResolveResponse)) {
            return false;
        }
        MetaResolveResponse that = (MetaResolveResponse) other;
        if (!Intrinsics.areEqual(this.tmdbId, that.tmdbId)) {
            return false;
        }
        return Double.compare(this.confidence, that.confidence) == 0;
    }

    @Override
    public final int hashCode() {
        Long l = this.tmdbId;
        // A null tmdbId contributes 0; the result is tmdbId's hash times 31 plus confidence's
        // hash, in the same order equals compares them.
        return ((l == null ? 0 : l.hashCode()) * 31) + Double.hashCode(this.confidence);
    }

    @Override
    public final String toString() {
        return "MetaResolveResponse(tmdbId=" + this.tmdbId + ", confidence=" + this.confidence + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Both elements are non-optional, matching the constructor's required mask 3.
            PluginGeneratedSerialDescriptor xAbstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MetaResolveResponse", INSTANCE, 2);
            xAbstractSerialDescriptor.addElement("tmdbId", false);
            xAbstractSerialDescriptor.addElement("confidence", false);
            descriptor = xAbstractSerialDescriptor;
        }

        private $serializer() {
        }

        /**
         * tmdbId is written even when null because the element is not optional, so readers always
         * see the key.
         */
        public final void serialize(Encoder encoder, MetaResolveResponse value) {
            SerialDescriptor xDescriptor = getDescriptor();
            CompositeEncoder xEncoder = encoder.beginStructure(xDescriptor);
            xEncoder.encodeNullableSerializableElement(xDescriptor, 0, LongSerializer.INSTANCE, value.tmdbId);
            xEncoder.encodeDoubleElement(xDescriptor, 1, value.confidence);
            xEncoder.endStructure(xDescriptor);
        }

        @Override
        public final MetaResolveResponse deserialize(Decoder decoder) {
            SerialDescriptor xDescriptor = getDescriptor();
            CompositeDecoder xDecoder = decoder.beginStructure(xDescriptor);
            // The 0.0 starting value never reaches the result unless bit 2 is set, since an unread
            // confidence fails the constructor's mask check.
            double confidence = 0.0;
            boolean $xResult = true;
            int seen = 0;
            Long tmdbId = null;
            // Loops until the decoder reports -1; a repeated index overwrites the earlier value
            // and sets its bit again.
            while ($xResult) {
                int index = xDecoder.decodeElementIndex(xDescriptor);
                switch (index) {
                    case -1:
                        $xResult = false;
                        continue;
                    case 0:
                        tmdbId = (Long) xDecoder.decodeNullableSerializableElement(xDescriptor, 0, LongSerializer.INSTANCE, tmdbId);
                        seen |= 1;
                        continue;
                    case 1:
                        confidence = xDecoder.decodeDoubleElement(xDescriptor, 1);
                        seen |= 2;
                        continue;
                    default:
                        // Indices other than 0 and 1 go to throwUnknownField; the return null is
                        // reached only if that call returns.
                        throw new UnknownFieldException(index);
                }
            }
            xDecoder.endStructure(xDescriptor);
            return new MetaResolveResponse(seen, tmdbId, confidence);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match the descriptor; only tmdbId is wrapped with getNullable.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), DoubleSerializer.INSTANCE};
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
            serialize(encoder, (MetaResolveResponse) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
