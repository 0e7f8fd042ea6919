/*
 * Pairs a TraktIds with a list of seasons and converts them through the nested $serializer,
 * reached via Companion.serializer(). Both elements are required. serialize writes both
 * unconditionally, the descriptor flags neither as optional, and the seen0 constructor throws
 * unless both bits are set. The static serializers array supplies the seasons list serializer at
 * index 1, and serialize, deserialize and childSerializers all use it.
 */
package com.tordavex.core.api;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class TraktHistoryShow {
    public static final Companion Companion = new Companion();
    // Lazily created serializer for the season list; index 0 needs none
    public static final Lazy[] serializers;
    public final TraktIds ids;
    /**
     * Element 1. It has no default, so a missing "seasons" element is an error rather than an
     * empty list.
     */
    public final List seasons;

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktHistoryShow.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final TraktHistoryShow.$serializer INSTANCE = new TraktHistoryShow.$serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        public final void serialize(Encoder encoder, TraktHistoryShow value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] serializers = TraktHistoryShow.serializers;
            output.encodeSerializableElement(desc, 0, (KSerializer) TraktIds.$serializer.INSTANCE, value.ids);
            List seasons = value.seasons;
            // No default check applies here: seasons is written even when empty, because decoding
            // requires the element to be present.
            output.encodeSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), seasons);
            output.endStructure(desc);
        }

        @Override
        public final TraktHistoryShow deserialize(Decoder decoder) {
            TraktIds ids = null;
            int seen0 = 0;
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] decode = TraktHistoryShow.serializers;
            List seasons = null;
            // Loops until decodeElementIndex returns -1. Element 0 sets bit 0, element 1 sets bit
            // 1 (value 2), and any other index goes to throwUnknownField.
            while (true) {
                int decodeElementIndex = input.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    break;
                }

                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }

                    seasons = (List) input.decodeSerializableElement(desc, 1, (KSerializer) decode[1].getValue(), seasons);
                    seen0 |= 1 << 1;
                } else {
                    ids = (TraktIds) input.decodeSerializableElement(desc, 0, (KSerializer) TraktIds.$serializer.INSTANCE, ids);
                    seen0 |= 1;
                }
            }

            input.endStructure(desc);
            // ids or seasons may still be null here when the element was absent; the constructor's
            // seen0 check rejects that case before anything is stored.
            return new TraktHistoryShow(seen0, ids, seasons);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazies = TraktHistoryShow.serializers;
            // The order must match the descriptor: ids first, then seasons.
            return new KSerializer[]{(KSerializer) TraktIds.$serializer.INSTANCE, (KSerializer) lazies[1].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TraktHistoryShow) value);
        }

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktHistoryShow", (GeneratedSerializer) INSTANCE, 2);
            // Both elements are flagged false, so both are required on input.
            generated.addElement("ids", false);
            generated.addElement("seasons", false);
            descriptor = (SerialDescriptor) generated;
        }
    }

    static {
        // Slot 0 stays null because ids uses TraktIds.$serializer.INSTANCE directly; this keeps
        // index 1 aligned with the seasons element.
        Lazy[] lazies = new Lazy[2];
        lazies[0] = null;
        Function0 provider = () -> new ArrayListSerializer(TraktHistorySeason.$serializer.INSTANCE);
        lazies[1] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider);
        serializers = lazies;
    }

    /**
     * Both arguments are expected non-null, since hashCode calls hashCode on ids and on seasons.
     */
    public TraktHistoryShow(TraktIds ids, ArrayList seasons) {
        super();
        this.ids = ids;
        this.seasons = seasons;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TraktHistoryShow)) {
                return false;
            }

            TraktHistoryShow show = (TraktHistoryShow) other;
            if (!Intrinsics.areEqual(this.ids, show.ids)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.seasons, show.seasons)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ids hash times 31 plus seasons hash, over the same fields that equals compares.
        int result = this.ids.hashCode();
        result = result * 31 + (this.seasons.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "TraktHistoryShow(ids=" + this.ids + ", seasons=" + this.seasons + ')';
    }

    // Used by the deserializer; both fields are required
    public TraktHistoryShow(int seen0, TraktIds ids, List seasons) {
        // Mask 3 needs bits 0 and 1 both set. For example, seen0 = 1 (ids only) gives 1 & 3 = 1,
        // so throwMissingFieldException receives seen0 and mask 3 and no object is built.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
            throw (RuntimeException) null;
        } else {
            this.ids = ids;
            this.seasons = seasons;
        }
    }
}
