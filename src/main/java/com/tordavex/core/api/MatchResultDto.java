/*
 * Holds one match result and converts it to and from kotlinx.serialization formats through the
 * nested $serializer singleton. Decoding reads elements in whatever order the decoder reports them
 * and sets bit 1<<index in a mask for each one. It then passes that mask to the seen-bits
 * constructor, which rejects input missing any of the first five properties and fills in defaults
 * for offsetHours, candidates and aiSkipped. Encoding compares the three optional properties
 * against those same defaults, so a decoded default is not written back out. The static
 * $childSerializers array is shared by serialize, deserialize and childSerializers, and all three
 * must agree with the descriptor's element order.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import com.tordavex.core.api.AiSkipReason;
import com.tordavex.core.api.MatchBandDto;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import com.tordavex.core.api.MatchMethod;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MatchResultDto {

    /**
     * Single instance whose serializer() returns $serializer.INSTANCE, for callers that need a
     * KSerializer for this type.
     */
    public static final Companion Companion = new Companion();
    /**
     * Null when bit 128 was not set during decoding; serialize checks the same null value to
     * decide whether element 7 is written.
     */
    public final AiSkipReason aiSkipped;
    /**
     * Set to EmptyList.INSTANCE when bit 64 is absent; serialize compares against that same
     * instance to decide whether element 6 is written.
     */
    public final List candidates;
    public final MatchBandDto band;
    /**
     * Must be present in decoded input (bit 2 is part of the required mask) but may hold null,
     * which is why it is encoded as a nullable string and hashCode maps null to 0.
     */
    public final String channelId;
    /**
     * Compared with Double.compare in equals, so NaN equals NaN while 0.0 and -0.0 are unequal.
     */
    public final double confidence;
    public final MatchMethod method;
    /**
     * Becomes 0 when bit 32 is absent; serialize compares against that same 0.
     */
    public final int offsetHours;

    /**
     * hashCode calls itemId.hashCode() without a null check, so it relies on this field being
     * non-null.
     */
    public final String itemId;

    // Lazily created serializers for band, method, candidates and aiSkipped, indexed by element position.
    public static final Lazy[] $childSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> MatchBandDto.Companion.serializer()), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> MatchMethod.Companion.serializer()), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(MatchCandidateDto.$serializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> AiSkipReason.Companion.serializer())};

    /**
     * Called by deserialize with the mask it built. Example: input with itemId, channelId,
     * confidence, band, method and candidates gives seen1 = 1+2+4+8+16+64 = 95. 95 & 31 = 31
     * passes, bit 32 is clear so offsetHours becomes 0, and bit 128 is clear so aiSkipped becomes
     * null. Without band the mask is 87, and 87 & 31 = 23 fails.
     */
    public MatchResultDto(int seen1, String itemId, String channelId, double confidence, MatchBandDto band, MatchMethod method, int offsetHours, List candidates, AiSkipReason aiSkipped) {
        // The first five properties are required; seen1 holds one bit per decoded property.
        if ((seen1 & 31) != 31) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 31, $serializer.INSTANCE.getDescriptor());
            // Ends the branch abruptly for the compiler so the final fields need no assignment
            // here; if throwMissingFields ever returned, this line would raise a
            // NullPointerException.
            throw null;
        }
        this.itemId = itemId;
        this.channelId = channelId;
        this.confidence = confidence;
        this.band = band;
        this.method = method;
        if ((seen1 & 32) == 0) {
            this.offsetHours = 0;
        } else {
            this.offsetHours = offsetHours;
        }
        if ((seen1 & 64) == 0) {
            this.candidates = EmptyList.INSTANCE;
        } else {
            this.candidates = candidates;
        }
        if ((seen1 & 128) == 0) {
            this.aiSkipped = null;
        } else {
            this.aiSkipped = aiSkipped;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchResultDto)) {
            return false;
        }
        MatchResultDto that = (MatchResultDto) other;
        if (!Intrinsics.areEqual(this.itemId, that.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelId, that.channelId)) {
            return false;
        }
        if (Double.compare(this.confidence, that.confidence) != 0) {
            return false;
        }
        // band, method and aiSkipped are compared with ==, so equality depends on those values
        // being shared instances.
        if (this.band != that.band) {
            return false;
        }
        if (this.method != that.method) {
            return false;
        }
        if (this.offsetHours != that.offsetHours) {
            return false;
        }
        if (!Intrinsics.areEqual(this.candidates, that.candidates)) {
            return false;
        }
        return this.aiSkipped == that.aiSkipped;
    }

    @Override
    public final int hashCode() {
        // Folds fields in the same order equals checks them, multiplying by 31 between fields, so
        // equal objects hash equally. itemId, band and method are dereferenced without null
        // checks, while channelId and aiSkipped contribute 0 when null.
        int xResult = this.itemId.hashCode() * 31;
        String str = this.channelId;
        xResult = (xResult + (str == null ? 0 : str.hashCode())) * 31;
        xResult = HashHelper.mixDouble(this.confidence, xResult, 31);
        xResult = (this.band.hashCode() + xResult) * 31;
        xResult = (this.method.hashCode() + xResult) * 31;
        xResult = HashHelper.mixList(HashMixer.mixInt(this.offsetHours, xResult, 31), 31, this.candidates);
        AiSkipReason aiSkipReason = this.aiSkipped;
        return xResult + (aiSkipReason == null ? 0 : aiSkipReason.hashCode());
    }

    @Override
    public final String toString() {
        // Prints every field, including the full candidates list through its own toString.
        StringBuilder xStringBuilder = ExceptionUtils.startBuilder("MatchResultDto(itemId=", this.itemId, ", channelId=", this.channelId, ", confidence=").append(this.confidence).append(", band=").append(this.band).append(", method=").append(this.method).append(", offsetHours=").append(this.offsetHours).append(", candidates=").append(this.candidates).append(", aiSkipped=");
        return xStringBuilder.append(this.aiSkipped).append(')').toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The second argument of addElement marks an element optional, and the false/true
            // pattern here matches the constructor's required mask 31. The element order fixes the
            // indices used in serialize, deserialize, childSerializers and $childSerializers, and
            // the seen bits, so reordering means changing all of them together.
            PluginGeneratedSerialDescriptor xAbstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.MatchResultDto", INSTANCE, 8);
            xAbstractSerialDescriptor.addElement("itemId", false);
            xAbstractSerialDescriptor.addElement("channelId", false);
            xAbstractSerialDescriptor.addElement("confidence", false);
            xAbstractSerialDescriptor.addElement("band", false);
            xAbstractSerialDescriptor.addElement("method", false);
            xAbstractSerialDescriptor.addElement("offsetHours", true);
            xAbstractSerialDescriptor.addElement("candidates", true);
            xAbstractSerialDescriptor.addElement("aiSkipped", true);
            descriptor = xAbstractSerialDescriptor;
        }

        private $serializer() {

        }

        public final void serialize(Encoder encoder, MatchResultDto value) {
            SerialDescriptor xDescriptor = getDescriptor();
            CompositeEncoder xEncoder = encoder.beginStructure(xDescriptor);
            Lazy[] childSerializers = MatchResultDto.$childSerializers;
            String itemId = value.itemId;
            AiSkipReason aiSkipped = value.aiSkipped;
            List candidates = value.candidates;
            int offsetHours = value.offsetHours;
            xEncoder.encodeStringElement(xDescriptor, 0, itemId);
            // Always written because the element is required, even when channelId is null.
            xEncoder.encodeNullableSerializableElement(xDescriptor, 1, StringSerializer.INSTANCE, value.channelId);
            xEncoder.encodeDoubleElement(xDescriptor, 2, value.confidence);
            xEncoder.encodeSerializableElement(xDescriptor, 3, (KSerializer) childSerializers[3].getValue(), value.band);
            xEncoder.encodeSerializableElement(xDescriptor, 4, (KSerializer) childSerializers[4].getValue(), value.method);
            // Optional properties are written only when they differ from their defaults, unless defaults are forced.
            if (xEncoder.shouldEncodeElementDefault(xDescriptor, 5) || offsetHours != 0) {
                xEncoder.encodeIntElement(xDescriptor, 5, offsetHours);
            }
            // Compared against the exact default the constructor substitutes, so an absent list
            // decoded as EmptyList.INSTANCE is left out again on output.
            if (xEncoder.shouldEncodeElementDefault(xDescriptor, 6) || !Intrinsics.areEqual(candidates, EmptyList.INSTANCE)) {
                xEncoder.encodeSerializableElement(xDescriptor, 6, (KSerializer) childSerializers[6].getValue(), candidates);
            }
            if (xEncoder.shouldEncodeElementDefault(xDescriptor, 7) || aiSkipped != null) {
                xEncoder.encodeNullableSerializableElement(xDescriptor, 7, (KSerializer) childSerializers[7].getValue(), aiSkipped);
            }
            xEncoder.endStructure(xDescriptor);
        }

        @Override
        public final MatchResultDto deserialize(Decoder decoder) {
            SerialDescriptor xDescriptor = getDescriptor();
            CompositeDecoder xDecoder = decoder.beginStructure(xDescriptor);
            Lazy[] childSerializers = MatchResultDto.$childSerializers;
            AiSkipReason aiSkipped = null;
            String itemId = null;
            String channelId = null;
            MatchBandDto band = null;
            MatchMethod method = null;
            double confidence = 0.0;
            int seen = 0;
            int offsetHours = 0;
            boolean $xResult = true;
            List candidates = null;
            while ($xResult) {
                int index = xDecoder.decodeElementIndex(xDescriptor);
                switch (index) {
                    // An index of -1 ends the loop; any index from 0 to 7 reads that element.
                    case -1:
                        $xResult = false;
                        continue;
                    case 0:
                        itemId = xDecoder.decodeStringElement(xDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        channelId = (String) xDecoder.decodeNullableSerializableElement(xDescriptor, 1, StringSerializer.INSTANCE, channelId);
                        seen |= 2;
                        continue;
                    case 2:
                        confidence = xDecoder.decodeDoubleElement(xDescriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        band = (MatchBandDto) xDecoder.decodeSerializableElement(xDescriptor, 3, (KSerializer) childSerializers[3].getValue(), band);
                        seen |= 8;
                        continue;
                    case 4:
                        method = (MatchMethod) xDecoder.decodeSerializableElement(xDescriptor, 4, (KSerializer) childSerializers[4].getValue(), method);
                        seen |= 16;
                        continue;
                    case 5:
                        offsetHours = xDecoder.decodeIntElement(xDescriptor, 5);
                        seen |= 32;
                        continue;
                    case 6:
                        candidates = (List) xDecoder.decodeSerializableElement(xDescriptor, 6, (KSerializer) childSerializers[6].getValue(), candidates);
                        seen |= 64;
                        continue;
                    case 7:
                        aiSkipped = (AiSkipReason) xDecoder.decodeNullableSerializableElement(xDescriptor, 7, (KSerializer) childSerializers[7].getValue(), aiSkipped);
                        seen |= 128;
                        continue;
                    default:
                        // Indices outside 0 to 7 go to throwUnknownField; the return null is
                        // reached only if that call returns normally.
                        throw new UnknownFieldException(index);
                }
            }
            xDecoder.endStructure(xDescriptor);
            // All required-field checking happens in this constructor, not in the loop.
            return new MatchResultDto(seen, itemId, channelId, confidence, band, method, offsetHours, candidates, aiSkipped);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = MatchResultDto.$childSerializers;
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), DoubleSerializer.INSTANCE, (KSerializer) childSerializers[3].getValue(), (KSerializer) childSerializers[4].getValue(), IntSerializer.INSTANCE, (KSerializer) childSerializers[6].getValue(), BuiltinSerializersKt.getNullable((KSerializer) childSerializers[7].getValue())};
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
            serialize(encoder, (MatchResultDto) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
